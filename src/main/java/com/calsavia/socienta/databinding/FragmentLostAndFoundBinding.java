/*
 * Exposes typed references to the eleven widgets of the lost-and-found form. These are the
 * reference and status labels, the type radio group with its two buttons, two dropdown inputs,
 * three text inputs and the submit button. No bindable variables are declared, so any value shown
 * in these widgets is set on them directly. Instances come from the static inflate or bind
 * methods, which resolve R.layout.fragment_lost_and_found and return the concrete subclass.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the lost or found item form: type, community, category, details, day, place and submit; the number and status of an existing one.
 */
public abstract class FragmentLostAndFoundBinding extends ViewDataBinding {
  @NonNull
  public final TextView referenceValue;

  @NonNull
  public final TextView statusValue;

  /**
   * lost and found are its children, so a check on one clears the other only through the group's
   * single-choice behaviour.
   */
  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RadioButton lost;

  @NonNull
  public final RadioButton found;

  /**
   * As an AutoCompleteTextView it offers choices only once an adapter is attached; the binding
   * attaches none.
   */
  @NonNull
  public final AutoCompleteTextView communitySpinner;

  @NonNull
  public final AutoCompleteTextView categorySpinner;

  @NonNull
  public final EditText detailsEditText;

  /**
   * This is held as a plain EditText, so its text comes back as a string for the caller to parse.
   */
  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final EditText locationEditText;

  @NonNull
  public final Button submitBtn;

  /**
   * The subclass passes widgets in this argument order, and it must match its own casts. Swapping
   * two arguments of the same type would still compile but store the wrong widget.
   */
  protected FragmentLostAndFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView referenceValue,
      TextView statusValue,
      RadioGroup typeGroup,
      RadioButton lost,
      RadioButton found,
      AutoCompleteTextView communitySpinner,
      AutoCompleteTextView categorySpinner,
      EditText detailsEditText,
      EditText dateEditText,
      EditText locationEditText,
      Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referenceValue = referenceValue;
    this.statusValue = statusValue;
    this.typeGroup = typeGroup;
    this.lost = lost;
    this.found = found;
    this.communitySpinner = communitySpinner;
    this.categorySpinner = categorySpinner;
    this.detailsEditText = detailsEditText;
    this.dateEditText = dateEditText;
    this.locationEditText = locationEditText;
    this.submitBtn = submitBtn;
  }

  /**
   * Uses the default component and inflates under the given parent according to attachToRoot.
   */
  @NonNull
  public static FragmentLostAndFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostAndFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_lost_and_found and binds it in one step with the given component.
    return ViewDataBinding.<FragmentLostAndFoundBinding>inflateInternal(inflater, R.layout.fragment_lost_and_found, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout_ attributes wait until the view is added to a
   * container.
   */
  @NonNull
  public static FragmentLostAndFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostAndFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLostAndFoundBinding>inflateInternal(inflater, R.layout.fragment_lost_and_found, null, false, component);
  }

  /**
   * Binds an already inflated fragment_lost_and_found tree with the default component.
   */
  public static FragmentLostAndFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLostAndFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library returns the base type for the layout id.
    return (FragmentLostAndFoundBinding)bind(component, view, R.layout.fragment_lost_and_found);
  }
}
