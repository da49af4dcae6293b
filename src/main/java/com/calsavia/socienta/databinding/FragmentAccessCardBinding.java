/*
 * Declares the views and the two bindable variables of the access card request form for the Data
 * Binding library. A concrete subclass that the library supplies fills each final field from the
 * inflated fragment_access_card layout through the protected constructor. That subclass evaluates
 * the layout's expressions against item (an AccessCardModel) and viewModel (an
 * AccessCardViewModel). A screen gets an instance from one of the static inflate methods, or from
 * bind on a view already inflated from that layout, and then sets item and viewModel. Until then
 * both getters return null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.AccessCardModel;
import com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base type for the access card request screen binding. Each view with an id is a public final
 * field; the included spinners, text fields and attachment rows are nested bindings. The form is
 * bound to an AccessCardModel item and its AccessCardViewModel.
 */
public abstract class FragmentAccessCardBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton accessCardOnly;

  @NonNull
  public final ProgressBar accessCardProgressBar;

  @NonNull
  public final LinearLayout accessCardsList;

  /**
   * An included layout is held as its own nested binding, not as a view. Reach its inner views
   * through that binding's fields, and its root view through getRoot().
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding additionalCommentEditTextLayout;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView applicationTextView;

  /**
   * A ConstraintLayout Barrier is a helper that is never drawn. It positions other views against
   * the furthest edge of the views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnDownloadApprovalRequestFile;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  @NonNull
  public final TextView cardTypeLabel;

  @NonNull
  public final ConstraintLayout cardTypeLayout;

  @NonNull
  public final RadioGroup cardTypesRadioGroup;

  @NonNull
  public final RadioButton damaged;

  @NonNull
  public final FloatingActionButton deleteRequestBtn;

  @NonNull
  public final TextView documentsRequiredTextView;

  /**
   * This field and the other MyAttachViewOverFlowTitleBinding fields are separate bindings of the
   * same included layout, so each attachment row has its own inner views.
   */
  @NonNull
  public final MyAttachViewOverFlowTitleBinding ejariRegistrationEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding emailIdEditTextLayout;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding emiratesIdEditTextLayout;

  @NonNull
  public final RadioButton homeRadioButton;

  @NonNull
  public final RadioButton initRequest;

  @NonNull
  public final Button landlordUploadDocsFormSubmitButton;

  @NonNull
  public final RadioButton lost;

  @NonNull
  public final FrameLayout lytButtons;

  @NonNull
  public final FrameLayout lytDisable;

  @NonNull
  public final RadioButton masterCard;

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
  public final RadioGroup radioGroupContactType;

  @NonNull
  public final TextView reasonForTextView;

  @NonNull
  public final RecyclerView recyclerDynamicPersonalFiles;

  @NonNull
  public final TextView requesterInfoTextView;

  @NonNull
  public final MyEditTextOverFlowTitleBinding requesterNameEditTextLayout;

  @NonNull
  public final ConstraintLayout rootMoveInLayout;

  /**
   * Both spinner fields are bindings of the included MyDialogSpinner layout, not plain Spinner
   * widgets.
   */
  @NonNull
  public final MyDialogSpinnerBinding selectUnitCommunityNameSpinner;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding tenancyContractEditTextLayout;

  @NonNull
  public final RadioButton tenantRadioButton;

  @NonNull
  public final TextView termsAndCondContentTextView;

  @NonNull
  public final TextView termsAndCondTextView;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding titleDeedOrPaymentEditTextLayout;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final MyDialogSpinnerBinding unitNumEditTextLayout;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding visaOrIdEditTextLayout;

  @Bindable
  protected AccessCardModel mItem;

  /**
   * Backing field for the viewModel variable, written only by the subclass's setViewModel.
   */
  @Bindable
  protected AccessCardViewModel mViewModel;

  /**
   * The view arguments come in the same order as the fields, sorted by id name, and the subclass
   * reads each one from the array that mapBindings returns. _localFieldCount is the number of
   * observable objects the subclass watches for changes. _root is the layout's root view.
   */
  protected FragmentAccessCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton accessCardOnly, ProgressBar accessCardProgressBar, LinearLayout accessCardsList,
      MyEditTextOverFlowTitleBinding additionalCommentEditTextLayout, CheckBox agreeCheck,
      TextView applicationTextView, Barrier barrier, Button btnDownloadApprovalRequestFile,
      Button btnEdit, FloatingActionButton btnShowRequestComments, TextView cardTypeLabel,
      ConstraintLayout cardTypeLayout, RadioGroup cardTypesRadioGroup, RadioButton damaged,
      FloatingActionButton deleteRequestBtn, TextView documentsRequiredTextView,
      MyAttachViewOverFlowTitleBinding ejariRegistrationEditTextLayout,
      MyEditTextOverFlowTitleBinding emailIdEditTextLayout,
      MyAttachViewOverFlowTitleBinding emiratesIdEditTextLayout, RadioButton homeRadioButton,
      RadioButton initRequest, Button landlordUploadDocsFormSubmitButton, RadioButton lost,
      FrameLayout lytButtons, FrameLayout lytDisable, RadioButton masterCard,
      MyAttachViewOverFlowTitleBinding nocEditTextLayout, TextView onlyPdfText,
      MyAttachViewOverFlowTitleBinding passportOrVisaPageEditTextLayout,
      MyEditTextOverFlowTitleBinding phoneNumEditTextLayout, RadioGroup radioGroup,
      RadioGroup radioGroupContactType, TextView reasonForTextView,
      RecyclerView recyclerDynamicPersonalFiles, TextView requesterInfoTextView,
      MyEditTextOverFlowTitleBinding requesterNameEditTextLayout, ConstraintLayout rootMoveInLayout,
      MyDialogSpinnerBinding selectUnitCommunityNameSpinner,
      MyAttachViewOverFlowTitleBinding tenancyContractEditTextLayout, RadioButton tenantRadioButton,
      TextView termsAndCondContentTextView, TextView termsAndCondTextView,
      LinearLayout termsContainer, WebView termsWebView,
      MyAttachViewOverFlowTitleBinding titleDeedOrPaymentEditTextLayout, TextView txtCreatedBy,
      MyDialogSpinnerBinding unitNumEditTextLayout,
      MyAttachViewOverFlowTitleBinding visaOrIdEditTextLayout) {
    // Java requires this call to come first. ViewDataBinding keeps the component and the root, and
    // reserves one listener slot for each local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessCardOnly = accessCardOnly;
    this.accessCardProgressBar = accessCardProgressBar;
    this.accessCardsList = accessCardsList;
    this.additionalCommentEditTextLayout = additionalCommentEditTextLayout;
    this.agreeCheck = agreeCheck;
    this.applicationTextView = applicationTextView;
    this.barrier = barrier;
    this.btnDownloadApprovalRequestFile = btnDownloadApprovalRequestFile;
    this.btnEdit = btnEdit;
    this.btnShowRequestComments = btnShowRequestComments;
    this.cardTypeLabel = cardTypeLabel;
    this.cardTypeLayout = cardTypeLayout;
    this.cardTypesRadioGroup = cardTypesRadioGroup;
    this.damaged = damaged;
    this.deleteRequestBtn = deleteRequestBtn;
    this.documentsRequiredTextView = documentsRequiredTextView;
    this.ejariRegistrationEditTextLayout = ejariRegistrationEditTextLayout;
    this.emailIdEditTextLayout = emailIdEditTextLayout;
    this.emiratesIdEditTextLayout = emiratesIdEditTextLayout;
    this.homeRadioButton = homeRadioButton;
    this.initRequest = initRequest;
    this.landlordUploadDocsFormSubmitButton = landlordUploadDocsFormSubmitButton;
    this.lost = lost;
    this.lytButtons = lytButtons;
    this.lytDisable = lytDisable;
    this.masterCard = masterCard;
    this.nocEditTextLayout = nocEditTextLayout;
    this.onlyPdfText = onlyPdfText;
    this.passportOrVisaPageEditTextLayout = passportOrVisaPageEditTextLayout;
    this.phoneNumEditTextLayout = phoneNumEditTextLayout;
    this.radioGroup = radioGroup;
    this.radioGroupContactType = radioGroupContactType;
    this.reasonForTextView = reasonForTextView;
    this.recyclerDynamicPersonalFiles = recyclerDynamicPersonalFiles;
    this.requesterInfoTextView = requesterInfoTextView;
    this.requesterNameEditTextLayout = requesterNameEditTextLayout;
    this.rootMoveInLayout = rootMoveInLayout;
    this.selectUnitCommunityNameSpinner = selectUnitCommunityNameSpinner;
    this.tenancyContractEditTextLayout = tenancyContractEditTextLayout;
    this.tenantRadioButton = tenantRadioButton;
    this.termsAndCondContentTextView = termsAndCondContentTextView;
    this.termsAndCondTextView = termsAndCondTextView;
    this.termsContainer = termsContainer;
    this.termsWebView = termsWebView;
    this.titleDeedOrPaymentEditTextLayout = titleDeedOrPaymentEditTextLayout;
    this.txtCreatedBy = txtCreatedBy;
    this.unitNumEditTextLayout = unitNumEditTextLayout;
    this.visaOrIdEditTextLayout = visaOrIdEditTextLayout;
  }

  /**
   * The subclass stores item in mItem, marks the expressions that depend on it as dirty and
   * requests a rebind. The views therefore update on the next frame, not during this call. Passing
   * null is allowed; expressions on item then fall back to their default values.
   */
  public abstract void setItem(@Nullable AccessCardModel item);

  /**
   * Returns the last value passed to setItem, or null if setItem has not been called.
   */
  @Nullable
  public AccessCardModel getItem() {
    return mItem;
  }

  /**
   * Follows the same pattern as setItem: stores the value in mViewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AccessCardViewModel viewModel);

  @Nullable
  public AccessCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_access_card with DataBindingUtil's default component, which is null unless
   * the app has set one. Binding adapters declared as instance methods are looked up on that
   * component.
   */
  @NonNull
  public static FragmentAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument replaces the default component for this one binding only.
   */
  @NonNull
  @Deprecated
  public static FragmentAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding through the app's binder mapper,
    // keyed by the layout id.
    return ViewDataBinding.<FragmentAccessCardBinding>inflateInternal(inflater, R.layout.fragment_access_card, root, attachToRoot, component);
  }

  /**
   * With no parent view, the root's layout_ parameters are not resolved; the caller attaches the
   * root later.
   */
  @NonNull
  public static FragmentAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessCardBinding>inflateInternal(inflater, R.layout.fragment_access_card, null, false, component);
  }

  /**
   * Use for a view that was already inflated from fragment_access_card. The binding is built over
   * the existing views, and no new views are inflated.
   */
  public static FragmentAccessCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id; the cast holds because fragment_access_card maps to
    // this type.
    return (FragmentAccessCardBinding)bind(component, view, R.layout.fragment_access_card);
  }
}
