/*
 * Implements the proof of payment binding by finding its eight views once and doing no later view
 * updates. The public constructor calls mapBindings, which walks the inflated tree and puts each
 * view whose id is in sViewsWithIds at its slot, with the ScrollView root at slot 0. The private
 * constructor hands slots 1 to 8 to the parent. mDirtyFlags, guarded by the instance lock, says
 * whether a rebind is pending; invalidateAll sets it and executeBindings only clears it.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The proof of payment form has no variables; the fragment fills and reads its views.
 */
public class FragmentProofOfPaymentBindingImpl extends FragmentProofOfPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in layout order from reference value 1 to submit button 8, and slot 0 holds
        // the root, so the array needs 9 entries.
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.reference_value, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.status_value, 2);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.unit_spinner, 3);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.amount_edit_text, 4);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.remarks_edit_text, 5);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.recycler_receipts, 6);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.upload_receipt, 7);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.submit_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProofOfPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must cover the highest slot, 8; a smaller size would leave views out of
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProofOfPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, which here matches slot order 1 to 8,
        // so each cast lines up with the view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        // The root is a ScrollView; casting it to any other type would fail at construction.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the layout marker tag from the root that mapBindings relied on to find it.
        this.mboundView0.setTag(null);
        // Ties this binding to the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a rebind as pending; 1 is enough because nothing reads
                // individual bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings, which calls executeBindings to clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the constructor ends
            // with invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value without keeping either.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable reports changes, so the method returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps a concurrent invalidateAll from being
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
}
