/*
 * Abstract base of the binding for R.layout.type_of_work_list_item, holding one
 * WorkPermitTypeResponse variable named item. getItem returns whatever setItem last stored, or
 * null before any call. setItem is left to TypeOfWorkListItemBindingImpl, which also refreshes the
 * row. The static inflate and bind helpers mirror each other: the overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones, which inflate or bind through
 * ViewDataBinding.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.data.remote.responses.WorkPermitTypeResponse;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds one row of the type-of-work list: the item and the description it shows.
 */
public abstract class TypeOfWorkListItemBinding extends ViewDataBinding {

  @Bindable
  protected WorkPermitTypeResponse mItem;

  protected TypeOfWorkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WorkPermitTypeResponse item);

  @Nullable
  public WorkPermitTypeResponse getItem() {
    return mItem;
  }

  @NonNull
  public static TypeOfWorkListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypeOfWorkListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated row to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<TypeOfWorkListItemBinding>inflateInternal(inflater, R.layout.type_of_work_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TypeOfWorkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypeOfWorkListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated detached.
    return ViewDataBinding.<TypeOfWorkListItemBinding>inflateInternal(inflater, R.layout.type_of_work_list_item, null, false, component);
  }

  public static TypeOfWorkListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TypeOfWorkListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TypeOfWorkListItemBinding)bind(component, view, R.layout.type_of_work_list_item);
  }
}
