/*
 * Describes the my_edit_text_over_flow_title layout as a typed binding: two fixed view references,
 * four bindable values with getters and static factories. The factories inflate or bind through
 * ViewDataBinding with this layout id and return the implementing subclass, whose setters store
 * each value, flag it and request a rebind; the getters only read those stored values.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;

/**
 * The text field with its title above the box, included by the request and auth forms. The input
 * value is two-way: parents bind it with {@code app:myInputValue="@={...}"} and hear each typed
 * change as a change of {@code BR.myInputValue}.
 */
public abstract class MyEditTextOverFlowTitleBinding extends ViewDataBinding {
  /**
   * The layout's root row; exposing it lets callers change padding, visibility or listeners of the
   * whole field.
   */
  @NonNull
  public final LinearLayout myEditTextRoot;

  /**
   * The box the user types in; final, so it stays the same view for this binding.
   */
  @NonNull
  public final EditText templateEditText;

  /**
   * Each value is null until its setter runs; the getters compute nothing.
   */
  @Bindable
  protected String mMyTitle;

  @Bindable
  protected String mMyHint;

  @Bindable
  protected String mMyInputValue;

  @Bindable
  protected Boolean mMyRequired;

  /**
   * Receives both views ready-mapped and stores them; the local field count goes straight to
   * ViewDataBinding.
   */
  protected MyEditTextOverFlowTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout myEditTextRoot, EditText templateEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myEditTextRoot = myEditTextRoot;
    this.templateEditText = templateEditText;
  }

  public abstract void setMyTitle(@Nullable String myTitle);

  @Nullable
  public String getMyTitle() {
    return mMyTitle;
  }

  public abstract void setMyHint(@Nullable String myHint);

  @Nullable
  public String getMyHint() {
    return mMyHint;
  }

  public abstract void setMyInputValue(@Nullable String myInputValue);

  @Nullable
  public String getMyInputValue() {
    return mMyInputValue;
  }

  /**
   * Stores whether the field is required; nothing in this class checks the value.
   */
  public abstract void setMyRequired(@Nullable Boolean myRequired);

  @Nullable
  public Boolean getMyRequired() {
    return mMyRequired;
  }

  @NonNull
  public static MyEditTextOverFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyEditTextOverFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyEditTextOverFlowTitleBinding>inflateInternal(inflater, R.layout.my_edit_text_over_flow_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component; the caller attaches getRoot().
   */
  @NonNull
  public static MyEditTextOverFlowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyEditTextOverFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyEditTextOverFlowTitleBinding>inflateInternal(inflater, R.layout.my_edit_text_over_flow_title, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout, using the default component.
   */
  public static MyEditTextOverFlowTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyEditTextOverFlowTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyEditTextOverFlowTitleBinding)bind(component, view, R.layout.my_edit_text_over_flow_title);
  }
}
