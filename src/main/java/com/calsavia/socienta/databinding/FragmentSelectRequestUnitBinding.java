/*
 * Declares the typed binding for the fragment_select_request_unit layout. It exposes the two
 * included spinner bindings, the hint text, the submit button and the progress bar as public
 * fields, and holds SelectUnitCommunityViewModel and SelectRequestUnitModel variables. A concrete
 * subclass fills the fields through the constructor and implements the two setters, and the
 * getters return what those setters stored. The static inflate and bind overloads supply the
 * layout id and the default component and delegate to ViewDataBinding.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.SelectRequestUnitModel;
import com.calsavia.socienta.presentation.home.select_unit_community.SelectUnitCommunityViewModel;

/**
 * Binds the community and unit picker shown before a request: the two spinner fields, the labels,
 * the next button and the progress bar, with the picked model and the view model.
 */
public abstract class FragmentSelectRequestUnitBinding extends ViewDataBinding {
  /**
   * A binding of an included my_dialog_spinner layout rather than a plain view; it has its own
   * views and pending bindings, which the subclass runs as part of this binding.
   */
  @NonNull
  public final MyDialogSpinnerBinding communitySpinnerContainer;

  @NonNull
  public final TextView plsSlctUnit;

  @NonNull
  public final ProgressBar selectUnitProgressBar;

  @NonNull
  public final Button submitBtn;

  /**
   * A second my_dialog_spinner binding, separate from communitySpinnerContainer, so each field
   * shows its own value and takes its own click.
   */
  @NonNull
  public final MyDialogSpinnerBinding unitSpinnerContainer;

  /**
   * The subclass stores this without marking anything dirty; the click handlers read whatever
   * value it holds when a click arrives.
   */
  @Bindable
  protected SelectUnitCommunityViewModel mViewModel;

  /**
   * Replacing this through setModel triggers a rebind that copies its communityName and unitName
   * into the two spinners.
   */
  @Bindable
  protected SelectRequestUnitModel mModel;

  protected FragmentSelectRequestUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyDialogSpinnerBinding communitySpinnerContainer,
      TextView plsSlctUnit,
      ProgressBar selectUnitProgressBar,
      Button submitBtn,
      MyDialogSpinnerBinding unitSpinnerContainer) {
    // _localFieldCount comes from the subclass as 2, one observed slot for each included spinner
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.communitySpinnerContainer = communitySpinnerContainer;
    this.plsSlctUnit = plsSlctUnit;
    this.selectUnitProgressBar = selectUnitProgressBar;
    this.submitBtn = submitBtn;
    this.unitSpinnerContainer = unitSpinnerContainer;
  }

  /**
   * Abstract so the subclass decides what a change triggers; for the model the subclass adds a
   * dirty bit and a rebind, for the view model it only stores it.
   */
  public abstract void setViewModel(@Nullable SelectUnitCommunityViewModel viewModel);

  @Nullable
  public SelectUnitCommunityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable SelectRequestUnitModel model);

  @Nullable
  public SelectRequestUnitModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSelectRequestUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRequestUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a parent ends here; the no-parent overload below uses the same
    // layout id with a null root and no attachment.
    return ViewDataBinding.<FragmentSelectRequestUnitBinding>inflateInternal(inflater, R.layout.fragment_select_request_unit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectRequestUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRequestUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectRequestUnitBinding>inflateInternal(inflater, R.layout.fragment_select_request_unit, null, false, component);
  }

  public static FragmentSelectRequestUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectRequestUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_select_request_unit layout; its children are
    // mapped through that layout id.
    return (FragmentSelectRequestUnitBinding)bind(component, view, R.layout.fragment_select_request_unit);
  }
}
