/*
 * Gives static inflate and bind entry points for project_list_item, typed as this abstract
 * binding. Each form without a component passes DataBindingUtil's default component on to the form
 * that takes one, and those call ViewDataBinding's inflateInternal or bind with
 * R.layout.project_list_item.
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
 * Binds the project_list_item layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class ProjectListItemBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, so ViewDataBinding keeps no observable fields for this layout.
   */
  protected ProjectListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component and keeps the caller's root and attachToRoot as given.
   */
  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates project_list_item, attaching it to root only when attachToRoot is
    // true, and the library's binding is cast to this type.
    return ViewDataBinding.<ProjectListItemBinding>inflateInternal(inflater, R.layout.project_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root in a view tree.
    return ViewDataBinding.<ProjectListItemBinding>inflateInternal(inflater, R.layout.project_list_item, null, false, component);
  }

  public static ProjectListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines which binding the library makes for view, and the result is cast to
    // this type.
    return (ProjectListItemBinding)bind(component, view, R.layout.project_list_item);
  }
}
