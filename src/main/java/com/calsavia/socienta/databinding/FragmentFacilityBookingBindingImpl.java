/*
 * Supplies the facility booking binding for a layout whose views have ids but no binding
 * expressions. mapBindings fills a 16-slot array from sViewsWithIds, the constructor passes those
 * views to the parent in its parameter order, and each executeBindings pass only clears the dirty
 * flags.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The view model is only held; FacilityBookingFragment wires every view itself.
 */
public class FragmentFacilityBookingBindingImpl extends FragmentFacilityBookingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout and the ids take slots 1–15, which is why mapBindings is
        // asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_created_by, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_create_mode, 2);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.facility_spinner, 3);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.calendar_view, 4);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.available_hours_spinner, 5);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.submit_request_btn, 6);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_preview_mode, 7);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.status_value, 8);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_booked_facility, 9);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_selected_date, 10);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_selected_hours, 11);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_edit, 12);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.delete_request_btn, 13);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_show_request_comments, 14);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.facility_booking_progress_bar, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFacilityBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFacilityBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects at that position: slot 5,
        // available_hours_spinner, comes first because availableHoursSpinner is the parent's first
        // view parameter, while slot 1, txt_created_by, comes thirteenth.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (com.squareup.timessquare.CalendarPickerView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, because the other views were found by id rather than by
        // layout tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x2 is the only flag ever set, and only here; setViewModel sets none.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
     * Only id 38, viewModel, is accepted; any other id returns false so the caller knows it was
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.facilities_booking.FacilitiesBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the event preview setter, this one sets no dirty bit, sends no notifyPropertyChanged
     * and requests no rebind, because no expression reads the view model; listeners on the
     * viewModel property receive no change event.
     */
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.facilities_booking.FacilitiesBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Taking and clearing the flags under the lock is its whole effect, which makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
}
