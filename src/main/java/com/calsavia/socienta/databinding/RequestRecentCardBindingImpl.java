/*
 * Wires a RequestCard into the card's views through a dirty-flag word. setItem and invalidateAll
 * set bits under the object's lock and call requestRebind, and the library later runs
 * executeBindings, which takes and clears the bits and writes the two text views only when a
 * relevant bit was set. No observable field is watched, so a change inside a card that is already
 * bound shows only after another setItem or invalidateAll.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a RequestCard to a recent request card: its type and status go into the two text views.
 * The adapter replaces both with their display labels before binding.
 */
public class RequestRecentCardBindingImpl extends RequestRecentCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has an id but no expression, so it is registered by id at slot 3, while slots 0
        // to 2 are found through the layout's binding tags.
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.icon, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public RequestRecentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the view array: root, type text, status text and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RequestRecentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags the layout carried; setRootTag then tags the root with this
        // binding so DataBindingUtil can find the binding from the view.
        this.lytParent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; assigning it, rather than OR-ing it in, replaces
                // the all-ones start value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a generic caller can tell that this layout has no such
        // variable.
        if (17 == variableId) { // 17 item
            setItem((com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel.RequestCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel.RequestCard Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item, and setting it under the lock keeps a pass running at the
            // same time from clearing it unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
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
            // Reading and zeroing the flags in one locked step means a setItem that lands during
            // this pass leaves new bits and a new rebind request instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel.RequestCard item = mItem;
        java.lang.String itemType = null;
        java.lang.String itemStatus = null;

        // 0x3 covers both the item bit and the full-refresh bit: the first pass after setItem sees
        // 0x3 and a later setItem alone sees 0x1, so either way the card is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and the text views end up empty.
                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                    // read item.status
                    itemStatus = item.getStatus();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already has the
            // same characters, so rebinding the same card costs no text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, itemStatus);
        }
    }
    // Listener Stub Implementations
    // callback impls
}
