/*
 * Supplies the typed binding for my_edit_text_no_title, which carries neither view references nor
 * bindable values. Its inflate and bind overloads fill in the default component from
 * DataBindingUtil where none is given and pass this layout id to ViewDataBinding, which returns
 * the implementing subclass.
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
 * Binds the my_edit_text_no_title layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class MyEditTextNoTitleBinding extends ViewDataBinding {
  /**
   * Passes the mapped root up; with 0 local fields the base class watches nothing.
   */
  protected MyEditTextNoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyEditTextNoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates my_edit_text_no_title under root and returns the binding of the new view.
   */
  @NonNull
  @Deprecated
  public static MyEditTextNoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyEditTextNoTitleBinding>inflateInternal(inflater, R.layout.my_edit_text_no_title, root, attachToRoot, component);
  }

  @NonNull
  public static MyEditTextNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyEditTextNoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyEditTextNoTitleBinding>inflateInternal(inflater, R.layout.my_edit_text_no_title, null, false, component);
  }

  public static MyEditTextNoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the base bind returns for this layout id to this type.
   */
  @Deprecated
  public static MyEditTextNoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyEditTextNoTitleBinding)bind(component, view, R.layout.my_edit_text_no_title);
  }
}
