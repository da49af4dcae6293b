/*
 * Exposes the discard-changes dialog's cancel and discard Buttons as public final fields. It also
 * offers static factories that inflate or bind the dialog_discard_changes layout. The constructor
 * fixes the buttons, so they can be used as soon as inflate returns; the layout has no variables.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;

/**
 * The "discard changes?" dialog: its two buttons, whose listeners the showing fragment sets.
 */
public abstract class DialogDiscardChangesBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; both are non-null views from the inflated tree.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDiscard;

  /**
   * The subclass passes btnCancel then btnDiscard, the reverse of their slot numbers 2 and 1.
   */
  protected DialogDiscardChangesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnDiscard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDiscard = btnDiscard;
  }

  @NonNull
  public static DialogDiscardChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiscardChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDiscardChangesBinding>inflateInternal(inflater, R.layout.dialog_discard_changes, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDiscardChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiscardChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<DialogDiscardChangesBinding>inflateInternal(inflater, R.layout.dialog_discard_changes, null, false, component);
  }

  public static DialogDiscardChangesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDiscardChangesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of dialog_discard_changes.
    return (DialogDiscardChangesBinding)bind(component, view, R.layout.dialog_discard_changes);
  }
}
