package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the title text, the hint and the input value of the over-flow-title text field. Typing
 * writes the text back into myInputValue, which notifies BR.myInputValue so a parent's two-way
 * expression hears it. Dirty bits: 0x1 myTitle, 0x2 myHint, 0x4 myInputValue, 0x8 myRequired,
 * 0x10 a full rebind.
 */
public class MyEditTextOverFlowTitleBindingImpl extends MyEditTextOverFlowTitleBinding  {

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
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener templateEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of myInputValue
            //         is setMyInputValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(templateEditText);
            // localize variables for thread safety
            // myInputValue
            java.lang.String myInputValue = mMyInputValue;


            setMyInputValue(((java.lang.String) (callbackArg_0)));
        }
    };

    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyEditTextOverFlowTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyEditTextOverFlowTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.myEditTextRoot.setTag(null);
        this.templateEditText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (com.calsavia.socienta.BR.myTitle == variableId) {
            setMyTitle((java.lang.String) variable);
        }
        else if (com.calsavia.socienta.BR.myHint == variableId) {
            setMyHint((java.lang.String) variable);
        }
        else if (com.calsavia.socienta.BR.myInputValue == variableId) {
            setMyInputValue((java.lang.String) variable);
        }
        else if (com.calsavia.socienta.BR.myRequired == variableId) {
            setMyRequired((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyTitle(@Nullable java.lang.String MyTitle) {
        this.mMyTitle = MyTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calsavia.socienta.BR.myTitle);
        super.requestRebind();
    }
    public void setMyHint(@Nullable java.lang.String MyHint) {
        this.mMyHint = MyHint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calsavia.socienta.BR.myHint);
        super.requestRebind();
    }
    public void setMyInputValue(@Nullable java.lang.String MyInputValue) {
        this.mMyInputValue = MyInputValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calsavia.socienta.BR.myInputValue);
        super.requestRebind();
    }
    public void setMyRequired(@Nullable java.lang.Boolean MyRequired) {
        // No expression of the layout reads myRequired; the procedures mark a required field in
        // its hint and title.
        this.mMyRequired = MyRequired;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.calsavia.socienta.BR.myRequired);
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
        java.lang.String myTitle = mMyTitle;
        java.lang.String myHint = mMyHint;
        java.lang.String myInputValue = mMyInputValue;

        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.templateEditText.setHint(myHint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            // setText leaves the field alone when the text is already the same, so the value
            // written back while typing does not move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateEditText, myInputValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.templateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, templateEditTextandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
}
