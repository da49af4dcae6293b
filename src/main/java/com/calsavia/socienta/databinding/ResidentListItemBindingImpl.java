/*
 * Fills a resident row from its ResidentModel. setModel and invalidateAll record bits in
 * mDirtyFlags under the object's lock and ask for a rebind, and executeBindings later copies the
 * model's fields into the two text views whenever the model bit or the full-refresh bit is set.
 * The two buttons are only found by id here, with nothing bound to them. Because no observable
 * field is watched, editing a model already on screen shows only after setModel is called again or
 * the binding is invalidated.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows model.fullName and model.email.
 */
public class ResidentListItemBindingImpl extends ResidentListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both buttons have ids but no expressions, so they are registered by id at slots 3 and 4;
        // the root and text views at slots 0 to 2 come from the layout's binding tags.
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.edit_btn, 3);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.delete_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ResidentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the view array: root, two text views and two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResidentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes in as deleteBtn and slot 3 as editBtn, matching the order of the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding once the layout's tags above are cleared, so the binding
        // can be found from its view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the constructor's call brings the all-ones start
                // value down to it.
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
        // Returning false for any other id tells a generic caller that this layout has no such
        // variable.
        if (20 == variableId) { // 20 model
            setModel((com.calsavia.socienta.model.ResidentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calsavia.socienta.model.ResidentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is the model bit; it is set under the lock so a pass running at the same time
            // cannot clear it unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // The flags are copied and cleared under the lock, so a setModel during the pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calsavia.socienta.model.ResidentModel model = mModel;
        java.lang.String modelFullName = null;
        java.lang.String modelEmail = null;

        // Example: a fresh row bound with setModel before the first pass has flags 0x3, and 0x3 &
        // 0x3 is non-zero, so fullName and email are read; with nothing dirty the whole body is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                // read model.fullName
                modelFullName = model.getFullName();
            }
            if (model != null) {
                // read model.email
                modelEmail = model.getEmail();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves both strings null, which empties the name and e-mail views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelEmail);
        }
    }
    // Listener Stub Implementations
    // callback impls
}
