/*
 * Creates the move-in set-up binding by locating its nine views in an inflated tree, then runs a
 * dirty-flag cycle that has no expressions to execute. The public constructor asks mapBindings for
 * a ten-slot array built from sViewsWithIds. The private constructor reorders those slots into the
 * base class's parameters and keeps slot 0 as the root. invalidateAll and executeBindings set and
 * clear mDirtyFlags under a lock on this binding.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The move-in set-up dialog has no variables; MoveInConfigureDialog wires every view itself.
 */
public class DialogMoveInConfigureBindingImpl extends DialogMoveInConfigureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order the ids are listed here: the who-you-are group at 1,
        // landlord, tenant and short-term at 2 to 4, the for-whom group at 5, myself and someone
        // else at 6 and 7, then cancel at 8 and next at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.rad_group_select_who_you_are, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.rad_landlord, 2);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.rad_tenant, 3);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.rad_landlord_short_term, 4);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.rad_group_for_whom_you_are_applying, 5);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.rad_myself, 6);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.rad_someone_else, 7);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_cancel, 8);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_next, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogMoveInConfigureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogMoveInConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order, not slot order: 8 and 9
        // for the buttons, then groups 5 and 1, then radio buttons 2, 4, 6, 7 and 3. Swapping two
        // casts of the same type would still compile but would bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial all-ones value and 0x1 are both nonzero, so hasPendingBindings is
                // true from construction until executeBindings runs.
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
        // Returns true for any variable id but stores nothing, because this binding has no
        // variable fields.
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
            // Takes and clears the flags in one locked step, so an invalidateAll from another
            // thread is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
}
