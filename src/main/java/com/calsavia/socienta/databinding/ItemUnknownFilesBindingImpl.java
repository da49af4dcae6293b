/*
 * Concrete binding for a document row: a LinearLayout root that includes
 * my_attach_view_over_flow_title, whose binding becomes dynamicEditTextLayout. Dirty bits split as
 * 0x1 for a change reported by the included binding, 0x2 for a new item and 0x4 for a full
 * invalidation. Every rebind pass clears the bits and runs the included binding's pass through
 * executeBindingsOn. The item is stored and announced, but no view here reads it. The lifecycle
 * owner, invalidation and pending-binding checks are all forwarded to the included binding, so
 * parent and child stay in step.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A document row's binding: the included attachment field, and the item variable, which no
 * expression reads (the adapter shapes the field itself).
 */
public class ItemUnknownFilesBindingImpl extends ItemUnknownFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include, at root index 0, with its binding placed in slot 1 of the bindings array;
        // hence the count of 2 in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"my_attach_view_over_flow_title"},
            new int[] {1},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemUnknownFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUnknownFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is watched as field 0, which is what
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as contained, so a rebind it requests runs through this
        // binding.
        setContainedBinding(this.dynamicEditTextLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child too means a full invalidation redraws the included field, not
        // just this root.
        dynamicEditTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dynamicEditTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.calsavia.socienta.BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calsavia.socienta.BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dynamicEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDynamicEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDynamicEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding DynamicEditTextLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true to request a rebind;
        // any other field id is ignored.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Runs the included binding's pending pass here, after this binding's flags are cleared,
        // so the child updates in the same pass as this row.
        executeBindingsOn(dynamicEditTextLayout);
    }
    // Listener Stub Implementations
    // callback impls
}
