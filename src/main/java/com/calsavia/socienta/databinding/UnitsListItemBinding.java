/*
 * Abstract base of the binding for R.layout.units_list_item, with no variables and no views of its
 * own beyond the root. Its static helpers either inflate the layout or bind an existing root view.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones, which call into ViewDataBinding.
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
 * Binds the units_list_item layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class UnitsListItemBinding extends ViewDataBinding {
  protected UnitsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UnitsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view goes into root only when attachToRoot is true; otherwise root just lends
    // layout parameters.
    return ViewDataBinding.<UnitsListItemBinding>inflateInternal(inflater, R.layout.units_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UnitsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and detached, so no parent layout parameters apply.
    return ViewDataBinding.<UnitsListItemBinding>inflateInternal(inflater, R.layout.units_list_item, null, false, component);
  }

  public static UnitsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from units_list_item.
    return (UnitsListItemBinding)bind(component, view, R.layout.units_list_item);
  }
}
