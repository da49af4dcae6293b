/*
 * Provides static factories that inflate the community_tab layout or attach a binding to an
 * existing view of it, returning this abstract type. Overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated forms, which call the library
 * with the community_tab layout id.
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
 * Binds the community_tab layout. No code reads its views or sets variables on it, so it holds the root only.
 */
public abstract class CommunityTabBinding extends ViewDataBinding {
  /**
   * Receives the local field count from the subclass; CommunityTabBindingImpl passes 0, so no
   * observables are tracked.
   */
  protected CommunityTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommunityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the root is added to the given parent; the returned binding still
    // refers to the inflated layout's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityTabBinding>inflateInternal(inflater, R.layout.community_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommunityTabBinding>inflateInternal(inflater, R.layout.community_tab, null, false, component);
  }

  public static CommunityTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to community_tab.
    return (CommunityTabBinding)bind(component, view, R.layout.community_tab);
  }
}
