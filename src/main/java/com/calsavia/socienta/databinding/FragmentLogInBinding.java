/*
 * Holds typed references to the widgets of the login layout, two of which are bindings of an
 * included edit-text layout rather than plain views, together with the login view model and login
 * model variables that the layout binds against. Callers get an instance from one of the static
 * inflate or bind methods. These resolve R.layout.fragment_log_in through the data binding library
 * and return the concrete subclass, whose view references stay fixed for the binding's lifetime.
 * The two variables are set through abstract setters that the subclass implements, and the getters
 * read the protected @Bindable fields directly.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.LoginModel;
import com.calsavia.socienta.presentation.auth.login.LoginViewModel;

/**
 * The login form: e-mail and password fields (included edit texts, two-way with the login
 * model), the send-code button and the forgot-password link, both calling the view model.
 */
public abstract class FragmentLogInBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * This is the binding of an included layout, not a view, so the inner input widgets are reached
   * through its own fields or its getRoot().
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding emailEditTextLayout;

  @NonNull
  public final TextView forgentPasswordText;

  @NonNull
  public final ConstraintLayout logInRoot;

  @NonNull
  public final ScrollView logInScrollView;

  /**
   * This has the same included layout type as emailEditTextLayout, so both expose the same set of
   * inner fields.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding passEditTextLayout;

  @NonNull
  public final ImageView signInBuildingImage;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final ImageView signInLogoImage;

  @NonNull
  public final ProgressBar signInProgressBar;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView signInText2;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * This is read back by getLoginModel. It stays null until a login model is stored.
   */
  @Bindable
  protected LoginModel mLoginModel;

  /**
   * The constructor receives the views the concrete subclass has already located and forwards the
   * component, root and observed-field count to ViewDataBinding. Every reference is final, so each
   * one must be supplied here.
   */
  protected FragmentLogInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, MyEditTextOverFlowTitleBinding emailEditTextLayout,
      TextView forgentPasswordText, ConstraintLayout logInRoot, ScrollView logInScrollView,
      MyEditTextOverFlowTitleBinding passEditTextLayout, ImageView signInBuildingImage,
      Button signInButton, ImageView signInLogoImage, ProgressBar signInProgressBar,
      TextView signInText, TextView signInText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.emailEditTextLayout = emailEditTextLayout;
    this.forgentPasswordText = forgentPasswordText;
    this.logInRoot = logInRoot;
    this.logInScrollView = logInScrollView;
    this.passEditTextLayout = passEditTextLayout;
    this.signInBuildingImage = signInBuildingImage;
    this.signInButton = signInButton;
    this.signInLogoImage = signInLogoImage;
    this.signInProgressBar = signInProgressBar;
    this.signInText = signInText;
    this.signInText2 = signInText2;
  }

  /**
   * The concrete binding decides how the view model is stored and when the layout's expressions
   * are evaluated again.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns the field as it stands, which is null while no view model has been stored.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like setViewModel, this is implemented by the concrete binding.
   */
  public abstract void setLoginModel(@Nullable LoginModel loginModel);

  @Nullable
  public LoginModel getLoginModel() {
    return mLoginModel;
  }

  /**
   * Uses the library's default component. With attachToRoot false, root only supplies layout
   * params, and the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, and the given component is passed through
    // unchanged.
    return ViewDataBinding.<FragmentLogInBinding>inflateInternal(inflater, R.layout.fragment_log_in, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout_ attributes on the layout's root element are not applied until
   * the view is added to a container.
   */
  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogInBinding>inflateInternal(inflater, R.layout.fragment_log_in, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from fragment_log_in, using the default component.
   */
  public static FragmentLogInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogInBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding for the layout id, hence the cast.
    return (FragmentLogInBinding)bind(component, view, R.layout.fragment_log_in);
  }
}
