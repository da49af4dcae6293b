/*
 * Defines the binding type for the fragment_move_out layout, which holds final references to the
 * layout's views and to nested bindings for its included layouts, plus two bindable variables: a
 * MoveOutModel item and a MoveOutViewModel. An instance is obtained either by inflating
 * R.layout.fragment_move_out or by binding a view that was already inflated from it. The short
 * inflate and bind overloads add DataBindingUtil's default component and forward to the deprecated
 * overloads, which are the only ones that name the layout resource. The two variables are written
 * only through abstract setters that a subclass implements, and read back through plain getters.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.MoveOutModel;
import com.calsavia.socienta.presentation.home.move_out.MoveOutViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base type for the move-out request screen binding. Each view with an id is a public final field;
 * the included spinners, date picker, text fields and the DEWA attachment are nested bindings. The
 * form is bound to a MoveOutModel item and its MoveOutViewModel.
 */
public abstract class FragmentMoveOutBinding extends ViewDataBinding {
  /**
   * Nested bindings such as this one are typed to an included layout rather than to a view, so its
   * inner views are reached through that binding's own fields, and its top view through getRoot().
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding additionalCommentEditTextLayout;

  @NonNull
  public final TextView additionalCommentsDescTextView;

  @NonNull
  public final TextView additionalCommentsTextView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final LinearLayout bookingDurationLayout;

  /**
   * Hours and minutes can be typed here as free text, separately from the durationHoursSpinner and
   * durationMinutesSpinner dropdown fields declared below.
   */
  @NonNull
  public final EditText bookingHours;

  @NonNull
  public final LinearLayout bookingInputsLayout;

  @NonNull
  public final EditText bookingMinutes;

  @NonNull
  public final CheckBox bookingServiceElevatorCheck;

  /**
   * This is the first of four AutoCompleteTextView fields (bookingTime, durationHours,
   * durationMinutes, elevator), and each has a TextInputLayout field with the same stem prefixed
   * by lyt.
   */
  @NonNull
  public final AutoCompleteTextView bookingTimeSpinner;

  @NonNull
  public final Button btnDownloadApprovalRequestFile;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  @NonNull
  public final TextView completeTextView;

  @NonNull
  public final MyEditTextOverFlowTitleBinding contactNumberEditTextLayout;

  /**
   * This is the only attachment-view nested binding in the type, so any code that handles the
   * form's file picker goes through it.
   */
  @NonNull
  public final MyAttachViewOverFlowTitleBinding copyOfDewaRegistrationEditTextLayout;

  /**
   * This is the only date-picker nested binding, and the move-out date is read from and written to
   * its views.
   */
  @NonNull
  public final MyDatePickerOverFlowTitleBinding dateMoveOutEditTextLayout;

  @NonNull
  public final FloatingActionButton deleteRequestBtn;

  @NonNull
  public final TextView documentsRequiredTextView;

  @NonNull
  public final AutoCompleteTextView durationHoursSpinner;

  @NonNull
  public final AutoCompleteTextView durationMinutesSpinner;

  @NonNull
  public final AutoCompleteTextView elevatorSpinner;

  @NonNull
  public final MyEditTextOverFlowTitleBinding emailIdEditTextLayout;

  @NonNull
  public final Button landlordUploadDocsFormSubmitButton;

  /**
   * Hint and error text for the bookingTimeSpinner dropdown belong on this TextInputLayout
   * wrapper, while the chosen value lives in the AutoCompleteTextView itself, and the same split
   * applies to the other three lyt fields.
   */
  @NonNull
  public final TextInputLayout lytBookingTimeSpinner;

  @NonNull
  public final FrameLayout lytDisable;

  @NonNull
  public final TextInputLayout lytDurationHoursSpinner;

  @NonNull
  public final TextInputLayout lytDurationMinutesSpinner;

  @NonNull
  public final TextInputLayout lytElevatorSpinner;

  @NonNull
  public final TextView moveOutIntro;

  @NonNull
  public final ProgressBar moveOutProgressBar;

  @NonNull
  public final MyEditTextOverFlowTitleBinding moveOutReasonEditTextLayout;

  @NonNull
  public final CheckBox moveToMyUnitCheck;

  @NonNull
  public final LinearLayoutCompat movingCompanyLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding movingCompanyNameEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding movingVehicleDetailsEditTextLayout;

  @NonNull
  public final TextView onlyPdfText;

  @NonNull
  public final MyEditTextOverFlowTitleBinding ownerNameEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding phoneNumEditTextLayout;

  @NonNull
  public final RecyclerView recyclerUnknownFiles;

  @NonNull
  public final ConstraintLayout rootMoveInLayout;

  /**
   * One of two MyDialogSpinnerBinding fields; the other is unitNumEditTextLayout.
   */
  @NonNull
  public final MyDialogSpinnerBinding selectUnitCommunityNameSpinner;

  @NonNull
  public final MyEditTextOverFlowTitleBinding tenantNameEditTextLayout;

  @NonNull
  public final TextView termsAndCondContentTextView;

  @NonNull
  public final TextView termsAndCondTextView;

  @NonNull
  public final LinearLayout termsContainer;

  /**
   * This WebView sits beside termsAndCondContentTextView, and nothing in this type decides which
   * of the two displays the terms text.
   */
  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final TextView txtDisclaimer;

  @NonNull
  public final TextView txtTenantNote;

  /**
   * Despite its name, this field is typed as MyDialogSpinnerBinding, not as an edit-text binding,
   * so it exposes the dialog spinner's views.
   */
  @NonNull
  public final MyDialogSpinnerBinding unitNumEditTextLayout;

  @Bindable
  protected MoveOutModel mItem;

  /**
   * This is the second bindable variable, with the same BR-id rule as mItem, and it is also null
   * until a subclass writes it.
   */
  @Bindable
  protected MoveOutViewModel mViewModel;

  /**
   * Each argument is stored unchanged into the field of the same name. The order must match the
   * parameter list exactly, because many arguments share a type (nine
   * MyEditTextOverFlowTitleBinding, four AutoCompleteTextView and two MyDialogSpinnerBinding), so
   * swapping two of them still compiles but connects the wrong views.
   */
  protected FragmentMoveOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditTextOverFlowTitleBinding additionalCommentEditTextLayout,
      TextView additionalCommentsDescTextView, TextView additionalCommentsTextView,
      CheckBox agreeCheck, LinearLayout bookingDurationLayout, EditText bookingHours,
      LinearLayout bookingInputsLayout, EditText bookingMinutes,
      CheckBox bookingServiceElevatorCheck, AutoCompleteTextView bookingTimeSpinner,
      Button btnDownloadApprovalRequestFile, Button btnEdit,
      FloatingActionButton btnShowRequestComments, TextView completeTextView,
      MyEditTextOverFlowTitleBinding contactNumberEditTextLayout,
      MyAttachViewOverFlowTitleBinding copyOfDewaRegistrationEditTextLayout,
      MyDatePickerOverFlowTitleBinding dateMoveOutEditTextLayout,
      FloatingActionButton deleteRequestBtn, TextView documentsRequiredTextView,
      AutoCompleteTextView durationHoursSpinner, AutoCompleteTextView durationMinutesSpinner,
      AutoCompleteTextView elevatorSpinner, MyEditTextOverFlowTitleBinding emailIdEditTextLayout,
      Button landlordUploadDocsFormSubmitButton, TextInputLayout lytBookingTimeSpinner,
      FrameLayout lytDisable, TextInputLayout lytDurationHoursSpinner,
      TextInputLayout lytDurationMinutesSpinner, TextInputLayout lytElevatorSpinner,
      TextView moveOutIntro, ProgressBar moveOutProgressBar,
      MyEditTextOverFlowTitleBinding moveOutReasonEditTextLayout, CheckBox moveToMyUnitCheck,
      LinearLayoutCompat movingCompanyLayout,
      MyEditTextOverFlowTitleBinding movingCompanyNameEditTextLayout,
      MyEditTextOverFlowTitleBinding movingVehicleDetailsEditTextLayout, TextView onlyPdfText,
      MyEditTextOverFlowTitleBinding ownerNameEditTextLayout,
      MyEditTextOverFlowTitleBinding phoneNumEditTextLayout, RecyclerView recyclerUnknownFiles,
      ConstraintLayout rootMoveInLayout, MyDialogSpinnerBinding selectUnitCommunityNameSpinner,
      MyEditTextOverFlowTitleBinding tenantNameEditTextLayout, TextView termsAndCondContentTextView,
      TextView termsAndCondTextView, LinearLayout termsContainer, WebView termsWebView,
      TextView txtCreatedBy, TextView txtDisclaimer, TextView txtTenantNote,
      MyDialogSpinnerBinding unitNumEditTextLayout) {
    // Java requires this call to come first; _localFieldCount tells the base class how many
    // observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalCommentEditTextLayout = additionalCommentEditTextLayout;
    this.additionalCommentsDescTextView = additionalCommentsDescTextView;
    this.additionalCommentsTextView = additionalCommentsTextView;
    this.agreeCheck = agreeCheck;
    this.bookingDurationLayout = bookingDurationLayout;
    this.bookingHours = bookingHours;
    this.bookingInputsLayout = bookingInputsLayout;
    this.bookingMinutes = bookingMinutes;
    this.bookingServiceElevatorCheck = bookingServiceElevatorCheck;
    this.bookingTimeSpinner = bookingTimeSpinner;
    this.btnDownloadApprovalRequestFile = btnDownloadApprovalRequestFile;
    this.btnEdit = btnEdit;
    this.btnShowRequestComments = btnShowRequestComments;
    this.completeTextView = completeTextView;
    this.contactNumberEditTextLayout = contactNumberEditTextLayout;
    this.copyOfDewaRegistrationEditTextLayout = copyOfDewaRegistrationEditTextLayout;
    this.dateMoveOutEditTextLayout = dateMoveOutEditTextLayout;
    this.deleteRequestBtn = deleteRequestBtn;
    this.documentsRequiredTextView = documentsRequiredTextView;
    this.durationHoursSpinner = durationHoursSpinner;
    this.durationMinutesSpinner = durationMinutesSpinner;
    this.elevatorSpinner = elevatorSpinner;
    this.emailIdEditTextLayout = emailIdEditTextLayout;
    this.landlordUploadDocsFormSubmitButton = landlordUploadDocsFormSubmitButton;
    this.lytBookingTimeSpinner = lytBookingTimeSpinner;
    this.lytDisable = lytDisable;
    this.lytDurationHoursSpinner = lytDurationHoursSpinner;
    this.lytDurationMinutesSpinner = lytDurationMinutesSpinner;
    this.lytElevatorSpinner = lytElevatorSpinner;
    this.moveOutIntro = moveOutIntro;
    this.moveOutProgressBar = moveOutProgressBar;
    this.moveOutReasonEditTextLayout = moveOutReasonEditTextLayout;
    this.moveToMyUnitCheck = moveToMyUnitCheck;
    this.movingCompanyLayout = movingCompanyLayout;
    this.movingCompanyNameEditTextLayout = movingCompanyNameEditTextLayout;
    this.movingVehicleDetailsEditTextLayout = movingVehicleDetailsEditTextLayout;
    this.onlyPdfText = onlyPdfText;
    this.ownerNameEditTextLayout = ownerNameEditTextLayout;
    this.phoneNumEditTextLayout = phoneNumEditTextLayout;
    this.recyclerUnknownFiles = recyclerUnknownFiles;
    this.rootMoveInLayout = rootMoveInLayout;
    this.selectUnitCommunityNameSpinner = selectUnitCommunityNameSpinner;
    this.tenantNameEditTextLayout = tenantNameEditTextLayout;
    this.termsAndCondContentTextView = termsAndCondContentTextView;
    this.termsAndCondTextView = termsAndCondTextView;
    this.termsContainer = termsContainer;
    this.termsWebView = termsWebView;
    this.txtCreatedBy = txtCreatedBy;
    this.txtDisclaimer = txtDisclaimer;
    this.txtTenantNote = txtTenantNote;
    this.unitNumEditTextLayout = unitNumEditTextLayout;
  }

  /**
   * The method is abstract here, so what storing the item triggers is decided by the subclass, and
   * null is an allowed argument.
   */
  public abstract void setItem(@Nullable MoveOutModel item);

  @Nullable
  public MoveOutModel getItem() {
    // Returns mItem as it stands, which is null until a subclass setter has written it.
    return mItem;
  }

  /**
   * The method is abstract here like setItem, so the subclass decides how the view model is stored
   * and applied, and null is allowed.
   */
  public abstract void setViewModel(@Nullable MoveOutViewModel viewModel);

  @Nullable
  public MoveOutViewModel getViewModel() {
    // Returns mViewModel as it stands, which is null until a subclass setter has written it.
    return mViewModel;
  }

  @NonNull
  public static FragmentMoveOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was passed to DataBindingUtil.setDefaultComponent, or null
    // if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoveOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are applied to the inflated top view, and when
    // attachToRoot is also true, that view is added to root.
    return ViewDataBinding.<FragmentMoveOutBinding>inflateInternal(inflater, R.layout.fragment_move_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoveOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached, and its layout_* attributes take
    // effect only once it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoveOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root forces attachToRoot to false, since there is no parent to attach the
    // view to.
    return ViewDataBinding.<FragmentMoveOutBinding>inflateInternal(inflater, R.layout.fragment_move_out, null, false, component);
  }

  public static FragmentMoveOutBinding bind(@NonNull View view) {
    // The view must be the top view of a fragment_move_out inflation, or the lookup cannot produce
    // this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoveOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast down to this type, so a binding of a different type would fail
    // here with a ClassCastException.
    return (FragmentMoveOutBinding)bind(component, view, R.layout.fragment_move_out);
  }
}
