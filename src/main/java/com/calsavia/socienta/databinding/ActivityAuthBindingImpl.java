/*
 * Connects the activity_auth views to their fields by id and carries the dirty-flag bookkeeping
 * that ViewDataBinding drives, with no variables or observed fields to bind. The public
 * constructor scans the root once through mapBindings, and the private one casts each slot to its
 * view type. invalidateAll then marks the binding dirty, so the next executeBindings pass only
 * clears the flag.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The auth activity's binding: the views that AuthActivity drives, found by id; the layout has
 * no expressions.
 */
public class ActivityAuthBindingImpl extends ActivityAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is left to the root, so the six
        // ids fill slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.toolbar, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.toolbar_title, 2);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.auth_activity_progress_bar, 3);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.auth_nav_view, 4);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.auth_nav_view_user_icon, 5);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.logout_button, 6);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to DrawerLayout, so authDrawerLayout is the layout's root view. The 0
        // passed first means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the root's tag and then calling setRootTag stores this binding on the root, so
        // the binding can be found again from the view.
        this.authDrawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit and replaces the all-ones starting value.
                // requestRebind then schedules a pass of executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings first runs, because the field
            // starts with all bits set and invalidateAll leaves bit 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so every id is refused and false is returned.
            variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change reported here can ask for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock in one step. No expressions follow, so
            // the pass ends with nothing pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
}
