/*
 * Abstract binding type for the item_requests_page_2 layout, made only through its static
 * factories. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones. Those inflate R.layout.item_requests_page_2 through
 * inflateInternal, or wrap an existing view through ViewDataBinding.bind.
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
 * Binds the item_requests_page_2 layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class ItemRequestsPage2Binding extends ViewDataBinding {
  /**
   * The local field count is passed straight through; the concrete class uses 0 since it observes
   * nothing.
   */
  protected ItemRequestsPage2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRequestsPage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestsPage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRequestsPage2Binding>inflateInternal(inflater, R.layout.item_requests_page_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestsPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestsPage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view group itself.
    return ViewDataBinding.<ItemRequestsPage2Binding>inflateInternal(inflater, R.layout.item_requests_page_2, null, false, component);
  }

  public static ItemRequestsPage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestsPage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_requests_page_2.
    return (ItemRequestsPage2Binding)bind(component, view, R.layout.item_requests_page_2);
  }
}
