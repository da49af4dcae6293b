/*
 * Abstract binding type for the item_welcome_page_annoucement layout, created through its static
 * inflate and bind factories. Each non-deprecated overload adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin inflates
 * R.layout.item_welcome_page_annoucement with inflateInternal, or binds an already inflated view
 * with ViewDataBinding.bind.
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
 * Binds the item_welcome_page_annoucement layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class ItemWelcomePageAnnoucementBinding extends ViewDataBinding {
  /**
   * The field count is forwarded unchanged; the concrete class uses 0.
   */
  protected ItemWelcomePageAnnoucementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWelcomePageAnnoucementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read at call time, so one set later through DataBindingUtil applies
    // to bindings made afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomePageAnnoucementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWelcomePageAnnoucementBinding>inflateInternal(inflater, R.layout.item_welcome_page_annoucement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelcomePageAnnoucementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomePageAnnoucementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false: the returned root is detached, and the caller must add
    // it to a view group.
    return ViewDataBinding.<ItemWelcomePageAnnoucementBinding>inflateInternal(inflater, R.layout.item_welcome_page_annoucement, null, false, component);
  }

  public static ItemWelcomePageAnnoucementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomePageAnnoucementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_welcome_page_annoucement.
    return (ItemWelcomePageAnnoucementBinding)bind(component, view, R.layout.item_welcome_page_annoucement);
  }
}
