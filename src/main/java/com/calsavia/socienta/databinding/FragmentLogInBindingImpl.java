/*
 * Connects the login screen layout to a LoginModel and a LoginViewModel. The constructor casts the
 * 12 slots found by mapBindings into superclass fields, including two instances of the same
 * included input layout for email and password. Setting loginModel, or a full rebind, pushes its
 * email and password into those includes. Two inverse listeners copy the user's input back into
 * loginModel. The forgot-password text and the sign-in button share one click entry point, which
 * dispatches on the callback id to forgetPassword or to sendVerification with the current
 * loginModel.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLogInBindingImpl extends FragmentLogInBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both included slots, 4 and 5, use the same input layout resource and sit inside the view
        // at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"my_edit_text_over_flow_title", "my_edit_text_over_flow_title"},
            new int[] {4, 5},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title,
                com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title});
        // Places views found by id at slots 6 through 11 of the 12-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_back, 6);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.sign_in_logo_image, 7);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.sign_in_building_image, 8);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.sign_in_text, 9);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.sign_in_text_2, 10);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.sign_in_progressBar, 11);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mForgotPasswordCallback;
    @Nullable
    private final android.view.View.OnClickListener mSignInCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldPasswordValue;
    /**
     * Each old-value field records the inverse listener attached to its include, so the next full
     * rebind can swap it out.
     */
    private androidx.databinding.InverseBindingListener mOldEmailValue;

    /**
     * Bits: 0x1 password include, 0x2 email include, 0x4 viewModel, 0x8 loginModel, 0x10 full
     * rebind. The constructor's invalidateAll replaces the all-ones start with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLogInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLogInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed included bindings, matching onFieldChange. Arguments
        // follow the superclass's field order: slot 0 is the scroll view root and slot 1 the inner
        // container.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[6]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Registers each included input as a child binding, so its changes are reported through
        // onFieldChange.
        setContainedBinding(this.emailEditTextLayout);
        this.forgentPasswordText.setTag(null);
        this.logInRoot.setTag(null);
        this.logInScrollView.setTag(null);
        setContainedBinding(this.passEditTextLayout);
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        mForgotPasswordCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on to tell
        // the two clickable views apart.
        mSignInCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        // Called after both callbacks exist, since the full pass it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes both the 0x18 value check and the 0x10 listener check, so the
                // next pass pushes values and attaches listeners.
                mDirtyFlags = 0x10L;
        }
        emailEditTextLayout.invalidateAll();
        passEditTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Besides its own bits, this binding counts as pending while either included input still
        // has unexecuted work.
        if (emailEditTextLayout.hasPendingBindings()) {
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
        // Any id other than 38 or 19 returns false and leaves the variable unset.
        if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.auth.login.LoginViewModel) variable);
        }
        else if (19 == variableId) { // 19 loginModel
            setLoginModel((com.calsavia.socienta.model.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.auth.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x4. The view model is read from mViewModel only at
            // click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setLoginModel(@Nullable com.calsavia.socienta.model.LoginModel LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized(this) {
            // 0x8 & 0x18 is nonzero, so the next pass re-pushes email and password. 0x8 & 0x10 is
            // zero, so the listeners stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emailEditTextLayout.setLifecycleOwner(lifecycleOwner);
        passEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 maps to the password include and 1 to the email include; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePassEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 1 :
                return onChangeEmailEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding PassEditTextLayout, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 and 0x2 fall outside both masks, so the rebind they cause only
                    // reaches executeBindingsOn for the includes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding EmailEditTextLayout, int fieldId) {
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
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calsavia.socienta.model.LoginModel loginModel = mLoginModel;
        java.lang.String loginModelEmail = null;
        java.lang.String loginModelPassword = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // A null loginModel leaves both strings null, and the includes then receive null.
                if (loginModel != null) {
                    // read loginModel.email
                    loginModelEmail = loginModel.getEmail();
                    // read loginModel.password
                    loginModelPassword = loginModel.getPassword();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.emailEditTextLayout.setMyInputValue(loginModelEmail);
            this.passEditTextLayout.setMyInputValue(loginModelPassword);
        }
        // On the first pass this follows the value push above, so the initial email and password
        // are set before any inverse listener is attached.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.emailEditTextLayout, mOldEmailValue, emailEditTextLayoutmyInputValue);
            this.forgentPasswordText.setOnClickListener(mForgotPasswordCallback);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.passEditTextLayout, mOldPasswordValue, passEditTextLayoutmyInputValue);
            this.signInButton.setOnClickListener(mSignInCallback);
        }
        // Recorded after the swap above, so a later full rebind removes exactly the listener added
        // here.
        if ((dirtyFlags & 0x10L) != 0) {
                mOldEmailValue = emailEditTextLayoutmyInputValue;
                mOldPasswordValue = passEditTextLayoutmyInputValue;
        }
        // The includes execute their own bindings after receiving the new input values from this
        // pass.
        executeBindingsOn(emailEditTextLayout);
        executeBindingsOn(passEditTextLayout);
    }
    // Listener Stub Implementations
    private ViewDataBinding.PropertyChangedInverseListener emailEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        // Copies the email include's getMyInputValue into loginModel.email when property id 22
        // changes on it. While loginModel is null, it is skipped.
        @Override
        public void onChange() {
            // Inverse of loginModel.email
            //         is loginModel.setEmail(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = emailEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // loginModel
            com.calsavia.socienta.model.LoginModel loginModel = mLoginModel;
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;



            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {




                loginModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener passEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        // Same as the email listener, writing the password include's value into
        // loginModel.password.
        @Override
        public void onChange() {
            // Inverse of loginModel.password
            //         is loginModel.setPassword(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = passEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // loginModel
            com.calsavia.socienta.model.LoginModel loginModel = mLoginModel;
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;



            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {




                loginModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the forgot-password text and 2 the sign-in button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.auth.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.forgetPassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.auth.login.LoginViewModel viewModel = mViewModel;
                // loginModel
                com.calsavia.socienta.model.LoginModel loginModel = mLoginModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // loginModel is read at click time, so the values the inverse listeners last
                    // wrote are sent. It is passed as null if never set.
                    viewModel.sendVerification(loginModel);
                }
                break;
            }
        }
    }
}
