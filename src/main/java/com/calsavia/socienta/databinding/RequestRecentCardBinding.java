/*
 * Declares the typed holder for the request_recent_card layout: final fields for three views and a
 * RequestCard variable whose setter the concrete subclass implements. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the same layout id, and each overload without a
 * component passes DataBindingUtil.getDefaultComponent(). bind wraps a view inflated elsewhere.
 * After creation a caller sets the card through setItem, and getItem hands back whatever was last
 * set.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel;

/**
 * Binds one recent request card: the card itself, whose colour the adapter sets by status, the
 * type icon, and the status text. The type label and status come from the bound card.
 */
public abstract class RequestRecentCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView status;

  /**
   * Holds the card last given to setItem, or null until the first call; getItem returns this same
   * reference.
   */
  @Bindable
  protected MyRequestsViewModel.RequestCard mItem;

  /**
   * The subclass looks the views up before calling this, so each field is set once here;
   * _localFieldCount tells the base class how many observed fields to track, which is zero for
   * this layout.
   */
  protected RequestRecentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout lytParent, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.lytParent = lytParent;
    this.status = status;
  }

  public abstract void setItem(@Nullable MyRequestsViewModel.RequestCard item);

  @Nullable
  public MyRequestsViewModel.RequestCard getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, a non-null root only lends its layout parameters, and the caller (for
   * example a RecyclerView adapter) adds the view.
   */
  @NonNull
  public static RequestRecentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is only handed on to the binding; this app's component has no adapters.
   */
  @NonNull
  @Deprecated
  public static RequestRecentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RequestRecentCardBinding>inflateInternal(inflater, R.layout.request_recent_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static RequestRecentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestRecentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RequestRecentCardBinding>inflateInternal(inflater, R.layout.request_recent_card, null, false, component);
  }

  /**
   * The view must have been inflated from request_recent_card, since its views are looked up by
   * that layout's tags and ids.
   */
  public static RequestRecentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestRecentCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestRecentCardBinding)bind(component, view, R.layout.request_recent_card);
  }
}
