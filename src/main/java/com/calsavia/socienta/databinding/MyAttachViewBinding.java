/*
 * Gives the my_attach_view layout's abstract binding its factories: inflate creates a new view
 * tree through inflateInternal, and bind wraps a view already inflated. Each overload without a
 * component gets DataBindingUtil's default component and delegates to its deprecated twin, which
 * passes the my_attach_view layout id.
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
 * Binds the my_attach_view layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class MyAttachViewBinding extends ViewDataBinding {
  /**
   * MyAttachViewBindingImpl passes 0 for _localFieldCount since it observes no fields.
   */
  protected MyAttachViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyAttachViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAttachViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout params, and is the parent only when attachToRoot is true.
    return ViewDataBinding.<MyAttachViewBinding>inflateInternal(inflater, R.layout.my_attach_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyAttachViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAttachViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used; the caller adds the root to a container.
    return ViewDataBinding.<MyAttachViewBinding>inflateInternal(inflater, R.layout.my_attach_view, null, false, component);
  }

  public static MyAttachViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAttachViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from my_attach_view.
    return (MyAttachViewBinding)bind(component, view, R.layout.my_attach_view);
  }
}
