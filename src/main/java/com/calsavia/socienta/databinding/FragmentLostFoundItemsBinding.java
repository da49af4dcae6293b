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
 * Binds the fragment_lost_found_items layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class FragmentLostFoundItemsBinding extends ViewDataBinding {
  protected FragmentLostFoundItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLostFoundItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostFoundItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLostFoundItemsBinding>inflateInternal(inflater, R.layout.fragment_lost_found_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLostFoundItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostFoundItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLostFoundItemsBinding>inflateInternal(inflater, R.layout.fragment_lost_found_items, null, false, component);
  }

  public static FragmentLostFoundItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLostFoundItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLostFoundItemsBinding)bind(component, view, R.layout.fragment_lost_found_items);
  }
}
