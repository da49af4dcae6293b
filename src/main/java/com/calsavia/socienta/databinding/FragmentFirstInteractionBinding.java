/*
 * Holds the public view references and the two bindable variables of the first-interaction layout.
 * It also supplies the static inflate and bind factories that return its concrete implementation.
 * The subclass fills the fields through the constructor and implements the two setters, and the
 * getters return what those setters stored.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.WelcomeModel;
import com.calsavia.socienta.presentation.auth.first_interaction.FirstInteractionViewModel;

/**
 * The first-visit form: first and last name (included edit texts, two-way with the welcome
 * model) and the button that asks the view model to create the contact.
 */
public abstract class FragmentFirstInteractionBinding extends ViewDataBinding {
  /**
   * Views and included bindings are final and set once, by the subclass constructor, from the
   * mapped slots.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Each included edit-text binding carries its own input value, which the subclass binds both
   * ways to the welcome model.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding firstNameEditTextLayout;

  @NonNull
  public final MyEditTextOverFlowTitleBinding lastNameEditTextLayout;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final ProgressBar signInProgressBar;

  @Bindable
  protected FirstInteractionViewModel mViewModel;

  @Bindable
  protected WelcomeModel mWelcomeModel;

  protected FragmentFirstInteractionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack,
      MyEditTextOverFlowTitleBinding firstNameEditTextLayout,
      MyEditTextOverFlowTitleBinding lastNameEditTextLayout, Button signInButton,
      ProgressBar signInProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.firstNameEditTextLayout = firstNameEditTextLayout;
    this.lastNameEditTextLayout = lastNameEditTextLayout;
    this.signInButton = signInButton;
    this.signInProgressBar = signInProgressBar;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads that field.
   */
  public abstract void setViewModel(@Nullable FirstInteractionViewModel viewModel);

  @Nullable
  public FirstInteractionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWelcomeModel(@Nullable WelcomeModel welcomeModel);

  @Nullable
  public WelcomeModel getWelcomeModel() {
    return mWelcomeModel;
  }

  /**
   * Both inflate forms end in inflateInternal with the fragment_first_interaction layout id;
   * attachToRoot means what it does for LayoutInflater.
   */
  @NonNull
  public static FragmentFirstInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstInteractionBinding>inflateInternal(inflater, R.layout.fragment_first_interaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstInteractionBinding>inflateInternal(inflater, R.layout.fragment_first_interaction, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_first_interaction, using the default component.
   */
  public static FragmentFirstInteractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstInteractionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFirstInteractionBinding)bind(component, view, R.layout.fragment_first_interaction);
  }
}
