/*
 * Declares the typed view handles and bindable variables for the landlord request form. These
 * cover a terms checkbox, included spinner and date picker layouts, a document list, a terms web
 * view, and submit, delete, download and comments buttons. A concrete subclass supplies the
 * constructor arguments and implements setItem and setViewModel, which store the form model and
 * view model and request rebinding. Each view field is final and assigned once in the constructor,
 * so the handles never change for the life of the binding.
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
import com.calsavia.socienta.model.BecomeLandlordRequestModel;
import com.calsavia.socienta.presentation.home.become_landlord.BecomeLandLordRequestViewModel;

public abstract class FragmentBecomeLandLordRequestBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final ProgressBar becomeLandLordRequestProgressBar;

  @NonNull
  public final Button btnDownloadApprovalRequestFile;

  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  /**
   * Unlike the plain widgets, this field and the two MyDialogSpinnerBinding fields are bindings of
   * included layouts. Their views sit behind them, and their input value is read and written
   * through the binding.
   */
  @NonNull
  public final MyDatePickerOverFlowTitleBinding dateTitleDeedEditTextLayout;

  @NonNull
  public final FloatingActionButton deleteRequestBtn;

  @NonNull
  public final TextView documentsRequiredTextView;

  @NonNull
  public final Button landlordUploadDocsFormSubmitButton;

  @NonNull
  public final FrameLayout lytButtons;

  @NonNull
  public final TextView onlyPdfImage;

  @NonNull
  public final RecyclerView recyclerDynamicPersonalFiles;

  @NonNull
  public final TextView requesterInfoTextView;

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
   * The form model whose fields the views display and edit. It is protected so the implementing
   * subclass can read it during binding and in its change listeners.
   */
  @Bindable
  protected BecomeLandlordRequestModel mItem;

  /**
   * Target of the form's click actions; the setter allows null.
   */
  @Bindable
  protected BecomeLandLordRequestViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must pass each
   * view in exactly this position.
   */
  protected FragmentBecomeLandLordRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreeCheck, ProgressBar becomeLandLordRequestProgressBar,
      Button btnDownloadApprovalRequestFile, FloatingActionButton btnShowRequestComments,
      MyDatePickerOverFlowTitleBinding dateTitleDeedEditTextLayout,
      FloatingActionButton deleteRequestBtn, TextView documentsRequiredTextView,
      Button landlordUploadDocsFormSubmitButton, FrameLayout lytButtons, TextView onlyPdfImage,
      RecyclerView recyclerDynamicPersonalFiles, TextView requesterInfoTextView,
      MyDialogSpinnerBinding selectUnitCommunityNameSpinner, TextView termsAndCondContentTextView,
      TextView termsAndCondTextView, LinearLayout termsContainer, WebView termsWebView,
      TextView txtCreatedBy, MyDialogSpinnerBinding unitNumEditTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.becomeLandLordRequestProgressBar = becomeLandLordRequestProgressBar;
    this.btnDownloadApprovalRequestFile = btnDownloadApprovalRequestFile;
    this.btnShowRequestComments = btnShowRequestComments;
    this.dateTitleDeedEditTextLayout = dateTitleDeedEditTextLayout;
    this.deleteRequestBtn = deleteRequestBtn;
    this.documentsRequiredTextView = documentsRequiredTextView;
    this.landlordUploadDocsFormSubmitButton = landlordUploadDocsFormSubmitButton;
    this.lytButtons = lytButtons;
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
   * Both setters accept null. The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable BecomeLandlordRequestModel Item);

  public abstract void setViewModel(@Nullable BecomeLandLordRequestViewModel ViewModel);
}
