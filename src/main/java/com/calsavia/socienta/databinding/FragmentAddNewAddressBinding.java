/*
 * Lets code inflate the fragment_add_new_address layout, or bind to an existing instance of it,
 * with a typed result. Each short overload supplies DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. Those deprecated overloads make the only
 * calls into ViewDataBinding, using R.layout.fragment_add_new_address.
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
 * Binds the fragment_add_new_address layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class FragmentAddNewAddressBinding extends ViewDataBinding {
  /**
   * Only subclasses construct this class. The local field count tells the base class how many
   * observable fields they watch.
   */
  protected FragmentAddNewAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAddNewAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNewAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params during inflation, and with attachToRoot true the new
    // tree is also added to that root.
    return ViewDataBinding.<FragmentAddNewAddressBinding>inflateInternal(inflater, R.layout.fragment_add_new_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNewAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNewAddressBinding>inflateInternal(inflater, R.layout.fragment_add_new_address, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentAddNewAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddNewAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddNewAddressBinding)bind(component, view, R.layout.fragment_add_new_address);
  }
}
