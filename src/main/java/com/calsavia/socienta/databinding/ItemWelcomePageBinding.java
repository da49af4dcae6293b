/*
 * Abstract binding type for the item_welcome_page layout, obtained from its static factories. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. Those inflate R.layout.item_welcome_page via inflateInternal, or bind an
 * existing view via ViewDataBinding.bind and cast the result.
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
 * Binds the item_welcome_page layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class ItemWelcomePageBinding extends ViewDataBinding {
  /**
   * The concrete class passes 0 local fields, as nothing is observed.
   */
  protected ItemWelcomePageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWelcomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters without the view
    // being added to it.
    return ViewDataBinding.<ItemWelcomePageBinding>inflateInternal(inflater, R.layout.item_welcome_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned root is unattached.
    return ViewDataBinding.<ItemWelcomePageBinding>inflateInternal(inflater, R.layout.item_welcome_page, null, false, component);
  }

  public static ItemWelcomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a view inflated from item_welcome_page.
    return (ItemWelcomePageBinding)bind(component, view, R.layout.item_welcome_page);
  }
}
