/*
 * Keeps one SerialNumber and its included text field in step in both directions. Going out,
 * setSerialNumber or invalidateAll sets bits in mDirtyFlags and asks for a rebind; executeBindings
 * then hands serialNumber.value to the included binding through setMyInputValue and finally runs
 * that binding's own pending work. Coming back, a PropertyChangedInverseListener attached to the
 * included binding on a full refresh reads getMyInputValue and stores it with
 * serialNumber.setValue. The included binding is a contained child, so invalidation, pending
 * checks and the lifecycle owner are passed on to it.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one AccessCardModel.SerialNumber to its row. The included field shows the serial number
 * and writes each typed change back into serialNumber.value.
 */
public class SerialNumAccessCardLayoutBindingImpl extends SerialNumAccessCardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the field included in it, slot 2 the plus/minus icon.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the root (index 0), and its view is bound with the
        // my_edit_text_over_flow_title layout, so bindings[1] arrives as a
        // MyEditTextOverFlowTitleBinding rather than as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"my_edit_text_over_flow_title"},
            new int[] {1},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.plus_minues_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldSerialNumberValue;

    /**
     * Bit 0x1 is the included field, 0x2 serialNumber and 0x4 a full invalidate; the constructor's
     * invalidateAll narrows the start value to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SerialNumAccessCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the slot array: root, included field and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SerialNumAccessCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count, because the included binding is local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.serialNumEditTextLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Forwarding the invalidate makes the included binding's views refresh on the same pass,
        // since executeBindingsOn runs it at the end.
        serialNumEditTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting for bindings to
        // settle waits for both.
        if (serialNumEditTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) { // 34 serialNumber
            setSerialNumber((com.calsavia.socienta.model.AccessCardModel.SerialNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSerialNumber(@Nullable com.calsavia.socienta.model.AccessCardModel.SerialNumber SerialNumber) {
        this.mSerialNumber = SerialNumber;
        synchronized(this) {
            // 0x2 is the serialNumber bit, and setting it under the lock keeps a concurrent pass
            // from clearing it unseen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, since otherwise it would keep
        // whatever owner it had before.
        serialNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding, the only observed field this layout declares.
            case 0 :
                return onChangeSerialNumEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSerialNumEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding SerialNumEditTextLayout, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the library request a rebind; bit 0x1 is in neither 0x6 nor
            // 0x4, so that pass only re-runs the included binding.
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
        com.calsavia.socienta.model.AccessCardModel.SerialNumber serialNumber = mSerialNumber;
        java.lang.String serialNumberValue = null;

        // 0x6 joins the serialNumber bit and the full-refresh bit. Example: setSerialNumber on a
        // bound row leaves 0x2, and 0x2 & 0x6 = 0x2, so the value is pushed into the field; a
        // change reported by the field alone leaves 0x1, and 0x1 & 0x6 = 0, so the field's content
        // is not overwritten.
        if ((dirtyFlags & 0x6L) != 0) {



                if (serialNumber != null) {
                    // read serialNumber.value
                    serialNumberValue = serialNumber.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no serialNumber the field receives null; the value is only handed to the
            // included binding here, which shows it when its own bindings run below.
            this.serialNumEditTextLayout.setMyInputValue(serialNumberValue);
        }
        // Only a full refresh (bit 0x4) touches the listener; setBindingInverseListener removes
        // the old listener from the included binding and adds the new one when the two differ.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.serialNumEditTextLayout, mOldSerialNumberValue, serialNumEditTextLayoutmyInputValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The listener field never changes, so after the first pass the old and new
                // listeners are the same object, and later full refreshes leave exactly one
                // attached.
                mOldSerialNumberValue = serialNumEditTextLayoutmyInputValue;
        }
        // Runs the included binding's pending work now, so the value set above reaches its view in
        // this same pass.
        executeBindingsOn(serialNumEditTextLayout);
    }
    // Listener Stub Implementations
    private ViewDataBinding.PropertyChangedInverseListener serialNumEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        // Called when the included binding reports that property 22 changed; it reads the field's
        // current value and stores it in the SerialNumber bound at that moment.
        @Override
        public void onChange() {
            // Inverse of serialNumber.value
            //         is serialNumber.setValue(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = serialNumEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // serialNumber
            com.calsavia.socienta.model.AccessCardModel.SerialNumber serialNumber = mSerialNumber;
            // serialNumber != null
            boolean serialNumberJavaLangObjectNull = false;



            // With no SerialNumber bound, the value read from the field is dropped.
            serialNumberJavaLangObjectNull = (serialNumber) != (null);
            if (serialNumberJavaLangObjectNull) {




                // This binding does not observe SerialNumber, so the write sets no dirty bit here
                // and does not echo the value back into the field.
                serialNumber.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
