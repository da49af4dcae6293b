/*
 * Exposes the visitor confirmation layout's message text and button to code that inflates or binds
 * fragment_visitor_confirmation. It declares no variables, so the factories only choose a layout
 * and a component. Each overload without a component uses DataBindingUtil's default.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the visitor pass confirmation: the message and the done button.
 */
public abstract class FragmentVisitorConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final Button next;

  protected FragmentVisitorConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message,
      Button next) {
    // The local field count sizes the base class's table of observed fields. The two final views
    // are then fixed for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.next = next;
  }

  @NonNull
  public static FragmentVisitorConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null unless one
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_visitor_confirmation and returns its binding. attachToRoot decides whether
    // the new view joins root.
    return ViewDataBinding.<FragmentVisitorConfirmationBinding>inflateInternal(inflater, R.layout.fragment_visitor_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitorConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the returned root is not placed in any container.
    return ViewDataBinding.<FragmentVisitorConfirmationBinding>inflateInternal(inflater, R.layout.fragment_visitor_confirmation, null, false, component);
  }

  public static FragmentVisitorConfirmationBinding bind(@NonNull View view) {
    // The cast below holds only for a view inflated from fragment_visitor_confirmation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitorConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVisitorConfirmationBinding)bind(component, view, R.layout.fragment_visitor_confirmation);
  }
}
