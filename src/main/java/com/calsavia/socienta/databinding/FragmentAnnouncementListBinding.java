/*
 * Holds the views of the announcement list screen so callers reach the recycler view, the
 * empty-list text and the progress bar as typed fields instead of looking them up. The bindable
 * item and view model fields are declared here for a subclass to fill, and no setters for them
 * appear in this class.
 */
package com.calsavia.socienta.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.socienta.data.remote.responses.AnnouncementResponse;
import com.calsavia.socienta.presentation.home.announcements.AnnouncementsListViewModel;

public abstract class FragmentAnnouncementListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView announcementsListAnnouncementsRecyclerView;

  @NonNull
  public final TextView announcementsListNoItemsTextView;

  @NonNull
  public final ProgressBar announcementsListProgressBar;

  @Bindable
  protected AnnouncementResponse mItem;

  @Bindable
  protected AnnouncementsListViewModel mViewModel;

  /**
   * The three views arrive already resolved and are stored once. The base constructor receives the
   * root and the local field count.
   */
  protected FragmentAnnouncementListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView announcementsListAnnouncementsRecyclerView,
      TextView announcementsListNoItemsTextView, ProgressBar announcementsListProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementsListAnnouncementsRecyclerView = announcementsListAnnouncementsRecyclerView;
    this.announcementsListNoItemsTextView = announcementsListNoItemsTextView;
    this.announcementsListProgressBar = announcementsListProgressBar;
  }
}
