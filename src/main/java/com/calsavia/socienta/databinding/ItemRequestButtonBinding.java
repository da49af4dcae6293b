/*
 * Binds one item_request_button layout. It exposes the two badge icons as fields and carries a
 * RequestButtonModel as the layout's item variable. setItem is abstract, so storing the model and
 * applying it to the views are left to the concrete binding; getItem only reads mItem, which stays
 * null until something sets it. The inflate and bind overloads resolve that concrete class through
 * R.layout.item_request_button.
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
import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.RequestButtonModel;

/**
 * Binds one request button of the home page: its icon and title, with the red-flag and "new"
 * badges that RequestButtonsAdapter shows or hides.
 */
public abstract class ItemRequestButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeNewIcon;

  @NonNull
  public final ImageView badgeRedIcon;

  @Bindable
  protected RequestButtonModel mItem;

  /**
   * The base constructor runs first, then the two badge views found during mapping are kept as
   * fields.
   */
  protected ItemRequestButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeNewIcon,
      ImageView badgeRedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeNewIcon = badgeNewIcon;
    this.badgeRedIcon = badgeRedIcon;
  }

  /**
   * The parameter is nullable, so callers may pass null to clear the item.
   */
  public abstract void setItem(@Nullable RequestButtonModel item);

  @Nullable
  public RequestButtonModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRequestButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout parameters
    // and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRequestButtonBinding>inflateInternal(inflater, R.layout.item_request_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the button's root gets no container layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRequestButtonBinding>inflateInternal(inflater, R.layout.item_request_button, null, false, component);
  }

  public static ItemRequestButtonBinding bind(@NonNull View view) {
    // The view must be the root of an item_request_button tree, because the lookup below uses that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRequestButtonBinding)bind(component, view, R.layout.item_request_button);
  }
}
