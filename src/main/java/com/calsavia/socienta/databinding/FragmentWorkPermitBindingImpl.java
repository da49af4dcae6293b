/*
 * Connects the work permit form to a WorkPermitModel and a WorkPermitViewModel. When the model is
 * replaced or everything is invalidated, executeBindings copies nineteen model strings into
 * included layouts and the agree flag into the checkbox. Only on a full invalidate does it also
 * install the inverse listeners that write edits back into mItem, and the click listeners whose
 * source ids 1 to 8 reach _internalCallbackOnClick, which calls the matching view-model method.
 * Dirty state is one long bitmask guarded by the instance lock: bits 0 to 24 for the 25 included
 * bindings, bit 25 for setItem, bit 27 for invalidateAll. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also act on all 25 included bindings.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The form fields sync both ways with the WorkPermitModel; taps on the picker fields are passed
 * to the view model as WorkPermitActions.
 */
public class FragmentWorkPermitBindingImpl extends FragmentWorkPermitBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to 43, the length of the bindings array. All 25 includes hang under
        // the view in slot 1, and the three arrays line up by position. For example, the first
        // entry puts a my_edit_text_over_flow_title binding in slot 3
        // (registerEmailEditTextLayout), and the third puts a my_dialog_spinner in slot 5
        // (unitNumEditTextLayout).
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1, 
            new String[] {"my_edit_text_over_flow_title", "my_dialog_spinner", "my_dialog_spinner", "my_dialog_spinner", "my_edit_text_over_flow_title", "my_dialog_spinner", "my_dialog_spinner", "my_date_picker_over_flow_title", "my_date_picker_over_flow_title", "my_edit_text_over_flow_title", "my_date_picker_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title});
        // Views found by id take slots 28 to 42, after the include slots 3 to 27. Slots 0 to 2
        // (root frame, inner linear layout, agree checkbox) are found by layout tag and have no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_created_by, 28);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_disclaimer, 29);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.doc_require_for_text_view, 30);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.documents_required_text_view, 31);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.only_pdf_image, 32);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.recycler_unknown_files, 33);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_and_cond_text_view, 34);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_container, 35);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_and_cond_content_text_view, 36);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_web_view, 37);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.landlord_upload_docs_form_submit_button, 38);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_download_approval_request_file, 39);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.disable_layout, 40);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_show_request_comments, 41);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.work_permit_progress_bar, 42);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1, the LinearLayout that parents every include; like mboundView0, it is used only so
     * its layout tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each mCallback field is built in the constructor with this binding and its own source id;
     * the number in the name is the id _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldRegisterEmailEditTextLayoutValue;
    /**
     * Each mOld field remembers the inverse listener last installed on its include, so the next
     * full pass hands it to setBindingInverseListener as the old one and it is swapped rather than
     * added twice; on the first pass these are null.
     */
    private androidx.databinding.InverseBindingListener mOldSelectUnitCommunityNameSpinnerValue;
    private androidx.databinding.InverseBindingListener mOldUnitNumEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldSelectTypeWorksSpinnerValue;
    private androidx.databinding.InverseBindingListener mOldSelectAnotherTypeWorksSpinnerValue;
    private androidx.databinding.InverseBindingListener mOldSelectCategoryWorksSpinnerValue;
    private androidx.databinding.InverseBindingListener mOldSelectDurationOfWorksSpinnerValue;
    private androidx.databinding.InverseBindingListener mOldDateFromEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldDateToEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldContractorCompanyNameEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldTradeLicenceValidityDateEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldPrimaryContactNameEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldPrimaryContactNumEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldEmergencyContactNameEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldEmergencyContactNumEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldLocationEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldWorkDescEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldRequirementEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldVehicleRegistrationNumberEditTextLayoutValue;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWorkPermitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 43 slots in one walk of the tree, using the include table for
        // slots 3 to 27 and the id table for 28 to 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentWorkPermitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of observed local fields, one per include, matching onChangeLocal0 to
        // onChangeLocal24. The arguments follow the base constructor's alphabetical parameter
        // order, so the slot numbers jump around: agreeCheck comes from slot 2 and
        // btnDownloadApprovalRequestFile from slot 39.
        super(bindingComponent, root, 25
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.Button) bindings[39]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[41]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[12]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[22]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[10]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[11]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[16]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[17]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[27]
            , (android.widget.Button) bindings[38]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[18]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[26]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[14]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[3]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[20]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[7]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[8]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[9]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[6]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.webkit.WebView) bindings[37]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[5]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[21]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[23]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[19]
            , (android.widget.ProgressBar) bindings[42]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[24]
            );
        // Marks each include as contained in this binding, so its rebind requests go through this
        // one instead of being scheduled separately.
        setContainedBinding(this.contractorCompanyNameEditTextLayout);
        setContainedBinding(this.contractorsCompanyTradeLicenceEditTextLayout);
        setContainedBinding(this.dateFromEditTextLayout);
        setContainedBinding(this.dateToEditTextLayout);
        setContainedBinding(this.emergencyContactNameEditTextLayout);
        setContainedBinding(this.emergencyContactNumEditTextLayout);
        setContainedBinding(this.insuranceEditTextLayout);
        setContainedBinding(this.locationEditTextLayout);
        setContainedBinding(this.nocFromDeveloperEditTextLayout);
        setContainedBinding(this.nocFromOwnerEditTextLayout);
        setContainedBinding(this.primaryContactNameEditTextLayout);
        setContainedBinding(this.primaryContactNumEditTextLayout);
        setContainedBinding(this.registerEmailEditTextLayout);
        setContainedBinding(this.requirementEditTextLayout);
        setContainedBinding(this.selectAnotherTypeWorksSpinner);
        setContainedBinding(this.selectCategoryWorksSpinner);
        setContainedBinding(this.selectDurationOfWorksSpinner);
        setContainedBinding(this.selectTypeWorksSpinner);
        setContainedBinding(this.selectUnitCommunityNameSpinner);
        setContainedBinding(this.tradeLicenceValidityDateEditTextLayout);
        setContainedBinding(this.unitNumEditTextLayout);
        setContainedBinding(this.vehicleRegistrationNumberEditTextLayout);
        setContainedBinding(this.visaCopyEditTextLayout);
        setContainedBinding(this.workDescEditTextLayout);
        setContainedBinding(this.workersEmiratesIdsEditTextLayout);
        // The root frame and inner layout have no field in the base class, so they are cast here;
        // their layout tags are cleared, as is agreeCheck's.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.agreeCheck.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // The view that is clicked is not used to pick the action; the id given here decides which
        // view-model method runs.
        mCallback2 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 8);
        // Sets the full-rebind bit so the first pass both copies model values and installs every
        // listener; the pass itself runs later, after requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 27 alone is enough for a full pass, because 0x8000000 satisfies both tests
                // in executeBindings, against 0xa000000 and against 0x8000000. Assigning rather
                // than OR-ing clears bits 0 to 24; the includes are invalidated directly below
                // instead.
                mDirtyFlags = 0x8000000L;
        }
        // Every include is invalidated too, so each one redraws its own views on the next pass,
        // not only the values this binding pushes into it.
        registerEmailEditTextLayout.invalidateAll();
        selectUnitCommunityNameSpinner.invalidateAll();
        unitNumEditTextLayout.invalidateAll();
        selectTypeWorksSpinner.invalidateAll();
        selectAnotherTypeWorksSpinner.invalidateAll();
        selectCategoryWorksSpinner.invalidateAll();
        selectDurationOfWorksSpinner.invalidateAll();
        dateFromEditTextLayout.invalidateAll();
        dateToEditTextLayout.invalidateAll();
        contractorCompanyNameEditTextLayout.invalidateAll();
        tradeLicenceValidityDateEditTextLayout.invalidateAll();
        primaryContactNameEditTextLayout.invalidateAll();
        primaryContactNumEditTextLayout.invalidateAll();
        emergencyContactNameEditTextLayout.invalidateAll();
        emergencyContactNumEditTextLayout.invalidateAll();
        locationEditTextLayout.invalidateAll();
        workDescEditTextLayout.invalidateAll();
        requirementEditTextLayout.invalidateAll();
        vehicleRegistrationNumberEditTextLayout.invalidateAll();
        contractorsCompanyTradeLicenceEditTextLayout.invalidateAll();
        visaCopyEditTextLayout.invalidateAll();
        workersEmiratesIdsEditTextLayout.invalidateAll();
        nocFromOwnerEditTextLayout.invalidateAll();
        nocFromDeveloperEditTextLayout.invalidateAll();
        insuranceEditTextLayout.invalidateAll();
        // One request covers this binding and, through setContainedBinding, the includes it
        // contains.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first; then any include with pending work makes the whole form
        // pending, checked in the same order as invalidateAll and stopping at the first hit.
        if (registerEmailEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (selectUnitCommunityNameSpinner.hasPendingBindings()) {
            return true;
        }
        if (unitNumEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (selectTypeWorksSpinner.hasPendingBindings()) {
            return true;
        }
        if (selectAnotherTypeWorksSpinner.hasPendingBindings()) {
            return true;
        }
        if (selectCategoryWorksSpinner.hasPendingBindings()) {
            return true;
        }
        if (selectDurationOfWorksSpinner.hasPendingBindings()) {
            return true;
        }
        if (dateFromEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (dateToEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (contractorCompanyNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (tradeLicenceValidityDateEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (primaryContactNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (primaryContactNumEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (emergencyContactNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (emergencyContactNumEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (locationEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (workDescEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (requirementEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (vehicleRegistrationNumberEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (contractorsCompanyTradeLicenceEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (visaCopyEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (workersEmiratesIdsEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (nocFromOwnerEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (nocFromDeveloperEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (insuranceEditTextLayout.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all 25 includes have nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 17 or 38 returns false and changes nothing; an object of the wrong
        // type under either id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (17 == variableId) { // 17 item
            setItem((com.calsavia.socienta.model.WorkPermitModel) variable);
        }
        else if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calsavia.socienta.model.WorkPermitModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 25 (0x2000000) is inside the 0xa000000 mask but not 0x8000000, so the next pass
            // re-copies the new model's values without reinstalling listeners. The listeners still
            // reach the new model because they read mItem when they fire.
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel ViewModel) {
        // Only stored: no dirty bit, no notify and no rebind. executeBindings never reads the view
        // model, while _internalCallbackOnClick reads mViewModel at tap time, so a new one takes
        // effect on the next tap.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every include gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        registerEmailEditTextLayout.setLifecycleOwner(lifecycleOwner);
        selectUnitCommunityNameSpinner.setLifecycleOwner(lifecycleOwner);
        unitNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        selectTypeWorksSpinner.setLifecycleOwner(lifecycleOwner);
        selectAnotherTypeWorksSpinner.setLifecycleOwner(lifecycleOwner);
        selectCategoryWorksSpinner.setLifecycleOwner(lifecycleOwner);
        selectDurationOfWorksSpinner.setLifecycleOwner(lifecycleOwner);
        dateFromEditTextLayout.setLifecycleOwner(lifecycleOwner);
        dateToEditTextLayout.setLifecycleOwner(lifecycleOwner);
        contractorCompanyNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        tradeLicenceValidityDateEditTextLayout.setLifecycleOwner(lifecycleOwner);
        primaryContactNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        primaryContactNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        emergencyContactNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        emergencyContactNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        locationEditTextLayout.setLifecycleOwner(lifecycleOwner);
        workDescEditTextLayout.setLifecycleOwner(lifecycleOwner);
        requirementEditTextLayout.setLifecycleOwner(lifecycleOwner);
        vehicleRegistrationNumberEditTextLayout.setLifecycleOwner(lifecycleOwner);
        contractorsCompanyTradeLicenceEditTextLayout.setLifecycleOwner(lifecycleOwner);
        visaCopyEditTextLayout.setLifecycleOwner(lifecycleOwner);
        workersEmiratesIdsEditTextLayout.setLifecycleOwner(lifecycleOwner);
        nocFromOwnerEditTextLayout.setLifecycleOwner(lifecycleOwner);
        nocFromDeveloperEditTextLayout.setLifecycleOwner(lifecycleOwner);
        insuranceEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 24 are the includes, in the order named above each onChangeLocal
        // method; any other id returns false and marks nothing.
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
            case 8 :
                return onChangeLocal8(fieldId);
            case 9 :
                return onChangeLocal9(fieldId);
            case 10 :
                return onChangeLocal10(fieldId);
            case 11 :
                return onChangeLocal11(fieldId);
            case 12 :
                return onChangeLocal12(fieldId);
            case 13 :
                return onChangeLocal13(fieldId);
            case 14 :
                return onChangeLocal14(fieldId);
            case 15 :
                return onChangeLocal15(fieldId);
            case 16 :
                return onChangeLocal16(fieldId);
            case 17 :
                return onChangeLocal17(fieldId);
            case 18 :
                return onChangeLocal18(fieldId);
            case 19 :
                return onChangeLocal19(fieldId);
            case 20 :
                return onChangeLocal20(fieldId);
            case 21 :
                return onChangeLocal21(fieldId);
            case 22 :
                return onChangeLocal22(fieldId);
            case 23 :
                return onChangeLocal23(fieldId);
            case 24 :
                return onChangeLocal24(fieldId);
        }
        return false;
    }
    // the registerEmailEditTextLayout binding
    private boolean onChangeLocal0(int fieldId) {
        // Only BR._all, a change of the whole include, counts; a change to a single property
        // returns false. Include 0 owns bit 0, 0x1.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind for this change.
            return true;
        }
        return false;
    }
    // the selectUnitCommunityNameSpinner binding
    private boolean onChangeLocal1(int fieldId) {
        // Include 1 owns bit 1, 0x2; OR-ing keeps any other include's bit that is already pending.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // the unitNumEditTextLayout binding
    private boolean onChangeLocal2(int fieldId) {
        // Bit 2, 0x4. Bits 0 to 24 are outside both masks executeBindings tests, so on their own
        // they make hasPendingBindings true and trigger an include flush without re-copying model
        // values.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // the selectTypeWorksSpinner binding
    private boolean onChangeLocal3(int fieldId) {
        // Bit 3, 1 << 3 = 0x8.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // the selectAnotherTypeWorksSpinner binding
    private boolean onChangeLocal4(int fieldId) {
        // Bit 4, 0x10.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // the selectCategoryWorksSpinner binding
    private boolean onChangeLocal5(int fieldId) {
        // Bit 5, 0x20.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // the selectDurationOfWorksSpinner binding
    private boolean onChangeLocal6(int fieldId) {
        // Bit 6, 0x40.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // the dateFromEditTextLayout binding
    private boolean onChangeLocal7(int fieldId) {
        // Bit 7, 0x80.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    // the dateToEditTextLayout binding
    private boolean onChangeLocal8(int fieldId) {
        // Bit 8, 1 << 8 = 0x100.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    // the contractorCompanyNameEditTextLayout binding
    private boolean onChangeLocal9(int fieldId) {
        // Bit 9, 0x200.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    // the tradeLicenceValidityDateEditTextLayout binding
    private boolean onChangeLocal10(int fieldId) {
        // Bit 10, 0x400.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    // the primaryContactNameEditTextLayout binding
    private boolean onChangeLocal11(int fieldId) {
        // Bit 11, 0x800.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    // the primaryContactNumEditTextLayout binding
    private boolean onChangeLocal12(int fieldId) {
        // Bit 12, 1 << 12 = 0x1000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    // the emergencyContactNameEditTextLayout binding
    private boolean onChangeLocal13(int fieldId) {
        // Bit 13, 0x2000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    // the emergencyContactNumEditTextLayout binding
    private boolean onChangeLocal14(int fieldId) {
        // Bit 14, 0x4000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    // the locationEditTextLayout binding
    private boolean onChangeLocal15(int fieldId) {
        // Bit 15, 0x8000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    // the workDescEditTextLayout binding
    private boolean onChangeLocal16(int fieldId) {
        // Bit 16, 1 << 16 = 0x10000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    // the requirementEditTextLayout binding
    private boolean onChangeLocal17(int fieldId) {
        // Bit 17, 0x20000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    // the vehicleRegistrationNumberEditTextLayout binding
    private boolean onChangeLocal18(int fieldId) {
        // Bit 18, 0x40000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    // the contractorsCompanyTradeLicenceEditTextLayout binding
    private boolean onChangeLocal19(int fieldId) {
        // Bit 19, 0x80000; this and the next five are the attach-view includes, which get no model
        // values.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    // the visaCopyEditTextLayout binding
    private boolean onChangeLocal20(int fieldId) {
        // Bit 20, 0x100000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    // the workersEmiratesIdsEditTextLayout binding
    private boolean onChangeLocal21(int fieldId) {
        // Bit 21, 0x200000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    // the nocFromOwnerEditTextLayout binding
    private boolean onChangeLocal22(int fieldId) {
        // Bit 22, 0x400000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    // the nocFromDeveloperEditTextLayout binding
    private boolean onChangeLocal23(int fieldId) {
        // Bit 23, 0x800000.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    // the insuranceEditTextLayout binding
    private boolean onChangeLocal24(int fieldId) {
        // Bit 24, 0x1000000, the highest include bit; bit 25 above it belongs to setItem.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change made while this pass
        // runs sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so every value in this pass comes from the same model even if
        // setItem runs in the meantime.
        com.calsavia.socienta.model.WorkPermitModel item = mItem;
        // These defaults are what the form receives when item is null: the mask passes but there
        // is no model, so all nineteen fields get null and the checkbox is unchecked.
        java.lang.String itemEmail = null;
        java.lang.String itemCommunityName = null;
        java.lang.String itemUnitNum = null;
        java.lang.String itemTypeOfWorks = null;
        java.lang.String itemOtherTypeOfWorks = null;
        java.lang.String itemCategoryOfWorks = null;
        java.lang.String itemDurationOfWork = null;
        java.lang.String itemFromDate = null;
        java.lang.String itemToDate = null;
        java.lang.String itemContractorCompanyName = null;
        java.lang.String itemTradeLicenceValidityDate = null;
        java.lang.String itemPrimaryContactName = null;
        java.lang.String itemPrimaryContactNum = null;
        java.lang.String itemEmergencyContactName = null;
        java.lang.String itemEmergencyContactNum = null;
        java.lang.String itemLocation = null;
        java.lang.String itemWorkDescription = null;
        java.lang.String itemRequirements = null;
        java.lang.String itemVehicleRegistrationNumber = null;
        boolean itemAgree = false;

        // 0xa000000 is bit 27 (0x8000000, full invalidate) plus bit 25 (0x2000000, setItem). For
        // example, after setItem alone the flags are 0x2000000, which passes this test and fails
        // the 0x8000000 test below.
        if ((dirtyFlags & 0xa000000L) != 0) {

            // Each getter has its own null check; this behaves like one check, since item is a
            // local that cannot change during the pass.
            if (item != null) {
                // read item.email
                itemEmail = item.getEmail();
            }
            if (item != null) {
                // read item.communityName
                itemCommunityName = item.getCommunityName();
            }
            if (item != null) {
                // read item.unitNum
                itemUnitNum = item.getUnitNum();
            }
            if (item != null) {
                // read item.typeOfWorks
                itemTypeOfWorks = item.getTypeOfWorks();
            }
            if (item != null) {
                // read item.otherTypeOfWorks
                itemOtherTypeOfWorks = item.getOtherTypeOfWorks();
            }
            if (item != null) {
                // read item.categoryOfWorks
                itemCategoryOfWorks = item.getCategoryOfWorks();
            }
            if (item != null) {
                // read item.durationOfWork
                itemDurationOfWork = item.getDurationOfWork();
            }
            if (item != null) {
                // read item.fromDate
                itemFromDate = item.getFromDate();
            }
            if (item != null) {
                // read item.toDate
                itemToDate = item.getToDate();
            }
            if (item != null) {
                // read item.contractorCompanyName
                itemContractorCompanyName = item.getContractorCompanyName();
            }
            if (item != null) {
                // read item.tradeLicenceValidityDate
                itemTradeLicenceValidityDate = item.getTradeLicenceValidityDate();
            }
            if (item != null) {
                // read item.primaryContactName
                itemPrimaryContactName = item.getPrimaryContactName();
            }
            if (item != null) {
                // read item.primaryContactNum
                itemPrimaryContactNum = item.getPrimaryContactNum();
            }
            if (item != null) {
                // read item.emergencyContactName
                itemEmergencyContactName = item.getEmergencyContactName();
            }
            if (item != null) {
                // read item.emergencyContactNum
                itemEmergencyContactNum = item.getEmergencyContactNum();
            }
            if (item != null) {
                // read item.location
                itemLocation = item.getLocation();
            }
            if (item != null) {
                // read item.workDescription
                itemWorkDescription = item.getWorkDescription();
            }
            if (item != null) {
                // read item.requirements
                itemRequirements = item.getRequirements();
            }
            if (item != null) {
                // read item.vehicleRegistrationNumber
                itemVehicleRegistrationNumber = item.getVehicleRegistrationNumber();
            }
            // agree is a primitive boolean, so a null model leaves it false.
            if (item != null) {
                // read item.agree
                itemAgree = item.getAgree();
            }
        }
        // Uses the same mask as the reads above, so the values pushed are always the ones just
        // read, never the unread null defaults.
        if ((dirtyFlags & 0xa000000L) != 0) {

            // Hands each value to the include's variable; the include puts it on screen when
            // executeBindingsOn runs for it at the end of this method.
            this.registerEmailEditTextLayout.setMyInputValue(itemEmail);
            this.selectUnitCommunityNameSpinner.setMyInputValue(itemCommunityName);
            this.unitNumEditTextLayout.setMyInputValue(itemUnitNum);
            this.selectTypeWorksSpinner.setMyInputValue(itemTypeOfWorks);
            this.selectAnotherTypeWorksSpinner.setMyInputValue(itemOtherTypeOfWorks);
            this.selectCategoryWorksSpinner.setMyInputValue(itemCategoryOfWorks);
            this.selectDurationOfWorksSpinner.setMyInputValue(itemDurationOfWork);
            this.dateFromEditTextLayout.setMyInputValue(itemFromDate);
            this.dateToEditTextLayout.setMyInputValue(itemToDate);
            this.contractorCompanyNameEditTextLayout.setMyInputValue(itemContractorCompanyName);
            this.tradeLicenceValidityDateEditTextLayout.setMyInputValue(itemTradeLicenceValidityDate);
            this.primaryContactNameEditTextLayout.setMyInputValue(itemPrimaryContactName);
            this.primaryContactNumEditTextLayout.setMyInputValue(itemPrimaryContactNum);
            this.emergencyContactNameEditTextLayout.setMyInputValue(itemEmergencyContactName);
            this.emergencyContactNumEditTextLayout.setMyInputValue(itemEmergencyContactNum);
            this.locationEditTextLayout.setMyInputValue(itemLocation);
            this.workDescEditTextLayout.setMyInputValue(itemWorkDescription);
            this.requirementEditTextLayout.setMyInputValue(itemRequirements);
            this.vehicleRegistrationNumberEditTextLayout.setMyInputValue(itemVehicleRegistrationNumber);
            // The adapter calls setChecked only when the state differs, so re-pushing the same
            // value does not fire the checkbox's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, itemAgree);
        }
        // Only a full invalidate reaches this block, so listeners are installed on the first pass
        // and after each invalidateAll, not on every setItem.
        if ((dirtyFlags & 0x8000000L) != 0) {

            // Swaps the include's old inverse listener for the current one; the next line records
            // it so a later full pass passes it as the old one.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.registerEmailEditTextLayout, mOldRegisterEmailEditTextLayoutValue, registerEmailEditTextLayoutmyInputValue);
            mOldRegisterEmailEditTextLayoutValue = registerEmailEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.selectUnitCommunityNameSpinner, mOldSelectUnitCommunityNameSpinnerValue, selectUnitCommunityNameSpinnermyInputValue);
            mOldSelectUnitCommunityNameSpinnerValue = selectUnitCommunityNameSpinnermyInputValue;
            // A tap on this include's root sends source id 1, which calls chooseCommunityClicked.
            this.selectUnitCommunityNameSpinner.getRoot().setOnClickListener(mCallback1);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.unitNumEditTextLayout, mOldUnitNumEditTextLayoutValue, unitNumEditTextLayoutmyInputValue);
            mOldUnitNumEditTextLayoutValue = unitNumEditTextLayoutmyInputValue;
            // Source id 2 leads to chooseUnitClicked.
            this.unitNumEditTextLayout.getRoot().setOnClickListener(mCallback2);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.selectTypeWorksSpinner, mOldSelectTypeWorksSpinnerValue, selectTypeWorksSpinnermyInputValue);
            mOldSelectTypeWorksSpinnerValue = selectTypeWorksSpinnermyInputValue;
            // Source id 3 leads to chooseTypeOfWorkClicked.
            this.selectTypeWorksSpinner.getRoot().setOnClickListener(mCallback3);
            // This include gets an inverse listener but no click handler, as do the email,
            // contractor name, contact, location, description, requirement and vehicle fields.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.selectAnotherTypeWorksSpinner, mOldSelectAnotherTypeWorksSpinnerValue, selectAnotherTypeWorksSpinnermyInputValue);
            mOldSelectAnotherTypeWorksSpinnerValue = selectAnotherTypeWorksSpinnermyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.selectCategoryWorksSpinner, mOldSelectCategoryWorksSpinnerValue, selectCategoryWorksSpinnermyInputValue);
            mOldSelectCategoryWorksSpinnerValue = selectCategoryWorksSpinnermyInputValue;
            // Source id 4 leads to chooseCategoryOfWorkClicked.
            this.selectCategoryWorksSpinner.getRoot().setOnClickListener(mCallback4);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.selectDurationOfWorksSpinner, mOldSelectDurationOfWorksSpinnerValue, selectDurationOfWorksSpinnermyInputValue);
            mOldSelectDurationOfWorksSpinnerValue = selectDurationOfWorksSpinnermyInputValue;
            // Source id 5 leads to chooseDurationOfWorksClicked.
            this.selectDurationOfWorksSpinner.getRoot().setOnClickListener(mCallback5);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.dateFromEditTextLayout, mOldDateFromEditTextLayoutValue, dateFromEditTextLayoutmyInputValue);
            mOldDateFromEditTextLayoutValue = dateFromEditTextLayoutmyInputValue;
            // Source id 6 leads to chooseFromDateClicked; the date-to include below uses id 7 for
            // chooseToDateClicked.
            this.dateFromEditTextLayout.getRoot().setOnClickListener(mCallback6);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.dateToEditTextLayout, mOldDateToEditTextLayoutValue, dateToEditTextLayoutmyInputValue);
            mOldDateToEditTextLayoutValue = dateToEditTextLayoutmyInputValue;
            this.dateToEditTextLayout.getRoot().setOnClickListener(mCallback7);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.contractorCompanyNameEditTextLayout, mOldContractorCompanyNameEditTextLayoutValue, contractorCompanyNameEditTextLayoutmyInputValue);
            mOldContractorCompanyNameEditTextLayoutValue = contractorCompanyNameEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.tradeLicenceValidityDateEditTextLayout, mOldTradeLicenceValidityDateEditTextLayoutValue, tradeLicenceValidityDateEditTextLayoutmyInputValue);
            mOldTradeLicenceValidityDateEditTextLayoutValue = tradeLicenceValidityDateEditTextLayoutmyInputValue;
            // Source id 8 leads to chooseTradeLicenceDateClicked, the last of the eight tappable
            // fields.
            this.tradeLicenceValidityDateEditTextLayout.getRoot().setOnClickListener(mCallback8);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.primaryContactNameEditTextLayout, mOldPrimaryContactNameEditTextLayoutValue, primaryContactNameEditTextLayoutmyInputValue);
            mOldPrimaryContactNameEditTextLayoutValue = primaryContactNameEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.primaryContactNumEditTextLayout, mOldPrimaryContactNumEditTextLayoutValue, primaryContactNumEditTextLayoutmyInputValue);
            mOldPrimaryContactNumEditTextLayoutValue = primaryContactNumEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.emergencyContactNameEditTextLayout, mOldEmergencyContactNameEditTextLayoutValue, emergencyContactNameEditTextLayoutmyInputValue);
            mOldEmergencyContactNameEditTextLayoutValue = emergencyContactNameEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.emergencyContactNumEditTextLayout, mOldEmergencyContactNumEditTextLayoutValue, emergencyContactNumEditTextLayoutmyInputValue);
            mOldEmergencyContactNumEditTextLayoutValue = emergencyContactNumEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.locationEditTextLayout, mOldLocationEditTextLayoutValue, locationEditTextLayoutmyInputValue);
            mOldLocationEditTextLayoutValue = locationEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.workDescEditTextLayout, mOldWorkDescEditTextLayoutValue, workDescEditTextLayoutmyInputValue);
            mOldWorkDescEditTextLayoutValue = workDescEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.requirementEditTextLayout, mOldRequirementEditTextLayoutValue, requirementEditTextLayoutmyInputValue);
            mOldRequirementEditTextLayoutValue = requirementEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.vehicleRegistrationNumberEditTextLayout, mOldVehicleRegistrationNumberEditTextLayoutValue, vehicleRegistrationNumberEditTextLayoutmyInputValue);
            mOldVehicleRegistrationNumberEditTextLayoutValue = vehicleRegistrationNumberEditTextLayoutmyInputValue;
            // The only include whose title and hint this binding sets; both take the same string
            // from the root's resources on each full pass.
            this.vehicleRegistrationNumberEditTextLayout.setMyTitle(getRoot().getResources().getString(com.calsavia.socienta.dubai_south.R.string.vehicle_registration_number));
            this.vehicleRegistrationNumberEditTextLayout.setMyHint(getRoot().getResources().getString(com.calsavia.socienta.dubai_south.R.string.vehicle_registration_number));
            // Passing null as the plain listener leaves only the inverse listener on the checkbox,
            // so each toggle writes isChecked into item.agree.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckandroidCheckedAttrChanged);
        }
        // Runs after all values and listeners are set, so each include draws them within this same
        // pass; every include is flushed whichever bits were set.
        executeBindingsOn(registerEmailEditTextLayout);
        executeBindingsOn(selectUnitCommunityNameSpinner);
        executeBindingsOn(unitNumEditTextLayout);
        executeBindingsOn(selectTypeWorksSpinner);
        executeBindingsOn(selectAnotherTypeWorksSpinner);
        executeBindingsOn(selectCategoryWorksSpinner);
        executeBindingsOn(selectDurationOfWorksSpinner);
        executeBindingsOn(dateFromEditTextLayout);
        executeBindingsOn(dateToEditTextLayout);
        executeBindingsOn(contractorCompanyNameEditTextLayout);
        executeBindingsOn(tradeLicenceValidityDateEditTextLayout);
        executeBindingsOn(primaryContactNameEditTextLayout);
        executeBindingsOn(primaryContactNumEditTextLayout);
        executeBindingsOn(emergencyContactNameEditTextLayout);
        executeBindingsOn(emergencyContactNumEditTextLayout);
        executeBindingsOn(locationEditTextLayout);
        executeBindingsOn(workDescEditTextLayout);
        executeBindingsOn(requirementEditTextLayout);
        executeBindingsOn(vehicleRegistrationNumberEditTextLayout);
        executeBindingsOn(contractorsCompanyTradeLicenceEditTextLayout);
        executeBindingsOn(visaCopyEditTextLayout);
        executeBindingsOn(workersEmiratesIdsEditTextLayout);
        executeBindingsOn(nocFromOwnerEditTextLayout);
        executeBindingsOn(nocFromDeveloperEditTextLayout);
        executeBindingsOn(insuranceEditTextLayout);
    }
    // Listener Stub Implementations
    private ViewDataBinding.PropertyChangedInverseListener registerEmailEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.email
            java.lang.String callbackArg_0 = registerEmailEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            // With no model, the new value stays only in the include and is not stored anywhere
            // else.
            if (item != null) {
                item.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * The community include has both this listener and click source 1: taps go to the view model,
     * value changes go to the model.
     */
    private ViewDataBinding.PropertyChangedInverseListener selectUnitCommunityNameSpinnermyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.communityName
            java.lang.String callbackArg_0 = selectUnitCommunityNameSpinner.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setCommunityName(callbackArg_0);
            }
        }
    };
    /**
     * The unit include likewise pairs this listener with click source 2.
     */
    private ViewDataBinding.PropertyChangedInverseListener unitNumEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.unitNum
            java.lang.String callbackArg_0 = unitNumEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setUnitNum(callbackArg_0);
            }
        }
    };
    /**
     * The type-of-works include pairs this listener with click source 3.
     */
    private ViewDataBinding.PropertyChangedInverseListener selectTypeWorksSpinnermyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.typeOfWorks
            java.lang.String callbackArg_0 = selectTypeWorksSpinner.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setTypeOfWorks(callbackArg_0);
            }
        }
    };
    /**
     * An edit-text include with no click path, so this listener is its only link to the model.
     */
    private ViewDataBinding.PropertyChangedInverseListener selectAnotherTypeWorksSpinnermyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.otherTypeOfWorks
            java.lang.String callbackArg_0 = selectAnotherTypeWorksSpinner.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setOtherTypeOfWorks(callbackArg_0);
            }
        }
    };
    /**
     * The category include pairs this listener with click source 4.
     */
    private ViewDataBinding.PropertyChangedInverseListener selectCategoryWorksSpinnermyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.categoryOfWorks
            java.lang.String callbackArg_0 = selectCategoryWorksSpinner.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setCategoryOfWorks(callbackArg_0);
            }
        }
    };
    /**
     * The duration include pairs this listener with click source 5.
     */
    private ViewDataBinding.PropertyChangedInverseListener selectDurationOfWorksSpinnermyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.durationOfWork
            java.lang.String callbackArg_0 = selectDurationOfWorksSpinner.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setDurationOfWork(callbackArg_0);
            }
        }
    };
    /**
     * Taps on the date-from include call chooseFromDateClicked; value changes on it land here.
     */
    private ViewDataBinding.PropertyChangedInverseListener dateFromEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.fromDate
            java.lang.String callbackArg_0 = dateFromEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setFromDate(callbackArg_0);
            }
        }
    };
    /**
     * The date-to include pairs this listener with click source 7.
     */
    private ViewDataBinding.PropertyChangedInverseListener dateToEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.toDate
            java.lang.String callbackArg_0 = dateToEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setToDate(callbackArg_0);
            }
        }
    };
    /**
     * The contractor name include has no click path; only this listener carries its edits.
     */
    private ViewDataBinding.PropertyChangedInverseListener contractorCompanyNameEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.contractorCompanyName
            java.lang.String callbackArg_0 = contractorCompanyNameEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setContractorCompanyName(callbackArg_0);
            }
        }
    };
    /**
     * The trade licence date include pairs this listener with click source 8.
     */
    private ViewDataBinding.PropertyChangedInverseListener tradeLicenceValidityDateEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.tradeLicenceValidityDate
            java.lang.String callbackArg_0 = tradeLicenceValidityDateEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setTradeLicenceValidityDate(callbackArg_0);
            }
        }
    };
    /**
     * Reads the include afresh on each change rather than a stored copy, so the model always gets
     * the include's latest value.
     */
    private ViewDataBinding.PropertyChangedInverseListener primaryContactNameEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.primaryContactName
            java.lang.String callbackArg_0 = primaryContactNameEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setPrimaryContactName(callbackArg_0);
            }
        }
    };
    /**
     * Like the others, listens for property 22 on its own include only.
     */
    private ViewDataBinding.PropertyChangedInverseListener primaryContactNumEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.primaryContactNum
            java.lang.String callbackArg_0 = primaryContactNumEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setPrimaryContactNum(callbackArg_0);
            }
        }
    };
    /**
     * A change here is lost if mItem is null at that moment; a later setItem does not replay it.
     */
    private ViewDataBinding.PropertyChangedInverseListener emergencyContactNameEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.emergencyContactName
            java.lang.String callbackArg_0 = emergencyContactNameEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setEmergencyContactName(callbackArg_0);
            }
        }
    };
    /**
     * Writes straight into the model, with no validation in this binding.
     */
    private ViewDataBinding.PropertyChangedInverseListener emergencyContactNumEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.emergencyContactNum
            java.lang.String callbackArg_0 = emergencyContactNumEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setEmergencyContactNum(callbackArg_0);
            }
        }
    };
    /**
     * No click path; only this listener links the location include to the model.
     */
    private ViewDataBinding.PropertyChangedInverseListener locationEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.location
            java.lang.String callbackArg_0 = locationEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setLocation(callbackArg_0);
            }
        }
    };
    /**
     * Active from the first full pass onward, once executeBindings has installed it.
     */
    private ViewDataBinding.PropertyChangedInverseListener workDescEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.workDescription
            java.lang.String callbackArg_0 = workDescEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setWorkDescription(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the others: include value in, model setter out.
     */
    private ViewDataBinding.PropertyChangedInverseListener requirementEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.requirements
            java.lang.String callbackArg_0 = requirementEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setRequirements(callbackArg_0);
            }
        }
    };
    /**
     * The vehicle include is the last of the nineteen value listeners; its title and hint are set
     * separately in the full pass.
     */
    private ViewDataBinding.PropertyChangedInverseListener vehicleRegistrationNumberEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.vehicleRegistrationNumber
            java.lang.String callbackArg_0 = vehicleRegistrationNumberEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setVehicleRegistrationNumber(callbackArg_0);
            }
        }
    };
    /**
     * A plain InverseBindingListener rather than a property listener: setListeners attaches it to
     * the checkbox itself, so it fires on each toggle.
     */
    private androidx.databinding.InverseBindingListener agreeCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.agree
            boolean callbackArg_0 = agreeCheck.isChecked();
            com.calsavia.socienta.model.WorkPermitModel item = mItem;
            if (item != null) {
                item.setAgree(callbackArg_0);
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 8 match mCallback1 to mCallback8; any other id matches no case and does
        // nothing. Each case reads mViewModel at tap time, so with a null view model the tap does
        // nothing, and a later setViewModel takes effect without a rebind.
        switch(sourceId) {
            // Id 1 comes from the community include's root.
            case 1: {
                com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseCommunityClicked();
                }
                break;
            }
            // Id 2 comes from the unit include's root.
            case 2: {
                com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseUnitClicked();
                }
                break;
            }
            // Id 3 comes from the type-of-works include's root.
            case 3: {
                com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseTypeOfWorkClicked();
                }
                break;
            }
            // Id 4 comes from the category include's root.
            case 4: {
                com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseCategoryOfWorkClicked();
                }
                break;
            }
            // Id 5 comes from the duration include's root.
            case 5: {
                com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseDurationOfWorksClicked();
                }
                break;
            }
            // Id 6 comes from the date-from include's root.
            case 6: {
                com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseFromDateClicked();
                }
                break;
            }
            // Id 7 comes from the date-to include's root.
            case 7: {
                com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseToDateClicked();
                }
                break;
            }
            // Id 8 comes from the trade licence date include's root.
            case 8: {
                com.calsavia.socienta.presentation.home.work_permit.WorkPermitViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseTradeLicenceDateClicked();
                }
                break;
            }
        }
    }
}
