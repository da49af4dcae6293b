/*
 * Gives callers the ways to get this layout's binding: the inflate overloads build the view tree
 * from R.layout.fragment_events_calender with or without a parent, and bind wraps a view already
 * inflated from it. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to its deprecated counterpart, which does the work.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the fragment_events_calender layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class FragmentEventsCalenderBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; the Impl passes
   * 0.
   */
  protected FragmentEventsCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated view is added to root and the binding is still
   * returned.
   */
  @NonNull
  public static FragmentEventsCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventsCalenderBinding>inflateInternal(inflater, R.layout.fragment_events_calender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventsCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentEventsCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventsCalenderBinding>inflateInternal(inflater, R.layout.fragment_events_calender, null, false, component);
  }

  public static FragmentEventsCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of a fragment_events_calender
   * layout.
   */
  @Deprecated
  public static FragmentEventsCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventsCalenderBinding)bind(component, view, R.layout.fragment_events_calender);
  }
}
