/*
 * Supplies the static factories for the abstract binding of my_date_picker. inflate builds a new
 * view tree via inflateInternal, and bind attaches to a view already inflated. Each overload
 * lacking a component uses DataBindingUtil's default component and calls the deprecated overload,
 * which carries the my_date_picker layout id.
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
 * Binds the my_date_picker layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class MyDatePickerBinding extends ViewDataBinding {
  /**
   * MyDatePickerBindingImpl hands in 0, having no observable fields.
   */
  protected MyDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A given root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<MyDatePickerBinding>inflateInternal(inflater, R.layout.my_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static MyDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent; attaching the root is left to the caller.
    return ViewDataBinding.<MyDatePickerBinding>inflateInternal(inflater, R.layout.my_date_picker, null, false, component);
  }

  public static MyDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from my_date_picker.
    return (MyDatePickerBinding)bind(component, view, R.layout.my_date_picker);
  }
}
