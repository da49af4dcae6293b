/*
 * Exposes the three views of the activity_cc_response_failure layout as final fields and offers
 * static factories that inflate that layout or bind to an existing root. The overloads without a
 * component look up DataBindingUtil's default component and forward to the deprecated ones. Those
 * hand R.layout.activity_cc_response_failure to ViewDataBinding, whose concrete subclass fills the
 * fields through the protected constructor.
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
 * Binds the payment failure screen: the payment service's response code and message and the close
 * button.
 */
public abstract class ActivityCcResponseFailureBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView responseCodeValue;

  @NonNull
  public final TextView responseMessageValue;

  /**
   * Two arguments are TextViews, so swapping them compiles silently and puts the code and the
   * message in each other's place. The subclass must pass the close button, the code view and then
   * the message view.
   */
  protected ActivityCcResponseFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton,
      TextView responseCodeValue,
      TextView responseMessageValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.responseCodeValue = responseCodeValue;
    this.responseMessageValue = responseMessageValue;
  }

  @NonNull
  public static ActivityCcResponseFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCcResponseFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true puts the new tree under root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityCcResponseFailureBinding>inflateInternal(inflater, R.layout.activity_cc_response_failure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCcResponseFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCcResponseFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not applied.
    return ViewDataBinding.<ActivityCcResponseFailureBinding>inflateInternal(inflater, R.layout.activity_cc_response_failure, null, false, component);
  }

  public static ActivityCcResponseFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCcResponseFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_cc_response_failure layout.
    return (ActivityCcResponseFailureBinding)bind(component, view, R.layout.activity_cc_response_failure);
  }
}
