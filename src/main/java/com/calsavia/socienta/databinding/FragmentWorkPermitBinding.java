/*
 * Declares the typed handle for the work permit form layout: one final field per view or included
 * layout, plus the bindable variables mItem and mViewModel. Callers get an instance through the
 * static inflate or bind factories, which pass R.layout.fragment_work_permit to ViewDataBinding
 * and cast the result to this type. A concrete subclass fills every field through the protected
 * constructor and implements the two abstract setters. Fields whose type ends in Binding hold
 * bindings of included layouts rather than views, so their views are reached through getRoot().
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.calsavia.socienta.model.WorkPermitModel;
import com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the work permit request form: property and unit, type, category and duration of the
 * works, dates, contractor and contact fields, the fixed attachment fields, documents, terms and
 * the overlay, comments and progress views, with the work permit model and the view model.
 */
public abstract class FragmentWorkPermitBinding extends ViewDataBinding {
  /**
   * The subclass sets its checked state from item.agree and writes each toggle back into
   * item.agree.
   */
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final Button btnDownloadApprovalRequestFile;

  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  /**
   * Each My...Binding field is an included layout's binding: the subclass sets its shown text
   * through setMyInputValue and, for picker fields, attaches a click handler to its getRoot().
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding contractorCompanyNameEditTextLayout;

  /**
   * The attach-view includes such as this one receive no value from the model in the subclass;
   * they are only invalidated, given the lifecycle owner and flushed along with the rest.
   */
  @NonNull
  public final MyAttachViewOverFlowTitleBinding contractorsCompanyTradeLicenceEditTextLayout;

  /**
   * In the subclass a tap on this include's root calls chooseFromDateClicked on the view model,
   * and its value syncs with item.fromDate.
   */
  @NonNull
  public final MyDatePickerOverFlowTitleBinding dateFromEditTextLayout;

  /**
   * Pairs with the field above: taps call chooseToDateClicked and the value syncs with
   * item.toDate.
   */
  @NonNull
  public final MyDatePickerOverFlowTitleBinding dateToEditTextLayout;

  @NonNull
  public final FrameLayout disableLayout;

  @NonNull
  public final TextView docRequireForTextView;

  @NonNull
  public final TextView documentsRequiredTextView;

  @NonNull
  public final MyEditTextOverFlowTitleBinding emergencyContactNameEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding emergencyContactNumEditTextLayout;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding insuranceEditTextLayout;

  @NonNull
  public final Button landlordUploadDocsFormSubmitButton;

  @NonNull
  public final MyEditTextOverFlowTitleBinding locationEditTextLayout;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding nocFromDeveloperEditTextLayout;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding nocFromOwnerEditTextLayout;

  @NonNull
  public final TextView onlyPdfImage;

  @NonNull
  public final MyEditTextOverFlowTitleBinding primaryContactNameEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding primaryContactNumEditTextLayout;

  @NonNull
  public final RecyclerView recyclerUnknownFiles;

  @NonNull
  public final MyEditTextOverFlowTitleBinding registerEmailEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding requirementEditTextLayout;

  /**
   * Although the name says spinner, this is typed as the edit-text include, and the subclass gives
   * it no click handler; its value syncs with item.otherTypeOfWorks.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding selectAnotherTypeWorksSpinner;

  /**
   * The four MyDialogSpinnerBinding fields named select... each get a click handler in the
   * subclass that calls a view-model method (category, duration, type, community).
   */
  @NonNull
  public final MyDialogSpinnerBinding selectCategoryWorksSpinner;

  @NonNull
  public final MyDialogSpinnerBinding selectDurationOfWorksSpinner;

  @NonNull
  public final MyDialogSpinnerBinding selectTypeWorksSpinner;

  @NonNull
  public final MyDialogSpinnerBinding selectUnitCommunityNameSpinner;

  @NonNull
  public final TextView termsAndCondContentTextView;

  @NonNull
  public final TextView termsAndCondTextView;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final WebView termsWebView;

  /**
   * A tap on this include's root calls chooseTradeLicenceDateClicked in the subclass.
   */
  @NonNull
  public final MyDatePickerOverFlowTitleBinding tradeLicenceValidityDateEditTextLayout;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final TextView txtDisclaimer;

  /**
   * Named as an edit text layout but typed as the dialog spinner include; a tap on its root calls
   * chooseUnitClicked, and its value syncs with item.unitNum.
   */
  @NonNull
  public final MyDialogSpinnerBinding unitNumEditTextLayout;

  /**
   * The only include whose title and hint the subclass sets, both from the
   * vehicle_registration_number string.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding vehicleRegistrationNumberEditTextLayout;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding visaCopyEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding workDescEditTextLayout;

  @NonNull
  public final ProgressBar workPermitProgressBar;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding workersEmiratesIdsEditTextLayout;

  /**
   * Null until setItem runs; the subclass reads it during each pass and inside each inverse
   * listener, so a null model empties the form and drops edits.
   */
  @Bindable
  protected WorkPermitModel mItem;

  /**
   * The subclass reads this only when a picker field is tapped; while it is null those taps do
   * nothing.
   */
  @Bindable
  protected WorkPermitViewModel mViewModel;

  /**
   * The subclass passes each view from a fixed slot of its bindings array; _localFieldCount is the
   * number of included bindings it observes, 25 there.
   */
  protected FragmentWorkPermitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheck,
      Button btnDownloadApprovalRequestFile,
      FloatingActionButton btnShowRequestComments,
      MyEditTextOverFlowTitleBinding contractorCompanyNameEditTextLayout,
      MyAttachViewOverFlowTitleBinding contractorsCompanyTradeLicenceEditTextLayout,
      MyDatePickerOverFlowTitleBinding dateFromEditTextLayout,
      MyDatePickerOverFlowTitleBinding dateToEditTextLayout,
      FrameLayout disableLayout,
      TextView docRequireForTextView,
      TextView documentsRequiredTextView,
      MyEditTextOverFlowTitleBinding emergencyContactNameEditTextLayout,
      MyEditTextOverFlowTitleBinding emergencyContactNumEditTextLayout,
      MyAttachViewOverFlowTitleBinding insuranceEditTextLayout,
      Button landlordUploadDocsFormSubmitButton,
      MyEditTextOverFlowTitleBinding locationEditTextLayout,
      MyAttachViewOverFlowTitleBinding nocFromDeveloperEditTextLayout,
      MyAttachViewOverFlowTitleBinding nocFromOwnerEditTextLayout,
      TextView onlyPdfImage,
      MyEditTextOverFlowTitleBinding primaryContactNameEditTextLayout,
      MyEditTextOverFlowTitleBinding primaryContactNumEditTextLayout,
      RecyclerView recyclerUnknownFiles,
      MyEditTextOverFlowTitleBinding registerEmailEditTextLayout,
      MyEditTextOverFlowTitleBinding requirementEditTextLayout,
      MyEditTextOverFlowTitleBinding selectAnotherTypeWorksSpinner,
      MyDialogSpinnerBinding selectCategoryWorksSpinner,
      MyDialogSpinnerBinding selectDurationOfWorksSpinner,
      MyDialogSpinnerBinding selectTypeWorksSpinner,
      MyDialogSpinnerBinding selectUnitCommunityNameSpinner,
      TextView termsAndCondContentTextView,
      TextView termsAndCondTextView,
      LinearLayout termsContainer,
      WebView termsWebView,
      MyDatePickerOverFlowTitleBinding tradeLicenceValidityDateEditTextLayout,
      TextView txtCreatedBy,
      TextView txtDisclaimer,
      MyDialogSpinnerBinding unitNumEditTextLayout,
      MyEditTextOverFlowTitleBinding vehicleRegistrationNumberEditTextLayout,
      MyAttachViewOverFlowTitleBinding visaCopyEditTextLayout,
      MyEditTextOverFlowTitleBinding workDescEditTextLayout,
      ProgressBar workPermitProgressBar,
      MyAttachViewOverFlowTitleBinding workersEmiratesIdsEditTextLayout) {
    // All fields are final, so these references stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.btnDownloadApprovalRequestFile = btnDownloadApprovalRequestFile;
    this.btnShowRequestComments = btnShowRequestComments;
    this.contractorCompanyNameEditTextLayout = contractorCompanyNameEditTextLayout;
    this.contractorsCompanyTradeLicenceEditTextLayout = contractorsCompanyTradeLicenceEditTextLayout;
    this.dateFromEditTextLayout = dateFromEditTextLayout;
    this.dateToEditTextLayout = dateToEditTextLayout;
    this.disableLayout = disableLayout;
    this.docRequireForTextView = docRequireForTextView;
    this.documentsRequiredTextView = documentsRequiredTextView;
    this.emergencyContactNameEditTextLayout = emergencyContactNameEditTextLayout;
    this.emergencyContactNumEditTextLayout = emergencyContactNumEditTextLayout;
    this.insuranceEditTextLayout = insuranceEditTextLayout;
    this.landlordUploadDocsFormSubmitButton = landlordUploadDocsFormSubmitButton;
    this.locationEditTextLayout = locationEditTextLayout;
    this.nocFromDeveloperEditTextLayout = nocFromDeveloperEditTextLayout;
    this.nocFromOwnerEditTextLayout = nocFromOwnerEditTextLayout;
    this.onlyPdfImage = onlyPdfImage;
    this.primaryContactNameEditTextLayout = primaryContactNameEditTextLayout;
    this.primaryContactNumEditTextLayout = primaryContactNumEditTextLayout;
    this.recyclerUnknownFiles = recyclerUnknownFiles;
    this.registerEmailEditTextLayout = registerEmailEditTextLayout;
    this.requirementEditTextLayout = requirementEditTextLayout;
    this.selectAnotherTypeWorksSpinner = selectAnotherTypeWorksSpinner;
    this.selectCategoryWorksSpinner = selectCategoryWorksSpinner;
    this.selectDurationOfWorksSpinner = selectDurationOfWorksSpinner;
    this.selectTypeWorksSpinner = selectTypeWorksSpinner;
    this.selectUnitCommunityNameSpinner = selectUnitCommunityNameSpinner;
    this.termsAndCondContentTextView = termsAndCondContentTextView;
    this.termsAndCondTextView = termsAndCondTextView;
    this.termsContainer = termsContainer;
    this.termsWebView = termsWebView;
    this.tradeLicenceValidityDateEditTextLayout = tradeLicenceValidityDateEditTextLayout;
    this.txtCreatedBy = txtCreatedBy;
    this.txtDisclaimer = txtDisclaimer;
    this.unitNumEditTextLayout = unitNumEditTextLayout;
    this.vehicleRegistrationNumberEditTextLayout = vehicleRegistrationNumberEditTextLayout;
    this.visaCopyEditTextLayout = visaCopyEditTextLayout;
    this.workDescEditTextLayout = workDescEditTextLayout;
    this.workPermitProgressBar = workPermitProgressBar;
    this.workersEmiratesIdsEditTextLayout = workersEmiratesIdsEditTextLayout;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind that copies the model's
   * values into the form.
   */
  public abstract void setItem(@Nullable WorkPermitModel item);

  @Nullable
  public WorkPermitModel getItem() {
    return mItem;
  }

  /**
   * The subclass only stores the view model; it is read at tap time, so no rebind is needed.
   */
  public abstract void setViewModel(@Nullable WorkPermitViewModel viewModel);

  @Nullable
  public WorkPermitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkPermitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkPermitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so the caller needs no cast.
    return ViewDataBinding.<FragmentWorkPermitBinding>inflateInternal(inflater, R.layout.fragment_work_permit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkPermitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the overload below inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkPermitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater applies no parent layout params to the root, and the
    // caller attaches the view itself.
    return ViewDataBinding.<FragmentWorkPermitBinding>inflateInternal(inflater, R.layout.fragment_work_permit, null, false, component);
  }

  public static FragmentWorkPermitBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_work_permit layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkPermitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding library mapping fragment_work_permit to this class.
    return (FragmentWorkPermitBinding)bind(component, view, R.layout.fragment_work_permit);
  }
}
