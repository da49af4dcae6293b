/*
 * Declares the typed view holder for the request comments layout. Final fields hold the comments
 * list, the comment field, the three header rows, the empty-state text and the progress bar. Three
 * bindable variables sit alongside them: the view model, a SerializableRequestResponse item and a
 * DynamicRequestModel itemVersion2, each with an abstract setter and a plain getter. Inflating and
 * binding both go through the base class with R.layout.fragment_request_comments and return the
 * concrete binding typed as this class.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.SerializableRequestResponse;
import com.calsavia.socienta.model.version2.DynamicRequestModel;
import com.calsavia.socienta.presentation.home.requests_comments_list.RequestCommentsViewModel;

/**
 * Binds the comments screen of a request: the request header (number, property, unit, status),
 * the comments list, the empty text, the comment field and the progress bar, with the view model
 * and the request it belongs to (classic item or dynamic itemVersion2).
 */
public abstract class FragmentRequestCommentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final EditText edtRequestComment;

  @NonNull
  public final LinearLayout lytProperty;

  @NonNull
  public final LinearLayout lytStatus;

  @NonNull
  public final LinearLayout lytUnit;

  @NonNull
  public final TextView noItemsTextView;

  @NonNull
  public final ProgressBar unitProgressBar;

  /**
   * Each bindable variable's getter returns its stored field as is, so it stays null until the
   * matching setter has run.
   */
  @Bindable
  protected RequestCommentsViewModel mViewModel;

  @Bindable
  protected SerializableRequestResponse mItem;

  @Bindable
  protected DynamicRequestModel mItemVersion2;

  /**
   * Views arrive in this parameter order; the subclass fills it from its mapped array by slot
   * index, which follows a different order.
   */
  protected FragmentRequestCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentsList,
      EditText edtRequestComment,
      LinearLayout lytProperty,
      LinearLayout lytStatus,
      LinearLayout lytUnit,
      TextView noItemsTextView,
      ProgressBar unitProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsList = commentsList;
    this.edtRequestComment = edtRequestComment;
    this.lytProperty = lytProperty;
    this.lytStatus = lytStatus;
    this.lytUnit = lytUnit;
    this.noItemsTextView = noItemsTextView;
    this.unitProgressBar = unitProgressBar;
  }

  public abstract void setViewModel(@Nullable RequestCommentsViewModel viewModel);

  @Nullable
  public RequestCommentsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable SerializableRequestResponse item);

  @Nullable
  public SerializableRequestResponse getItem() {
    return mItem;
  }

  /**
   * A second, independent request type; item and itemVersion2 are kept in separate fields, so
   * either or both may be set.
   */
  public abstract void setItemVersion2(@Nullable DynamicRequestModel itemVersion2);

  @Nullable
  public DynamicRequestModel getItemVersion2() {
    return mItemVersion2;
  }

  @NonNull
  public static FragmentRequestCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; with attachToRoot true the inflated root
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestCommentsBinding>inflateInternal(inflater, R.layout.fragment_request_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<FragmentRequestCommentsBinding>inflateInternal(inflater, R.layout.fragment_request_comments, null, false, component);
  }

  public static FragmentRequestCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_request_comments; the base bind returns a ViewDataBinding
    // that is cast to this type.
    return (FragmentRequestCommentsBinding)bind(component, view, R.layout.fragment_request_comments);
  }
}
