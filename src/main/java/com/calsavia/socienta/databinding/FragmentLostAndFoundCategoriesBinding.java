/*
 * Gives typed access to the fragment_lost_and_found_categories layout through the static inflate
 * and bind methods. It declares no view fields and no variables, so callers work only with the
 * root view that ViewDataBinding exposes through getRoot().
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the fragment_lost_and_found_categories layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class FragmentLostAndFoundCategoriesBinding extends ViewDataBinding {
  /**
   * The constructor only forwards to ViewDataBinding, since there are no views to store.
   */
  protected FragmentLostAndFoundCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentLostAndFoundCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostAndFoundCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the categories layout and binds it with the given component.
    return ViewDataBinding.<FragmentLostAndFoundCategoriesBinding>inflateInternal(inflater, R.layout.fragment_lost_and_found_categories, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes apply only once the view is placed in a
   * container.
   */
  @NonNull
  public static FragmentLostAndFoundCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostAndFoundCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLostAndFoundCategoriesBinding>inflateInternal(inflater, R.layout.fragment_lost_and_found_categories, null, false, component);
  }

  /**
   * Binds an already inflated categories tree using the default component.
   */
  public static FragmentLostAndFoundCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLostAndFoundCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base binding type for the layout id, so the result is cast down.
    return (FragmentLostAndFoundCategoriesBinding)bind(component, view, R.layout.fragment_lost_and_found_categories);
  }
}
