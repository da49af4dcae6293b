/*
 * Declares the views and the item variable of the announcement details layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component pass the default binding component on to the deprecated overloads.
 * Those call inflateInternal or bind with the layout id. FragmentAnnouncementDetailsBindingImpl
 * supplies setItem and the rebind logic, and it reads mItem when it fills the date and title
 * views.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.data.remote.responses.AnnouncementResponse;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the announcement details screen: subject and date from the bound item, and the web view
 * into which the fragment loads the HTML body.
 */
public abstract class FragmentAnnouncementDetailsBinding extends ViewDataBinding {
  /**
   * Receives the item's dateSent on each rebind in FragmentAnnouncementDetailsBindingImpl.
   */
  @NonNull
  public final TextView announcementDetailsDate;

  /**
   * No expression writes to it; the binding only locates it by id.
   */
  @NonNull
  public final WebView announcementDetailsDetails;

  @NonNull
  public final TextView announcementDetailsTitle;

  @Bindable
  protected AnnouncementResponse mItem;

  /**
   * The three views arrive already found in the inflated tree. _localFieldCount is the number of
   * observable fields tracked, and FragmentAnnouncementDetailsBindingImpl passes zero.
   */
  protected FragmentAnnouncementDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView announcementDetailsDate, WebView announcementDetailsDetails,
      TextView announcementDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementDetailsDate = announcementDetailsDate;
    this.announcementDetailsDetails = announcementDetailsDetails;
    this.announcementDetailsTitle = announcementDetailsTitle;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind, so the text views change
   * when bindings execute, not at once.
   */
  public abstract void setItem(@Nullable AnnouncementResponse item);

  @Nullable
  public AnnouncementResponse getItem() {
    // Returns whatever was last set, or null before any setItem.
    return mItem;
  }

  @NonNull
  public static FragmentAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated view; with attachToRoot true the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is only handed on to the binding; this app's component has no adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnnouncementDetailsBinding>inflateInternal(inflater, R.layout.fragment_announcement_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params from XML are not applied until the caller adds the
    // view to a container.
    return ViewDataBinding.<FragmentAnnouncementDetailsBinding>inflateInternal(inflater, R.layout.fragment_announcement_details, null, false, component);
  }

  public static FragmentAnnouncementDetailsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnnouncementDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is returned, and the result is cast to this type.
    return (FragmentAnnouncementDetailsBinding)bind(component, view, R.layout.fragment_announcement_details);
  }
}
