/*
 * Gives typed access to the four views of the dialog_lost_and_found_details layout and the static
 * ways to obtain it. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and every bind overload ends in ViewDataBinding.bind. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and hands them
 * to the protected constructor.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds a lost or found item's details dialog: title, text, close and dismiss.
 */
public abstract class DialogLostAndFoundDetailsBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of the subclass's bindings array, which is the view with id
   * details_title.
   */
  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final Button closeItem;

  @NonNull
  public final Button dismiss;

  /**
   * The four views must arrive in title, text, close, dismiss order, and the subclass supplies
   * them as slots 1 to 4 in that order.
   */
  protected DialogLostAndFoundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailsTitle,
      TextView detailsText,
      Button closeItem,
      Button dismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsTitle = detailsTitle;
    this.detailsText = detailsText;
    this.closeItem = closeItem;
    this.dismiss = dismiss;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static DialogLostAndFoundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLostAndFoundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLostAndFoundDetailsBinding>inflateInternal(inflater, R.layout.dialog_lost_and_found_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from one.
   */
  @NonNull
  public static DialogLostAndFoundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLostAndFoundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLostAndFoundDetailsBinding>inflateInternal(inflater, R.layout.dialog_lost_and_found_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogLostAndFoundDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLostAndFoundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLostAndFoundDetailsBinding)bind(component, view, R.layout.dialog_lost_and_found_details);
  }
}
