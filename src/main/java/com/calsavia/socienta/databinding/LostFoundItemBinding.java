/*
 * Declares the binding for a lost_found_item row, holding four TextViews for the title, details,
 * reference and status that the constructor sets once. Instances come from the static methods: the
 * inflate overloads build a new view tree and bind wraps one already inflated. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the lost_found_item layout id to the library.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds a row of the lost and found list.
 */
public abstract class LostFoundItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemDetails;

  @NonNull
  public final TextView itemReference;

  @NonNull
  public final TextView itemStatus;

  /**
   * LostFoundItemBindingImpl supplies the four views already cast from its mapped array, and 0 for
   * _localFieldCount.
   */
  protected LostFoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle,
      TextView itemDetails,
      TextView itemReference,
      TextView itemStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.itemDetails = itemDetails;
    this.itemReference = itemReference;
    this.itemStatus = itemStatus;
  }

  @NonNull
  public static LostFoundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LostFoundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the row its layout params; it becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<LostFoundItemBinding>inflateInternal(inflater, R.layout.lost_found_item, root, attachToRoot, component);
  }

  @NonNull
  public static LostFoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LostFoundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<LostFoundItemBinding>inflateInternal(inflater, R.layout.lost_found_item, null, false, component);
  }

  public static LostFoundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LostFoundItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LostFoundItemBinding)bind(component, view, R.layout.lost_found_item);
  }
}
