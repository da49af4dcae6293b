/*
 * Declares the welcome screen's eight views and two bindable variables, a String and a
 * WelcomeScreenViewModel, for a concrete subclass that implements the setters. Callers get an
 * instance from the inflate or bind factories for fragment_welcome_screen and then read the public
 * view fields. The getters return the protected fields, which are null until assigned.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binds the legacy welcome screen: the refresh layout at its root, the greeting and client title,
 * the recent requests list, and the two pagers with their dot indicators. The view model and the
 * user's name are held for the layout; the fragment sets every view itself.
 */
public abstract class FragmentWelcomeScreenBinding extends ViewDataBinding {
  /**
   * A dots indicator from an external library. This class does not link it to either pager.
   */
  @NonNull
  public final DotsIndicator pageIndicator;

  /**
   * A second indicator, separate from pageIndicator; nothing here pairs it with viewPagerRequests.
   */
  @NonNull
  public final DotsIndicator pageIndicatorRequests;

  @NonNull
  public final RecyclerView recyclerRecentRequests;

  @NonNull
  public final TextView txtHiName;

  @NonNull
  public final TextView txtTitleCity;

  /**
   * An AndroidX ViewPager2. Its adapter is not set by this binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 viewPagerRequests;

  /**
   * Its refresh listener is not set by this binding.
   */
  @NonNull
  public final SwipeRefreshLayout welcomeRefresh;

  @Bindable
  protected String mNameVar;

  /**
   * Uses the same mechanism for the view model, which stays null until one is stored.
   */
  @Bindable
  protected WelcomeScreenViewModel mViewModel;

  protected FragmentWelcomeScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotsIndicator pageIndicator, DotsIndicator pageIndicatorRequests,
      RecyclerView recyclerRecentRequests, TextView txtHiName, TextView txtTitleCity,
      ViewPager2 viewPager, ViewPager2 viewPagerRequests, SwipeRefreshLayout welcomeRefresh) {
    // The count passed up sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.pageIndicatorRequests = pageIndicatorRequests;
    this.recyclerRecentRequests = recyclerRecentRequests;
    this.txtHiName = txtHiName;
    this.txtTitleCity = txtTitleCity;
    this.viewPager = viewPager;
    this.viewPagerRequests = viewPagerRequests;
    this.welcomeRefresh = welcomeRefresh;
  }

  /**
   * The concrete binding decides how a new name leads to a rebind.
   */
  public abstract void setNameVar(@Nullable String nameVar);

  @Nullable
  public String getNameVar() {
    // Returns the stored name as it is, without copying; it may be null.
    return mNameVar;
  }

  public abstract void setViewModel(@Nullable WelcomeScreenViewModel viewModel);

  @Nullable
  public WelcomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is only handed on to the binding; this app's component has no adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_welcome_screen. With attachToRoot true, the new root is added to root.
    return ViewDataBinding.<FragmentWelcomeScreenBinding>inflateInternal(inflater, R.layout.fragment_welcome_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the XML root's layout parameters are not applied and the view is not
    // attached.
    return ViewDataBinding.<FragmentWelcomeScreenBinding>inflateInternal(inflater, R.layout.fragment_welcome_screen, null, false, component);
  }

  public static FragmentWelcomeScreenBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated fragment_welcome_screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding layer picks the concrete class from the layout id, and the result is cast to
    // this abstract type.
    return (FragmentWelcomeScreenBinding)bind(component, view, R.layout.fragment_welcome_screen);
  }
}
