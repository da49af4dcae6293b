/*
 * Exposes the four views of the activity_cc_payment layout as final fields and provides the static
 * entry points that inflate that layout or bind to an existing root. The overloads without a
 * component look up DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those pass R.layout.activity_cc_payment to ViewDataBinding, which builds the concrete binding
 * and fills the fields.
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
 * Binds the card payment screen: the amount, unit and property being paid for and the pay button.
 */
public abstract class ActivityCcPaymentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final TextView amountValue;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView propertyGroupValue;

  @NonNull
  public final TextView unitNameValue;

  /**
   * Three of the four views are TextViews, so passing them in the wrong order compiles and only
   * shows data in the wrong place. The subclass must keep this order: amount, pay button, property
   * group, unit name.
   */
  protected ActivityCcPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountValue,
      Button payButton,
      TextView propertyGroupValue,
      TextView unitNameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountValue = amountValue;
    this.payButton = payButton;
    this.propertyGroupValue = propertyGroupValue;
    this.unitNameValue = unitNameValue;
  }

  @NonNull
  public static ActivityCcPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCcPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCcPaymentBinding>inflateInternal(inflater, R.layout.activity_cc_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCcPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout attributes are not applied.
    return ViewDataBinding.<ActivityCcPaymentBinding>inflateInternal(inflater, R.layout.activity_cc_payment, null, false, component);
  }

  public static ActivityCcPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCcPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_cc_payment layout.
    return (ActivityCcPaymentBinding)bind(component, view, R.layout.activity_cc_payment);
  }
}
