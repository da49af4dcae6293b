/*
 * Holds one final reference for each view of a request form layout, including three included
 * sub-layout bindings. It also holds the two bindable variables the layout reads: a
 * BecomeTenantRequestModel item and a BecomeTenantRequestViewModel. The constructor fills the
 * fields once, from views a subclass has already located. The abstract setters leave it to that
 * subclass how a new item or view model is stored and rebound, and callers reach views through
 * these fields rather than by id lookup.
 */
package com.calsavia.socienta.databinding;

import android.view.View;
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calsavia.socienta.model.BecomeTenantRequestModel;
import com.calsavia.socienta.presentation.home.become_tenant.BecomeTenantRequestViewModel;

/**
 * Abstract, so the subclass supplies the binding logic; extending ViewDataBinding gives it the
 * base class's rebind scheduling and root view handling.
 */
public abstract class FragmentBecomeTenantRequestBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final ProgressBar becomeLandLordRequestProgressBar;

  @NonNull
  public final Button btnDownloadApprovalRequestFile;

  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  /**
   * A binding of an included date picker layout, not a plain view, so values such as its input
   * value are set through this object.
   */
  @NonNull
  public final MyDatePickerOverFlowTitleBinding dateTenancyEditTextLayout;

  @NonNull
  public final FloatingActionButton deleteRequestBtn;

  @NonNull
  public final TextView documentsRequiredTextView;

  @NonNull
  public final Button landlordUploadDocsFormSubmitButton;

  @NonNull
  public final FrameLayout lytButtons;

  @NonNull
  public final FrameLayout lytDisable;

  @NonNull
  public final TextView onlyPdfImage;

  @NonNull
  public final RecyclerView recyclerDynamicPersonalFiles;

  @NonNull
  public final TextView requesterInfoTextView;

  /**
   * An included spinner layout binding; unitNumEditTextLayout uses the same binding type, so only
   * the field that holds each one tells them apart.
   */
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

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final MyDialogSpinnerBinding unitNumEditTextLayout;

  /**
   * The model the subclass reads to fill the form and writes back into when the user edits it;
   * only the subclass assigns it, through setItem.
   */
  @Bindable
  protected BecomeTenantRequestModel mItem;

  /**
   * The target of the form's click actions; the setter accepts null.
   */
  @Bindable
  protected BecomeTenantRequestViewModel mViewModel;

  /**
   * Every view arrives already resolved by the caller. The parameter order must match the order
   * the subclass passes its views in, since several parameters share a type: two FrameLayouts, two
   * Buttons, two MyDialogSpinnerBindings and many TextViews. A swap would still compile.
   */
  protected FragmentBecomeTenantRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreeCheck, ProgressBar becomeLandLordRequestProgressBar,
      Button btnDownloadApprovalRequestFile, FloatingActionButton btnShowRequestComments,
      MyDatePickerOverFlowTitleBinding dateTenancyEditTextLayout,
      FloatingActionButton deleteRequestBtn, TextView documentsRequiredTextView,
      Button landlordUploadDocsFormSubmitButton, FrameLayout lytButtons, FrameLayout lytDisable,
      TextView onlyPdfImage, RecyclerView recyclerDynamicPersonalFiles,
      TextView requesterInfoTextView, MyDialogSpinnerBinding selectUnitCommunityNameSpinner,
      TextView termsAndCondContentTextView, TextView termsAndCondTextView,
      LinearLayout termsContainer, WebView termsWebView, TextView txtCreatedBy,
      MyDialogSpinnerBinding unitNumEditTextLayout) {
    // _localFieldCount tells the base class how many observed local fields to track; the subclass
    // numbers them from zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.becomeLandLordRequestProgressBar = becomeLandLordRequestProgressBar;
    this.btnDownloadApprovalRequestFile = btnDownloadApprovalRequestFile;
    this.btnShowRequestComments = btnShowRequestComments;
    this.dateTenancyEditTextLayout = dateTenancyEditTextLayout;
    this.deleteRequestBtn = deleteRequestBtn;
    this.documentsRequiredTextView = documentsRequiredTextView;
    this.landlordUploadDocsFormSubmitButton = landlordUploadDocsFormSubmitButton;
    this.lytButtons = lytButtons;
    this.lytDisable = lytDisable;
    this.onlyPdfImage = onlyPdfImage;
    this.recyclerDynamicPersonalFiles = recyclerDynamicPersonalFiles;
    this.requesterInfoTextView = requesterInfoTextView;
    this.selectUnitCommunityNameSpinner = selectUnitCommunityNameSpinner;
    this.termsAndCondContentTextView = termsAndCondContentTextView;
    this.termsAndCondTextView = termsAndCondTextView;
    this.termsContainer = termsContainer;
    this.termsWebView = termsWebView;
    this.txtCreatedBy = txtCreatedBy;
    this.unitNumEditTextLayout = unitNumEditTextLayout;
  }

  /**
   * Accepts null; how a null item affects the views is left to the implementation.
   */
  public abstract void setItem(@Nullable BecomeTenantRequestModel item);

  /**
   * Accepts null; the subclass decides whether a new view model triggers any view refresh.
   */
  public abstract void setViewModel(@Nullable BecomeTenantRequestViewModel viewModel);
}
