/*
 * Provides the inflate and bind entry points for the activity_cc_response layout and declares no
 * view fields, so its content is reached only through the root. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.activity_cc_response to ViewDataBinding.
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
 * Binds the activity_cc_response layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class ActivityCcResponseBinding extends ViewDataBinding {
  /**
   * Only the count of observed fields goes to the superclass, because there are no views to keep.
   */
  protected ActivityCcResponseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCcResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCcResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree under root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityCcResponseBinding>inflateInternal(inflater, R.layout.activity_cc_response, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCcResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCcResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout attributes are not applied.
    return ViewDataBinding.<ActivityCcResponseBinding>inflateInternal(inflater, R.layout.activity_cc_response, null, false, component);
  }

  public static ActivityCcResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCcResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_cc_response layout.
    return (ActivityCcResponseBinding)bind(component, view, R.layout.activity_cc_response);
  }
}
