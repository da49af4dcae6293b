/*
 * Keeps the event preview's four variables in fields and applies them to the views in batches.
 * Each setter stores its value, sets one bit in mDirtyFlags under the lock, notifies the property
 * and schedules a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. The booked flag switches two groups of views between VISIBLE and
 * GONE, the item fills the title and location, and bookedSeatsNum fills the seat counter. Click
 * listeners are attached only on a full invalidate and route each click through
 * _internalCallbackOnClick by a numeric source id, reading the view model at click time.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an EventsCalenderResponse, the booked flag, the seat count text and an
 * EventPreviewViewModel to the event preview. booked shows either the seat counter and book button
 * (not booked) or the booked seats, cancel and ticket buttons (booked). The close, seat and
 * book/cancel buttons call the view model; the ticket button is the fragment's.
 */
public class FragmentEventPreviewBindingImpl extends FragmentEventPreviewBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has none to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expression to slots 12–16 of the bindings array;
     * slots 0–11 hold the root and the views found by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.event_image, 12);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.event_calendar_details_time, 13);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.event_calendar_details_available_seats, 14);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.event_calendar_details_description, 15);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.event_details_progress_bar, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;
    @Nullable
    private final android.view.View.OnClickListener mDecreaseSeatCallback;
    @Nullable
    private final android.view.View.OnClickListener mAddSeatCallback;
    @Nullable
    private final android.view.View.OnClickListener mBookSeatCallback;
    @Nullable
    private final android.view.View.OnClickListener mCancelBookingCallback;
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and fills a 17-slot array, indices 0 to 16, which the private
     * constructor then unpacks by index.
     */
    public FragmentEventPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentEventPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has no cases;
        // each slot is cast to the view type the parent constructor takes at that position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageButton) bindings[1]
            , (android.webkit.WebView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the layout tags mapBindings used to locate the tagged views, so their tag
        // property starts empty; the id-only views in slots 12–16 are not touched here.
        this.eventCalendarDetailsBookSeatBookingButtons.setTag(null);
        this.eventCalendarDetailsBookSeatBookingButtonsAddButton.setTag(null);
        this.eventCalendarDetailsBookSeatBookingButtonsDecreaseButton.setTag(null);
        this.eventCalendarDetailsBookSeatBookingButtonsValueButton.setTag(null);
        this.eventCalendarDetailsBookSeatButton.setTag(null);
        this.eventCalendarDetailsBookedSeats.setTag(null);
        this.eventCalendarDetailsCancelButton.setTag(null);
        this.eventCalendarDetailsCloseButton.setTag(null);
        this.eventCalendarDetailsLocation.setTag(null);
        this.eventCalendarDetailsTicketButton.setTag(null);
        this.eventCalendarDetailsTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCloseCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // The second argument is the sourceId that _internalCallbackOnClick switches on (1 close,
        // 2 decrease, 3 add, 4 book, 5 cancel); a number here and its case there must change
        // together.
        mDecreaseSeatCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        mAddSeatCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 3);
        mBookSeatCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 4);
        mCancelBookingCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 5);
        // Forces the first executeBindings to run every block, including the listener wiring that
        // only the full-invalidate bit triggers.
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing it in, which drops any single-variable bits already set;
     * nothing is lost because every block in executeBindings also tests 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including 0x8 from setViewModel, which no binding block reads but which
     * stays set until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller knows the value was
     * ignored; a null Boolean for booked reaches setBooked as false through safeUnbox.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) { // 4 booked
            setBooked(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (5 == variableId) { // 5 bookedSeatsNum
            setBookedSeatsNum((java.lang.String) variable);
        }
        else if (17 == variableId) { // 17 item
            setItem((com.calsavia.socienta.data.remote.responses.EventsCalenderResponse) variable);
        }
        else if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.event_preview.EventPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify the property, request a rebind. The field is written outside the lock, so
     * executeBindings uses whatever value is present when it runs.
     */
    @Override
    public void setBooked(boolean Booked) {
        this.mBooked = Booked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only reaches the seat counter's text, so changing the count never touches
     * visibility, title or location.
     */
    @Override
    public void setBookedSeatsNum(@Nullable java.lang.String BookedSeatsNum) {
        this.mBookedSeatsNum = BookedSeatsNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next pass re-read title and location; passing null leaves both strings
     * null, which clears the two text views.
     */
    @Override
    public void setItem(@Nullable com.calsavia.socienta.data.remote.responses.EventsCalenderResponse Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * No view value depends on the view model: the click handlers read mViewModel when clicked.
     */
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.event_preview.EventPreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * With no observed local fields there is nothing to react to, so every call reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags under the lock means a setter called during this pass sets a
     * fresh bit and schedules another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booked = mBooked;
        java.lang.String bookedSeatsNum = mBookedSeatsNum;
        com.calsavia.socienta.data.remote.responses.EventsCalenderResponse item = mItem;
        // Both defaults are 0, which equals View.VISIBLE, but they are applied only inside the
        // same 0x11 block that assigns them, so a default never reaches a view.
        int bookedViewVISIBLEViewGONE = 0;
        int bookedViewGONEViewVISIBLE = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemLocation = null;

        // 0x1 is booked, 0x2 the seat count, 0x4 the item; 0x10 (full invalidate) takes part in
        // every mask.
        if ((dirtyFlags & 0x11L) != 0) {

                // booked ? View.VISIBLE : View.GONE
                bookedViewVISIBLEViewGONE = ((booked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // booked ? View.GONE : View.VISIBLE
                bookedViewGONEViewVISIBLE = ((booked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a lone setItem leaves dirtyFlags at 0x4, so 0x14 matches and title and location
        // are re-read, while 0x11 and 0x12 fail and visibility and seat text stay untouched.
        if ((dirtyFlags & 0x14L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.location
                    itemLocation = item.getLocation();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // Not booked: the seat counter and the book button. Booked: the booked seats, cancel
            // and ticket.
            this.eventCalendarDetailsBookSeatBookingButtons.setVisibility(bookedViewGONEViewVISIBLE);
            this.eventCalendarDetailsBookSeatButton.setVisibility(bookedViewGONEViewVISIBLE);
            this.eventCalendarDetailsBookedSeats.setVisibility(bookedViewVISIBLEViewGONE);
            this.eventCalendarDetailsCancelButton.setVisibility(bookedViewVISIBLEViewGONE);
            this.eventCalendarDetailsTicketButton.setVisibility(bookedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The fragment also writes this text when the view model reports a new count; it is
            // rebound only when bookedSeatsNum is set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventCalendarDetailsBookSeatBookingButtonsValueButton, bookedSeatsNum);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventCalendarDetailsLocation, itemLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventCalendarDetailsTitle, itemTitle);
        }
        // Listeners are attached only when the full-invalidate bit is set, which the constructor's
        // invalidateAll guarantees; because each callback reads mViewModel at click time, a new
        // view model needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.eventCalendarDetailsBookSeatBookingButtonsAddButton.setOnClickListener(mAddSeatCallback);
            this.eventCalendarDetailsBookSeatBookingButtonsDecreaseButton.setOnClickListener(mDecreaseSeatCallback);
            this.eventCalendarDetailsBookSeatButton.setOnClickListener(mBookSeatCallback);
            this.eventCalendarDetailsCancelButton.setOnClickListener(mCancelBookingCallback);
            this.eventCalendarDetailsCloseButton.setOnClickListener(mCloseCallback);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each button calls its view-model function; without a view model the click is ignored.
        switch(sourceId) {
            // Comes from mCloseCallback on the close button.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.event_preview.EventPreviewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClicked();
                }
                break;
            }
            // Comes from mDecreaseSeatCallback on the decrease button.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.event_preview.EventPreviewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDecreaseSeatClicked();
                }
                break;
            }
            // Comes from mAddSeatCallback on the add button.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.event_preview.EventPreviewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddSeatClicked();
                }
                break;
            }
            // Comes from mBookSeatCallback on the book button, whose click is handled by
            // onSubmitClicked.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.event_preview.EventPreviewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubmitClicked();
                }
                break;
            }
            // Comes from mCancelBookingCallback on the cancel button.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.event_preview.EventPreviewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
}
