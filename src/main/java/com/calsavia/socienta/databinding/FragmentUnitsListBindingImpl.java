/*
 * Connects the unit list layout's views to the abstract binding and tracks when a rebind is due.
 * The constructor walks the root once to find five views, passes four of them to the base class,
 * clears the root's tag and schedules a first pass. Setting the view model raises a dirty bit and
 * asks for a rebind. executeBindings later clears all bits, and hasPendingBindings reports whether
 * any bit is still set. After construction, every change to the bits happens under the instance
 * lock.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The unit picker's binding: four views found by id and the view model variable, which no
 * expression reads.
 */
public class FragmentUnitsListBindingImpl extends FragmentUnitsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // these indices run from 1 to 4.
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.units_list_search_edit_text, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.units_list_recycle_view, 2);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.units_list_no_items_text_view, 3);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.unit_progress_bar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUnitsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above. A view missing from the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUnitsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are registered. The views are passed in the base
        // constructor's parameter order (slots 3, 2, 1, 4), not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker that mapBindings used to find the root, so it is not left on
        // the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can return it from
        // the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone marks everything stale, and any earlier
                // 0x1 or the all-ones start value is replaced.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for the next frame instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted. Any other id leaves state untouched and returns
        // false.
        if (com.calsavia.socienta.BR.viewModel == variableId) {
            setViewModel((com.calsavia.socienta.presentation.auth.units_list.provider.UnitsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calsavia.socienta.presentation.auth.units_list.provider.UnitsListViewModel ViewModel) {
        // Null is accepted and stored like any other value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is queued.
        notifyPropertyChanged(com.calsavia.socienta.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no local id matches and the change is reported
        // as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and resets the flags in one locked step, so a change arriving during the pass
            // sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
}
