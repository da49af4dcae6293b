/*
 * Gives typed access to the two buttons of the dialog_save_changes layout and the static ways to
 * create it. The inflate overloads end in ViewDataBinding.inflateInternal with that layout id, and
 * the bind overloads end in ViewDataBinding.bind. Calls without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * The "save changes?" dialog of the request screens: its two buttons, whose listeners the
 * screen sets.
 */
public abstract class DialogSaveChangesBinding extends ViewDataBinding {
  /**
   * Comes from slot 2 of the subclass's array, which is the view with id btn_discard.
   */
  @NonNull
  public final Button btnDiscard;

  @NonNull
  public final Button btnSave;

  /**
   * Takes discard before save, so the subclass passes slot 2 ahead of slot 1.
   */
  protected DialogSaveChangesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDiscard, Button btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiscard = btnDiscard;
    this.btnSave = btnSave;
  }

  /**
   * With attachToRoot false, the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static DialogSaveChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSaveChangesBinding>inflateInternal(inflater, R.layout.dialog_save_changes, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSaveChangesBinding>inflateInternal(inflater, R.layout.dialog_save_changes, null, false, component);
  }

  /**
   * Wraps an existing view inflated from dialog_save_changes instead of inflating a new one.
   */
  public static DialogSaveChangesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveChangesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSaveChangesBinding)bind(component, view, R.layout.dialog_save_changes);
  }
}
