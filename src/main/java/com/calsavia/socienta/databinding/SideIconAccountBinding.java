/*
 * Declares the typed holder for side_icon_account: one ImageView field and a ClientInfo variable
 * whose setter the concrete subclass supplies. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). bind wraps a view inflated elsewhere. getClientInfo
 * returns the client last set, or null before any setClientInfo.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.data.remote.responses.ClientInfo;
import com.calsavia.socienta.dubai_south.R;

/**
 * One account icon of the side bar; the adapter loads the client's icon into it.
 */
public abstract class SideIconAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Kept so a caller can read the client back through getClientInfo; setting it redraws nothing in
   * this layout.
   */
  @Bindable
  protected ClientInfo mClientInfo;

  /**
   * Only the icon is passed in here; the subclass keeps the root frame itself.
   */
  protected SideIconAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setClientInfo(@Nullable ClientInfo clientInfo);

  @Nullable
  public ClientInfo getClientInfo() {
    return mClientInfo;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters, and the caller adds
   * the icon.
   */
  @NonNull
  public static SideIconAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideIconAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideIconAccountBinding>inflateInternal(inflater, R.layout.side_icon_account, root, attachToRoot, component);
  }

  @NonNull
  public static SideIconAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideIconAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SideIconAccountBinding>inflateInternal(inflater, R.layout.side_icon_account, null, false, component);
  }

  /**
   * Expects a view inflated from side_icon_account.
   */
  public static SideIconAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideIconAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (SideIconAccountBinding)bind(component, view, R.layout.side_icon_account);
  }
}
