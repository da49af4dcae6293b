/*
 * Offers the same inflate and bind routes for fragment_my_units2 as the other layout bindings,
 * each ending in inflateInternal or bind with this layout id. The overloads without a component
 * fall back to DataBindingUtil's default one.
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
 * Binds the fragment_my_units2 layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class FragmentMyUnits2Binding extends ViewDataBinding {
  /**
   * The local field count sizes the table of watched observables; the implementation passes 0.
   */
  protected FragmentMyUnits2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyUnits2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyUnits2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the root to the parent; when it is false, a
    // non-null parent only provides layout parameters.
    return ViewDataBinding.<FragmentMyUnits2Binding>inflateInternal(inflater, R.layout.fragment_my_units2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyUnits2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyUnits2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root carries no container layout
    // parameters.
    return ViewDataBinding.<FragmentMyUnits2Binding>inflateInternal(inflater, R.layout.fragment_my_units2, null, false, component);
  }

  public static FragmentMyUnits2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyUnits2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view comes from fragment_my_units2.
    return (FragmentMyUnits2Binding)bind(component, view, R.layout.fragment_my_units2);
  }
}
