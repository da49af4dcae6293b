/*
 * Wraps the my_dialog_spinner layout in a typed binding that exposes its root row and its text
 * box, holds four bindable values and offers static factories. Inflating or binding goes through
 * ViewDataBinding with this layout id, which returns the implementing subclass; that subclass
 * defines the abstract setters, and the getters here only return what those setters last stored.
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
 * The pick-from-a-list field of the request forms: a title over a read-only text box. The parent
 * sets a click listener on the root and opens its chooser; the chosen value comes back through
 * the two-way myInputValue.
 */
public abstract class MyDialogSpinnerBinding extends ViewDataBinding {
  /**
   * The LinearLayout found at index 0 of the mapped views, which is the layout's root, so it is
   * the same view getRoot() returns.
   */
  @NonNull
  public final LinearLayout myEditTextRoot;

  @NonNull
  public final EditText templateEditText;

  /**
   * Values land here only through the subclass's setters; each getter returns null until its
   * setter has run.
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
   * Both view references come in already mapped by the subclass and are fixed from here on; the
   * observable field count passed up is 0.
   */
  protected MyDialogSpinnerBinding(Object _bindingComponent, View _root,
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

  public abstract void setMyRequired(@Nullable Boolean myRequired);

  @Nullable
  public Boolean getMyRequired() {
    return mMyRequired;
  }

  @NonNull
  public static MyDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyDialogSpinnerBinding>inflateInternal(inflater, R.layout.my_dialog_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static MyDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root gets no layout params until it is added somewhere.
   */
  @NonNull
  @Deprecated
  public static MyDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyDialogSpinnerBinding>inflateInternal(inflater, R.layout.my_dialog_spinner, null, false, component);
  }

  public static MyDialogSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is forwarded to the static bind of ViewDataBinding along with this
   * layout id, and the result is cast to this type.
   */
  @Deprecated
  public static MyDialogSpinnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyDialogSpinnerBinding)bind(component, view, R.layout.my_dialog_spinner);
  }
}
