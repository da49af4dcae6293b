/*
 * Ties the first-interaction form to its two variables. executeBindings copies the welcome model's
 * first and last names into the included edit texts on a model change or a full rebind. On a full
 * rebind it also hooks two inverse listeners that write edits back, and sets the sign-in button's
 * click callback. That callback is created once in the constructor and reads both variables at
 * click time, so setting them later needs no re-hook.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a WelcomeModel and a FirstInteractionViewModel to the first-visit form. The first and last
 * name flow both ways through the two included edit texts, and the button hands the model to
 * checkModelAndCreateContact. Dirty bits: 0x1 and 0x2 mark changes in the first-name and
 * last-name layouts, 0x4 the view model, 0x8 the welcome model, and 0x10 a full rebind.
 */
public class FragmentFirstInteractionBindingImpl extends FragmentFirstInteractionBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the root, 1 the button, 2 and 3 the two included edit texts (direct
        // children of the root, first name before last name), 4 and 5 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Root slot 0 owns both includes. The name, slot and layout arrays must stay in step, with
        // one entry per included layout.
        sIncludes.setIncludes(0, 
            new String[] {"my_edit_text_over_flow_title", "my_edit_text_over_flow_title"},
            new int[] {2, 3},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title,
                com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_back, 4);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.sign_in_progressBar, 5);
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
    private androidx.databinding.InverseBindingListener mOldEventFirstNameEditTextLayoutMyInputValue;
    /**
     * Each mOldEvent field remembers the listener last registered on its layout, so a second full
     * rebind swaps the listener instead of stacking it.
     */
    private androidx.databinding.InverseBindingListener mOldEventLastNameEditTextLayoutMyInputValue;
    // Writes the first-name field's input back into welcomeModel.firstName
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener firstNameEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(com.calsavia.socienta.BR.myInputValue) {
        @Override
        public void onChange() {
            // Inverse of welcomeModel.firstName
            //         is welcomeModel.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = firstNameEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // welcomeModel
            com.calsavia.socienta.model.WelcomeModel welcomeModel = mWelcomeModel;
            // welcomeModel != null
            boolean welcomeModelJavaLangObjectNull = false;



            // When the welcome model is null, the typed first name is not stored.
            welcomeModelJavaLangObjectNull = (welcomeModel) != (null);
            if (welcomeModelJavaLangObjectNull) {




                welcomeModel.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Writes the last-name field's input back into welcomeModel.lastName
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener lastNameEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(com.calsavia.socienta.BR.myInputValue) {
        @Override
        public void onChange() {
            // Inverse of welcomeModel.lastName
            //         is welcomeModel.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = lastNameEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // welcomeModel
            com.calsavia.socienta.model.WelcomeModel welcomeModel = mWelcomeModel;
            // welcomeModel != null
            boolean welcomeModelJavaLangObjectNull = false;



            welcomeModelJavaLangObjectNull = (welcomeModel) != (null);
            if (welcomeModelJavaLangObjectNull) {




                welcomeModel.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * All bits are set so the binding counts as pending at once; the constructor's invalidateAll
     * replaces this with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFirstInteractionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots in the order the static block lays out, and the private
        // constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFirstInteractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the first-name layout is id 0 and the last-name layout id 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[2]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            );
        // Marks both included bindings as contained, so their rebind requests go through this
        // binding.
        setContainedBinding(this.firstNameEditTextLayout);
        setContainedBinding(this.lastNameEditTextLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that data binding used to find the root and the button.
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first pass can attach it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: 0x10 alone falls in both the 0x18 value mask and the 0x10
                // hookup mask, so the first pass does everything.
                mDirtyFlags = 0x10L;
        }
        firstNameEditTextLayout.invalidateAll();
        lastNameEditTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding or either included layout has work; the first true
        // answer returns.
        if (firstNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (lastNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller knows nothing was set.
        if (com.calsavia.socienta.BR.viewModel == variableId) {
            setViewModel((com.calsavia.socienta.presentation.auth.first_interaction.FirstInteractionViewModel) variable);
        }
        else if (com.calsavia.socienta.BR.welcomeModel == variableId) {
            setWelcomeModel((com.calsavia.socienta.model.WelcomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calsavia.socienta.presentation.auth.first_interaction.FirstInteractionViewModel ViewModel) {
        // Not tested in executeBindings; the click handler reads mViewModel when clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calsavia.socienta.BR.viewModel);
        super.requestRebind();
    }
    public void setWelcomeModel(@Nullable com.calsavia.socienta.model.WelcomeModel WelcomeModel) {
        this.mWelcomeModel = WelcomeModel;
        synchronized(this) {
            // 0x8 is inside the 0x18 mask, so the next pass re-reads both names. It is outside
            // 0x10, so the listeners and the click callback stay as they were hooked.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding under the welcomeModel id before the rebind is
        // queued.
        notifyPropertyChanged(com.calsavia.socienta.BR.welcomeModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Shares the owner with both included bindings, so any LiveData they bind follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        lastNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstNameEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 1 :
                return onChangeLastNameEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstNameEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding FirstNameEditTextLayout, int fieldId) {
        // Only a whole-object change sets 0x1 or 0x2; other property ids return false.
        // executeBindings tests neither bit and flushes both layouts on every pass.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastNameEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding LastNameEditTextLayout, int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen in one locked step, so a change arriving during the pass sets
            // new bits and queues another pass.
            mDirtyFlags = 0;
        }
        java.lang.String welcomeModelFirstName = null;
        java.lang.String welcomeModelLastName = null;
        com.calsavia.socienta.model.WelcomeModel welcomeModel = mWelcomeModel;

        // 0x18 is the welcome-model bit 0x8 or the full-rebind bit 0x10. For example,
        // setWelcomeModel after the first pass leaves 0x8, and 0x8 & 0x18 = 0x8, so both names are
        // read. A lone viewModel change gives 0x4 & 0x18 = 0, which skips this.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null welcome model both strings stay null, and the push below clears both
                // fields.
                if (welcomeModel != null) {
                    // read welcomeModel.firstName
                    welcomeModelFirstName = welcomeModel.getFirstName();
                    // read welcomeModel.lastName
                    welcomeModelLastName = welcomeModel.getLastName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.firstNameEditTextLayout.setMyInputValue(welcomeModelFirstName);
            this.lastNameEditTextLayout.setMyInputValue(welcomeModelLastName);
        }
        // Only a full rebind hooks the inverse listeners and sets the click listener, because
        // mCallback1 and the two listener fields never change after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            setBindingInverseListener(this.firstNameEditTextLayout, mOldEventFirstNameEditTextLayoutMyInputValue, firstNameEditTextLayoutmyInputValue);
            setBindingInverseListener(this.lastNameEditTextLayout, mOldEventLastNameEditTextLayoutMyInputValue, lastNameEditTextLayoutmyInputValue);
            this.signInButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Saving the listeners just registered lets the next setBindingInverseListener call
            // see they are unchanged and skip adding them again.
            this.mOldEventFirstNameEditTextLayoutMyInputValue = firstNameEditTextLayoutmyInputValue;
            this.mOldEventLastNameEditTextLayoutMyInputValue = lastNameEditTextLayoutmyInputValue;
        }
        // Flushes each included layout's own pending work within this pass, after its input value
        // has been set.
        executeBindingsOn(firstNameEditTextLayout);
        executeBindingsOn(lastNameEditTextLayout);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calsavia.socienta.presentation.auth.first_interaction.FirstInteractionViewModel viewModel = mViewModel;
        // welcomeModel
        com.calsavia.socienta.model.WelcomeModel welcomeModel = mWelcomeModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, because mCallback1, with id 1, is the only callback created.
        // With no view model the click does nothing, and a null welcome model is passed on as it
        // is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.checkModelAndCreateContact(welcomeModel);
        }
    }
}
