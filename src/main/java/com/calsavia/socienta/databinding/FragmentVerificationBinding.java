/*
 * Holds the verification layout's views and two bindable values, a VerificationViewModel and a
 * LoginModel, for a concrete subclass that implements the setters. Static inflate overloads create
 * the binding from the fragment_verification layout, and the bind overloads wrap a view already
 * inflated from it. The variants without a component pass DataBindingUtil's default one. The view
 * fields are final and assigned once in the constructor, while the two variables live in protected
 * fields.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.LoginModel;
import com.calsavia.socienta.presentation.auth.verify.VerificationViewModel;

/**
 * The one-time code form: two included edit texts that both hold the login model's password,
 * the verify button that calls the view model's login, and the resend link.
 */
public abstract class FragmentVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout logInRoot;

  @NonNull
  public final NestedScrollView logInScrollView;

  /**
   * This is the binding of an included layout rather than a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding passEditTextLayout;

  /**
   * A separate instance of the same binding type, found under its own id in this layout.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding passwordEditTextLayout;

  @NonNull
  public final TextView passwordSentText;

  @NonNull
  public final TextView resendPassword;

  @NonNull
  public final ImageView signInBuildingImage;

  @NonNull
  public final ProgressBar signInProgressBar;

  @NonNull
  public final TextView verificationText;

  @NonNull
  public final Button verifyButton;

  @Bindable
  protected VerificationViewModel mViewModel;

  @Bindable
  protected LoginModel mLoginModel;

  protected FragmentVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ConstraintLayout logInRoot, NestedScrollView logInScrollView,
      MyEditTextOverFlowTitleBinding passEditTextLayout,
      MyEditTextOverFlowTitleBinding passwordEditTextLayout, TextView passwordSentText,
      TextView resendPassword, ImageView signInBuildingImage, ProgressBar signInProgressBar,
      TextView verificationText, Button verifyButton) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.logInRoot = logInRoot;
    this.logInScrollView = logInScrollView;
    this.passEditTextLayout = passEditTextLayout;
    this.passwordEditTextLayout = passwordEditTextLayout;
    this.passwordSentText = passwordSentText;
    this.resendPassword = resendPassword;
    this.signInBuildingImage = signInBuildingImage;
    this.signInProgressBar = signInProgressBar;
    this.verificationText = verificationText;
    this.verifyButton = verifyButton;
  }

  /**
   * The concrete binding decides how a new value leads to a rebind. Callers use this setter rather
   * than writing the field.
   */
  public abstract void setViewModel(@Nullable VerificationViewModel viewModel);

  @Nullable
  public VerificationViewModel getViewModel() {
    // Returns the field without copying it. The value is null until a view model has been
    // assigned.
    return mViewModel;
  }

  public abstract void setLoginModel(@Nullable LoginModel loginModel);

  @Nullable
  public LoginModel getLoginModel() {
    // Follows the same contract as getViewModel, for the login model.
    return mLoginModel;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default component, which is null unless the app registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true, the new
    // view is added to root; with false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentVerificationBinding>inflateInternal(inflater, R.layout.fragment_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not resolved against a
    // container, and the returned view is not attached anywhere.
    return ViewDataBinding.<FragmentVerificationBinding>inflateInternal(inflater, R.layout.fragment_verification, null, false, component);
  }

  public static FragmentVerificationBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_verification layout for the lookup and
    // cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVerificationBinding)bind(component, view, R.layout.fragment_verification);
  }
}
