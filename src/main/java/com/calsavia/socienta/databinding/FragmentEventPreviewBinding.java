/*
 * Declares the binding for the event preview layout: typed references to its sixteen views, from
 * the image and text fields to the seat counter buttons, the web view and the progress bar, plus
 * four bindable variables. The constructor only stores the views it is given. The setters are
 * abstract, so a subclass decides how each variable reaches the views, while the getters return
 * the stored fields. The static inflate and bind overloads create or attach the binding for
 * R.layout.fragment_event_preview, supplying DataBindingUtil's default component when none is
 * passed.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse;
import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.presentation.home.event_preview.EventPreviewViewModel;

/**
 * Binds the event preview screen: the event's image, title, time, place, seats and HTML
 * description, the seat counter with its buttons, and the book, cancel and ticket buttons. booked
 * says whether the user holds seats; bookedSeatsNum is the counter's text.
 */
public abstract class FragmentEventPreviewBinding extends ViewDataBinding {
  /**
   * All view fields are final and non-null: they are fixed when the binding is built and never
   * reassigned.
   */
  @NonNull
  public final TextView eventCalendarDetailsAvailableSeats;

  /**
   * The container is held apart from its three buttons, which each have a field of their own.
   */
  @NonNull
  public final LinearLayout eventCalendarDetailsBookSeatBookingButtons;

  @NonNull
  public final Button eventCalendarDetailsBookSeatBookingButtonsAddButton;

  @NonNull
  public final Button eventCalendarDetailsBookSeatBookingButtonsDecreaseButton;

  @NonNull
  public final Button eventCalendarDetailsBookSeatBookingButtonsValueButton;

  @NonNull
  public final Button eventCalendarDetailsBookSeatButton;

  @NonNull
  public final TextView eventCalendarDetailsBookedSeats;

  @NonNull
  public final Button eventCalendarDetailsCancelButton;

  @NonNull
  public final ImageButton eventCalendarDetailsCloseButton;

  @NonNull
  public final WebView eventCalendarDetailsDescription;

  @NonNull
  public final TextView eventCalendarDetailsLocation;

  @NonNull
  public final Button eventCalendarDetailsTicketButton;

  @NonNull
  public final TextView eventCalendarDetailsTime;

  @NonNull
  public final TextView eventCalendarDetailsTitle;

  @NonNull
  public final ProgressBar eventDetailsProgressBar;

  @NonNull
  public final ImageView eventImage;

  /**
   * A primitive, so it reads false until setBooked is called.
   */
  @Bindable
  protected boolean mBooked;

  /**
   * Held as a String, not a number, so the counter text is stored as given.
   */
  @Bindable
  protected String mBookedSeatsNum;

  /**
   * Null until setItem is called, and getItem returns null before then.
   */
  @Bindable
  protected EventsCalenderResponse mItem;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected EventPreviewViewModel mViewModel;

  protected FragmentEventPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventCalendarDetailsAvailableSeats,
      LinearLayout eventCalendarDetailsBookSeatBookingButtons,
      Button eventCalendarDetailsBookSeatBookingButtonsAddButton,
      Button eventCalendarDetailsBookSeatBookingButtonsDecreaseButton,
      Button eventCalendarDetailsBookSeatBookingButtonsValueButton,
      Button eventCalendarDetailsBookSeatButton, TextView eventCalendarDetailsBookedSeats,
      Button eventCalendarDetailsCancelButton, ImageButton eventCalendarDetailsCloseButton,
      WebView eventCalendarDetailsDescription, TextView eventCalendarDetailsLocation,
      Button eventCalendarDetailsTicketButton, TextView eventCalendarDetailsTime,
      TextView eventCalendarDetailsTitle, ProgressBar eventDetailsProgressBar,
      ImageView eventImage) {
    // The local field count is passed on unchanged; the subclass decides how many observed objects
    // it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventCalendarDetailsAvailableSeats = eventCalendarDetailsAvailableSeats;
    this.eventCalendarDetailsBookSeatBookingButtons = eventCalendarDetailsBookSeatBookingButtons;
    this.eventCalendarDetailsBookSeatBookingButtonsAddButton = eventCalendarDetailsBookSeatBookingButtonsAddButton;
    this.eventCalendarDetailsBookSeatBookingButtonsDecreaseButton = eventCalendarDetailsBookSeatBookingButtonsDecreaseButton;
    this.eventCalendarDetailsBookSeatBookingButtonsValueButton = eventCalendarDetailsBookSeatBookingButtonsValueButton;
    this.eventCalendarDetailsBookSeatButton = eventCalendarDetailsBookSeatButton;
    this.eventCalendarDetailsBookedSeats = eventCalendarDetailsBookedSeats;
    this.eventCalendarDetailsCancelButton = eventCalendarDetailsCancelButton;
    this.eventCalendarDetailsCloseButton = eventCalendarDetailsCloseButton;
    this.eventCalendarDetailsDescription = eventCalendarDetailsDescription;
    this.eventCalendarDetailsLocation = eventCalendarDetailsLocation;
    this.eventCalendarDetailsTicketButton = eventCalendarDetailsTicketButton;
    this.eventCalendarDetailsTime = eventCalendarDetailsTime;
    this.eventCalendarDetailsTitle = eventCalendarDetailsTitle;
    this.eventDetailsProgressBar = eventDetailsProgressBar;
    this.eventImage = eventImage;
  }

  /**
   * Abstract like the other three setters, so the subclass decides what to mark dirty and rebind
   * for each change.
   */
  public abstract void setBooked(boolean booked);

  public boolean getBooked() {
    // Returns the stored flag only; it does not read any view.
    return mBooked;
  }

  public abstract void setBookedSeatsNum(@Nullable String bookedSeatsNum);

  @Nullable
  public String getBookedSeatsNum() {
    return mBookedSeatsNum;
  }

  public abstract void setItem(@Nullable EventsCalenderResponse item);

  @Nullable
  public EventsCalenderResponse getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable EventPreviewViewModel viewModel);

  @Nullable
  public EventPreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is only handed on to the binding; this app's component has no adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentEventPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.fragment_event_preview, with the given parent and attach flag, straight to
    // inflateInternal.
    return ViewDataBinding.<FragmentEventPreviewBinding>inflateInternal(inflater, R.layout.fragment_event_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // attachToRoot is false and no parent is given, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentEventPreviewBinding>inflateInternal(inflater, R.layout.fragment_event_preview, null, false, component);
  }

  public static FragmentEventPreviewBinding bind(@NonNull View view) {
    // For a view that is already inflated; the cast below expects it to come from
    // fragment_event_preview.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast down to this type.
    return (FragmentEventPreviewBinding)bind(component, view, R.layout.fragment_event_preview);
  }
}
