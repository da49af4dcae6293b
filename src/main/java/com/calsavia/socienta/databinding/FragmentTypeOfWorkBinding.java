/*
 * Declares the typed binding for the fragment_type_of_work layout. It exposes the search field,
 * the list and the progress bar as public fields and holds a TypeOfWorkViewModel variable. A
 * subclass fills the fields through the constructor and implements setViewModel, and getViewModel
 * returns what it stored. The static inflate and bind overloads supply the layout id and
 * DataBindingUtil's default component and delegate to ViewDataBinding.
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
import com.calsavia.socienta.presentation.home.type_of_work.TypeOfWorkViewModel;

/**
 * Binds the type-of-work picker: the search field, the list and its progress bar, with the view
 * model that loads the types.
 */
public abstract class FragmentTypeOfWorkBinding extends ViewDataBinding {
  /**
   * The fragment attaches the adapter and layout manager itself, since the binding sets nothing on
   * this list.
   */
  @NonNull
  public final RecyclerView typeOfWorkListRecycleView;

  @NonNull
  public final ProgressBar typeProgressBar;

  /**
   * Search text is not bound to the view model here, so any filtering must be wired from outside
   * this binding.
   */
  @NonNull
  public final EditText typesListSearchView;

  @Bindable
  protected TypeOfWorkViewModel mViewModel;

  protected FragmentTypeOfWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView typeOfWorkListRecycleView,
      ProgressBar typeProgressBar,
      EditText typesListSearchView) {
    // The subclass passes 0 for _localFieldCount, since this binding observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.typeOfWorkListRecycleView = typeOfWorkListRecycleView;
    this.typeProgressBar = typeProgressBar;
    this.typesListSearchView = typesListSearchView;
  }

  /**
   * Abstract so the subclass decides what a change triggers; getViewModel only reads the stored
   * field.
   */
  public abstract void setViewModel(@Nullable TypeOfWorkViewModel viewModel);

  @Nullable
  public TypeOfWorkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTypeOfWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTypeOfWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a parent ends here; the no-parent overload below uses the same
    // layout id.
    return ViewDataBinding.<FragmentTypeOfWorkBinding>inflateInternal(inflater, R.layout.fragment_type_of_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTypeOfWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTypeOfWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTypeOfWorkBinding>inflateInternal(inflater, R.layout.fragment_type_of_work, null, false, component);
  }

  public static FragmentTypeOfWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTypeOfWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_type_of_work layout, and its children are mapped
    // through that layout id.
    return (FragmentTypeOfWorkBinding)bind(component, view, R.layout.fragment_type_of_work);
  }
}
