/*
 * Gives typed access to the properties picker layout. Inflating or binding it returns an instance
 * whose final fields hold the list, the search field and the progress bar, each set once in the
 * constructor. Every inflate overload ends in inflateInternal with R.layout.fragment_properties,
 * and every bind overload ends in the base bind with the same layout. Both paths therefore yield
 * the concrete subclass, typed as this class. The view model is kept in a bindable field that
 * subclasses assign through setViewModel.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.presentation.auth.properties.PropertiesViewModel;

/**
 * The property picker: a search box over the list of properties, and a progress bar. The view
 * model fills the list itself; the layout binds no expression.
 */
public abstract class FragmentPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView propertiesListRecycleView;

  @NonNull
  public final EditText propertiesListSearchEditText;

  @NonNull
  public final ProgressBar unitProgressBar;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so it stays null
   * until a view model has been set.
   */
  @Bindable
  protected PropertiesViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; each view argument arrives already
   * cast by the subclass from its mapped bindings array.
   */
  protected FragmentPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView propertiesListRecycleView, EditText propertiesListSearchEditText,
      ProgressBar unitProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertiesListRecycleView = propertiesListRecycleView;
    this.propertiesListSearchEditText = propertiesListSearchEditText;
    this.unitProgressBar = unitProgressBar;
  }

  public abstract void setViewModel(@Nullable PropertiesViewModel viewModel);

  @Nullable
  public PropertiesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards with DataBindingUtil's default component; with attachToRoot true the inflated root is
   * added to root.
   */
  @NonNull
  public static FragmentPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertiesBinding>inflateInternal(inflater, R.layout.fragment_properties, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<FragmentPropertiesBinding>inflateInternal(inflater, R.layout.fragment_properties, null, false, component);
  }

  public static FragmentPropertiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropertiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_properties; the base bind returns a ViewDataBinding that is
    // cast to this type.
    return (FragmentPropertiesBinding)bind(component, view, R.layout.fragment_properties);
  }
}
