/*
 * Declares the binding for one country_list_item row. The bound CountriesResponse lives in mItem,
 * setItem is left to the subclass, and static inflate and bind factories create or attach the
 * binding for that layout id. Callers inflate or bind first, then call setItem; the subclass turns
 * that call into a rebind that fills the row text.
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
import com.calsavia.socienta.data.remote.responses.CountriesResponse;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds one row of the countries list: the country item and the nationality it shows.
 */
public abstract class CountryListItemBinding extends ViewDataBinding {

  @Bindable
  protected CountriesResponse mItem;

  protected CountryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable CountriesResponse item);

  @Nullable
  public CountriesResponse getItem() {
    return mItem;
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountryListItemBinding>inflateInternal(inflater, R.layout.country_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row is not attached and the caller adds it.
    return ViewDataBinding.<CountryListItemBinding>inflateInternal(inflater, R.layout.country_list_item, null, false, component);
  }

  public static CountryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountryListItemBinding)bind(component, view, R.layout.country_list_item);
  }
}
