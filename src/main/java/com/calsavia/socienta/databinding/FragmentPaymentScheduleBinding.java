/*
 * Gives typed access to the three id'd views of the fragment_payment_schedule layout: a unit name
 * text, an empty-list text and a schedule list. Callers get an instance in one of two ways. They
 * can inflate the layout through an inflate overload, or bind an already inflated root with bind.
 * Overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones, which call into ViewDataBinding. The view fields are final and set once in the
 * constructor, so a binding stays tied to the views it was built with.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the payment schedule: the unit, the installments and their empty text.
 */
public abstract class FragmentPaymentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView unitName;

  @NonNull
  public final TextView noItems;

  @NonNull
  public final RecyclerView scheduleRecycler;

  /**
   * The two TextView parameters share a type, so swapping unitName and noItems in a subclass call
   * would still compile but put each view in the other's field.
   */
  protected FragmentPaymentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView unitName,
      TextView noItems,
      RecyclerView scheduleRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unitName = unitName;
    this.noItems = noItems;
    this.scheduleRecycler = scheduleRecycler;
  }

  @NonNull
  public static FragmentPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<FragmentPaymentScheduleBinding>inflateInternal(inflater, R.layout.fragment_payment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false, so the returned root view is unattached and carries no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentPaymentScheduleBinding>inflateInternal(inflater, R.layout.fragment_payment_schedule, null, false, component);
  }

  public static FragmentPaymentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_payment_schedule layout, because the binding
    // class is chosen by that layout id before the cast.
    return (FragmentPaymentScheduleBinding)bind(component, view, R.layout.fragment_payment_schedule);
  }
}
