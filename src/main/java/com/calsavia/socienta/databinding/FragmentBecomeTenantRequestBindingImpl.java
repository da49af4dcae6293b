/*
 * Binds a BecomeTenantRequestModel and a BecomeTenantRequestViewModel to the request form layout
 * in both directions. Construction resolves the views into a 22-slot array, registers the three
 * included sub-layout bindings as children and calls invalidateAll, which schedules the first
 * executeBindings pass. Setters and change callbacks record what is stale as bits in mDirtyFlags
 * under a lock. executeBindings takes and clears those bits, pushes item values into the check box
 * and the includes, and on a full pass installs click and inverse listeners. Inverse listeners
 * copy user edits back into the item, and clicks are routed by source id to view model methods,
 * with the view model read at click time.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener of the click callback class, so each OnClickListener built in the
 * constructor can hand its source id back to _internalCallbackOnClick.
 */
public class FragmentBecomeTenantRequestBindingImpl extends FragmentBecomeTenantRequestBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    /**
     * States that the view at binding slot 1 contains three included layouts, placed at slots 5, 6
     * and 7; the size 22 matches the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Two of the three includes use the same spinner layout, so only the slot decides the
        // field: slot 5 becomes selectUnitCommunityNameSpinner and slot 6 unitNumEditTextLayout,
        // as the constructor casts show.
        sIncludes.setIncludes(1, 
            new String[] {"my_dialog_spinner", "my_dialog_spinner", "my_date_picker_over_flow_title"},
            new int[] {5, 6, 7},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title});
        // Maps view ids to slots 8 to 21 for views found by id. Slots 0 to 4 are not listed here;
        // the constructor clears the tag of each of those views after lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_created_by, 8);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.requester_info_text_view, 9);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.documents_required_text_view, 10);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.only_pdf_image, 11);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.recycler_dynamic_personal_files, 12);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_and_cond_text_view, 13);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_container, 14);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_and_cond_content_text_view, 15);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_web_view, 16);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_disable, 17);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_buttons, 18);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_download_approval_request_file, 19);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_show_request_comments, 20);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.becomeLandLordRequest_progressBar, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container of the three included layouts, per sIncludes slot 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * One click listener per source id 1 to 5, built once in the constructor, so every full rebind
     * reattaches the same instances.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue712968344;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue737474405;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue390592379;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener agreeCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItem.agree
            boolean mItemAgree = agreeCheck.isChecked();
            // Copies mItem into a local, so the null check and the write act on the same object
            // even if setItem runs in between.
            com.calsavia.socienta.model.BecomeTenantRequestModel item = mItem;
            // With no item bound, the new checked state is dropped; the next bind with an item
            // overwrites the box from the item.
            if (item != null) {
                item.setAgree(mItemAgree);
            }
        }
    };
    // 22 is the id of the myInputValue property of the included layouts
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener dateTenancyEditTextLayoutmyInputValue =new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.tenancyDate
            java.lang.String dateTenancyEditTextLayoutmyInputValue = dateTenancyEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.BecomeTenantRequestModel item = mItem;
            if (item != null) {
                item.setTenancyDate(dateTenancyEditTextLayoutmyInputValue);
            }
        }
    };
    /**
     * Same pattern for the community spinner: a change to the included binding's input value
     * property is written to item.communityName.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener selectUnitCommunityNameSpinnermyInputValue =new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.communityName
            java.lang.String selectUnitCommunityNameSpinnermyInputValue = selectUnitCommunityNameSpinner.getMyInputValue();
            com.calsavia.socienta.model.BecomeTenantRequestModel item = mItem;
            if (item != null) {
                item.setCommunityName(selectUnitCommunityNameSpinnermyInputValue);
            }
        }
    };
    /**
     * Writes to item.unitNum. The listener is built for property id 22 only, so changes to other
     * properties of the included binding do not reach this write.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener unitNumEditTextLayoutmyInputValue =new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.unitNum
            java.lang.String unitNumEditTextLayoutmyInputValue = unitNumEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.BecomeTenantRequestModel item = mItem;
            if (item != null) {
                item.setUnitNum(unitNumEditTextLayoutmyInputValue);
            }
        }
    };

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x20; the bits follow the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 22-slot array from the two index tables above; the
     * private constructor then takes each view out of its slot.
     */
    public FragmentBecomeTenantRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBecomeTenantRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one per included binding. Each slot cast must match
        // sIncludes and sViewsWithIds: for example, slot 7 is the date picker binding and slot 21
        // the progress bar.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.Button) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.webkit.WebView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[6]
            );
        // Clears the view's tag once its slot is resolved; the same is done below for the delete
        // and submit buttons and both containers.
        this.agreeCheck.setTag(null);
        // Registers the included binding as contained in this one; the other two includes follow
        // below.
        setContainedBinding(this.dateTenancyEditTextLayout);
        this.deleteRequestBtn.setTag(null);
        this.landlordUploadDocsFormSubmitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.selectUnitCommunityNameSpinner);
        setContainedBinding(this.unitNumEditTextLayout);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass. It must come after the callbacks are built, because that
        // pass attaches mCallback1 to mCallback5 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. 0x20 alone makes executeBindings both refresh item values
        // and reinstall listeners, because the item test uses 0x28, which contains 0x20.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too, so its own views refresh when executeBindingsOn runs it
        // at the end of the next pass.
        selectUnitCommunityNameSpinner.invalidateAll();
        unitNumEditTextLayout.invalidateAll();
        dateTenancyEditTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any of its own bits is set, then asks each include in turn; the
        // first true answer ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selectUnitCommunityNameSpinner.hasPendingBindings()) {
            return true;
        }
        if (unitNumEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (dateTenancyEditTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller setting variables
        // generically can tell the variable was not taken.
        boolean variableSet = true;
        // 17 is the item variable id, 38 the viewModel variable id
        if (17 == variableId) {
            setItem((com.calsavia.socienta.model.BecomeTenantRequestModel) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.calsavia.socienta.presentation.home.become_tenant.BecomeTenantRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item and sets bit 0x8. For example, setItem on an already bound screen leaves
     * mDirtyFlags at 0x8, so 0x8 & 0x28 is nonzero and the values are pushed, while the 0x20 block
     * is skipped and listeners stay as installed.
     */
    public void setItem(@Nullable com.calsavia.socienta.model.BecomeTenantRequestModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property 17, then asks for a rebind; repeated calls before the
        // pass only OR the same bit again.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which executeBindings does not test. The view model still takes effect,
     * because the click handlers read mViewModel when a click happens.
     */
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.become_tenant.BecomeTenantRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each include, so all three use the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        selectUnitCommunityNameSpinner.setLifecycleOwner(lifecycleOwner);
        unitNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        dateTenancyEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 stand for unitNumEditTextLayout, dateTenancyEditTextLayout
        // and selectUnitCommunityNameSpinner, and map to dirty bits 0x1, 0x2 and 0x4; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUnitNumEditTextLayout((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 1 :
                return onChangeDateTenancyEditTextLayout((com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) object, fieldId);
            case 2 :
                return onChangeSelectUnitCommunityNameSpinner((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the included binding changed
    private boolean onChangeUnitNumEditTextLayout(com.calsavia.socienta.databinding.MyDialogSpinnerBinding UnitNumEditTextLayout, int fieldId) {
        // Only a change reported with field id 0 marks the bit; for example, fieldId 0 sets 0x1
        // and returns true, while any other field id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateTenancyEditTextLayout(com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding DateTenancyEditTextLayout, int fieldId) {
        // Same rule for the date picker include, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectUnitCommunityNameSpinner(com.calsavia.socienta.databinding.MyDialogSpinnerBinding SelectUnitCommunityNameSpinner, int fieldId) {
        // Same rule for the community spinner include, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calsavia.socienta.model.BecomeTenantRequestModel item = mItem;
        java.lang.String unitNumString = null;
        java.lang.String tenancyDateString = null;
        boolean itemAgree = false;
        java.lang.String itemCommunityName = null;

        // 0x28 is the item bit 0x8 plus the full-pass bit 0x20. With a null item the defaults
        // stay, so the includes get null input values and the box is unchecked.
        if ((dirtyFlags & 0x28L) != 0) {



                if (item != null) {
                    // read item.unitNum
                    unitNumString = item.getUnitNum();
                    // read item.tenancyDate
                    tenancyDateString = item.getTenancyDate();
                    // read item.agree
                    itemAgree = item.getAgree();
                    // read item.communityName
                    itemCommunityName = item.getCommunityName();
                }
        }
        // Values are pushed here, before the 0x20 block installs listeners, so on the first pass
        // every value is set before any inverse listener is attached.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, itemAgree);
            this.dateTenancyEditTextLayout.setMyInputValue(tenancyDateString);
            this.selectUnitCommunityNameSpinner.setMyInputValue(itemCommunityName);
            this.unitNumEditTextLayout.setMyInputValue(unitNumString);
        }
        // Runs only on a full pass; the listener objects are fields, so a later invalidateAll
        // reinstalls the same instances.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, null, agreeCheckandroidCheckedAttrChanged);
            this.dateTenancyEditTextLayout.getRoot().setOnClickListener(mCallback3);
            // Replaces the inverse listener registered last time with the current one; the field
            // is updated below, so the next full pass passes it as the old one.
            setBindingInverseListener(this.dateTenancyEditTextLayout, mOldEventMyInputValue712968344, dateTenancyEditTextLayoutmyInputValue);
            this.deleteRequestBtn.setOnClickListener(mCallback5);
            this.landlordUploadDocsFormSubmitButton.setOnClickListener(mCallback4);
            this.selectUnitCommunityNameSpinner.getRoot().setOnClickListener(mCallback1);
            setBindingInverseListener(this.selectUnitCommunityNameSpinner, mOldEventMyInputValue737474405, selectUnitCommunityNameSpinnermyInputValue);
            this.unitNumEditTextLayout.getRoot().setOnClickListener(mCallback2);
            setBindingInverseListener(this.unitNumEditTextLayout, mOldEventMyInputValue390592379, unitNumEditTextLayoutmyInputValue);
        }
        // Recorded after registration, so each field holds the listener now attached; on the first
        // pass the old values passed above were null.
        if ((dirtyFlags & 0x20L) != 0) {
                this.mOldEventMyInputValue712968344 = dateTenancyEditTextLayoutmyInputValue; 
                this.mOldEventMyInputValue737474405 = selectUnitCommunityNameSpinnermyInputValue; 
                this.mOldEventMyInputValue390592379 = unitNumEditTextLayoutmyInputValue; 
        }
        // Runs each include's pending work last, after this pass has set their input values, so
        // they show what was just pushed.
        executeBindingsOn(selectUnitCommunityNameSpinner);
        executeBindingsOn(unitNumEditTextLayout);
        executeBindingsOn(dateTenancyEditTextLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Community spinner root click.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calsavia.socienta.presentation.home.become_tenant.BecomeTenantRequestViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.chooseCommunityClicked();
                }
                break;
            }
            // Unit number spinner root click.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calsavia.socienta.presentation.home.become_tenant.BecomeTenantRequestViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.chooseUnitClicked();
                }
                break;
            }
            // Tenancy date picker root click.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calsavia.socienta.presentation.home.become_tenant.BecomeTenantRequestViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTenancyDatePickerClicked();
                }
                break;
            }
            // Submit button click.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calsavia.socienta.presentation.home.become_tenant.BecomeTenantRequestViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSubmit();
                }
                break;
            }
            // Delete request button click.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calsavia.socienta.presentation.home.become_tenant.BecomeTenantRequestViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteRequestClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): unitNumEditTextLayout
        flag 1 (0x2L): dateTenancyEditTextLayout
        flag 2 (0x4L): selectUnitCommunityNameSpinner
        flag 3 (0x8L): item
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
