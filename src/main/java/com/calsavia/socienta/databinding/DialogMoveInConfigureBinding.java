/*
 * Gives typed access to the views of the dialog_move_in_configure layout: two radio groups, five
 * radio buttons and two buttons. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and every bind overload ends in ViewDataBinding.bind. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views and
 * passes them to the protected constructor, so the fields are fixed for the life of the binding.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the move-in set-up dialog: who the user is (landlord, tenant, short-term tenant), for whom
 * the request is made (myself, someone else) and the cancel and next buttons.
 */
public abstract class DialogMoveInConfigureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  /**
   * Taken from bindings[5], while radGroupSelectWhoYouAre comes from bindings[1]. The fields are
   * declared in alphabetical order, not in slot or layout order.
   */
  @NonNull
  public final RadioGroup radGroupForWhomYouAreApplying;

  @NonNull
  public final RadioGroup radGroupSelectWhoYouAre;

  @NonNull
  public final RadioButton radLandlord;

  @NonNull
  public final RadioButton radLandlordShortTerm;

  @NonNull
  public final RadioButton radMyself;

  @NonNull
  public final RadioButton radSomeoneElse;

  @NonNull
  public final RadioButton radTenant;

  /**
   * Parameters follow the same alphabetical order as the fields, so the subclass must reorder its
   * slots to match; for example, radTenant comes last even though its slot is 3.
   */
  protected DialogMoveInConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnNext,
      RadioGroup radGroupForWhomYouAreApplying,
      RadioGroup radGroupSelectWhoYouAre,
      RadioButton radLandlord,
      RadioButton radLandlordShortTerm,
      RadioButton radMyself,
      RadioButton radSomeoneElse,
      RadioButton radTenant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.radGroupForWhomYouAreApplying = radGroupForWhomYouAreApplying;
    this.radGroupSelectWhoYouAre = radGroupSelectWhoYouAre;
    this.radLandlord = radLandlord;
    this.radLandlordShortTerm = radLandlordShortTerm;
    this.radMyself = radMyself;
    this.radSomeoneElse = radSomeoneElse;
    this.radTenant = radTenant;
  }

  /**
   * With attachToRoot false, root only provides layout params, and the caller must add the view to
   * a parent.
   */
  @NonNull
  public static DialogMoveInConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoveInConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMoveInConfigureBinding>inflateInternal(inflater, R.layout.dialog_move_in_configure, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so no parent layout params are applied.
   */
  @NonNull
  public static DialogMoveInConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoveInConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMoveInConfigureBinding>inflateInternal(inflater, R.layout.dialog_move_in_configure, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout rather than inflating again.
   */
  public static DialogMoveInConfigureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoveInConfigureBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMoveInConfigureBinding)bind(component, view, R.layout.dialog_move_in_configure);
  }
}
