/*
 * Declares the attachment field's binding: five views of my_attach_view_over_flow_title, kept as
 * final public fields, and four bindable variables. Getters return the protected fields as stored,
 * while the setters are abstract, so MyAttachViewOverFlowTitleBindingImpl does the storing,
 * marking dirty and scheduling of a rebind. Because that class writes the text box back into
 * myInputValue, getMyInputValue returns the typed text once the watcher has fired. Inflate and
 * bind overloads reach the library with this layout's id, the component-free ones going through
 * the deprecated ones.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import com.calsavia.socienta.dubai_south.R;

/**
 * The attachment field of the request forms: a title over a card that holds a read-only text box,
 * the attach icon and the list of the attached files, with a "required" note under the card that
 * the forms show when no file was given. The box's text is the two-way myInputValue.
 */
public abstract class MyAttachViewOverFlowTitleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final ImageView myAttachIcon;

  @NonNull
  public final EditText templateEditText;

  @NonNull
  public final RecyclerView templateEditTextRecyclerView;

  @NonNull
  public final TextView txtFieldRequired;

  @Bindable
  protected String mMyTitle;

  @Bindable
  protected String mMyHint;

  /**
   * Last text set by code or written back from templateEditText; null until either happens.
   */
  @Bindable
  protected String mMyInputValue;

  /**
   * Boxed, so it is null until set; unboxing it without a check throws NullPointerException.
   */
  @Bindable
  protected Boolean mMyRequired;

  /**
   * The views come already cast; MyAttachViewOverFlowTitleBindingImpl takes them from fixed slots
   * of its mapped array.
   */
  protected MyAttachViewOverFlowTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardParent, ImageView myAttachIcon,
      EditText templateEditText, RecyclerView templateEditTextRecyclerView,
      TextView txtFieldRequired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardParent = cardParent;
    this.myAttachIcon = myAttachIcon;
    this.templateEditText = templateEditText;
    this.templateEditTextRecyclerView = templateEditTextRecyclerView;
    this.txtFieldRequired = txtFieldRequired;
  }

  /**
   * The view shows the new title only after the requested rebind runs, not inside this call.
   */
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

  /**
   * A value set here shows in templateEditText after the next rebind, and observers of
   * myInputValue are told at once.
   */
  public abstract void setMyInputValue(@Nullable String myInputValue);

  @Nullable
  public String getMyInputValue() {
    return mMyInputValue;
  }

  public abstract void setMyRequired(@Nullable Boolean myRequired);

  @Nullable
  public Boolean getMyRequired() {
    return mMyRequired;
  }

  @NonNull
  public static MyAttachViewOverFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAttachViewOverFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, lends layout params; the field is added to it only if attachToRoot is
    // true.
    return ViewDataBinding.<MyAttachViewOverFlowTitleBinding>inflateInternal(inflater, R.layout.my_attach_view_over_flow_title, root, attachToRoot, component);
  }

  @NonNull
  public static MyAttachViewOverFlowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAttachViewOverFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyAttachViewOverFlowTitleBinding>inflateInternal(inflater, R.layout.my_attach_view_over_flow_title, null, false, component);
  }

  public static MyAttachViewOverFlowTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAttachViewOverFlowTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyAttachViewOverFlowTitleBinding)bind(component, view, R.layout.my_attach_view_over_flow_title);
  }
}
