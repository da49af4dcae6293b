/*
 * Exposes six views of fragment_notifications as final fields that are set once in the
 * constructor. It also offers the same inflate and bind routes as the other layout bindings, each
 * ending in inflateInternal or bind with the fragment_notifications layout id. The
 * implementation's executeBindings sets no view, so any change to the lists, titles, empty text or
 * progress bar goes through these fields.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the fragment_notifications layout: the new and the older notifications (each list under its
 * title), the text shown when there are none and the progress bar. It has no variables.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView notificationsNewTitle;

  @NonNull
  public final TextView notificationsNoItemsTextView;

  @NonNull
  public final TextView notificationsOlderTitle;

  @NonNull
  public final RecyclerView notificationsOlderRecyclerView;

  @NonNull
  public final ProgressBar notificationsProgressBar;

  /**
   * This list and notificationsOlderRecyclerView are separate views; neither shares an adapter or
   * data through this binding.
   */
  @NonNull
  public final RecyclerView notificationsRecyclerView;

  /**
   * Views arrive in the order of the parameters, which differs from the layout's slot order; the
   * subclass casts each from its slot.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notificationsNewTitle, TextView notificationsNoItemsTextView,
      TextView notificationsOlderTitle, RecyclerView notificationsOlderRecyclerView,
      ProgressBar notificationsProgressBar, RecyclerView notificationsRecyclerView) {
    // _localFieldCount sizes the table of observed fields; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsNewTitle = notificationsNewTitle;
    this.notificationsNoItemsTextView = notificationsNoItemsTextView;
    this.notificationsOlderTitle = notificationsOlderTitle;
    this.notificationsOlderRecyclerView = notificationsOlderRecyclerView;
    this.notificationsProgressBar = notificationsProgressBar;
    this.notificationsRecyclerView = notificationsRecyclerView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which the four-argument overload hands on to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false a non-null parent
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent and no attaching, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_notifications; the cast depends on the view
    // coming from that layout.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
