/*
 * Declares the typed holder for resident_list_item: the edit and delete buttons as final fields
 * and a ResidentModel variable whose setter the concrete subclass implements. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with that layout id, and those without a
 * component use DataBindingUtil.getDefaultComponent(). bind wraps a view inflated elsewhere.
 * getModel returns the model last passed to setModel, or null before the first call.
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
import com.calsavia.socienta.model.ResidentModel;

/**
 * Binds one resident or staff row of the move-in form: the name and e-mail of the model, and
 * the edit and delete buttons ResidentAdapter wires.
 */
public abstract class ResidentListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView editBtn;

  /**
   * Written only through setModel; the text views read fullName and email from it on each rebind.
   */
  @Bindable
  protected ResidentModel mModel;

  /**
   * Parameter order is the delete button first, then the edit button; the subclass passes its
   * slots 4 and 3 in that order, so swapping them would make each field name the other icon.
   */
  protected ResidentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteBtn,
      ImageView editBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
  }

  public abstract void setModel(@Nullable ResidentModel model);

  @Nullable
  public ResidentModel getModel() {
    return mModel;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters, and the caller adds
   * the row.
   */
  @NonNull
  public static ResidentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResidentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResidentListItemBinding>inflateInternal(inflater, R.layout.resident_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ResidentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResidentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ResidentListItemBinding>inflateInternal(inflater, R.layout.resident_list_item, null, false, component);
  }

  /**
   * Works only on a view inflated from resident_list_item, whose tags and ids the lookup expects.
   */
  public static ResidentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResidentListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResidentListItemBinding)bind(component, view, R.layout.resident_list_item);
  }
}
