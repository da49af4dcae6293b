/*
 * Exposes four widgets of the lost-and-found list screen: two report buttons, an empty-state text
 * and a RecyclerView. With no bindable variables, list content and click handling are attached to
 * these views directly. The static inflate and bind methods resolve
 * R.layout.fragment_lost_found_items and return the concrete subclass.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the lost and found list: the two report buttons, the list and its empty text.
 */
public abstract class FragmentLostFoundItemsBinding extends ViewDataBinding {
  @NonNull
  public final Button reportLost;

  @NonNull
  public final Button reportFound;

  @NonNull
  public final TextView noItems;

  /**
   * The binding attaches no adapter, so rows appear only once one is set on this view.
   */
  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * The four views arrive in the order the subclass casts them, and this order must match the
   * order of its bindings array slots.
   */
  protected FragmentLostFoundItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button reportLost,
      Button reportFound,
      TextView noItems,
      RecyclerView itemsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportLost = reportLost;
    this.reportFound = reportFound;
    this.noItems = noItems;
    this.itemsRecycler = itemsRecycler;
  }

  /**
   * Uses the default component and the given parent and attach choice.
   */
  @NonNull
  public static FragmentLostFoundItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostFoundItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_lost_found_items and binds it with the given component.
    return ViewDataBinding.<FragmentLostFoundItemsBinding>inflateInternal(inflater, R.layout.fragment_lost_found_items, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not yet applied.
   */
  @NonNull
  public static FragmentLostFoundItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostFoundItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLostFoundItemsBinding>inflateInternal(inflater, R.layout.fragment_lost_found_items, null, false, component);
  }

  /**
   * Binds an already inflated list layout using the default component.
   */
  public static FragmentLostFoundItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLostFoundItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base binding returned for the layout id into this type.
    return (FragmentLostFoundItemsBinding)bind(component, view, R.layout.fragment_lost_found_items);
  }
}
