/*
 * Connects the activity_home layout to ActivityHomeBinding. The static id table tells mapBindings
 * which views to collect and where to put each one in its array, and the private constructor casts
 * each array slot and hands the views to the base class. invalidateAll then sets the dirty flag
 * and requests a rebind. With no variables or watched fields, a rebind only clears that flag.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The activity_home layout's binding: the root drawer and the views found by id (toolbar, its
 * title and icons, side list, progress bar), with no expressions to execute.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to an array slot. Slot 0 is the root drawer, so the ids fill slots 1 to 8.
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.toolbar2, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.toolbar_title, 2);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.share_icon, 3);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.open_with_icon, 4);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.save_icon, 5);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.download_button, 6);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.home_activity_progress_bar, 7);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.home_accounts_list, 8);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight ids in sViewsWithIds. Adding an id to the
        // table means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of watched local fields. Each cast depends on the slot numbers in
        // sViewsWithIds; for example, bindings[6] is download_button and bindings[1] is toolbar2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag that mapBindings used to find the root; setRootTag then records
        // this binding on the root view.
        this.homeDrawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock as invalidateAll means a request that
            // arrives mid-pass sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
}
