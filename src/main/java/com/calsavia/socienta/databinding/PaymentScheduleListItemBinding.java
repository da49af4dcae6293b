/*
 * Declares the typed binding for payment_schedule_list_item, with four final view fields (three
 * text views and a button) and nothing bindable. Callers reach the row's views through these
 * fields after inflate or bind. Both go through ViewDataBinding with
 * R.layout.payment_schedule_list_item, and the component-less forms pass DataBindingUtil's default
 * component.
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
 * Binds an installment row: due day, amount, status and pay.
 */
public abstract class PaymentScheduleListItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. Each view field here is final, so it names the same view for the
   * binding's whole life.
   */
  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView status;

  /**
   * The row's button, handed in last by the subclass.
   */
  @NonNull
  public final Button payBtn;

  /**
   * Views arrive in the order dueDate, amount, status, payBtn; the subclass maps them from array
   * slots 1 to 4.
   */
  protected PaymentScheduleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dueDate,
      TextView amount,
      TextView status,
      Button payBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dueDate = dueDate;
    this.amount = amount;
    this.status = status;
    this.payBtn = payBtn;
  }

  @NonNull
  public static PaymentScheduleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentScheduleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the library's binding for payment_schedule_list_item cast to this type; when
    // attachToRoot is true the row is added to root.
    return ViewDataBinding.<PaymentScheduleListItemBinding>inflateInternal(inflater, R.layout.payment_schedule_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentScheduleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the row is inflated detached, and the caller must add binding.getRoot()
    // itself.
    return ViewDataBinding.<PaymentScheduleListItemBinding>inflateInternal(inflater, R.layout.payment_schedule_list_item, null, false, component);
  }

  public static PaymentScheduleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentScheduleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library makes for view, and the result is cast to
    // this type.
    return (PaymentScheduleListItemBinding)bind(component, view, R.layout.payment_schedule_list_item);
  }
}
