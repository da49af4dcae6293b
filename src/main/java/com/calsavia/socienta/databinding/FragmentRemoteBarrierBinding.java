/*
 * Declares the typed view holder for the remote barrier request layout. Each id-bearing view or
 * included layout becomes a public final field, filled once by the constructor. The binding also
 * carries two bindable variables, the request item and its view model, which subclasses store
 * through setItem and setViewModel. All inflate overloads finish in inflateInternal and both bind
 * overloads in the base bind, each with R.layout.fragment_remote_barrier, so callers get the
 * layout's concrete binding typed as this class.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.RemoteBarrierModel;
import com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base type for the remote barrier request screen binding. Each view with an id is a public final
 * field; the included spinners, text fields (two per car) and attachment rows are nested bindings.
 * The form is bound to a RemoteBarrierModel item and its RemoteBarrierViewModel.
 */
public abstract class FragmentRemoteBarrierBinding extends ViewDataBinding {
  /**
   * Included text field layouts are held as their own MyEditTextOverFlowTitleBinding objects, so
   * their inner views are reached through this field rather than directly from this binding.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding additionalCommentEditTextLayout;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView applicationTextView;

  @NonNull
  public final Button btnDownloadApprovalRequestFile;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  /**
   * Each car has its own registration and details fields, so code handling the second car works
   * through the car2 fields, not through the car1 ones.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding car1DetailsEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding car1RegistrationNumberEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding car2DetailsEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding car2RegistrationNumberEditTextLayout;

  /**
   * The RadioButton fields and the two RadioGroup fields are kept as independent references, so a
   * button can be read or changed directly without going through its group.
   */
  @NonNull
  public final RadioButton damaged;

  @NonNull
  public final FloatingActionButton deleteRequestBtn;

  @NonNull
  public final TextView documentsRequiredTextView;

  @NonNull
  public final MyEditTextOverFlowTitleBinding emailIdEditTextLayout;

  /**
   * Exposed as a plain ConstraintLayout; the car field bindings inside it are separate fields and
   * are not reached through this container.
   */
  @NonNull
  public final ConstraintLayout firstCarLayout;

  @NonNull
  public final RadioButton homeOwners;

  /**
   * Attachment rows use MyAttachViewOverFlowTitleBinding, a different binding type from the text
   * fields, so they must be handled through that type.
   */
  @NonNull
  public final MyAttachViewOverFlowTitleBinding idEditTextLayout;

  @NonNull
  public final RadioButton initRequest;

  @NonNull
  public final Button landlordUploadDocsFormSubmitButton;

  @NonNull
  public final RadioButton lost;

  @NonNull
  public final FrameLayout lytDisable;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding nocEditTextLayout;

  @NonNull
  public final TextView onlyPdfText;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding passportOrVisaPageEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding phoneNumEditTextLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView reasonForTextView;

  @NonNull
  public final RecyclerView recyclerUnknownFiles;

  @NonNull
  public final ProgressBar remoteBarrierProgressBar;

  @NonNull
  public final TextView requesterInfoTextView;

  @NonNull
  public final MyEditTextOverFlowTitleBinding requesterNameEditTextLayout;

  @NonNull
  public final ConstraintLayout rootMoveInLayout;

  @NonNull
  public final ConstraintLayout secondCarLayout;

  /**
   * Spinner rows are MyDialogSpinnerBinding instances; unitNumEditTextLayout below has this type
   * too, not the text field binding type.
   */
  @NonNull
  public final MyDialogSpinnerBinding selectCarNumber;

  @NonNull
  public final MyDialogSpinnerBinding selectUnitCommunityNameSpinner;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding tenancyContractEditTextLayout;

  @NonNull
  public final RadioButton tenant;

  @NonNull
  public final TextView termsAndCondContentTextView;

  @NonNull
  public final TextView termsAndCondTextView;

  @NonNull
  public final LinearLayout termsContainer;

  /**
   * Held next to termsContainer and the terms text views; this class only exposes the WebView and
   * never loads content into it.
   */
  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding titleDeedOrPaymentEditTextLayout;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final RadioGroup typeRadioGroup;

  @NonNull
  public final MyDialogSpinnerBinding unitNumEditTextLayout;

  @NonNull
  public final TextView v1Tv;

  @NonNull
  public final TextView v2Tv;

  @NonNull
  public final TextView vehicleInfo;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding visaEditTextLayout;

  /**
   * Bindable request item for the layout's expressions; it stays null until a subclass's setItem
   * stores a value, and getItem returns it unchanged.
   */
  @Bindable
  protected RemoteBarrierModel mItem;

  /**
   * Stored by a subclass's setViewModel and, like mItem, read back as is by getViewModel.
   */
  @Bindable
  protected RemoteBarrierViewModel mViewModel;

  /**
   * Parameters run in alphabetical order of the field names, not layout order, so an
   * implementation must cast each mapped view into the matching position; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected FragmentRemoteBarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditTextOverFlowTitleBinding additionalCommentEditTextLayout, CheckBox agreeCheck,
      TextView applicationTextView, Button btnDownloadApprovalRequestFile, Button btnEdit,
      FloatingActionButton btnShowRequestComments,
      MyEditTextOverFlowTitleBinding car1DetailsEditTextLayout,
      MyEditTextOverFlowTitleBinding car1RegistrationNumberEditTextLayout,
      MyEditTextOverFlowTitleBinding car2DetailsEditTextLayout,
      MyEditTextOverFlowTitleBinding car2RegistrationNumberEditTextLayout, RadioButton damaged,
      FloatingActionButton deleteRequestBtn, TextView documentsRequiredTextView,
      MyEditTextOverFlowTitleBinding emailIdEditTextLayout, ConstraintLayout firstCarLayout,
      RadioButton homeOwners, MyAttachViewOverFlowTitleBinding idEditTextLayout,
      RadioButton initRequest, Button landlordUploadDocsFormSubmitButton, RadioButton lost,
      FrameLayout lytDisable, MyAttachViewOverFlowTitleBinding nocEditTextLayout,
      TextView onlyPdfText, MyAttachViewOverFlowTitleBinding passportOrVisaPageEditTextLayout,
      MyEditTextOverFlowTitleBinding phoneNumEditTextLayout, RadioGroup radioGroup,
      TextView reasonForTextView, RecyclerView recyclerUnknownFiles,
      ProgressBar remoteBarrierProgressBar, TextView requesterInfoTextView,
      MyEditTextOverFlowTitleBinding requesterNameEditTextLayout, ConstraintLayout rootMoveInLayout,
      ConstraintLayout secondCarLayout, MyDialogSpinnerBinding selectCarNumber,
      MyDialogSpinnerBinding selectUnitCommunityNameSpinner,
      MyAttachViewOverFlowTitleBinding tenancyContractEditTextLayout, RadioButton tenant,
      TextView termsAndCondContentTextView, TextView termsAndCondTextView,
      LinearLayout termsContainer, WebView termsWebView,
      MyAttachViewOverFlowTitleBinding titleDeedOrPaymentEditTextLayout, TextView txtCreatedBy,
      RadioGroup typeRadioGroup, MyDialogSpinnerBinding unitNumEditTextLayout, TextView v1Tv,
      TextView v2Tv, TextView vehicleInfo, MyAttachViewOverFlowTitleBinding visaEditTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only assignments happen here; no value, listener or visibility is set on any view.
    this.additionalCommentEditTextLayout = additionalCommentEditTextLayout;
    this.agreeCheck = agreeCheck;
    this.applicationTextView = applicationTextView;
    this.btnDownloadApprovalRequestFile = btnDownloadApprovalRequestFile;
    this.btnEdit = btnEdit;
    this.btnShowRequestComments = btnShowRequestComments;
    this.car1DetailsEditTextLayout = car1DetailsEditTextLayout;
    this.car1RegistrationNumberEditTextLayout = car1RegistrationNumberEditTextLayout;
    this.car2DetailsEditTextLayout = car2DetailsEditTextLayout;
    this.car2RegistrationNumberEditTextLayout = car2RegistrationNumberEditTextLayout;
    this.damaged = damaged;
    this.deleteRequestBtn = deleteRequestBtn;
    this.documentsRequiredTextView = documentsRequiredTextView;
    this.emailIdEditTextLayout = emailIdEditTextLayout;
    this.firstCarLayout = firstCarLayout;
    this.homeOwners = homeOwners;
    this.idEditTextLayout = idEditTextLayout;
    this.initRequest = initRequest;
    this.landlordUploadDocsFormSubmitButton = landlordUploadDocsFormSubmitButton;
    this.lost = lost;
    this.lytDisable = lytDisable;
    this.nocEditTextLayout = nocEditTextLayout;
    this.onlyPdfText = onlyPdfText;
    this.passportOrVisaPageEditTextLayout = passportOrVisaPageEditTextLayout;
    this.phoneNumEditTextLayout = phoneNumEditTextLayout;
    this.radioGroup = radioGroup;
    this.reasonForTextView = reasonForTextView;
    this.recyclerUnknownFiles = recyclerUnknownFiles;
    this.remoteBarrierProgressBar = remoteBarrierProgressBar;
    this.requesterInfoTextView = requesterInfoTextView;
    this.requesterNameEditTextLayout = requesterNameEditTextLayout;
    this.rootMoveInLayout = rootMoveInLayout;
    this.secondCarLayout = secondCarLayout;
    this.selectCarNumber = selectCarNumber;
    this.selectUnitCommunityNameSpinner = selectUnitCommunityNameSpinner;
    this.tenancyContractEditTextLayout = tenancyContractEditTextLayout;
    this.tenant = tenant;
    this.termsAndCondContentTextView = termsAndCondContentTextView;
    this.termsAndCondTextView = termsAndCondTextView;
    this.termsContainer = termsContainer;
    this.termsWebView = termsWebView;
    this.titleDeedOrPaymentEditTextLayout = titleDeedOrPaymentEditTextLayout;
    this.txtCreatedBy = txtCreatedBy;
    this.typeRadioGroup = typeRadioGroup;
    this.unitNumEditTextLayout = unitNumEditTextLayout;
    this.v1Tv = v1Tv;
    this.v2Tv = v2Tv;
    this.vehicleInfo = vehicleInfo;
    this.visaEditTextLayout = visaEditTextLayout;
  }

  /**
   * Implemented by the concrete binding; getItem below reads only the field, so it reflects
   * whatever that implementation stored.
   */
  public abstract void setItem(@Nullable RemoteBarrierModel item);

  @Nullable
  public RemoteBarrierModel getItem() {
    return mItem;
  }

  /**
   * Implemented by the concrete binding; getViewModel below returns the stored field without any
   * further lookup.
   */
  public abstract void setViewModel(@Nullable RemoteBarrierViewModel viewModel);

  @Nullable
  public RemoteBarrierViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRemoteBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; with attachToRoot true the inflated root
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoteBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Together with the no-root overload, this is the only call that names the layout to inflate;
    // inflateInternal returns the concrete binding for it, typed as this class.
    return ViewDataBinding.<FragmentRemoteBarrierBinding>inflateInternal(inflater, R.layout.fragment_remote_barrier, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteBarrierBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that takes no parent view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoteBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<FragmentRemoteBarrierBinding>inflateInternal(inflater, R.layout.fragment_remote_barrier, null, false, component);
  }

  public static FragmentRemoteBarrierBinding bind(@NonNull View view) {
    // Forwards with the default component to the overload that performs the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteBarrierBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_remote_barrier; the base bind returns a ViewDataBinding
    // that is cast to this type.
    return (FragmentRemoteBarrierBinding)bind(component, view, R.layout.fragment_remote_barrier);
  }
}
