/*
 * Declares the nine views of the activity_home layout as final fields and offers static factories
 * that inflate that layout or bind an existing root. The plain overloads look up DataBindingUtil's
 * default component and delegate to deprecated ones that hand R.layout.activity_home to
 * ViewDataBinding. The concrete subclass then calls the protected constructor with the views it
 * looked up.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the activity_home layout: the drawer with the side list of clients, the toolbar (toolbar2)
 * with its title and the icons the hosted fragments use, and the progress bar they show.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Fields are assigned only in the constructor, and their position there decides which view each
   * one receives.
   */
  @NonNull
  public final ImageView downloadButton;

  /**
   * A RecyclerView, so the code that uses this binding supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView homeAccountsList;

  @NonNull
  public final ProgressBar homeActivityProgressBar;

  @NonNull
  public final DrawerLayout homeDrawerLayout;

  @NonNull
  public final ImageView openWithIcon;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Four arguments share the ImageView type: download, open-with, save and share. Swapping any two
   * compiles silently and wires the wrong icon, so the subclass must pass them in this order.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadButton, RecyclerView homeAccountsList, ProgressBar homeActivityProgressBar,
      DrawerLayout homeDrawerLayout, ImageView openWithIcon, ImageView saveIcon, ImageView shareIcon,
      Toolbar toolbar2, TextView toolbarTitle) {
    // _localFieldCount sizes ViewDataBinding's observer slots; the views are then stored one by
    // one.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.homeAccountsList = homeAccountsList;
    this.homeActivityProgressBar = homeActivityProgressBar;
    this.homeDrawerLayout = homeDrawerLayout;
    this.openWithIcon = openWithIcon;
    this.saveIcon = saveIcon;
    this.shareIcon = shareIcon;
    this.toolbar2 = toolbar2;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree under root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout attributes are not applied.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_home layout. The cast succeeds because the object
    // returned is the concrete subclass of this type.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
