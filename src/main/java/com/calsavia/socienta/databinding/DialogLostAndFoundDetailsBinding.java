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
 * Binds the dialog_lost_and_found_details layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class DialogLostAndFoundDetailsBinding extends ViewDataBinding {
  protected DialogLostAndFoundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLostAndFoundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLostAndFoundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLostAndFoundDetailsBinding>inflateInternal(inflater, R.layout.dialog_lost_and_found_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLostAndFoundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLostAndFoundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLostAndFoundDetailsBinding>inflateInternal(inflater, R.layout.dialog_lost_and_found_details, null, false, component);
  }

  public static DialogLostAndFoundDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLostAndFoundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLostAndFoundDetailsBinding)bind(component, view, R.layout.dialog_lost_and_found_details);
  }
}
