/*
 * Abstract binding type for the item_unknown_files layout, exposing the included attachment
 * binding and a bindable String item. The concrete class supplies setItem and keeps the included
 * binding in step with this one. getItem returns whatever setItem last stored, or null before the
 * first call. Factory overloads without a component fill in the default component and forward to
 * the deprecated ones, which inflate R.layout.item_unknown_files or wrap an existing view.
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

import com.calsavia.socienta.dubai_south.R;

/**
 * One row of the documents list of a request: an included attachment field. The item is the
 * document's label; the adapter shapes the field from it.
 */
public abstract class ItemUnknownFilesBinding extends ViewDataBinding {
  /**
   * Supplied by the concrete class from the included layout, and final, so it stays fixed for the
   * binding's life.
   */
  @NonNull
  public final MyAttachViewOverFlowTitleBinding dynamicEditTextLayout;

  @Bindable
  protected String mItem;

  protected ItemUnknownFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAttachViewOverFlowTitleBinding dynamicEditTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicEditTextLayout = dynamicEditTextLayout;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUnknownFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnknownFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnknownFilesBinding>inflateInternal(inflater, R.layout.item_unknown_files, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnknownFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnknownFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached to any parent; the caller places the returned root.
    return ViewDataBinding.<ItemUnknownFilesBinding>inflateInternal(inflater, R.layout.item_unknown_files, null, false, component);
  }

  public static ItemUnknownFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnknownFilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUnknownFilesBinding)bind(component, view, R.layout.item_unknown_files);
  }
}
