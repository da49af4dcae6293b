/*
 * Holds typed references to the widgets of the move-in request layout and to the two variables it
 * binds, a MoveInModel item and a MoveInViewModel. Many fields are bindings of included layouts
 * rather than views: edit texts with a title, date pickers and dialog spinners. A caller therefore
 * reaches the real input through the included binding's own fields. Groups of related inputs such
 * as pets, moving company, residents, staff and the elevator booking are also reachable as a whole
 * through their LinearLayout containers. The abstract setters are implemented by the concrete
 * subclass, and the static inflate and bind methods resolve R.layout.fragment_move_in.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.MoveInModel;
import com.calsavia.socienta.presentation.home.move_in.MoveInViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the move-in request form: property and unit, the tenant / owner / someone-else contact
 * fields, dates, pets, vehicle, moving company, residents and staff, the service elevator booking,
 * documents, terms and the overlay, comments and progress views, with the move-in model and the
 * view model.
 */
public abstract class FragmentMoveInBinding extends ViewDataBinding {
  @NonNull
  public final Button addResidentButton;

  @NonNull
  public final Button addStuffButton;

  /**
   * This is an included layout's binding, not a view. Its own fields lead to the edit text inside,
   * and its getRoot() gives the whole included block.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding additionalCommentEditTextLayout;

  /**
   * This CheckBox's checked state is read from the widget; nothing in this class stores it.
   */
  @NonNull
  public final CheckBox agreeCheck;

  /**
   * Holds the duration inputs as one container, so the group can be changed by changing this view
   * alone.
   */
  @NonNull
  public final LinearLayout bookingDurationLayout;

  /**
   * This is a plain EditText, so the hours come back as a string that callers must parse and
   * check.
   */
  @NonNull
  public final EditText bookingHours;

  @NonNull
  public final LinearLayout bookingInputsLayout;

  /**
   * Like bookingHours, this yields raw text that the caller must parse.
   */
  @NonNull
  public final EditText bookingMinutes;

  @NonNull
  public final CheckBox bookingServiceElevatorCheck;

  /**
   * This is an AutoCompleteTextView, so it offers choices only once an adapter is attached.
   */
  @NonNull
  public final AutoCompleteTextView bookingTimeSpinner;

  @NonNull
  public final Button btnDownloadApprovalRequestFile;

  /**
   * A FloatingActionButton from the Material Components library.
   */
  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  @NonNull
  public final MyEditTextOverFlowTitleBinding contactNumberEditTextLayout;

  /**
   * This is the binding of an included date-picker layout. The picked date lives in that layout's
   * views, not in this class.
   */
  @NonNull
  public final MyDatePickerOverFlowTitleBinding dateMoveInEditTextLayout;

  @NonNull
  public final MyDatePickerOverFlowTitleBinding dateMoveOutEditTextLayout;

  @NonNull
  public final MyDatePickerOverFlowTitleBinding dateVaccinationEditTextLayout;

  @NonNull
  public final TextView documentsRequiredTextView;

  /**
   * The same AutoCompleteTextView rule applies to both duration dropdowns: they offer choices only
   * once an adapter is attached.
   */
  @NonNull
  public final AutoCompleteTextView durationHoursSpinner;

  @NonNull
  public final AutoCompleteTextView durationMinutesSpinner;

  /**
   * This dropdown also needs an attached adapter before it can offer any choices.
   */
  @NonNull
  public final AutoCompleteTextView elevatorSpinner;

  @NonNull
  public final MyEditTextOverFlowTitleBinding emailEditTextLayout;

  /**
   * This is a separate included layout from emailEditTextLayout, so the two hold independent
   * inputs.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding emailIdEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding idNumberEditTextLayout;

  @NonNull
  public final Button landlordUploadDocsFormSubmitButton;

  @NonNull
  public final MyDatePickerOverFlowTitleBinding leaseEndDateEditTextLayout;

  @NonNull
  public final MyDatePickerOverFlowTitleBinding leaseStartDateEditTextLayout;

  /**
   * This is held only as a FrameLayout reference; the binding sets no property on it.
   */
  @NonNull
  public final FrameLayout lytDisable;

  @NonNull
  public final MyEditTextOverFlowTitleBinding middleNameEditTextLayout;

  /**
   * The binding never changes this ProgressBar's visibility; callers do.
   */
  @NonNull
  public final ProgressBar moveInProgressBar;

  @NonNull
  public final LinearLayout movingCompanyLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding movingCompanyNameEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding movingVehicleDetailsEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding nameEditTextLayout;

  /**
   * This is typed as MyDialogSpinnerBinding, unlike the title edit-text fields, so its inner
   * fields differ from theirs.
   */
  @NonNull
  public final MyDialogSpinnerBinding nationalityEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding numOfResidentsEditTextLayout;

  @NonNull
  public final TextView onlyPdfText;

  @NonNull
  public final MyEditTextOverFlowTitleBinding ownerNameEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding petDetailsEditTextLayout;

  @NonNull
  public final LinearLayout petDetailsLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding petTypeEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding phoneEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding phoneNumEditTextLayout;

  /**
   * This RecyclerView shows rows only after an adapter is set on it.
   */
  @NonNull
  public final RecyclerView recyclerUnknownFiles;

  @NonNull
  public final LinearLayout residentLayout;

  /**
   * residentsList and stuffsList sit inside residentLayout and stuffLayout only if the layout
   * nests them so; this class keeps all four as separate references.
   */
  @NonNull
  public final RecyclerView residentsList;

  /**
   * This is a dialog-spinner binding like nationalityEditTextLayout and unitNumEditTextLayout.
   */
  @NonNull
  public final MyDialogSpinnerBinding selectUnitCommunityNameSpinner;

  @NonNull
  public final CheckBox shortTermLeasingCheck;

  @NonNull
  public final LinearLayout stuffLayout;

  @NonNull
  public final RecyclerView stuffsList;

  @NonNull
  public final MyEditTextOverFlowTitleBinding surnameEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding tenantNameEditTextLayout;

  @NonNull
  public final TextView termsAndCondContentTextView;

  @NonNull
  public final TextView termsAndCondTextView;

  @NonNull
  public final LinearLayout termsContainer;

  /**
   * A WebView displays nothing until content is loaded into it through its own API.
   */
  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final TextView txtDisclaimer;

  @NonNull
  public final MyDialogSpinnerBinding unitNumEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding vehicleDetailsEditTextLayout;

  /**
   * This move-in model is exposed through getItem, and it stays null until one is stored.
   */
  @Bindable
  protected MoveInModel mItem;

  /**
   * This view model is exposed through getViewModel, and it stays null until one is stored.
   */
  @Bindable
  protected MoveInViewModel mViewModel;

  /**
   * Arguments come sorted by field name, and the concrete subclass must pass its located views in
   * that order. Swapping two arguments of the same type, such as two
   * MyEditTextOverFlowTitleBinding values, would compile and silently store the wrong widget.
   */
  protected FragmentMoveInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addResidentButton,
      Button addStuffButton,
      MyEditTextOverFlowTitleBinding additionalCommentEditTextLayout,
      CheckBox agreeCheck,
      LinearLayout bookingDurationLayout,
      EditText bookingHours,
      LinearLayout bookingInputsLayout,
      EditText bookingMinutes,
      CheckBox bookingServiceElevatorCheck,
      AutoCompleteTextView bookingTimeSpinner,
      Button btnDownloadApprovalRequestFile,
      FloatingActionButton btnShowRequestComments,
      MyEditTextOverFlowTitleBinding contactNumberEditTextLayout,
      MyDatePickerOverFlowTitleBinding dateMoveInEditTextLayout,
      MyDatePickerOverFlowTitleBinding dateMoveOutEditTextLayout,
      MyDatePickerOverFlowTitleBinding dateVaccinationEditTextLayout,
      TextView documentsRequiredTextView,
      AutoCompleteTextView durationHoursSpinner,
      AutoCompleteTextView durationMinutesSpinner,
      AutoCompleteTextView elevatorSpinner,
      MyEditTextOverFlowTitleBinding emailEditTextLayout,
      MyEditTextOverFlowTitleBinding emailIdEditTextLayout,
      MyEditTextOverFlowTitleBinding idNumberEditTextLayout,
      Button landlordUploadDocsFormSubmitButton,
      MyDatePickerOverFlowTitleBinding leaseEndDateEditTextLayout,
      MyDatePickerOverFlowTitleBinding leaseStartDateEditTextLayout,
      FrameLayout lytDisable,
      MyEditTextOverFlowTitleBinding middleNameEditTextLayout,
      ProgressBar moveInProgressBar,
      LinearLayout movingCompanyLayout,
      MyEditTextOverFlowTitleBinding movingCompanyNameEditTextLayout,
      MyEditTextOverFlowTitleBinding movingVehicleDetailsEditTextLayout,
      MyEditTextOverFlowTitleBinding nameEditTextLayout,
      MyDialogSpinnerBinding nationalityEditTextLayout,
      MyEditTextOverFlowTitleBinding numOfResidentsEditTextLayout,
      TextView onlyPdfText,
      MyEditTextOverFlowTitleBinding ownerNameEditTextLayout,
      MyEditTextOverFlowTitleBinding petDetailsEditTextLayout,
      LinearLayout petDetailsLayout,
      MyEditTextOverFlowTitleBinding petTypeEditTextLayout,
      MyEditTextOverFlowTitleBinding phoneEditTextLayout,
      MyEditTextOverFlowTitleBinding phoneNumEditTextLayout,
      RecyclerView recyclerUnknownFiles,
      LinearLayout residentLayout,
      RecyclerView residentsList,
      MyDialogSpinnerBinding selectUnitCommunityNameSpinner,
      CheckBox shortTermLeasingCheck,
      LinearLayout stuffLayout,
      RecyclerView stuffsList,
      MyEditTextOverFlowTitleBinding surnameEditTextLayout,
      MyEditTextOverFlowTitleBinding tenantNameEditTextLayout,
      TextView termsAndCondContentTextView,
      TextView termsAndCondTextView,
      LinearLayout termsContainer,
      WebView termsWebView,
      TextView txtCreatedBy,
      TextView txtDisclaimer,
      MyDialogSpinnerBinding unitNumEditTextLayout,
      MyEditTextOverFlowTitleBinding vehicleDetailsEditTextLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch
    // for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.addResidentButton = addResidentButton;
    this.addStuffButton = addStuffButton;
    this.additionalCommentEditTextLayout = additionalCommentEditTextLayout;
    this.agreeCheck = agreeCheck;
    this.bookingDurationLayout = bookingDurationLayout;
    this.bookingHours = bookingHours;
    this.bookingInputsLayout = bookingInputsLayout;
    this.bookingMinutes = bookingMinutes;
    this.bookingServiceElevatorCheck = bookingServiceElevatorCheck;
    this.bookingTimeSpinner = bookingTimeSpinner;
    this.btnDownloadApprovalRequestFile = btnDownloadApprovalRequestFile;
    this.btnShowRequestComments = btnShowRequestComments;
    this.contactNumberEditTextLayout = contactNumberEditTextLayout;
    this.dateMoveInEditTextLayout = dateMoveInEditTextLayout;
    this.dateMoveOutEditTextLayout = dateMoveOutEditTextLayout;
    this.dateVaccinationEditTextLayout = dateVaccinationEditTextLayout;
    this.documentsRequiredTextView = documentsRequiredTextView;
    this.durationHoursSpinner = durationHoursSpinner;
    this.durationMinutesSpinner = durationMinutesSpinner;
    this.elevatorSpinner = elevatorSpinner;
    this.emailEditTextLayout = emailEditTextLayout;
    this.emailIdEditTextLayout = emailIdEditTextLayout;
    this.idNumberEditTextLayout = idNumberEditTextLayout;
    this.landlordUploadDocsFormSubmitButton = landlordUploadDocsFormSubmitButton;
    this.leaseEndDateEditTextLayout = leaseEndDateEditTextLayout;
    this.leaseStartDateEditTextLayout = leaseStartDateEditTextLayout;
    this.lytDisable = lytDisable;
    this.middleNameEditTextLayout = middleNameEditTextLayout;
    this.moveInProgressBar = moveInProgressBar;
    this.movingCompanyLayout = movingCompanyLayout;
    this.movingCompanyNameEditTextLayout = movingCompanyNameEditTextLayout;
    this.movingVehicleDetailsEditTextLayout = movingVehicleDetailsEditTextLayout;
    this.nameEditTextLayout = nameEditTextLayout;
    this.nationalityEditTextLayout = nationalityEditTextLayout;
    this.numOfResidentsEditTextLayout = numOfResidentsEditTextLayout;
    this.onlyPdfText = onlyPdfText;
    this.ownerNameEditTextLayout = ownerNameEditTextLayout;
    this.petDetailsEditTextLayout = petDetailsEditTextLayout;
    this.petDetailsLayout = petDetailsLayout;
    this.petTypeEditTextLayout = petTypeEditTextLayout;
    this.phoneEditTextLayout = phoneEditTextLayout;
    this.phoneNumEditTextLayout = phoneNumEditTextLayout;
    this.recyclerUnknownFiles = recyclerUnknownFiles;
    this.residentLayout = residentLayout;
    this.residentsList = residentsList;
    this.selectUnitCommunityNameSpinner = selectUnitCommunityNameSpinner;
    this.shortTermLeasingCheck = shortTermLeasingCheck;
    this.stuffLayout = stuffLayout;
    this.stuffsList = stuffsList;
    this.surnameEditTextLayout = surnameEditTextLayout;
    this.tenantNameEditTextLayout = tenantNameEditTextLayout;
    this.termsAndCondContentTextView = termsAndCondContentTextView;
    this.termsAndCondTextView = termsAndCondTextView;
    this.termsContainer = termsContainer;
    this.termsWebView = termsWebView;
    this.txtCreatedBy = txtCreatedBy;
    this.txtDisclaimer = txtDisclaimer;
    this.unitNumEditTextLayout = unitNumEditTextLayout;
    this.vehicleDetailsEditTextLayout = vehicleDetailsEditTextLayout;
  }

  /**
   * The concrete binding implements this and decides how the new item reaches the layout's
   * expressions.
   */
  public abstract void setItem(@Nullable MoveInModel item);

  /**
   * Returns the stored field, which is null while no item has been set.
   */
  @Nullable
  public MoveInModel getItem() {
    return mItem;
  }

  /**
   * Like setItem, this is left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable MoveInViewModel viewModel);

  /**
   * Returns the current view model field, or null if none has been set.
   */
  @Nullable
  public MoveInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and attaches to root only when asked.
   */
  @NonNull
  public static FragmentMoveInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoveInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_move_in and binds it in one step with the given component.
    return ViewDataBinding.<FragmentMoveInBinding>inflateInternal(inflater, R.layout.fragment_move_in, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout_ attributes apply only after the view is added to a
   * container.
   */
  @NonNull
  public static FragmentMoveInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoveInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoveInBinding>inflateInternal(inflater, R.layout.fragment_move_in, null, false, component);
  }

  /**
   * Binds an already inflated move-in tree using the default component.
   */
  public static FragmentMoveInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoveInBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base binding for the layout id, so the result is cast to this type.
    return (FragmentMoveInBinding)bind(component, view, R.layout.fragment_move_in);
  }
}
