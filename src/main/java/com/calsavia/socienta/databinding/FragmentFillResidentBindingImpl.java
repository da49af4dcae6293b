/*
 * Keeps a resident form in step with a ResidentModel. On a model change or a full rebind,
 * executeBindings reads email, full name, birth date, nationality and occupation from the model
 * and pushes each into its included input layout. On a full rebind it also hooks five inverse
 * listeners that copy user edits back into the model. All state sits in mDirtyFlags, read and
 * cleared under the instance lock: bits 0x1 to 0x80 stand for the eight included layouts, 0x100
 * for the model and 0x400 for a full rebind. Each pass ends by flushing all eight included
 * bindings.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * E-mail, full name, birth date, nationality and occupation sync both ways with the model.
 */
public class FragmentFillResidentBindingImpl extends FragmentFillResidentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eight included layouts hang under slot 1, the LinearLayout, and fill slots 2 to 9.
        // With the root at 0 and the four views found by id at 10 to 13, that makes the 14 slots
        // mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slots 2, 3 and 6 take the edit-text layout, 4 the date picker, 5 the dialog spinner and
        // 7 to 9 the attach-view layout. The name array, slot array and layout-id array must stay
        // the same length and in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_date_picker_over_flow_title", "my_dialog_spinner", "my_edit_text_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title});
        // Plain views the layout marks only by id, mapped to the slots the constructor casts: the
        // male and female buttons at 10 and 11, submit at 12 and the progress bar at 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.male_button, 10);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.female_button, 11);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.submit_btn, 12);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.progress_bar, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldEmailEditTextLayoutValue;
    /**
     * Each mOld field holds the inverse listener last hooked onto its included layout; it is null
     * until the first full rebind, so setBindingInverseListener can tell a repeat registration
     * from a new one.
     */
    private androidx.databinding.InverseBindingListener mOldFullNameEditTextValue;
    private androidx.databinding.InverseBindingListener mOldDateOfBirthEditTextValue;
    private androidx.databinding.InverseBindingListener mOldNationalityEditTextValue;
    private androidx.databinding.InverseBindingListener mOldOccupationEditTextValue;

    /**
     * All bits are set so the binding counts as pending from construction; the constructor's
     * invalidateAll then replaces this with 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFillResidentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFillResidentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observed local fields, one per included layout, matching the eight
        // onChangeLocal handlers. Each cast must match the slot type laid out in the static block,
        // or it throws ClassCastException.
        super(bindingComponent, root, 8
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[4]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[2]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[5]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[6]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.Button) bindings[12]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[8]
            );
        // Links each included binding to this one, so its rebind requests run as part of this
        // binding's pass.
        setContainedBinding(this.dateOfBirthEditText);
        setContainedBinding(this.emailEditTextLayout);
        setContainedBinding(this.emirateIdEditText);
        setContainedBinding(this.fullNameEditText);
        setContainedBinding(this.nationalityEditText);
        setContainedBinding(this.occupationEditText);
        setContainedBinding(this.passportEditText);
        setContainedBinding(this.visaEditText);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that data binding used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, because 0x400 alone hits both the 0x500 value
                // push and the 0x400 listener hookup, which makes the other bits redundant.
                mDirtyFlags = 0x400L;
        }
        // Invalidates the included layouts too, so their own expressions run again when
        // executeBindingsOn reaches them.
        emailEditTextLayout.invalidateAll();
        fullNameEditText.invalidateAll();
        dateOfBirthEditText.invalidateAll();
        nationalityEditText.invalidateAll();
        occupationEditText.invalidateAll();
        passportEditText.invalidateAll();
        visaEditText.invalidateAll();
        emirateIdEditText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending if this binding has any dirty bit or any of the eight included
            // bindings does; the first true answer returns.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (fullNameEditText.hasPendingBindings()) {
            return true;
        }
        if (dateOfBirthEditText.hasPendingBindings()) {
            return true;
        }
        if (nationalityEditText.hasPendingBindings()) {
            return true;
        }
        if (occupationEditText.hasPendingBindings()) {
            return true;
        }
        if (passportEditText.hasPendingBindings()) {
            return true;
        }
        if (visaEditText.hasPendingBindings()) {
            return true;
        }
        if (emirateIdEditText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays false for an id this layout doesn't declare, so the caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (20 == variableId) { // 20 model
            setModel((com.calsavia.socienta.model.ResidentModel) variable);
        }
        else if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.fill_resident.FillResidentViewModel) variable);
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
            // 0x100 falls inside the 0x500 mask, so the next pass re-reads all five model values.
            // It is outside 0x400, so the inverse listeners are not hooked again.
            mDirtyFlags |= 0x100L;
        }
        // Announces the change under the model property id so observers of this binding see it.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.fill_resident.FillResidentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding, so any LiveData expressions inside them
        // follow that owner's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        emailEditTextLayout.setLifecycleOwner(lifecycleOwner);
        fullNameEditText.setLifecycleOwner(lifecycleOwner);
        dateOfBirthEditText.setLifecycleOwner(lifecycleOwner);
        nationalityEditText.setLifecycleOwner(lifecycleOwner);
        occupationEditText.setLifecycleOwner(lifecycleOwner);
        passportEditText.setLifecycleOwner(lifecycleOwner);
        visaEditText.setLifecycleOwner(lifecycleOwner);
        emirateIdEditText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by the local field id registered for it; ids outside 0 to 7
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLocal0(fieldId);
            case 1 :
                return onChangeLocal1(fieldId);
            case 2 :
                return onChangeLocal2(fieldId);
            case 3 :
                return onChangeLocal3(fieldId);
            case 4 :
                return onChangeLocal4(fieldId);
            case 5 :
                return onChangeLocal5(fieldId);
            case 6 :
                return onChangeLocal6(fieldId);
            case 7 :
                return onChangeLocal7(fieldId);
        }
        return false;
    }
    // the emailEditTextLayout binding
    private boolean onChangeLocal0(int fieldId) {
        // Only a whole-object change (BR._all) sets the layout's bit, and the same rule holds in
        // all eight handlers. Any other property id returns false and queues nothing.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // the fullNameEditText binding
    private boolean onChangeLocal1(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // the dateOfBirthEditText binding
    private boolean onChangeLocal2(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // the nationalityEditText binding
    private boolean onChangeLocal3(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // the occupationEditText binding
    private boolean onChangeLocal4(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // the passportEditText binding
    private boolean onChangeLocal5(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // the visaEditText binding
    private boolean onChangeLocal6(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // the emirateIdEditText binding
    private boolean onChangeLocal7(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that lands during
            // this pass sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once into a local, so every read below sees the same model even if
        // setModel runs meanwhile.
        com.calsavia.socienta.model.ResidentModel model = mModel;
        java.lang.String modelEmail = null;
        java.lang.String modelFullName = null;
        java.lang.String modelDateOfBirth = null;
        java.lang.String modelNationality = null;
        java.lang.String modelOccupation = null;

        // 0x500 is the model bit 0x100 or the full-rebind bit 0x400. For example, after setModel
        // the flags are 0x100, and 0x100 & 0x500 = 0x100, so the values are read.
        if ((dirtyFlags & 0x500L) != 0) {

            // With a null model all five strings stay null, and the push below writes null into
            // every field.
            if (model != null) {
                // read model.email
                modelEmail = model.getEmail();
            }
            if (model != null) {
                // read model.fullName
                modelFullName = model.getFullName();
            }
            if (model != null) {
                // read model.dateOfBirth
                modelDateOfBirth = model.getDateOfBirth();
            }
            if (model != null) {
                // read model.nationality
                modelNationality = model.getNationality();
            }
            if (model != null) {
                // read model.occupation
                modelOccupation = model.getOccupation();
            }
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // The values are pushed before the inverse listeners are hooked, so on the first pass
            // this initial fill reaches no listener.
            this.emailEditTextLayout.setMyInputValue(modelEmail);
            this.fullNameEditText.setMyInputValue(modelFullName);
            this.dateOfBirthEditText.setMyInputValue(modelDateOfBirth);
            this.nationalityEditText.setMyInputValue(modelNationality);
            this.occupationEditText.setMyInputValue(modelOccupation);
        }
        // Only a full rebind hooks the listeners. The first pass has flags 0x400, so this block
        // and the push above both run. A later setModel gives 0x100, and 0x100 & 0x400 = 0, so the
        // hooks stay as they are.
        if ((dirtyFlags & 0x400L) != 0) {

            // setBindingInverseListener swaps the old listener for the new one only when they
            // differ. Saving the new one in the mOld field right after keeps a later full rebind
            // from adding it twice.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.emailEditTextLayout, mOldEmailEditTextLayoutValue, emailEditTextLayoutmyInputValue);
            mOldEmailEditTextLayoutValue = emailEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.fullNameEditText, mOldFullNameEditTextValue, fullNameEditTextmyInputValue);
            mOldFullNameEditTextValue = fullNameEditTextmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.dateOfBirthEditText, mOldDateOfBirthEditTextValue, dateOfBirthEditTextmyInputValue);
            mOldDateOfBirthEditTextValue = dateOfBirthEditTextmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.nationalityEditText, mOldNationalityEditTextValue, nationalityEditTextmyInputValue);
            mOldNationalityEditTextValue = nationalityEditTextmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.occupationEditText, mOldOccupationEditTextValue, occupationEditTextmyInputValue);
            mOldOccupationEditTextValue = occupationEditTextmyInputValue;
        }
        // Runs each included binding's pending work within this pass, after its value and listener
        // are set. The last three layouts get no values from this class but are flushed here as
        // well.
        executeBindingsOn(emailEditTextLayout);
        executeBindingsOn(fullNameEditText);
        executeBindingsOn(dateOfBirthEditText);
        executeBindingsOn(nationalityEditText);
        executeBindingsOn(occupationEditText);
        executeBindingsOn(passportEditText);
        executeBindingsOn(visaEditText);
        executeBindingsOn(emirateIdEditText);
    }
    // Listener Stub Implementations
    private ViewDataBinding.PropertyChangedInverseListener emailEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        // Runs when the included email layout reports a change to the property id given to the
        // constructor, or to all properties, and copies the layout's current input into the model.
        @Override
        public void onChange() {
            // Inverse of model.email
            java.lang.String callbackArg_0 = emailEditTextLayout.getMyInputValue();
            // mModel is read at call time, so the edit goes to whichever model is current; with no
            // model the input is not stored.
            com.calsavia.socienta.model.ResidentModel model = mModel;
            if (model != null) {
                model.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * This listener and the next three follow the email pattern: each reads its own layout's input
     * and writes one model field, skipping the write when the model is null.
     */
    private ViewDataBinding.PropertyChangedInverseListener fullNameEditTextmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of model.fullName
            java.lang.String callbackArg_0 = fullNameEditText.getMyInputValue();
            com.calsavia.socienta.model.ResidentModel model = mModel;
            if (model != null) {
                model.setFullName(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener dateOfBirthEditTextmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of model.dateOfBirth
            java.lang.String callbackArg_0 = dateOfBirthEditText.getMyInputValue();
            com.calsavia.socienta.model.ResidentModel model = mModel;
            if (model != null) {
                model.setDateOfBirth(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener nationalityEditTextmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of model.nationality
            java.lang.String callbackArg_0 = nationalityEditText.getMyInputValue();
            com.calsavia.socienta.model.ResidentModel model = mModel;
            if (model != null) {
                model.setNationality(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener occupationEditTextmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of model.occupation
            java.lang.String callbackArg_0 = occupationEditText.getMyInputValue();
            com.calsavia.socienta.model.ResidentModel model = mModel;
            if (model != null) {
                model.setOccupation(callbackArg_0);
            }
        }
    };
    // callback impls
}
