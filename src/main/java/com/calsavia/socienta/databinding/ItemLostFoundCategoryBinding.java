/*
 * Gives typed access to the item_lost_found_category layout. The inflate overloads inflate the
 * tree and attach a binding, and the bind overloads wrap a root that was inflated elsewhere. Each
 * path hands R.layout.item_lost_found_category to ViewDataBinding, which returns the concrete
 * binding class for that id.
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
 * Binds the item_lost_found_category layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class ItemLostFoundCategoryBinding extends ViewDataBinding {
  /**
   * The field count sets how many observable fields the base class tracks; the concrete binding
   * passes zero.
   */
  protected ItemLostFoundCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLostFoundCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component. When attachToRoot is false, root only provides layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLostFoundCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLostFoundCategoryBinding>inflateInternal(inflater, R.layout.item_lost_found_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLostFoundCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLostFoundCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLostFoundCategoryBinding>inflateInternal(inflater, R.layout.item_lost_found_category, null, false, component);
  }

  public static ItemLostFoundCategoryBinding bind(@NonNull View view) {
    // The view given must be the root of this layout, because the lookup is keyed by
    // R.layout.item_lost_found_category.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLostFoundCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLostFoundCategoryBinding)bind(component, view, R.layout.item_lost_found_category);
  }
}
