/*
 * Declares the typed holder for one serial_num_access_card_layout row: the plus/minus icon, the
 * included text-field binding and an AccessCardModel.SerialNumber variable whose setter the
 * concrete subclass supplies. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * this layout id, and bind wraps an existing view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.AccessCardModel;

/**
 * One serial number row of the access card form: the serial number field and the plus/minus icon
 * that adds or removes a row. The field writes back into the bound SerialNumber.
 */
public abstract class SerialNumAccessCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView plusMinuesIcon;

  /**
   * This is a binding object rather than a view: the row's field is an included layout with its
   * own variables, and this holder pushes the serial number into it.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding serialNumEditTextLayout;

  /**
   * The SerialNumber last passed to setSerialNumber; the field's input is written into this same
   * object, so any holder of it sees the edits.
   */
  @Bindable
  protected AccessCardModel.SerialNumber mSerialNumber;

  /**
   * _localFieldCount is 1 here, because the included binding is the one field the subclass
   * observes.
   */
  protected SerialNumAccessCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView plusMinuesIcon,
      MyEditTextOverFlowTitleBinding serialNumEditTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plusMinuesIcon = plusMinuesIcon;
    this.serialNumEditTextLayout = serialNumEditTextLayout;
  }

  public abstract void setSerialNumber(@Nullable AccessCardModel.SerialNumber serialNumber);

  @Nullable
  public AccessCardModel.SerialNumber getSerialNumber() {
    return mSerialNumber;
  }

  /**
   * A non-null root with attachToRoot false only lends layout parameters, and the caller adds the
   * row.
   */
  @NonNull
  public static SerialNumAccessCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SerialNumAccessCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SerialNumAccessCardLayoutBinding>inflateInternal(inflater, R.layout.serial_num_access_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SerialNumAccessCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SerialNumAccessCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SerialNumAccessCardLayoutBinding>inflateInternal(inflater, R.layout.serial_num_access_card_layout, null, false, component);
  }

  /**
   * The view must come from serial_num_access_card_layout, including its nested field.
   */
  public static SerialNumAccessCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerialNumAccessCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SerialNumAccessCardLayoutBinding)bind(component, view, R.layout.serial_num_access_card_layout);
  }
}
