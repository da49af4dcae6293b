/*
 * Binds the landlord request form to a BecomeLandlordRequestModel in both directions and routes
 * its clicks to BecomeLandLordRequestViewModel. The constructor resolves all 21 views and three
 * included layouts, wires the click listeners and marks everything for a full rebind. Setters and
 * child-change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and pushes model values into the checkbox and included inputs. On a full
 * rebind it also attaches the click and inverse listeners, through which user edits flow back into
 * whatever item is bound at that moment.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.calsavia.socienta.model.BecomeLandlordRequestModel;

public class FragmentBecomeLandLordRequestBindingImpl extends FragmentBecomeLandLordRequestBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    /**
     * Describes the three included layouts inside the view at slot 1. The two spinner layouts land
     * at binding slots 5 and 6 and the date picker at 7, matching the casts in the private
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"my_dialog_spinner", "my_dialog_spinner", "my_date_picker_over_flow_title"},
            new int[] {5, 6, 7},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner,
                com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner,
                com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title});
        // Maps view ids to binding slots 8 to 20. Slots 0 to 4 are the tagged views whose tags the
        // constructor clears.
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
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_buttons, 17);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_download_approval_request_file, 18);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_show_request_comments, 19);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.becomeLandLordRequest_progressBar, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * The inverse listener last handed to each included layout, kept so setBindingInverseListener
     * can swap the old one for the new one. It is null until the first full rebind.
     */
    private InverseBindingListener mOldEventMyInputValue1931204162;
    private InverseBindingListener mOldEventMyInputValue311445035;
    private InverseBindingListener mOldEventMyInputValue47707288;
    // Inverse binding: pushes view changes back into the bound item
    private InverseBindingListener agreeCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the checkbox state changes and copies it into the current item. With no
            // item bound, the change is dropped and only the view holds it.
            boolean agreeCheckCheckedItemAgree = agreeCheck.isChecked();
            BecomeLandlordRequestModel Item = mItem;
            if (Item != null) {
                Item.setAgree(agreeCheckCheckedItemAgree);
            }
        }
    };
    /**
     * Reads the date picker's input text back into the item's title deed date string. Like the
     * other inverse listeners, it writes to mItem as it is at the moment of the change, so an edit
     * made before setItem reaches no model.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener dateTitleDeedEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            java.lang.String InputText = dateTitleDeedEditTextLayout.getMyInputValue();
            BecomeLandlordRequestModel Item = mItem;
            if (Item != null) {
                Item.setTitleDeedDateSTR(((java.lang.String) InputText));
            }
        }
    };
    /**
     * Same pattern for the community spinner: its chosen text becomes the item's community name.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener selectUnitCommunityNameSpinnermyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            java.lang.String InputText = selectUnitCommunityNameSpinner.getMyInputValue();
            BecomeLandlordRequestModel Item = mItem;
            if (Item != null) {
                Item.setCommunityName(((java.lang.String) InputText));
            }
        }
    };
    /**
     * Same pattern for the unit number spinner, writing the item's unit number.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener unitNumEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            java.lang.String InputText = unitNumEditTextLayout.getMyInputValue();
            BecomeLandlordRequestModel Item = mItem;
            if (Item != null) {
                Item.setUnitNum(((java.lang.String) InputText));
            }
        }
    };
    /**
     * Click handlers numbered 1 to 5 in the constructor. The number, not the field name, selects
     * the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback97;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback93;

    public FragmentBecomeLandLordRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 21-slot array from the binding tags, the
        // include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentBecomeLandLordRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, one per included layout, matching localFieldId
        // 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.Button) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[3]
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
        this.agreeCheck.setTag(null);
        // Marks each included layout as contained in this binding. executeBindings runs them after
        // the parent's values are set.
        setContainedBinding(this.dateTitleDeedEditTextLayout);
        this.deleteRequestBtn.setTag(null);
        this.landlordUploadDocsFormSubmitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.selectUnitCommunityNameSpinner);
        setContainedBinding(this.unitNumEditTextLayout);
        setRootTag(root);
        // Each listener carries this binding and a fixed id: 1 community spinner, 2 unit spinner,
        // 3 date picker, 4 submit button, 5 delete button, as attached in executeBindings.
        mCallback96 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 4);
        mCallback94 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        mCallback97 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 5);
        mCallback95 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll narrows it to
        // the full-rebind bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 replaces, rather than adds to, any pending bits, because the full pass
                // reads the item and attaches listeners anyway. The included layouts are
                // invalidated too, so their whole state is rebound.
                mDirtyFlags = 0x20L;
        }
        selectUnitCommunityNameSpinner.invalidateAll();
        unitNumEditTextLayout.invalidateAll();
        dateTitleDeedEditTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding has dirty bits or any included layout still has work.
        // The lock guards only the read of mDirtyFlags.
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
        if (dateTitleDeedEditTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 17 routes to setItem and 38 to setViewModel. Any other id returns false, so
        // the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (17 == variableId) {
            setItem((com.calsavia.socienta.model.BecomeLandlordRequestModel) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.calsavia.socienta.presentation.home.become_landlord.BecomeLandLordRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.calsavia.socienta.model.BecomeLandlordRequestModel Item) {
        // The item is stored before bit 0x8 is set, so the next executeBindings reads the new
        // value. notifyPropertyChanged(17) informs observers of this binding, then a rebind is
        // scheduled.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.become_landlord.BecomeLandLordRequestViewModel ViewModel) {
        // Bit 0x10 has no branch in executeBindings, so setting a view model changes no view; the
        // click dispatcher reads mViewModel fresh on each click. For example, 0x10 & 0x28 is 0, so
        // nothing is pushed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the three included layouts so they observe on the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        selectUnitCommunityNameSpinner.setLifecycleOwner(lifecycleOwner);
        unitNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        dateTitleDeedEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which included layout changed, and only fieldId 0 on it sets a dirty
        // bit: 0x1 unit, 0x2 date, 0x4 community. Returning true asks for a rebind, but these bits
        // trigger no branch of their own in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeUnitNumEditTextLayout((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 1 :
                return onChangeDateTitleDeedEditTextLayout((com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) object, fieldId);
            case 2 :
                return onChangeSelectUnitCommunityNameSpinner((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnitNumEditTextLayout(com.calsavia.socienta.databinding.MyDialogSpinnerBinding UnitNumEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeDateTitleDeedEditTextLayout(com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding DateTitleDeedEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeSelectUnitCommunityNameSpinner(com.calsavia.socienta.databinding.MyDialogSpinnerBinding SelectUnitCommunityNameSpinner, int fieldId) {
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
        // The dirty bits are copied and zeroed under the lock. A setter that runs during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCommunityName = null;
        java.lang.String itemUnitNum = null;
        boolean itemAgree = false;
        // The defaults stay null and false when no item is bound, so clearing the item empties the
        // three inputs and unchecks the box.
        com.calsavia.socienta.model.BecomeLandlordRequestModel Item = mItem;
        java.lang.String itemTitleDeedDateSTR = null;

        // 0x8: item changed, 0x20: full rebind
        if ((dirtyFlags & 0x28L) != 0) {



                if (Item != null) {
                    itemCommunityName = Item.getCommunityName();
                    itemUnitNum = Item.getUnitNum();
                    itemAgree = Item.getAgree();
                    itemTitleDeedDateSTR = Item.getTitleDeedDateSTR();
                }
        }
        // Worked example: after setItem following the constructor, the flags are 0x20 | 0x8 =
        // 0x28, so model values are pushed and listeners attached. A later setItem alone gives
        // 0x8, which pushes values without re-attaching listeners.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, itemAgree);
            this.dateTitleDeedEditTextLayout.setMyInputValue(itemTitleDeedDateSTR);
            this.selectUnitCommunityNameSpinner.setMyInputValue(itemCommunityName);
            this.unitNumEditTextLayout.setMyInputValue(itemUnitNum);
        }
        // Listeners are only attached on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {

            // Passing null as the plain change listener leaves only the inverse listener on the
            // checkbox, so each toggle goes through agreeCheckandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckandroidCheckedAttrChanged);
            this.dateTitleDeedEditTextLayout.getRoot().setOnClickListener(mCallback95);
            // Each included layout's root gets a click handler, and its input value gets the
            // inverse listener that copies edits into the item. The previous listener is passed so
            // it can be replaced.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.dateTitleDeedEditTextLayout, mOldEventMyInputValue1931204162, dateTitleDeedEditTextLayoutmyInputValue);
            this.deleteRequestBtn.setOnClickListener(mCallback97);
            this.landlordUploadDocsFormSubmitButton.setOnClickListener(mCallback96);
            this.selectUnitCommunityNameSpinner.getRoot().setOnClickListener(mCallback93);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.selectUnitCommunityNameSpinner, mOldEventMyInputValue311445035, selectUnitCommunityNameSpinnermyInputValue);
            this.unitNumEditTextLayout.getRoot().setOnClickListener(mCallback94);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.unitNumEditTextLayout, mOldEventMyInputValue47707288, unitNumEditTextLayoutmyInputValue);
        }
        // Remember the listeners just attached so the next full rebind passes them as the old
        // ones.
        if ((dirtyFlags & 0x20L) != 0) {

            mOldEventMyInputValue1931204162 = dateTitleDeedEditTextLayoutmyInputValue;
            mOldEventMyInputValue311445035 = selectUnitCommunityNameSpinnermyInputValue;
            mOldEventMyInputValue47707288 = unitNumEditTextLayoutmyInputValue;
        }
        // Included layouts bind after this one so they display the input values set just above in
        // the same pass.
        executeBindingsOn(selectUnitCommunityNameSpinner);
        executeBindingsOn(unitNumEditTextLayout);
        executeBindingsOn(dateTitleDeedEditTextLayout);
    }
    // Dispatches clicks by the id given to each OnClickListener in the constructor
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies mViewModel to a local and skips the call when it is null, so a click
        // before setViewModel does nothing.
        switch(sourceId) {
            case 1: {
                com.calsavia.socienta.presentation.home.become_landlord.BecomeLandLordRequestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.chooseCommunityClicked();
                }
                break;
            }
            case 2: {
                com.calsavia.socienta.presentation.home.become_landlord.BecomeLandLordRequestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.chooseUnitClicked();
                }
                break;
            }
            case 3: {
                com.calsavia.socienta.presentation.home.become_landlord.BecomeLandLordRequestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 3 comes from a click on the date picker's root, not from a date being
                    // chosen.
                    viewModel.onTitleDeedDateSelected();
                }
                break;
            }
            case 4: {
                com.calsavia.socienta.presentation.home.become_landlord.BecomeLandLordRequestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 4 is the submit button; 5 below is the delete button.
                    viewModel.onSubmit();
                }
                break;
            }
            case 5: {
                com.calsavia.socienta.presentation.home.become_landlord.BecomeLandLordRequestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDelete();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, so any check before the constructor's invalidateAll sees pending
     * work. Every later write happens under this binding's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
