/*
 * Declares the announcement card binding: four views held as public final fields and one bindable
 * AnnouncementResponse. The static factories inflate or bind R.layout.announcement_item_card
 * through ViewDataBinding. setItem is left to the subclass, which stores the item and schedules a
 * rebind. getItem returns whatever was last stored, which is null before any setItem.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.data.remote.responses.AnnouncementResponse;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds one announcement card: its image, subject, date and the body text, which the adapter
 * strips of HTML and sets itself. The subject and date come from the bound item.
 */
public abstract class AnnouncementItemCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView announcementItemCardContainerDate;

  @NonNull
  public final TextView announcementItemCardContainerDetails;

  @NonNull
  public final ImageView announcementItemCardContainerImage;

  @NonNull
  public final TextView announcementItemCardContainerTitle;

  @Bindable
  protected AnnouncementResponse mItem;

  /**
   * Parameters run in alphabetical field order. The subclass maps its array slots onto them, so
   * any reordering here must be matched there.
   */
  protected AnnouncementItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView announcementItemCardContainerDate, TextView announcementItemCardContainerDetails,
      ImageView announcementItemCardContainerImage, TextView announcementItemCardContainerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementItemCardContainerDate = announcementItemCardContainerDate;
    this.announcementItemCardContainerDetails = announcementItemCardContainerDetails;
    this.announcementItemCardContainerImage = announcementItemCardContainerImage;
    this.announcementItemCardContainerTitle = announcementItemCardContainerTitle;
  }

  /**
   * Abstract so the subclass can mark the item dirty and request a rebind as well as store it;
   * writing mItem alone would not refresh the views.
   */
  public abstract void setItem(@Nullable AnnouncementResponse item);

  @Nullable
  public AnnouncementResponse getItem() {
    return mItem;
  }

  @NonNull
  public static AnnouncementItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root and attachToRoot act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is only handed on to the binding; this app's component has no adapters.
   */
  @NonNull
  @Deprecated
  public static AnnouncementItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementItemCardBinding>inflateInternal(inflater, R.layout.announcement_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the card is detached and its root layout params are not applied.
    return ViewDataBinding.<AnnouncementItemCardBinding>inflateInternal(inflater, R.layout.announcement_item_card, null, false, component);
  }

  public static AnnouncementItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an announcement_item_card layout, since that layout id selects
    // the binding that gets built.
    return (AnnouncementItemCardBinding)bind(component, view, R.layout.announcement_item_card);
  }
}
