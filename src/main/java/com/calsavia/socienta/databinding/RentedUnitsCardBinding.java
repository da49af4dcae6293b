/*
 * Offers typed inflate and bind entry points for the rented_units_card layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those
 * inflate via ViewDataBinding.inflateInternal, or bind the view using this layout's id.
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
 * Binds the rented_units_card layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class RentedUnitsCardBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * RentedUnitsCardBindingImpl uses zero.
   */
  protected RentedUnitsCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RentedUnitsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentedUnitsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the returned view is not added to root, which only lends its
    // layout params.
    return ViewDataBinding.<RentedUnitsCardBinding>inflateInternal(inflater, R.layout.rented_units_card, root, attachToRoot, component);
  }

  @NonNull
  public static RentedUnitsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentedUnitsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with a null parent and not attached, so the caller places the view.
    return ViewDataBinding.<RentedUnitsCardBinding>inflateInternal(inflater, R.layout.rented_units_card, null, false, component);
  }

  public static RentedUnitsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentedUnitsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from rented_units_card; the result is cast to this binding type.
    return (RentedUnitsCardBinding)bind(component, view, R.layout.rented_units_card);
  }
}
