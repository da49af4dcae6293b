/*
 * Holds the seven views of the activity_auth layout as final fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin hands R.layout.activity_auth to ViewDataBinding, and the concrete
 * binding that comes back fills the fields through the protected constructor.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calsavia.socienta.dubai_south.R;
import com.google.android.material.navigation.NavigationView;

/**
 * The auth activity: a drawer layout around the toolbar, the navigation host of the auth screens
 * and a progress bar, with a navigation view that holds the user icon and the logout button.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  /**
   * Each field is final and is assigned once in the constructor, so it points at the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final ProgressBar authActivityProgressBar;

  @NonNull
  public final DrawerLayout authDrawerLayout;

  @NonNull
  public final NavigationView authNavView;

  @NonNull
  public final ImageView authNavViewUserIcon;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its per-field observer slots
   * from it. The views are stored in the order they are passed, so the caller's argument order
   * decides which view lands in which field.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar authActivityProgressBar, DrawerLayout authDrawerLayout,
      NavigationView authNavView, ImageView authNavViewUserIcon, Button logoutButton,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authActivityProgressBar = authActivityProgressBar;
    this.authDrawerLayout = authDrawerLayout;
    this.authNavView = authNavView;
    this.authNavViewUserIcon = authNavViewUserIcon;
    this.logoutButton = logoutButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: true adds the new tree under root, and false
    // uses root only to resolve the layout parameters of the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root layout attributes have no container to resolve
    // against and are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an activity_auth layout. The cast succeeds because the object
    // returned is the concrete subclass of this type.
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
