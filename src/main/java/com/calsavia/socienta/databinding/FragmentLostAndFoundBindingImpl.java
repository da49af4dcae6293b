/*
 * Builds the lost-and-found binding from an inflated view tree. A static table gives each widget
 * id a slot number, and mapBindings fills a 12-slot array by walking the tree. The private
 * constructor then casts slots 1 to 11 into the parent's fields and keeps slot 0, the root
 * ScrollView, for itself. The layout has no variables or observed fields, so the rebind cycle only
 * tracks a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without writing to any view.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The lost and found form has no variables; the fragment fills and reads its views.
 */
public class FragmentLostAndFoundBindingImpl extends FragmentLostAndFoundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.reference_value, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.status_value, 2);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.type_group, 3);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lost, 4);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.found, 5);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.community_spinner, 6);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.category_spinner, 7);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.details_edit_text, 8);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.date_edit_text, 9);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.location_edit_text, 10);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.submit_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The value 12 is the slot count: the root at index 0 plus ids numbered 1 to 11. Adding an id
     * to the table means raising this count too.
     */
    public FragmentLostAndFoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLostAndFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[11]
            );
        // Slot 0 is always the root, and it is kept privately because no parent field names it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the layout root carried for binding lookup, so the view's tag is free
        // again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can later find it from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only bit 0x1 under the lock and then asks for a rebind. The field already starts with
     * every bit set, so a rebind is pending even before this call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings has zeroed the flags.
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
     * The layout declares no variables, so nothing is stored, and the method returns true whatever
     * id is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor passed 0 observed fields, so no local field id can match and the method
     * always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock so that a request made during this pass starts a
     * new one. No expressions exist, so no view changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
}
