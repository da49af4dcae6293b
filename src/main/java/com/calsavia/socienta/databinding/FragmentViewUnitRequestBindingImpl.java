/*
 * Connects a ViewUnitModel item and a ViewUnitRequestViewModel to a view-unit-request layout, with
 * two-way binding for a checkbox and six included input bindings. Setters store a variable, set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits,
 * copies item fields into the views and, on a full pass, installs the click and inverse listeners.
 * The inverse listeners write user edits back into mItem, and the edit and delete clicks reach the
 * view model through _internalCallbackOnClick. mDirtyFlags is shared between threads and is only
 * read or written inside synchronized(this).
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calsavia.socienta.dubai_south.R;

/**
 * Implements the callback Listener so the two OnClickListener objects built in the constructor can
 * hand clicks back here, each with its own source id.
 */
public class FragmentViewUnitRequestBindingImpl extends FragmentViewUnitRequestBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both this table and mapBindings use 27 slots. The seven layouts included inside the view
        // at slot 1 land in slots 5 to 11 in array order; for example
        // my_date_picker_over_flow_title goes to slot 7, which the constructor casts to
        // MyDatePickerOverFlowTitleBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"my_dialog_spinner", "my_dialog_spinner", "my_date_picker_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_attach_view_over_flow_title"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.my_dialog_spinner, R.layout.my_dialog_spinner, R.layout.my_date_picker_over_flow_title, R.layout.my_edit_text_over_flow_title, R.layout.my_edit_text_over_flow_title, R.layout.my_edit_text_over_flow_title, R.layout.my_attach_view_over_flow_title});
        // Gives mapBindings the view ids of plain views with no bound values, placing them in
        // slots 12 to 26. Slots 0 to 4 are not listed here, so the constructor takes them from
        // bindings[0] to bindings[4] and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_created_by, 12);
        sViewsWithIds.put(R.id.txt_title_requester_s_information, 13);
        sViewsWithIds.put(R.id.txt_personal_file_title, 14);
        sViewsWithIds.put(R.id.only_pdf_image, 15);
        sViewsWithIds.put(R.id.recycler_unknown_files, 16);
        sViewsWithIds.put(R.id.terms_and_cond_text_view, 17);
        sViewsWithIds.put(R.id.terms_container, 18);
        sViewsWithIds.put(R.id.terms_and_cond_content_text_view, 19);
        sViewsWithIds.put(R.id.terms_web_view, 20);
        sViewsWithIds.put(R.id.disable_layout, 21);
        sViewsWithIds.put(R.id.buttons_layout, 22);
        sViewsWithIds.put(R.id.submit, 23);
        sViewsWithIds.put(R.id.btn_download_approval_request_file, 24);
        sViewsWithIds.put(R.id.btn_show_request_comments, 25);
        sViewsWithIds.put(R.id.view_unit_request_view_unit_progress_bar, 26);
    }
    /**
     * Root ConstraintLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ConstraintLayout from slot 1, which holds all seven included layouts.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Click listener with source id 1, attached to edit; it ends in viewModel.onEdit().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Click listener with source id 2, attached to deleteRequestBtn; it ends in
     * viewModel.onDelete().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    /**
     * These six fields hold the inverse listener last installed on each included input binding, so
     * setBindingInverseListener can take the old one off before adding the new one. They are null
     * until the first full pass in executeBindings fills them.
     */
    private InverseBindingListener mOldEventMyInputValue1394438410;
    private InverseBindingListener mOldEventMyInputValue1505388325;
    private InverseBindingListener mOldEventMyInputValue1808093362;
    private InverseBindingListener mOldEventMyInputValue537631225;
    private InverseBindingListener mOldEventMyInputValue598574010;
    private InverseBindingListener mOldEventMyInputValue939269303;
    // Inverse Binding Event Handlers
    private InverseBindingListener agreeCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checkbox state at the moment it changes and stores it in mItem.agree. If
            // no item is set, the change is dropped and the checkbox alone keeps the new state.
            boolean callbackArg_0 = agreeCheck.isChecked();
            com.calsavia.socienta.model.ViewUnitModel viewModel = mItem;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setAgree(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * The six input listeners all pass 22 as the property id to watch on their included binding.
     */
    private ViewDataBinding.PropertyChangedInverseListener propertyGroupSpinnermyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Copies the spinner's current myInputValue into item.propertyGroupName. Only the
            // model is updated and no dirty bit is set, so nothing is rewritten from item until
            // setItem or invalidateAll runs again.
            java.lang.String callbackArg_0 = propertyGroupSpinner.getMyInputValue();
            com.calsavia.socienta.model.ViewUnitModel viewModel = mItem;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPropertyGroupName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener unitSpinnermyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Copies the unit spinner's value into item.unitName, and drops it when mItem is null.
            java.lang.String callbackArg_0 = unitSpinner.getMyInputValue();
            com.calsavia.socienta.model.ViewUnitModel viewModel = mItem;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setUnitName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener viewUnitBookerCompanyNamemyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Copies the company-name input into item.bookerCompanyName, and drops it when mItem
            // is null.
            java.lang.String callbackArg_0 = viewUnitBookerCompanyName.getMyInputValue();
            com.calsavia.socienta.model.ViewUnitModel viewModel = mItem;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setBookerCompanyName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener viewUnitBookerEmailAddressmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Copies the email input into item.bookerEmailAddress, and drops it when mItem is
            // null.
            java.lang.String callbackArg_0 = viewUnitBookerEmailAddress.getMyInputValue();
            com.calsavia.socienta.model.ViewUnitModel viewModel = mItem;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setBookerEmailAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener viewUnitBookerNamemyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Copies the booker-name input into item.bookerName, and drops it when mItem is null.
            java.lang.String callbackArg_0 = viewUnitBookerName.getMyInputValue();
            com.calsavia.socienta.model.ViewUnitModel viewModel = mItem;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setBookerName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener viewUnitDatemyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Copies the date picker's string value into item.viewUnitDate. The value is passed on
            // as it is, with no parsing or format check.
            java.lang.String callbackArg_0 = viewUnitDate.getMyInputValue();
            com.calsavia.socienta.model.ViewUnitModel viewModel = mItem;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setViewUnitDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills the 27-slot array that the private
     * constructor below unpacks.
     */
    public FragmentViewUnitRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentViewUnitRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching the seven included bindings that
        // onFieldChange handles as ids 0 to 6. The slot casts below must match the include table
        // and the id map, or a ClassCastException is thrown here.
        super(bindingComponent, root, 7
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.Button) bindings[24]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
            , (android.widget.FrameLayout) bindings[22]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.webkit.WebView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[6]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[9]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[10]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[8]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[7]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[11]
            , (android.widget.ProgressBar) bindings[26]
            );
        // The layout tags used to find these views are cleared once the views have been mapped.
        this.agreeCheck.setTag(null);
        this.deleteRequestBtn.setTag(null);
        this.edit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each included binding as contained in this one, so their rebinds are scheduled
        // through this binding and run from executeBindings.
        setContainedBinding(this.propertyGroupSpinner);
        setContainedBinding(this.unitSpinner);
        setContainedBinding(this.viewUnitBookerCompanyName);
        setContainedBinding(this.viewUnitBookerEmailAddress);
        setContainedBinding(this.viewUnitBookerName);
        setContainedBinding(this.viewUnitDate);
        setContainedBinding(this.viewUnitPassportAttachment);
        // Stores this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback100 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given to these listeners are the sourceId values that
        // _internalCallbackOnClick switches on.
        mCallback101 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x200 so the first executeBindings both copies item values and installs every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags instead of OR-ing them, because bit 9 (0x200) alone already passes
        // both masks tested in executeBindings: 0x200 & 0x280 and 0x200 & 0x200 are each non-zero.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Each included binding is also reset, so its own bindings run again in the same pass.
        propertyGroupSpinner.invalidateAll();
        unitSpinner.invalidateAll();
        viewUnitDate.invalidateAll();
        viewUnitBookerName.invalidateAll();
        viewUnitBookerCompanyName.invalidateAll();
        viewUnitBookerEmailAddress.invalidateAll();
        viewUnitPassportAttachment.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations in a
        // row end in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then each included binding in
        // turn, and returns true at the first one with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (propertyGroupSpinner.hasPendingBindings()) {
            return true;
        }
        if (unitSpinner.hasPendingBindings()) {
            return true;
        }
        if (viewUnitDate.hasPendingBindings()) {
            return true;
        }
        if (viewUnitBookerName.hasPendingBindings()) {
            return true;
        }
        if (viewUnitBookerCompanyName.hasPendingBindings()) {
            return true;
        }
        if (viewUnitBookerEmailAddress.hasPendingBindings()) {
            return true;
        }
        if (viewUnitPassportAttachment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 17 and 38 are the ids that the setters below also pass to notifyPropertyChanged. An
        // unknown id returns false so the caller can tell that nothing was set. A null variable
        // with a known id is still stored, and an object of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setItem((com.calsavia.socienta.model.ViewUnitModel) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.calsavia.socienta.presentation.home.view_unit_request.ViewUnitRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.calsavia.socienta.model.ViewUnitModel Item) {
        // OR-ing in 0x80 makes the next pass re-read every item field, since 0x80 lies inside the
        // 0x280 mask. A null item clears the inputs and unchecks agreeCheck on that pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.view_unit_request.ViewUnitRequestViewModel ViewModel) {
        // 0x100 lies outside both masks tested in executeBindings. The view model is only read
        // when a click arrives, so a new one takes effect on the next click without any view being
        // rewritten.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every included binding, so bindings inside them that depend on
        // a lifecycle get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        propertyGroupSpinner.setLifecycleOwner(lifecycleOwner);
        unitSpinner.setLifecycleOwner(lifecycleOwner);
        viewUnitDate.setLifecycleOwner(lifecycleOwner);
        viewUnitBookerName.setLifecycleOwner(lifecycleOwner);
        viewUnitBookerCompanyName.setLifecycleOwner(lifecycleOwner);
        viewUnitBookerEmailAddress.setLifecycleOwner(lifecycleOwner);
        viewUnitPassportAttachment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id 0 to 6 to the included binding it stands for. Any other id
        // returns false, which tells the caller that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewUnitBookerName((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 1 :
                return onChangeUnitSpinner((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 2 :
                return onChangeViewUnitBookerEmailAddress((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 3 :
                return onChangeViewUnitBookerCompanyName((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 4 :
                return onChangeViewUnitPassportAttachment((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 5 :
                return onChangePropertyGroupSpinner((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 6 :
                return onChangeViewUnitDate((com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewUnitBookerName(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding ViewUnitBookerName, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id is ignored and returns
        // false. The bits 0x1 to 0x40 set by these handlers lie outside the masks tested in
        // executeBindings, so they only make hasPendingBindings return true until the next pass
        // clears them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitSpinner(com.calsavia.socienta.databinding.MyDialogSpinnerBinding UnitSpinner, int fieldId) {
        // Marks bit 0x2 for unitSpinner when field 0 changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewUnitBookerEmailAddress(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding ViewUnitBookerEmailAddress, int fieldId) {
        // Marks bit 0x4 for the email input when field 0 changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewUnitBookerCompanyName(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding ViewUnitBookerCompanyName, int fieldId) {
        // Marks bit 0x8 for the company-name input when field 0 changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewUnitPassportAttachment(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding ViewUnitPassportAttachment, int fieldId) {
        // Marks bit 0x10 for the passport attachment when field 0 changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePropertyGroupSpinner(com.calsavia.socienta.databinding.MyDialogSpinnerBinding PropertyGroupSpinner, int fieldId) {
        // Marks bit 0x20 for propertyGroupSpinner when field 0 changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewUnitDate(com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding ViewUnitDate, int fieldId) {
        // Marks bit 0x40 for viewUnitDate when field 0 changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock, so a setter called during this
        // pass sets fresh bits that the next pass will see, and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUnitName = null;
        java.lang.String itemBookerEmailAddress = null;
        java.lang.String itemViewUnitDate = null;
        boolean itemAgree = false;
        java.lang.String itemPropertyGroupName = null;
        java.lang.String itemBookerCompanyName = null;
        com.calsavia.socienta.model.ViewUnitModel item = mItem;
        java.lang.String itemBookerName = null;

        // 0x280 combines the item bit 0x80 and the full-pass bit 0x200. For example, after setItem
        // the flags are 0x80 and 0x80 & 0x280 = 0x80, so item is read. If item is null, the locals
        // keep their defaults of null and false.
        if ((dirtyFlags & 0x280L) != 0) {

            if (item != null) {
                // read item.unitName
                itemUnitName = item.getUnitName();
                // read item.bookerEmailAddress
                itemBookerEmailAddress = item.getBookerEmailAddress();
                // read item.viewUnitDate
                itemViewUnitDate = item.getViewUnitDate();
                // read item.agree
                itemAgree = item.getAgree();
                // read item.propertyGroupName
                itemPropertyGroupName = item.getPropertyGroupName();
                // read item.bookerCompanyName
                itemBookerCompanyName = item.getBookerCompanyName();
                // read item.bookerName
                itemBookerName = item.getBookerName();
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Pushes the values into the views. agreeCheck is set through the adapter, and each
            // included input receives its string through setMyInputValue. The passport attachment
            // gets no value here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, itemAgree);
            this.propertyGroupSpinner.setMyInputValue(itemPropertyGroupName);
            this.unitSpinner.setMyInputValue(itemUnitName);
            this.viewUnitBookerCompanyName.setMyInputValue(itemBookerCompanyName);
            this.viewUnitBookerEmailAddress.setMyInputValue(itemBookerEmailAddress);
            this.viewUnitBookerName.setMyInputValue(itemBookerName);
            this.viewUnitDate.setMyInputValue(itemViewUnitDate);
        }
        // Listeners are installed only on a full pass (bit 0x200), that is after construction or
        // invalidateAll, and not on every item change.
        if ((dirtyFlags & 0x200L) != 0) {

            // No plain OnCheckedChangeListener is given, so only the inverse listener reacts to
            // checkbox changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckandroidCheckedAttrChanged);
            this.deleteRequestBtn.setOnClickListener(mCallback101);
            this.edit.setOnClickListener(mCallback100);
            // Each call gets both the previously installed listener and the new one, so the old
            // one is removed first and a listener is never attached twice.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(
                    this.propertyGroupSpinner, mOldEventMyInputValue1505388325, propertyGroupSpinnermyInputValue);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(
                    this.unitSpinner, mOldEventMyInputValue939269303, unitSpinnermyInputValue);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(
                    this.viewUnitBookerCompanyName, mOldEventMyInputValue598574010, viewUnitBookerCompanyNamemyInputValue);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(
                    this.viewUnitBookerEmailAddress, mOldEventMyInputValue1808093362, viewUnitBookerEmailAddressmyInputValue);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(
                    this.viewUnitBookerName, mOldEventMyInputValue1394438410, viewUnitBookerNamemyInputValue);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(
                    this.viewUnitDate, mOldEventMyInputValue537631225, viewUnitDatemyInputValue);
        }
        // The new listeners are recorded only after all six have been installed, so the next full
        // pass removes exactly these.
        if ((dirtyFlags & 0x200L) != 0) {

                mOldEventMyInputValue1505388325 = propertyGroupSpinnermyInputValue;
                mOldEventMyInputValue939269303 = unitSpinnermyInputValue;
                mOldEventMyInputValue598574010 = viewUnitBookerCompanyNamemyInputValue;
                mOldEventMyInputValue1808093362 = viewUnitBookerEmailAddressmyInputValue;
                mOldEventMyInputValue1394438410 = viewUnitBookerNamemyInputValue;
                mOldEventMyInputValue537631225 = viewUnitDatemyInputValue;
        }
        // The included bindings run their own pending bindings after this pass has set their input
        // values, so those values reach their views in the same frame.
        executeBindingsOn(propertyGroupSpinner);
        executeBindingsOn(unitSpinner);
        executeBindingsOn(viewUnitDate);
        executeBindingsOn(viewUnitBookerName);
        executeBindingsOn(viewUnitBookerCompanyName);
        executeBindingsOn(viewUnitBookerEmailAddress);
        executeBindingsOn(viewUnitPassportAttachment);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from edit and calls onEdit, and 2 comes from deleteRequestBtn and
        // calls onDelete. When no view model has been set, the click does nothing, and any other
        // id is ignored.
        switch(sourceId) {
            case 1: {
                com.calsavia.socienta.presentation.home.view_unit_request.ViewUnitRequestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEdit();
                }
                break;
            }
            case 2: {
                com.calsavia.socienta.presentation.home.view_unit_request.ViewUnitRequestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDelete();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewUnitBookerName
        flag 1 (0x2L): unitSpinner
        flag 2 (0x4L): viewUnitBookerEmailAddress
        flag 3 (0x8L): viewUnitBookerCompanyName
        flag 4 (0x10L): viewUnitPassportAttachment
        flag 5 (0x20L): propertyGroupSpinner
        flag 6 (0x40L): viewUnitDate
        flag 7 (0x80L): item
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
