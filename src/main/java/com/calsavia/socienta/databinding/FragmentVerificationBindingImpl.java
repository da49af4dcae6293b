/*
 * Binds the verification screen. It pushes the login model's password into two included text-input
 * layouts and writes edits from either one back to that same password. Clicks on the verify button
 * go to the view model's login. Setters and child-layout changes set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits, does only the work
 * they select, then runs the included layouts' own bindings. The constructor must end with
 * invalidateAll so that the first pass attaches the listeners.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVerificationBindingImpl extends FragmentVerificationBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included inside this one, sized to the 11 binding slots that the
     * constructor maps.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Both included copies of the same text-input layout sit inside the view in slot 1 and are
        // stored in slots 3 and 4 of the mapped array.
        sIncludes.setIncludes(1, 
            new String[] {"my_edit_text_over_flow_title", "my_edit_text_over_flow_title"},
            new int[] {3, 4},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title,
                com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title});
        // Maps view ids to slots 5 through 10, so the constructor can fetch those views from the
        // mapped array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_back, 5);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.sign_in_building_image, 6);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.verification_text, 7);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.password_sent_text, 8);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.resend_password, 9);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.sign_in_progressBar, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldEventPassEditTextLayoutMyInputValue;
    private androidx.databinding.InverseBindingListener mOldEventPasswordEditTextLayoutMyInputValue;
    // Writes the input of the included layout back into the login model's password
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener passEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            java.lang.String myInputValue = passEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.LoginModel loginModel = mLoginModel;
            // While mLoginModel is null the edit is dropped and nothing is written.
            if (loginModel != null) {
                loginModel.setPassword(myInputValue);
            }
        }
    };
    /**
     * Does the same for the second input and writes to the same password field, so whichever input
     * changed last decides the model's value.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener passwordEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            java.lang.String myInputValue = passwordEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.LoginModel loginModel = mLoginModel;
            if (loginModel != null) {
                loginModel.setPassword(myInputValue);
            }
        }
    };
    /**
     * Each bit marks work for executeBindings: 0x1 and 0x2 for the two included layouts, 0x4 for
     * the view model, 0x8 for the login model and 0x10 for a full refresh. It starts with every
     * bit set, but the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which onFieldChange reads as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[4]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[2]
            );
        this.logInRoot.setTag(null);
        this.logInScrollView.setTag(null);
        // Marks both included layouts as children of this binding.
        setContainedBinding(this.passEditTextLayout);
        setContainedBinding(this.passwordEditTextLayout);
        this.verifyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Without this call the first executeBindings would not see 0x10, and the inverse
        // listeners and the verify click listener would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, so pending 0x4 or 0x8 bits are
                // replaced. 0x10 still covers them because it alone selects both the password push
                // and the listener setup.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so their own state is fully rebound on the next pass.
        passwordEditTextLayout.invalidateAll();
        passEditTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock; the child checks run outside
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (passwordEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (passEditTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 38 and 19 return false so the caller knows the variable is not held here.
        // A value of the wrong type fails the cast with ClassCastException.
        if (38 == variableId) {
            setViewModel((com.calsavia.socienta.presentation.auth.verify.VerificationViewModel) variable);
        }
        else if (19 == variableId) {
            setLoginModel((com.calsavia.socienta.model.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.auth.verify.VerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies outside both masks in executeBindings, so a new view model updates no view;
            // it is read only when the verify button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setLoginModel(@Nullable com.calsavia.socienta.model.LoginModel LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized(this) {
            // 0x8 falls within the 0x18 mask, so the next pass reads the new model's password into
            // both inputs, or null if the model is null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layouts observe the same lifecycle as this binding.
        passwordEditTextLayout.setLifecycleOwner(lifecycleOwner);
        passEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is passwordEditTextLayout and 1 is passEditTextLayout; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 1 :
                return onChangePassEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding PasswordEditTextLayout, int fieldId) {
        // Only field id 0, a change of the whole child object, sets the bit and returns true to
        // report the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding PassEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so setters that run during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginModelPassword = null;
        com.calsavia.socienta.model.LoginModel loginModel = mLoginModel;

        // 0x18 is 0x8 | 0x10, so the password is read when the login model changed or on a full
        // refresh. For example, flags of 0x4 give 0x4 & 0x18 = 0, and the read is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            if (loginModel != null) {
                loginModelPassword = loginModel.getPassword();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both inputs get the same value, and a null model leaves that value null.
            passEditTextLayout.setMyInputValue(loginModelPassword);
            passwordEditTextLayout.setMyInputValue(loginModelPassword);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The previously recorded listener is passed so the helper can swap it for the new
            // one; the assignments below then record the new listeners for the next refresh.
            setBindingInverseListener(this.passEditTextLayout, mOldEventPassEditTextLayoutMyInputValue, passEditTextLayoutmyInputValue);
            setBindingInverseListener(this.passwordEditTextLayout, mOldEventPasswordEditTextLayoutMyInputValue, passwordEditTextLayoutmyInputValue);
            this.verifyButton.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mOldEventPassEditTextLayoutMyInputValue = passEditTextLayoutmyInputValue;
            this.mOldEventPasswordEditTextLayoutMyInputValue = passwordEditTextLayoutmyInputValue;
        }
        // The included layouts run their own pending bindings after this pass has set their
        // values.
        executeBindingsOn(passwordEditTextLayout);
        executeBindingsOn(passEditTextLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calsavia.socienta.presentation.auth.verify.VerificationViewModel viewModel = mViewModel;
        // loginModel
        com.calsavia.socienta.model.LoginModel loginModel = mLoginModel;

        // The fields were copied to locals, so a concurrent setter cannot null the view model
        // between the check and the call. loginModel may still be null and is passed as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.login(loginModel);
        }
    }
}
