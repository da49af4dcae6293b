/*
 * Declares the general request screen's binding type: the views of fragment_general_request in
 * public final fields, two bound variables, and static factories. A concrete subclass passes every
 * located view to the constructor, which stores each one unchanged. The getters return whatever
 * the subclass's setItem and setViewModel stored, or null before those are called. The inflate
 * methods build the view tree from the layout; the bind methods wrap a tree inflated elsewhere.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.calsavia.socienta.model.GeneralRequestModel;
import com.calsavia.socienta.presentation.home.general_request.provider.GeneralRequestViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base type for the general request screen binding. Each view with an id is a public final field;
 * the subject field and the picture attachment are nested bindings. The form is bound to a
 * GeneralRequestModel item and its GeneralRequestViewModel.
 */
public abstract class FragmentGeneralRequestBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  @NonNull
  public final FloatingActionButton deleteRequestBtn;

  @NonNull
  public final FrameLayout disableLayout;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final ImageView generalRequestImg;

  @NonNull
  public final ProgressBar generalRequestProgressBar;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineStatus;

  @NonNull
  public final FrameLayout lytButtons;

  @NonNull
  public final TextView onlyPdfImage;

  @NonNull
  public final RecyclerView recyclerUnknownFiles;

  @NonNull
  public final EditText requestContentEditText;

  /**
   * A nested binding for the subject field. Its own variables and views are reached through this
   * object, not directly.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding requestSubjectEditText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTxtView;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final Button submitBtn;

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
  public final TextView txtRequestDocuments;

  @NonNull
  public final TextView txtTypeYourRequest;

  /**
   * Also a nested binding, for the picture attachment, reached the same way as
   * requestSubjectEditText.
   */
  @NonNull
  public final MyAttachViewOverFlowTitleBinding uploadPic;

  /**
   * Protected so the subclass's setter can write it directly. It is read back through getItem.
   */
  @Bindable
  protected GeneralRequestModel mItem;

  @Bindable
  protected GeneralRequestViewModel mViewModel;

  /**
   * Arguments are matched by position only. Eight of them are TextViews, so swapping two of those
   * still compiles but stores the wrong view in each field. _localFieldCount goes straight to the
   * base class.
   */
  protected FragmentGeneralRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreeCheck, FloatingActionButton btnShowRequestComments,
      FloatingActionButton deleteRequestBtn, FrameLayout disableLayout, Button editBtn,
      ImageView generalRequestImg, ProgressBar generalRequestProgressBar, View lineStatus,
      FrameLayout lytButtons, TextView onlyPdfImage, RecyclerView recyclerUnknownFiles,
      EditText requestContentEditText, MyEditTextOverFlowTitleBinding requestSubjectEditText,
      LinearLayout statusLayout, TextView statusTxtView, TextView statusValue, Button submitBtn,
      TextView termsAndCondContentTextView, TextView termsAndCondTextView,
      LinearLayout termsContainer, WebView termsWebView, TextView txtCreatedBy,
      TextView txtRequestDocuments, TextView txtTypeYourRequest,
      MyAttachViewOverFlowTitleBinding uploadPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.btnShowRequestComments = btnShowRequestComments;
    this.deleteRequestBtn = deleteRequestBtn;
    this.disableLayout = disableLayout;
    this.editBtn = editBtn;
    this.generalRequestImg = generalRequestImg;
    this.generalRequestProgressBar = generalRequestProgressBar;
    this.lineStatus = lineStatus;
    this.lytButtons = lytButtons;
    this.onlyPdfImage = onlyPdfImage;
    this.recyclerUnknownFiles = recyclerUnknownFiles;
    this.requestContentEditText = requestContentEditText;
    this.requestSubjectEditText = requestSubjectEditText;
    this.statusLayout = statusLayout;
    this.statusTxtView = statusTxtView;
    this.statusValue = statusValue;
    this.submitBtn = submitBtn;
    this.termsAndCondContentTextView = termsAndCondContentTextView;
    this.termsAndCondTextView = termsAndCondTextView;
    this.termsContainer = termsContainer;
    this.termsWebView = termsWebView;
    this.txtCreatedBy = txtCreatedBy;
    this.txtRequestDocuments = txtRequestDocuments;
    this.txtTypeYourRequest = txtTypeYourRequest;
    this.uploadPic = uploadPic;
  }

  /**
   * Abstract: the concrete subclass decides how a new item marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setItem(@Nullable GeneralRequestModel item);

  @Nullable
  public GeneralRequestModel getItem() {
    return mItem;
  }

  /**
   * Abstract like setItem. The view model set here is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable GeneralRequestViewModel viewModel);

  @Nullable
  public GeneralRequestViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and forwards to the deprecated four-argument overload,
   * which inflates fragment_general_request.
   */
  @NonNull
  public static FragmentGeneralRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralRequestBinding>inflateInternal(inflater, R.layout.fragment_general_request, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static FragmentGeneralRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralRequestBinding>inflateInternal(inflater, R.layout.fragment_general_request, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_general_request. The overload below casts the
   * result to this type.
   */
  public static FragmentGeneralRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneralRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGeneralRequestBinding)bind(component, view, R.layout.fragment_general_request);
  }
}
