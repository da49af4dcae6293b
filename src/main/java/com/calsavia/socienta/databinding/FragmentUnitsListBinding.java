/*
 * Declares the typed binding for the fragment_units_list layout. It exposes the empty-list text,
 * the list, the search field and the progress bar as public fields, and holds a UnitsListViewModel
 * variable. A subclass fills the four fields through the constructor and implements setViewModel,
 * and getViewModel returns the stored value. The static inflate overloads and bind supply
 * R.layout.fragment_units_list and the default component and hand off to ViewDataBinding.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.presentation.auth.units_list.provider.UnitsListViewModel;

/**
 * The unit picker: a search box over the list of units, the no-units text and a progress bar.
 * The fragment fills the list itself; the layout binds no expression.
 */
public abstract class FragmentUnitsListBinding extends ViewDataBinding {
  /**
   * Shown when there are no units to list; visibility is managed outside this binding.
   */
  @NonNull
  public final TextView unitsListNoItemsTextView;

  /**
   * Receives its adapter and layout manager from the fragment, not from the binding.
   */
  @NonNull
  public final RecyclerView unitsListRecycleView;

  /**
   * Typed search text is read from this field directly; nothing binds it to the view model.
   */
  @NonNull
  public final EditText unitsListSearchEditText;

  @NonNull
  public final ProgressBar unitProgressBar;

  @Bindable
  protected UnitsListViewModel mViewModel;

  protected FragmentUnitsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView unitsListNoItemsTextView, RecyclerView unitsListRecycleView,
      EditText unitsListSearchEditText, ProgressBar unitProgressBar) {
    // _localFieldCount is the number of observed objects the subclass reports.
    super(_bindingComponent, _root, _localFieldCount);
    this.unitsListNoItemsTextView = unitsListNoItemsTextView;
    this.unitsListRecycleView = unitsListRecycleView;
    this.unitsListSearchEditText = unitsListSearchEditText;
    this.unitProgressBar = unitProgressBar;
  }

  /**
   * Abstract so the subclass decides how a new view model is stored or rebound.
   */
  public abstract void setViewModel(@Nullable UnitsListViewModel viewModel);

  @Nullable
  public UnitsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUnitsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a parent ends here; with attachToRoot false the caller adds the
    // root view itself.
    return ViewDataBinding.<FragmentUnitsListBinding>inflateInternal(inflater, R.layout.fragment_units_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnitsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentUnitsListBinding>inflateInternal(inflater, R.layout.fragment_units_list, null, false, component);
  }

  public static FragmentUnitsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnitsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_units_list layout; bind looks up the binding for
    // that layout id before the cast.
    return (FragmentUnitsListBinding)bind(component, view, R.layout.fragment_units_list);
  }
}
