/*
 * Exposes the password reset form's views as public final fields and holds two bound variables:
 * the ForgetPasswordViewModel and the ForgetPasswordModel. A concrete subclass implements the
 * setters, and the getters here read back what it stored. Static inflate methods create the
 * fragment_forget_password view tree, and the bind methods wrap a tree that was already inflated.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.ForgetPasswordModel;
import com.calsavia.socienta.presentation.auth.forget_password.ForgetPasswordViewModel;

/**
 * The password reset form: the e-mail field (an included edit text, two-way with the model's
 * e-mail) and the button that asks the view model to send the reset e-mail.
 */
public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so the included field's own variables, such as its input
   * value, are reached through this object.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding editTextLayout;

  @NonNull
  public final ProgressBar forgetPasswordProgressBar;

  @NonNull
  public final Button resetPasswordButton;

  @Bindable
  protected ForgetPasswordViewModel mViewModel;

  @Bindable
  protected ForgetPasswordModel mForgetPasswordModel;

  /**
   * Subclasses pass the views they located in the layout. _localFieldCount is the number of
   * observable fields the subclass tracks and goes to the base class unchanged.
   */
  protected FragmentForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyEditTextOverFlowTitleBinding editTextLayout,
      ProgressBar forgetPasswordProgressBar, Button resetPasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextLayout = editTextLayout;
    this.forgetPasswordProgressBar = forgetPasswordProgressBar;
    this.resetPasswordButton = resetPasswordButton;
  }

  /**
   * Abstract: the subclass stores the view model and schedules a rebind. getViewModel returns null
   * until this has been called.
   */
  public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  @Nullable
  public ForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setForgetPasswordModel(@Nullable ForgetPasswordModel forgetPasswordModel);

  @Nullable
  public ForgetPasswordModel getForgetPasswordModel() {
    return mForgetPasswordModel;
  }

  /**
   * Supplies the default binding component and forwards to the deprecated overload. With
   * attachToRoot false, the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_forget_password instead of inflating a new
   * one.
   */
  public static FragmentForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgetPasswordBinding)bind(component, view, R.layout.fragment_forget_password);
  }
}
