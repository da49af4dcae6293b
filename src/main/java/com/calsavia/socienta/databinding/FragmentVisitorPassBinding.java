/*
 * Gives typed access to the visitor pass form's seven views, from the reference and status labels
 * to the submit button, once fragment_visitor_pass is inflated or bound. The layout declares no
 * bindable variables. The inflate and bind overloads differ only in how the parent is handled and
 * in whether a component is passed or DataBindingUtil's default is used.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the visitor pass form: unit, visitor, day, remarks and submit; the number and status of an existing one.
 */
public abstract class FragmentVisitorPassBinding extends ViewDataBinding {
  @NonNull
  public final TextView referenceValue;

  @NonNull
  public final TextView statusValue;

  /**
   * Typed as AutoCompleteTextView, so both its adapter and its text are available without a cast.
   */
  @NonNull
  public final AutoCompleteTextView unitSpinner;

  @NonNull
  public final EditText visitorNameEditText;

  /**
   * A plain EditText; this binding applies no format or input rule to the date.
   */
  @NonNull
  public final EditText visitDateEditText;

  @NonNull
  public final EditText remarksEditText;

  @NonNull
  public final Button submitBtn;

  protected FragmentVisitorPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView referenceValue,
      TextView statusValue,
      AutoCompleteTextView unitSpinner,
      EditText visitorNameEditText,
      EditText visitDateEditText,
      EditText remarksEditText,
      Button submitBtn) {
    // The local field count sizes the base class's observer table. The views are then stored in
    // the same order the parameters arrive.
    super(_bindingComponent, _root, _localFieldCount);
    this.referenceValue = referenceValue;
    this.statusValue = statusValue;
    this.unitSpinner = unitSpinner;
    this.visitorNameEditText = visitorNameEditText;
    this.visitDateEditText = visitDateEditText;
    this.remarksEditText = remarksEditText;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static FragmentVisitorPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<FragmentVisitorPassBinding>inflateInternal(inflater, R.layout.fragment_visitor_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitorPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not applied against a
    // container.
    return ViewDataBinding.<FragmentVisitorPassBinding>inflateInternal(inflater, R.layout.fragment_visitor_pass, null, false, component);
  }

  public static FragmentVisitorPassBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_visitor_pass layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitorPassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVisitorPassBinding)bind(component, view, R.layout.fragment_visitor_pass);
  }
}
