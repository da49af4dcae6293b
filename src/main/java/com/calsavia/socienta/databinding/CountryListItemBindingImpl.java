/*
 * Fills the country row's TextView with the nationality of the bound CountriesResponse.
 * mDirtyFlags uses two bits: 0x1 for an item change and 0x2 for a full invalidation. setItem or
 * invalidateAll sets a bit and schedules executeBindings. That pass takes and clears the flags
 * under the lock, then sets the text when either bit was set.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows item.nationality in the row text.
 */
public class CountryListItemBindingImpl extends CountryListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CountryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 0 is the root LinearLayout and slot 1 is the TextView bound by the
        // expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is not handled here, so the method returns false and leaves the item
        // unchanged.
        if (17 == variableId) { // 17 item
            setItem((com.calsavia.socienta.data.remote.responses.CountriesResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calsavia.socienta.data.remote.responses.CountriesResponse Item) {
        // notifyPropertyChanged uses the same id 17 that setVariable maps to the item, so
        // listeners watching that property are told.
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local keeps the whole pass on one item even if setItem
        // runs meanwhile.
        com.calsavia.socienta.data.remote.responses.CountriesResponse item = mItem;
        java.lang.String itemNationality = null;

        // Mask 0x3 covers both bits. For example, after setItem the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so the nationality is read. A null item leaves the value null, and null is
        // passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.nationality
                itemNationality = item.getNationality();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNationality);
        }
    }
    // Listener Stub Implementations
    // callback impls
}
