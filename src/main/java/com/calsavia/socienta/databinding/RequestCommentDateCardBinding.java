/*
 * Exposes typed inflate and bind calls for the request_comment_date_card layout. Component-free
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those inflate through ViewDataBinding.inflateInternal, or bind a view by this layout's id.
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
 * Binds the request_comment_date_card layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class RequestCommentDateCardBinding extends ViewDataBinding {
  /**
   * Gives ViewDataBinding the number of observable fields; RequestCommentDateCardBindingImpl
   * passes zero.
   */
  protected RequestCommentDateCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RequestCommentDateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestCommentDateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view stays detached and root only provides layout params; with
    // true it is added to root.
    return ViewDataBinding.<RequestCommentDateCardBinding>inflateInternal(inflater, R.layout.request_comment_date_card, root, attachToRoot, component);
  }

  @NonNull
  public static RequestCommentDateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestCommentDateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so no parent layout params apply and the caller attaches the
    // view.
    return ViewDataBinding.<RequestCommentDateCardBinding>inflateInternal(inflater, R.layout.request_comment_date_card, null, false, component);
  }

  public static RequestCommentDateCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestCommentDateCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing request_comment_date_card view and casts the binding to this type.
    return (RequestCommentDateCardBinding)bind(component, view, R.layout.request_comment_date_card);
  }
}
