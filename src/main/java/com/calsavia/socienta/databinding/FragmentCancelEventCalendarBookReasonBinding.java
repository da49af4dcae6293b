/*
 * Holds the reason EditText and submit Button of the cancel-booking reason layout, with static
 * factories that inflate that layout or attach to a view already inflated from it. The overloads
 * without a component pass the default binding component to the deprecated ones. Those call
 * inflateInternal or bind with the layout id. No variables are declared, so callers work with the
 * two public view fields directly.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the cancel-booking reason screen: the reason field and the submit button, both handled by
 * the fragment.
 */
public abstract class FragmentCancelEventCalendarBookReasonBinding extends ViewDataBinding {
  /**
   * Final and non-null: set once by the constructor from the inflated tree.
   */
  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final Button submitBtn;

  protected FragmentCancelEventCalendarBookReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText reasonEditText, Button submitBtn) {
    // _localFieldCount is passed up unchanged; FragmentCancelEventCalendarBookReasonBindingImpl
    // passes zero since it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonEditText = reasonEditText;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static FragmentCancelEventCalendarBookReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated view; with attachToRoot true the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is only handed on to the binding; this app's component has no adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentCancelEventCalendarBookReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCancelEventCalendarBookReasonBinding>inflateInternal(inflater, R.layout.fragment_cancel_event_calendar_book_reason, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelEventCalendarBookReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelEventCalendarBookReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params from XML are not applied until the caller adds the
    // view to a container.
    return ViewDataBinding.<FragmentCancelEventCalendarBookReasonBinding>inflateInternal(inflater, R.layout.fragment_cancel_event_calendar_book_reason, null, false, component);
  }

  public static FragmentCancelEventCalendarBookReasonBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancelEventCalendarBookReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is returned, and the result is cast to this type.
    return (FragmentCancelEventCalendarBookReasonBinding)bind(component, view, R.layout.fragment_cancel_event_calendar_book_reason);
  }
}
