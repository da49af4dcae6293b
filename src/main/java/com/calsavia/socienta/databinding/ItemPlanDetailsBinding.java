/*
 * Exposes the three views of an item_plan_details row as final fields, so callers fill them
 * directly instead of through binding expressions. The inflate overloads build the row's tree and
 * the bind overloads wrap an existing root. All of them resolve the concrete class through
 * R.layout.item_plan_details, and that class hands the three views it finds by id to the protected
 * constructor.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;

/**
 * Binds one row of the installment plans list: the radio button marking the chosen plan and the
 * plan's number of installments and amount per month.
 */
public abstract class ItemPlanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView planAmount;

  @NonNull
  public final RadioButton planRadioButton;

  @NonNull
  public final TextView planTitle;

  /**
   * The views arrive in the order amount, radio button, title. Since two of them are TextViews,
   * swapping those two in a subclass would compile and only show up as text in the wrong view.
   */
  protected ItemPlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView planAmount,
      RadioButton planRadioButton,
      TextView planTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planAmount = planAmount;
    this.planRadioButton = planRadioButton;
    this.planTitle = planTitle;
  }

  @NonNull
  public static ItemPlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, a recycling list can pass its parent
    // here so the row gets the right layout parameters without being added yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanDetailsBinding>inflateInternal(inflater, R.layout.item_plan_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no container layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanDetailsBinding>inflateInternal(inflater, R.layout.item_plan_details, null, false, component);
  }

  public static ItemPlanDetailsBinding bind(@NonNull View view) {
    // Only a root inflated from item_plan_details can be bound, since the lookup uses that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlanDetailsBinding)bind(component, view, R.layout.item_plan_details);
  }
}
