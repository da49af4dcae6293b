/*
 * Keeps the password reset form in step with a ForgetPasswordModel and routes the reset button to
 * a ForgetPasswordViewModel. Setters and change notices from the included e-mail layout set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values to the views. A model change or a full rebind copies
 * the model's e-mail into the included field. A full rebind also installs the inverse listener
 * that copies typed text back, and the button listener, whose handler reads both variables at
 * click time.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a ForgetPasswordModel and a ForgetPasswordViewModel to the password reset form. The
 * e-mail flows both ways through the included edit text, and the button hands the model to
 * resetPassword. Dirty bits: 0x1 marks a change in the e-mail layout, 0x2 the view model, 0x4 the
 * model, and 0x8 a full rebind.
 */
public class FragmentForgetPasswordBindingImpl extends FragmentForgetPasswordBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the reset button, 2 the included e-mail field (a direct child
        // of the root), 3 the progress bar found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"my_edit_text_over_flow_title"},
            new int[] {2},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.forget_password_progress_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldEventEditTextLayoutMyInputValue;
    // Writes the e-mail field's input back into forgetPasswordModel.email
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener editTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(com.calsavia.socienta.BR.myInputValue) {
        @Override
        public void onChange() {
            // Inverse of forgetPasswordModel.email
            //         is forgetPasswordModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = editTextLayout.getMyInputValue();
            // localize variables for thread safety
            // forgetPasswordModel
            com.calsavia.socienta.model.ForgetPasswordModel forgetPasswordModel = mForgetPasswordModel;
            // forgetPasswordModel != null
            boolean forgetPasswordModelJavaLangObjectNull = false;



            // When no model is set, the text typed into the field is dropped rather than stored
            // anywhere.
            forgetPasswordModelJavaLangObjectNull = (forgetPasswordModel) != (null);
            if (forgetPasswordModelJavaLangObjectNull) {




                forgetPasswordModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows this to 0x8, which
     * passes every test the other bits would.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of four slots using sIncludes
        // and sViewsWithIds. The private constructor below unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included e-mail layout, id 0.
        super(bindingComponent, root, 1
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        // Links the included layout to this binding, so a rebind it requests is forwarded here and
        // it is executed through executeBindingsOn.
        setContainedBinding(this.editTextLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tags the layout put on these views now that they have been mapped.
        this.mboundView0.setTag(null);
        this.resetPasswordButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Starts with the full-rebind bit, so the first executeBindings binds the e-mail, both
        // listeners and the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x8 passes both the 0xc test and the 0x8 test in
                // executeBindings, so no other bit needs to survive.
                mDirtyFlags = 0x8L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
        editTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it as part
        // of this binding.
        if (editTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel and forgetPasswordModel ids are accepted. Any other id leaves both
        // fields unchanged and returns false.
        boolean variableSet = true;
        if (com.calsavia.socienta.BR.viewModel == variableId) {
            setViewModel((com.calsavia.socienta.presentation.auth.forget_password.ForgetPasswordViewModel) variable);
        }
        else if (com.calsavia.socienta.BR.forgetPasswordModel == variableId) {
            setForgetPasswordModel((com.calsavia.socienta.model.ForgetPasswordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calsavia.socienta.presentation.auth.forget_password.ForgetPasswordViewModel ViewModel) {
        // Not tested in executeBindings; the click handler reads mViewModel when clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding object itself. This is separate from the dirty bit
        // that drives the rebind.
        notifyPropertyChanged(com.calsavia.socienta.BR.viewModel);
        super.requestRebind();
    }
    public void setForgetPasswordModel(@Nullable com.calsavia.socienta.model.ForgetPasswordModel ForgetPasswordModel) {
        this.mForgetPasswordModel = ForgetPasswordModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calsavia.socienta.BR.forgetPasswordModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        editTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding EditTextLayout, int fieldId) {
        // Only a whole-object change of the included layout sets 0x1. Notices for its individual
        // properties return false and leave this binding clean. A true result makes the base class
        // schedule a rebind.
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
        // Flags are copied and cleared under the lock, so a setter that runs in the meantime sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forgetPasswordModelEmail = null;
        com.calsavia.socienta.model.ForgetPasswordModel forgetPasswordModel = mForgetPasswordModel;

        // 0xc is the model bit 0x4 plus the full bit 0x8. A change of only the view model (0x2) or
        // only the included layout (0x1) skips this. With no model, the e-mail stays null and null
        // is passed to the field.
        if ((dirtyFlags & 0xcL) != 0) {



                if (forgetPasswordModel != null) {
                    // read forgetPasswordModel.email
                    forgetPasswordModelEmail = forgetPasswordModel.getEmail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.editTextLayout.setMyInputValue(forgetPasswordModelEmail);
        }
        // Listeners are installed only on a full rebind. A later model change does not re-register
        // them, because both listeners read the current fields when they fire.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            setBindingInverseListener(this.editTextLayout, mOldEventEditTextLayoutMyInputValue, editTextLayoutmyInputValue);
            this.resetPasswordButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Recorded after setBindingInverseListener so that the next full rebind swaps out this
            // same listener.
            this.mOldEventEditTextLayoutMyInputValue = editTextLayoutmyInputValue;
        }
        // Runs after the input value is set above, so the included layout shows the new e-mail in
        // this same pass.
        executeBindingsOn(editTextLayout);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calsavia.socienta.presentation.auth.forget_password.ForgetPasswordViewModel viewModel = mViewModel;
        // forgetPasswordModel
        com.calsavia.socienta.model.ForgetPasswordModel forgetPasswordModel = mForgetPasswordModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.resetPassword(forgetPasswordModel);
        }
    }
}
