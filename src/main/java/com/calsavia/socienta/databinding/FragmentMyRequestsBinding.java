/*
 * Gives the fragment_my_requests layout a typed way to be inflated, or to wrap a view that is
 * already inflated. Every route ends in inflateInternal or bind with that layout id, and the
 * overloads without a component pass DataBindingUtil's default one.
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
 * Binds the fragment_my_requests layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class FragmentMyRequestsBinding extends ViewDataBinding {
  /**
   * The local field count sizes the table of observables the subclass watches; the implementation
   * passes 0.
   */
  protected FragmentMyRequestsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true the root is added to the parent
    // ViewGroup, and when it is false the parent, if given, only supplies layout parameters.
    return ViewDataBinding.<FragmentMyRequestsBinding>inflateInternal(inflater, R.layout.fragment_my_requests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the returned root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentMyRequestsBinding>inflateInternal(inflater, R.layout.fragment_my_requests, null, false, component);
  }

  public static FragmentMyRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyRequestsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_my_requests; the cast holds only if the view
    // comes from that layout.
    return (FragmentMyRequestsBinding)bind(component, view, R.layout.fragment_my_requests);
  }
}
