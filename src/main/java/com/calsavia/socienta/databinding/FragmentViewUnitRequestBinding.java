/*
 * Holds the views of the view-unit request screen as final public references. These include the
 * bindings of its included spinner, text, date-picker and attachment layouts, plus two bindable
 * variables: the unit item and the view model. A subclass supplies the two setters, which store
 * into mItem and mViewModel. The constructor only assigns each passed reference to its field and
 * hands the component, root and local field count to the base class.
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
import com.calsavia.socienta.model.ViewUnitModel;
import com.calsavia.socienta.presentation.home.view_unit_request.ViewUnitRequestViewModel;

/**
 * Every field is final and set once in the constructor, so a subclass must resolve all views
 * before calling it.
 */
public abstract class FragmentViewUnitRequestBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final Button btnDownloadApprovalRequestFile;

  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  @NonNull
  public final FrameLayout buttonsLayout;

  @NonNull
  public final FloatingActionButton deleteRequestBtn;

  @NonNull
  public final FrameLayout disableLayout;

  @NonNull
  public final Button edit;

  @NonNull
  public final TextView onlyPdfImage;

  /**
   * Included layouts are held as their own binding objects rather than plain views, so their
   * variables and inner views are reached through these fields.
   */
  @NonNull
  public final MyDialogSpinnerBinding propertyGroupSpinner;

  @NonNull
  public final RecyclerView recyclerUnknownFiles;

  @NonNull
  public final Button submit;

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
  public final TextView txtPersonalFileTitle;

  @NonNull
  public final TextView txtTitleRequesterSInformation;

  @NonNull
  public final MyDialogSpinnerBinding unitSpinner;

  @NonNull
  public final MyEditTextOverFlowTitleBinding viewUnitBookerCompanyName;

  @NonNull
  public final MyEditTextOverFlowTitleBinding viewUnitBookerEmailAddress;

  @NonNull
  public final MyEditTextOverFlowTitleBinding viewUnitBookerName;

  @NonNull
  public final MyDatePickerOverFlowTitleBinding viewUnitDate;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding viewUnitPassportAttachment;

  @NonNull
  public final ProgressBar viewUnitRequestViewUnitProgressBar;

  /**
   * setItem implementations store the unit here; it is null until set.
   */
  @Bindable
  protected ViewUnitModel mItem;

  /**
   * Likewise holds the screen's view model, stored through setViewModel.
   */
  @Bindable
  protected ViewUnitRequestViewModel mViewModel;

  /**
   * Parameters come in the same order as the fields. A caller that swaps two of the same type,
   * such as the two FloatingActionButtons or the three edit-text bindings, would still compile but
   * wire the wrong view.
   */
  protected FragmentViewUnitRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheck, Button btnDownloadApprovalRequestFile,
      FloatingActionButton btnShowRequestComments, FrameLayout buttonsLayout,
      FloatingActionButton deleteRequestBtn, FrameLayout disableLayout, Button edit,
      TextView onlyPdfImage, MyDialogSpinnerBinding propertyGroupSpinner,
      RecyclerView recyclerUnknownFiles, Button submit, TextView termsAndCondContentTextView,
      TextView termsAndCondTextView, LinearLayout termsContainer, WebView termsWebView,
      TextView txtCreatedBy, TextView txtPersonalFileTitle, TextView txtTitleRequesterSInformation,
      MyDialogSpinnerBinding unitSpinner, MyEditTextOverFlowTitleBinding viewUnitBookerCompanyName,
      MyEditTextOverFlowTitleBinding viewUnitBookerEmailAddress,
      MyEditTextOverFlowTitleBinding viewUnitBookerName, MyDatePickerOverFlowTitleBinding viewUnitDate,
      MyAttachViewOverFlowTitleBinding viewUnitPassportAttachment,
      ProgressBar viewUnitRequestViewUnitProgressBar) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.btnDownloadApprovalRequestFile = btnDownloadApprovalRequestFile;
    this.btnShowRequestComments = btnShowRequestComments;
    this.buttonsLayout = buttonsLayout;
    this.deleteRequestBtn = deleteRequestBtn;
    this.disableLayout = disableLayout;
    this.edit = edit;
    this.onlyPdfImage = onlyPdfImage;
    this.propertyGroupSpinner = propertyGroupSpinner;
    this.recyclerUnknownFiles = recyclerUnknownFiles;
    this.submit = submit;
    this.termsAndCondContentTextView = termsAndCondContentTextView;
    this.termsAndCondTextView = termsAndCondTextView;
    this.termsContainer = termsContainer;
    this.termsWebView = termsWebView;
    this.txtCreatedBy = txtCreatedBy;
    this.txtPersonalFileTitle = txtPersonalFileTitle;
    this.txtTitleRequesterSInformation = txtTitleRequesterSInformation;
    this.unitSpinner = unitSpinner;
    this.viewUnitBookerCompanyName = viewUnitBookerCompanyName;
    this.viewUnitBookerEmailAddress = viewUnitBookerEmailAddress;
    this.viewUnitBookerName = viewUnitBookerName;
    this.viewUnitDate = viewUnitDate;
    this.viewUnitPassportAttachment = viewUnitPassportAttachment;
    this.viewUnitRequestViewUnitProgressBar = viewUnitRequestViewUnitProgressBar;
  }

  /**
   * Implemented by a subclass, which decides what work a new item triggers; the annotation permits
   * null.
   */
  public abstract void setItem(@Nullable ViewUnitModel item);

  /**
   * Likewise implemented by the subclass, for the screen's view model.
   */
  public abstract void setViewModel(@Nullable ViewUnitRequestViewModel viewModel);
}
