/*
 * Declares the typed binding for the notification_item layout. It holds three final view fields
 * and a bindable Notifications value that a concrete subclass stores through setNotification. The
 * static inflate and bind overloads route to ViewDataBinding's inflateInternal or bind with
 * R.layout.notification_item; the overloads without a component supply DataBindingUtil's default
 * one.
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
import com.calsavia.socienta.model.Notifications;

/**
 * Binds one notification row: the row itself (its background marks opened ones), the icon and the
 * title, which the adapter sets from the bound notification.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view mapped by the notification_item_icon id; it is final, so
   * it keeps that view for the binding's life.
   */
  @NonNull
  public final ImageView notificationItemIcon;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final LinearLayout notificationsBorder;

  @Bindable
  protected Notifications mNotification;

  /**
   * The subclass passes the views in this order (icon, title, root), after mapping them from the
   * inflated layout.
   */
  protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView notificationItemIcon, TextView notificationTitle,
      LinearLayout notificationsBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationItemIcon = notificationItemIcon;
    this.notificationTitle = notificationTitle;
    this.notificationsBorder = notificationsBorder;
  }

  /**
   * The subclass both stores the value and schedules a rebind.
   */
  public abstract void setNotification(@Nullable Notifications notification);

  @Nullable
  public Notifications getNotification() {
    // Returns the last value given to setNotification, or null before any has been set.
    return mNotification;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is only handed on to the binding; this app's component has no adapters.
   */
  @NonNull
  @Deprecated
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casts the binding that the library builds for notification_item to this type; when
    // attachToRoot is true the row is also added to root.
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the row is inflated detached, and layout params from a parent are not
    // applied.
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.notification_item, null, false, component);
  }

  public static NotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library makes for view, and the result is cast to
    // this type.
    return (NotificationItemBinding)bind(component, view, R.layout.notification_item);
  }
}
