/*
 * Declares the facility booking screen's view references and its one layout variable, plus the
 * factories that inflate or bind R.layout.fragment_facility_booking. The constructor passes the
 * component, root and observed-field count to ViewDataBinding and stores each view as a public
 * final field, so a subclass must supply the views in the parameter order shown. The view model
 * lives in mViewModel: setting it is left to the subclass, while getViewModel returns whatever was
 * stored, null before any set. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.presentation.home.facilities_booking.FacilitiesBookingViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.timessquare.CalendarPickerView;

/**
 * Binds the facility booking screen: the create mode (facility, calendar, hours, submit), the
 * preview mode of a booked request (status, facility, date, hours, edit) and the delete and
 * comments buttons, with the view model.
 */
public abstract class FragmentFacilityBookingBinding extends ViewDataBinding {
  @NonNull
  public final Spinner availableHoursSpinner;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final FloatingActionButton deleteRequestBtn;

  @NonNull
  public final ProgressBar facilityBookingProgressBar;

  @NonNull
  public final Spinner facilitySpinner;

  /**
   * lytCreateMode and lytPreviewMode hold the two modes; the Impl in this package sets the
   * visibility of neither.
   */
  @NonNull
  public final LinearLayout lytCreateMode;

  @NonNull
  public final LinearLayout lytPreviewMode;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final Button submitRequestBtn;

  @NonNull
  public final TextView txtBookedFacility;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final TextView txtSelectedDate;

  @NonNull
  public final TextView txtSelectedHours;

  @Bindable
  protected FacilitiesBookingViewModel mViewModel;

  /**
   * The view parameters follow the alphabetical order of the field names, not their position in
   * the layout; the Impl casts each bindings slot to fit this order.
   */
  protected FragmentFacilityBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner availableHoursSpinner,
      Button btnEdit,
      FloatingActionButton btnShowRequestComments,
      CalendarPickerView calendarView,
      FloatingActionButton deleteRequestBtn,
      ProgressBar facilityBookingProgressBar,
      Spinner facilitySpinner,
      LinearLayout lytCreateMode,
      LinearLayout lytPreviewMode,
      TextView statusValue,
      Button submitRequestBtn,
      TextView txtBookedFacility,
      TextView txtCreatedBy,
      TextView txtSelectedDate,
      TextView txtSelectedHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableHoursSpinner = availableHoursSpinner;
    this.btnEdit = btnEdit;
    this.btnShowRequestComments = btnShowRequestComments;
    this.calendarView = calendarView;
    this.deleteRequestBtn = deleteRequestBtn;
    this.facilityBookingProgressBar = facilityBookingProgressBar;
    this.facilitySpinner = facilitySpinner;
    this.lytCreateMode = lytCreateMode;
    this.lytPreviewMode = lytPreviewMode;
    this.statusValue = statusValue;
    this.submitRequestBtn = submitRequestBtn;
    this.txtBookedFacility = txtBookedFacility;
    this.txtCreatedBy = txtCreatedBy;
    this.txtSelectedDate = txtSelectedDate;
    this.txtSelectedHours = txtSelectedHours;
  }

  public abstract void setViewModel(@Nullable FacilitiesBookingViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a view model.
   */
  @Nullable
  public FacilitiesBookingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated view is added to root and the binding is still
   * returned.
   */
  @NonNull
  public static FragmentFacilityBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFacilityBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFacilityBookingBinding>inflateInternal(inflater, R.layout.fragment_facility_booking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFacilityBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so the caller adds the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentFacilityBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFacilityBookingBinding>inflateInternal(inflater, R.layout.fragment_facility_booking, null, false, component);
  }

  public static FragmentFacilityBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of a fragment_facility_booking
   * layout.
   */
  @Deprecated
  public static FragmentFacilityBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFacilityBookingBinding)bind(component, view, R.layout.fragment_facility_booking);
  }
}
