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
 * Binds the fragment_proof_of_payment layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class FragmentProofOfPaymentBinding extends ViewDataBinding {
  protected FragmentProofOfPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProofOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProofOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProofOfPaymentBinding>inflateInternal(inflater, R.layout.fragment_proof_of_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProofOfPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProofOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProofOfPaymentBinding>inflateInternal(inflater, R.layout.fragment_proof_of_payment, null, false, component);
  }

  public static FragmentProofOfPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProofOfPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProofOfPaymentBinding)bind(component, view, R.layout.fragment_proof_of_payment);
  }
}
