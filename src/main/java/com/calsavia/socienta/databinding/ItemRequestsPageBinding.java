/*
 * Abstract binding type for the item_requests_page layout, reached only through static factories.
 * The overloads that omit a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those either inflate R.layout.item_requests_page via inflateInternal or attach a
 * binding to an existing view via ViewDataBinding.bind.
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
 * Binds the item_requests_page layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class ItemRequestsPageBinding extends ViewDataBinding {
  /**
   * Subclasses choose the local field count; the concrete class passes 0 because nothing is
   * observed.
   */
  protected ItemRequestsPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRequestsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemRequestsPageBinding>inflateInternal(inflater, R.layout.item_requests_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRequestsPageBinding>inflateInternal(inflater, R.layout.item_requests_page, null, false, component);
  }

  public static ItemRequestsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestsPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_requests_page.
    return (ItemRequestsPageBinding)bind(component, view, R.layout.item_requests_page);
  }
}
