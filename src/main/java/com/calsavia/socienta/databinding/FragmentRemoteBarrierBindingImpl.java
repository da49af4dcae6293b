/*
 * Binds a remote-barrier request form to a RemoteBarrierModel item and a RemoteBarrierViewModel.
 * Setting either variable sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies nine of the item's string values into included input layouts and its agree flag into a
 * checkbox, and on a full rebind it wires the inverse listeners and click callbacks. User edits
 * flow back through those inverse listeners, which write each new value into whatever item is
 * current. Clicks pass through numbered callbacks into _internalCallbackOnClick, which forwards
 * them to the view model, and every invalidation, rebind and lifecycle owner change is passed on
 * to all seventeen included layouts.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.RemoteBarrierModel;

/**
 * Implementing the callback Listener interface lets each OnClickListener wrapper built in the
 * constructor call back into _internalCallbackOnClick with its own source id, so one switch
 * handles every click on the form.
 */
public class FragmentRemoteBarrierBindingImpl extends FragmentRemoteBarrierBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    /**
     * Describes which included layouts sit inside which parent slot, and which slots of the
     * bindings array their child bindings fill, so mapBindings can inflate and place them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to slot numbers for views found by ID rather than by binding tag;
     * every slot it names is at least 24.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifty slots, numbered 0 to 49, the same count the public constructor passes to
        // mapBindings; every index used in the tables below and in the constructor casts must stay
        // inside this range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        // Includes nested under the view in slot 1: the name, slot and layout arrays are parallel,
        // so entry k of each describes the same include. For example, the first
        // "my_dialog_spinner" goes into slot 7 and the last "my_attach_view_over_flow_title" into
        // slot 23.
        sIncludes.setIncludes(1, 
            new String[] {"my_dialog_spinner", "my_dialog_spinner", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_dialog_spinner", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title"},
            new int[] {7, 8, 9, 10, 11, 12, 13, 18, 19, 20, 21, 22, 23},
            new int[] {R.layout.my_dialog_spinner,
                R.layout.my_dialog_spinner,
                R.layout.my_edit_text_over_flow_title,
                R.layout.my_edit_text_over_flow_title,
                R.layout.my_edit_text_over_flow_title,
                R.layout.my_edit_text_over_flow_title,
                R.layout.my_dialog_spinner,
                R.layout.my_attach_view_over_flow_title,
                R.layout.my_attach_view_over_flow_title,
                R.layout.my_attach_view_over_flow_title,
                R.layout.my_attach_view_over_flow_title,
                R.layout.my_attach_view_over_flow_title,
                R.layout.my_attach_view_over_flow_title});
        // Two edit-text includes nested under the view in slot 2, filling slots 14 and 15.
        sIncludes.setIncludes(2, 
            new String[] {"my_edit_text_over_flow_title", "my_edit_text_over_flow_title"},
            new int[] {14, 15},
            new int[] {R.layout.my_edit_text_over_flow_title,
                R.layout.my_edit_text_over_flow_title});
        // Two more edit-text includes, nested under the view in slot 3 and filling slots 16 and
        // 17; together with the slot 1 and slot 2 entries this accounts for all seventeen
        // includes, slots 7 to 23.
        sIncludes.setIncludes(3, 
            new String[] {"my_edit_text_over_flow_title", "my_edit_text_over_flow_title"},
            new int[] {16, 17},
            new int[] {R.layout.my_edit_text_over_flow_title,
                R.layout.my_edit_text_over_flow_title});
        // Slots 24 to 49 are located by view ID. The includes take slots 7 to 23, and slots 0 to 6
        // are the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_created_by, 24);
        sViewsWithIds.put(R.id.requester_info_text_view, 25);
        sViewsWithIds.put(R.id.application_text_view, 26);
        sViewsWithIds.put(R.id.reason_for_text_view, 27);
        sViewsWithIds.put(R.id.radio_group, 28);
        sViewsWithIds.put(R.id.damaged, 29);
        sViewsWithIds.put(R.id.lost, 30);
        sViewsWithIds.put(R.id.init_request, 31);
        sViewsWithIds.put(R.id.vehicle_info, 32);
        sViewsWithIds.put(R.id.v_1_tv, 33);
        sViewsWithIds.put(R.id.v_2_tv, 34);
        sViewsWithIds.put(R.id.documents_required_text_view, 35);
        sViewsWithIds.put(R.id.type_radio_group, 36);
        sViewsWithIds.put(R.id.home_owners, 37);
        sViewsWithIds.put(R.id.tenant, 38);
        sViewsWithIds.put(R.id.only_pdf_text, 39);
        sViewsWithIds.put(R.id.recycler_unknown_files, 40);
        sViewsWithIds.put(R.id.terms_and_cond_text_view, 41);
        sViewsWithIds.put(R.id.terms_container, 42);
        sViewsWithIds.put(R.id.terms_and_cond_content_text_view, 43);
        sViewsWithIds.put(R.id.terms_web_view, 44);
        sViewsWithIds.put(R.id.landlord_upload_docs_form_submit_button, 45);
        sViewsWithIds.put(R.id.btn_download_approval_request_file, 46);
        sViewsWithIds.put(R.id.lyt_disable, 47);
        sViewsWithIds.put(R.id.btn_show_request_comments, 48);
        sViewsWithIds.put(R.id.remote_barrier_progress_bar, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener mOldEventMyInputValue121831244;
    /**
     * Write-back path for the agree checkbox: when the checked state changes, it reads isChecked()
     * and stores it on the current item. If no item is set, the new state is dropped and only the
     * checkbox shows it.
     */
    private InverseBindingListener agreeCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItem.agree
            boolean mItemAgree = agreeCheck.isChecked();
            // mItem
            RemoteBarrierModel remoteBarrierModel = mItem;
            // mItem.setAgree(boolean)
            if (remoteBarrierModel != null) {
                remoteBarrierModel.setAgree(mItemAgree);
            }
        }
    };
    /**
     * These mOldEventMyInputValue fields remember the inverse listener last installed on each
     * included input. They start null, and a full rebind passes them to setBindingInverseListener
     * as the listener being replaced.
     */
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue1667551890;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue1302058352;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue1900627431;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue74923005;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue1242124199;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue2001986004;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue2039306622;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue1401508290;
    /**
     * Write-back for the additional-comment input, built with property id 22 like the other eight
     * input listeners below. When the include reports a change it reads getMyInputValue() and
     * calls setAdditionalComment on the current item; with a null item the text is not stored
     * anywhere.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener additionalCommentEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.additionalComment
            String mItemAdditionalComment = additionalCommentEditTextLayout.getMyInputValue();
            // mItem
            RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
            // mItem.setAdditionalComment(String)
            if (mItem != null) {
                mItem.setAdditionalComment(mItemAdditionalComment);
            }
        }
    };
    /**
     * Same write-back pattern for the first vehicle's details input: the include's current value
     * goes to setVehicle1Details, only when an item is set.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener car1DetailsEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.vehicle1Details
            String mItemVehicle1Details = car1DetailsEditTextLayout.getMyInputValue();
            // mItem
            RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
            // mItem.setVehicle1Details(String)
            if (mItem != null) {
                mItem.setVehicle1Details(mItemVehicle1Details);
            }
        }
    };
    /**
     * Write-back for the first vehicle's registration number input, stored through
     * setVehicle1RegNo on the current item.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener car1RegistrationNumberEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.vehicle1RegNo
            String mItemVehicle1RegNo = car1RegistrationNumberEditTextLayout.getMyInputValue();
            // mItem
            RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
            // mItem.setVehicle1RegNo(String)
            if (mItem != null) {
                mItem.setVehicle1RegNo(mItemVehicle1RegNo);
            }
        }
    };
    /**
     * Write-back for the second vehicle's details input, stored through setVehicle2Details; the
     * second-vehicle inputs are nested under the slot 2 and slot 3 views rather than directly
     * under slot 1.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener car2DetailsEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.vehicle2Details
            String mItemVehicle2Details = car2DetailsEditTextLayout.getMyInputValue();
            // mItem
            RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
            // mItem.setVehicle2Details(String)
            if (mItem != null) {
                mItem.setVehicle2Details(mItemVehicle2Details);
            }
        }
    };
    /**
     * Write-back for the second vehicle's registration number input, stored through
     * setVehicle2RegNo on the current item.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener car2RegistrationNumberEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.vehicle2RegNo
            String mItemVehicle2RegNo = car2RegistrationNumberEditTextLayout.getMyInputValue();
            // mItem
            RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
            // mItem.setVehicle2RegNo(String)
            if (mItem != null) {
                mItem.setVehicle2RegNo(mItemVehicle2RegNo);
            }
        }
    };
    /**
     * Write-back for the phone number input, stored through setPhoneNum; the value is copied as
     * the include returns it, with no trimming or checking here.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener phoneNumEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.phoneNum
            String mItemPhoneNum = phoneNumEditTextLayout.getMyInputValue();
            // mItem
            RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
            // mItem.setPhoneNum(String)
            if (mItem != null) {
                mItem.setPhoneNum(mItemPhoneNum);
            }
        }
    };
    /**
     * Write-back for the vehicle number spinner include: whatever value the spinner layout reports
     * goes to setVehicleNumber. This include also carries click callback 3, which starts the
     * choice in the view model.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener selectCarNumbermyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.vehicleNumber
            String mItemVehicleNumber = selectCarNumber.getMyInputValue();
            // mItem
            RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
            // mItem.setVehicleNumber(String)
            if (mItem != null) {
                mItem.setVehicleNumber(mItemVehicleNumber);
            }
        }
    };
    /**
     * Write-back for the community name spinner include, stored through setCommunityName; the same
     * include's root carries click callback 1.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener selectUnitCommunityNameSpinnermyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.communityName
            String mItemCommunityName = selectUnitCommunityNameSpinner.getMyInputValue();
            // mItem
            RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
            // mItem.setCommunityName(String)
            if (mItem != null) {
                mItem.setCommunityName(mItemCommunityName);
            }
        }
    };
    /**
     * Write-back for the unit number spinner include, stored through setUnitNum; its root also
     * carries click callback 2.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener unitNumEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of mItem.unitNum
            String mItemUnitNum = unitNumEditTextLayout.getMyInputValue();
            // mItem
            RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
            // mItem.setUnitNum(String)
            if (mItem != null) {
                mItem.setUnitNum(mItemUnitNum);
            }
        }
    };
    // Callback handlers
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Source id 11, set on deleteRequestBtn, calls onDelete with the current item. mCallback128
     * above has source id 10, is set on btnEdit and calls onSubmit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    /**
     * Source id 5, set on the visa attach include's root, calls chooseVisaFile.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    /**
     * Source id 6, set on the ID attach include's root, calls chooseIdFile.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Source id 3, set on the vehicle number spinner include's root, calls
     * chooseVehicleNumberClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    /**
     * Source id 4, set on the passport-or-visa-page attach include's root, calls
     * choosePassportOrVisaFile.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    /**
     * Source id 7, set on the title-deed-or-payment attach include's root, calls
     * chooseTitleDeedFile.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    /**
     * Source id 8, set on the tenancy contract attach include's root, calls chooseTenancyContract.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    /**
     * Source id 9, set on the NOC attach include's root, calls chooseNOCFile.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    /**
     * Source id 1, set on the community name spinner include's root, calls chooseCommunityClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    /**
     * Source id 2, set on the unit number spinner include's root, calls chooseUnitClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    /**
     * Bit layout: 0x1 to 0x10000 are the seventeen observed includes (local field ids 0 to 16),
     * 0x20000 is the item, 0x40000 is the view model and 0x80000 requests a full rebind. The
     * initial value has every bit set until the constructor's invalidateAll replaces it with
     * 0x80000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for a root view that is already inflated: mapBindings walks the hierarchy once
     * and returns the 50-slot array that the private constructor reads.
     */
    public FragmentRemoteBarrierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Reads each view and include out of the mapped array. A slot whose object has a different
     * type than the one cast here would throw ClassCastException, so the slot numbers must stay in
     * step with the static tables.
     */
    private FragmentRemoteBarrierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of observed local fields, one per included layout, matching the
        // onFieldChange cases 0 to 16 and dirty bits 0x1 to 0x10000. The remaining arguments are
        // each cast from their slot in the mapped array.
        super(bindingComponent, root, 17
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[12]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[48]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[14]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[15]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[16]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[17]
            , (android.widget.RadioButton) bindings[29]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RadioButton) bindings[37]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[20]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.Button) bindings[45]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.FrameLayout) bindings[47]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[18]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[10]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.ProgressBar) bindings[49]
            , (android.widget.TextView) bindings[25]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[13]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[7]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[22]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.webkit.WebView) bindings[44]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RadioGroup) bindings[36]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[19]
            );
        // Each setContainedBinding call links an included binding to this one as its container, so
        // the include is handled as part of this form's binding rather than separately.
        setContainedBinding(this.additionalCommentEditTextLayout);
        // Tagged views have their binding tags cleared once they are captured; these are the views
        // in slots 0 to 6, which are found by tag rather than by ID.
        this.agreeCheck.setTag(null);
        this.btnEdit.setTag(null);
        setContainedBinding(this.car1DetailsEditTextLayout);
        setContainedBinding(this.car1RegistrationNumberEditTextLayout);
        setContainedBinding(this.car2DetailsEditTextLayout);
        setContainedBinding(this.car2RegistrationNumberEditTextLayout);
        this.deleteRequestBtn.setTag(null);
        setContainedBinding(this.emailIdEditTextLayout);
        this.firstCarLayout.setTag(null);
        setContainedBinding(this.idEditTextLayout);
        // Slot 0 is the layout's root ConstraintLayout. It needs no superclass field, so it is
        // kept here and only has its tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.nocEditTextLayout);
        setContainedBinding(this.passportOrVisaPageEditTextLayout);
        setContainedBinding(this.phoneNumEditTextLayout);
        setContainedBinding(this.requesterNameEditTextLayout);
        this.rootMoveInLayout.setTag(null);
        this.secondCarLayout.setTag(null);
        setContainedBinding(this.selectCarNumber);
        setContainedBinding(this.selectUnitCommunityNameSpinner);
        setContainedBinding(this.tenancyContractEditTextLayout);
        setContainedBinding(this.titleDeedOrPaymentEditTextLayout);
        setContainedBinding(this.unitNumEditTextLayout);
        setContainedBinding(this.visaEditTextLayout);
        // Marks the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback128 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 10);
        // Each wrapper holds this binding plus a fixed source id and forwards its click to
        // _internalCallbackOnClick. The listeners are only attached to views during the first full
        // rebind in executeBindings.
        mCallback129 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 11);
        mCallback123 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 5);
        mCallback124 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 6);
        mCallback121 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 3);
        mCallback122 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 4);
        mCallback125 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 7);
        mCallback126 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 8);
        mCallback127 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 9);
        mCallback119 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        mCallback120 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        // Called last, after every field and callback exists, so the first executeBindings sees
        // bit 0x80000 and both pushes item values and wires all listeners.
        invalidateAll();
    }

    /**
     * Requests a complete rebind of this form and of every include, then schedules it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR: any pending item or include bits are
                // replaced. Nothing is lost here, because 0x80000 alone passes both the 0xa0000
                // and 0x80000 tests in executeBindings.
                mDirtyFlags = 0x80000L;
        }
        // Each include is invalidated too, so its own executeBindings, run later through
        // executeBindingsOn, redoes all of its work.
        selectUnitCommunityNameSpinner.invalidateAll();
        unitNumEditTextLayout.invalidateAll();
        requesterNameEditTextLayout.invalidateAll();
        phoneNumEditTextLayout.invalidateAll();
        emailIdEditTextLayout.invalidateAll();
        additionalCommentEditTextLayout.invalidateAll();
        selectCarNumber.invalidateAll();
        car1DetailsEditTextLayout.invalidateAll();
        car1RegistrationNumberEditTextLayout.invalidateAll();
        car2DetailsEditTextLayout.invalidateAll();
        car2RegistrationNumberEditTextLayout.invalidateAll();
        passportOrVisaPageEditTextLayout.invalidateAll();
        visaEditTextLayout.invalidateAll();
        idEditTextLayout.invalidateAll();
        titleDeedOrPaymentEditTextLayout.invalidateAll();
        tenancyContractEditTextLayout.invalidateAll();
        nocEditTextLayout.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true if this form or any include still has work queued. Callers can use it to decide
     * whether an immediate executePendingBindings would do anything.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock the setters and field-change handlers use to
            // write them, so a bit set from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked in turn and the first one with pending work ends the scan; only
        // when all seventeen report none does the method return false.
        if (selectUnitCommunityNameSpinner.hasPendingBindings()) {
            return true;
        }
        if (unitNumEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (requesterNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (phoneNumEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (emailIdEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (additionalCommentEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (selectCarNumber.hasPendingBindings()) {
            return true;
        }
        if (car1DetailsEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (car1RegistrationNumberEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (car2DetailsEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (car2RegistrationNumberEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (passportOrVisaPageEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (visaEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (idEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (titleDeedOrPaymentEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (tenancyContractEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (nocEditTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: 17 routes to setItem and 38 to setViewModel, the same
     * ids those setters pass to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong class for the id throws ClassCastException at the cast; null passes
        // the cast and clears the variable.
        if (17 == variableId) {
            setItem((com.calsavia.socienta.model.RemoteBarrierModel) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported as false, so the caller can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound item and queues a rebind; the next executeBindings pushes the new item's
     * values into the form.
     */
    @Override
    public void setItem(@Nullable com.calsavia.socienta.model.RemoteBarrierModel Item) {
        // The field is written before the dirty bit, so any rebind that sees bit 0x20000 already
        // reads the new item. The inverse listeners also read this field, so edits after this
        // point go to the new item.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x20000 is one half of the 0xa0000 mask, so it alone is enough to make
            // executeBindings reread and push every item value.
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that variable 17 changed.
        notifyPropertyChanged(17);
        // Schedules executeBindings; calling setItem several times before it runs only binds the
        // last item.
        super.requestRebind();
    }
    /**
     * Stores the view model that click callbacks forward to. No step of executeBindings tests bit
     * 0x40000; each click reads mViewModel when it happens, so a new view model takes effect on
     * the next click.
     */
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to all seventeen includes after setting it here, so
     * lifecycle-aware values inside them follow the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selectUnitCommunityNameSpinner.setLifecycleOwner(lifecycleOwner);
        unitNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        requesterNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        phoneNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        emailIdEditTextLayout.setLifecycleOwner(lifecycleOwner);
        additionalCommentEditTextLayout.setLifecycleOwner(lifecycleOwner);
        selectCarNumber.setLifecycleOwner(lifecycleOwner);
        car1DetailsEditTextLayout.setLifecycleOwner(lifecycleOwner);
        car1RegistrationNumberEditTextLayout.setLifecycleOwner(lifecycleOwner);
        car2DetailsEditTextLayout.setLifecycleOwner(lifecycleOwner);
        car2RegistrationNumberEditTextLayout.setLifecycleOwner(lifecycleOwner);
        passportOrVisaPageEditTextLayout.setLifecycleOwner(lifecycleOwner);
        visaEditTextLayout.setLifecycleOwner(lifecycleOwner);
        idEditTextLayout.setLifecycleOwner(lifecycleOwner);
        titleDeedOrPaymentEditTextLayout.setLifecycleOwner(lifecycleOwner);
        tenancyContractEditTextLayout.setLifecycleOwner(lifecycleOwner);
        nocEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observed local field id to the include it watches; ids 0 to 16 match the
     * registration order of the seventeen included bindings. A true result marks the change as
     * needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnitNumEditTextLayout((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 1 :
                return onChangeTenancyContractEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 2 :
                return onChangeCar1RegistrationNumberEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 3 :
                return onChangeCar2RegistrationNumberEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 4 :
                return onChangeRequesterNameEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 5 :
                return onChangeEmailIdEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 6 :
                return onChangeTitleDeedOrPaymentEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 7 :
                return onChangeNocEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 8 :
                return onChangeCar1DetailsEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 9 :
                return onChangeAdditionalCommentEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 10 :
                return onChangeCar2DetailsEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 11 :
                return onChangePhoneNumEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 12 :
                return onChangeSelectUnitCommunityNameSpinner((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 13 :
                return onChangeVisaEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 14 :
                return onChangePassportOrVisaPageEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 15 :
                return onChangeSelectCarNumber((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 16 :
                return onChangeIdEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
        }
        // Any local field id outside 0 to 16 is not observed by this binding and reports no
        // change.
        return false;
    }
    /**
     * Every handler follows one pattern: only field id 0 sets the include's bit, here 0x1 for
     * local field 0, and returns true; any other field id returns false and leaves the flags
     * alone.
     */
    private boolean onChangeUnitNumEditTextLayout(com.calsavia.socienta.databinding.MyDialogSpinnerBinding UnitNumEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTenancyContractEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding TenancyContractEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCar1RegistrationNumberEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding Car1RegistrationNumberEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCar2RegistrationNumberEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding Car2RegistrationNumberEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRequesterNameEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding RequesterNameEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmailIdEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding EmailIdEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleDeedOrPaymentEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding TitleDeedOrPaymentEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNocEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding NocEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCar1DetailsEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding Car1DetailsEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAdditionalCommentEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding AdditionalCommentEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCar2DetailsEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding Car2DetailsEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePhoneNumEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding PhoneNumEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSelectUnitCommunityNameSpinner(com.calsavia.socienta.databinding.MyDialogSpinnerBinding SelectUnitCommunityNameSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVisaEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding VisaEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePassportOrVisaPageEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding PassportOrVisaPageEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSelectCarNumber(com.calsavia.socienta.databinding.MyDialogSpinnerBinding SelectCarNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 16 takes bit 0x10000, the highest include bit; the next bit, 0x20000, belongs to
     * the item.
     */
    private boolean onChangeIdEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding IdEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: take and clear the dirty flags, push item values when the item
     * changed or a full rebind is due, wire listeners only on a full rebind, then let each include
     * run its own pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setter that runs during this pass sets fresh bits
        // and schedules another pass, instead of having its bit cleared after the snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are null and false, so with a null item every input is set to null and the
        // checkbox to unchecked instead of keeping the previous item's values.
        java.lang.String itemCommunityName = null;
        java.lang.String itemUnitNum = null;
        java.lang.String itemPhoneNum = null;
        java.lang.String itemVehicleNumber = null;
        java.lang.String itemAdditionalComment = null;
        java.lang.String itemVehicle1Details = null;
        java.lang.String itemVehicle2RegNo = null;
        boolean itemAgree = false;
        java.lang.String itemVehicle1RegNo = null;
        java.lang.String itemVehicle2Details = null;
        // The item is read into a local once, so the reads and the pushes below all use the same
        // item even if setItem runs on another thread during the pass.
        com.calsavia.socienta.model.RemoteBarrierModel item = mItem;

        // 0xa0000 is 0x80000 | 0x20000. For example, after setItem the flags are 0x20000, 0x20000
        // & 0xa0000 is nonzero and the values are read; after a change inside an include only,
        // such as 0x800 for the phone input, the result is 0 and nothing is read.
        if ((dirtyFlags & 0xa0000L) != 0) {



                // With no item, the reads are skipped and the defaults above are kept.
                if (item != null) {
                    // read item.communityName
                    itemCommunityName = item.getCommunityName();
                    // read item.unitNum
                    itemUnitNum = item.getUnitNum();
                    // read item.phoneNum
                    itemPhoneNum = item.getPhoneNum();
                    // read item.vehicleNumber
                    itemVehicleNumber = item.getVehicleNumber();
                    // read item.additionalComment
                    itemAdditionalComment = item.getAdditionalComment();
                    // read item.vehicle1Details
                    itemVehicle1Details = item.getVehicle1Details();
                    // read item.vehicle2RegNo
                    itemVehicle2RegNo = item.getVehicle2RegNo();
                    // read item.agree
                    itemAgree = item.getAgree();
                    // read item.vehicle1RegNo
                    itemVehicle1RegNo = item.getVehicle1RegNo();
                    // read item.vehicle2Details
                    itemVehicle2Details = item.getVehicle2Details();
                }
        }
        // The same mask as above, so the values are only pushed when they were just read; the nine
        // string values go into the includes and the agree flag into the checkbox.
        if ((dirtyFlags & 0xa0000L) != 0) {

            this.additionalCommentEditTextLayout.setMyInputValue(itemAdditionalComment);
            // The library's setChecked adapter only calls setChecked when the state differs, so
            // pushing the item's own value does not fire the checked listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, itemAgree);
            this.car1DetailsEditTextLayout.setMyInputValue(itemVehicle1Details);
            this.car1RegistrationNumberEditTextLayout.setMyInputValue(itemVehicle1RegNo);
            this.car2DetailsEditTextLayout.setMyInputValue(itemVehicle2Details);
            this.car2RegistrationNumberEditTextLayout.setMyInputValue(itemVehicle2RegNo);
            this.phoneNumEditTextLayout.setMyInputValue(itemPhoneNum);
            this.selectCarNumber.setMyInputValue(itemVehicleNumber);
            this.selectUnitCommunityNameSpinner.setMyInputValue(itemCommunityName);
            this.unitNumEditTextLayout.setMyInputValue(itemUnitNum);
        }
        // Only a full rebind wires listeners, so each listener is installed once per invalidateAll
        // rather than on every item change.
        if ((dirtyFlags & 0x80000L) != 0) {

            // The old listener recorded in the mOldEventMyInputValue field is passed in so it can
            // be replaced by the current one; on the first pass that old value is null.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.additionalCommentEditTextLayout, mOldEventMyInputValue2039306622, additionalCommentEditTextLayoutmyInputValue);
            // No plain checked-change listener is given, only the attribute-changed listener,
            // which copies the new state into the item.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, null, agreeCheckandroidCheckedAttrChanged);
            // btnEdit gets source id 10, which submits the current item through the view model.
            this.btnEdit.setOnClickListener(mCallback128);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.car1DetailsEditTextLayout, mOldEventMyInputValue1900627431, car1DetailsEditTextLayoutmyInputValue);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.car1RegistrationNumberEditTextLayout, mOldEventMyInputValue1302058352, car1RegistrationNumberEditTextLayoutmyInputValue);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.car2DetailsEditTextLayout, mOldEventMyInputValue2001986004, car2DetailsEditTextLayoutmyInputValue);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.car2RegistrationNumberEditTextLayout, mOldEventMyInputValue1667551890, car2RegistrationNumberEditTextLayoutmyInputValue);
            this.deleteRequestBtn.setOnClickListener(mCallback129);
            // The attach includes (ID, NOC, passport or visa page, tenancy, title deed, visa) get
            // only click listeners on their roots and no inverse listener, so no value flows from
            // them back into the item here.
            this.idEditTextLayout.getRoot().setOnClickListener(mCallback124);
            this.nocEditTextLayout.getRoot().setOnClickListener(mCallback127);
            this.passportOrVisaPageEditTextLayout.getRoot().setOnClickListener(mCallback122);
            // The phone input gets a write-back listener. The requester name and email includes
            // get neither a write-back listener nor a pushed value in this pass.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.phoneNumEditTextLayout, mOldEventMyInputValue121831244, phoneNumEditTextLayoutmyInputValue);
            this.selectCarNumber.getRoot().setOnClickListener(mCallback121);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.selectCarNumber, mOldEventMyInputValue74923005, selectCarNumbermyInputValue);
            this.selectUnitCommunityNameSpinner.getRoot().setOnClickListener(mCallback119);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.selectUnitCommunityNameSpinner, mOldEventMyInputValue1401508290, selectUnitCommunityNameSpinnermyInputValue);
            this.tenancyContractEditTextLayout.getRoot().setOnClickListener(mCallback126);
            this.titleDeedOrPaymentEditTextLayout.getRoot().setOnClickListener(mCallback125);
            this.unitNumEditTextLayout.getRoot().setOnClickListener(mCallback120);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.unitNumEditTextLayout, mOldEventMyInputValue1242124199, unitNumEditTextLayoutmyInputValue);
            this.visaEditTextLayout.getRoot().setOnClickListener(mCallback123);
        }
        // After wiring, each installed listener is recorded as the old one, so the next full
        // rebind replaces these instances instead of adding a second copy.
        if ((dirtyFlags & 0x80000L) != 0) {

                    mOldEventMyInputValue2039306622 = additionalCommentEditTextLayoutmyInputValue;
                    mOldEventMyInputValue1900627431 = car1DetailsEditTextLayoutmyInputValue;
                    mOldEventMyInputValue1302058352 = car1RegistrationNumberEditTextLayoutmyInputValue;
                    mOldEventMyInputValue2001986004 = car2DetailsEditTextLayoutmyInputValue;
                    mOldEventMyInputValue1667551890 = car2RegistrationNumberEditTextLayoutmyInputValue;
                    mOldEventMyInputValue121831244 = phoneNumEditTextLayoutmyInputValue;
                    mOldEventMyInputValue74923005 = selectCarNumbermyInputValue;
                    mOldEventMyInputValue1401508290 = selectUnitCommunityNameSpinnermyInputValue;
                    mOldEventMyInputValue1242124199 = unitNumEditTextLayoutmyInputValue;
        }
        // Includes run their own pending bindings after this pass has set their input values, so
        // the values pushed above show up in this same pass.
        executeBindingsOn(selectUnitCommunityNameSpinner);
        executeBindingsOn(unitNumEditTextLayout);
        executeBindingsOn(requesterNameEditTextLayout);
        executeBindingsOn(phoneNumEditTextLayout);
        executeBindingsOn(emailIdEditTextLayout);
        executeBindingsOn(additionalCommentEditTextLayout);
        executeBindingsOn(selectCarNumber);
        executeBindingsOn(car1DetailsEditTextLayout);
        executeBindingsOn(car1RegistrationNumberEditTextLayout);
        executeBindingsOn(car2DetailsEditTextLayout);
        executeBindingsOn(car2RegistrationNumberEditTextLayout);
        executeBindingsOn(passportOrVisaPageEditTextLayout);
        executeBindingsOn(visaEditTextLayout);
        executeBindingsOn(idEditTextLayout);
        executeBindingsOn(titleDeedOrPaymentEditTextLayout);
        executeBindingsOn(tenancyContractEditTextLayout);
        executeBindingsOn(nocEditTextLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by the wrapper's source id; ids 1 to 11 are all assigned in the
        // constructor. For any case, a null view model means the click does nothing.
        switch(sourceId) {
            // Source id 10, from btnEdit, submits the current item; the item is passed as is and
            // may be null if none was set.
            case 10: {
                // localize variables for thread safety
                // mItem
                com.calsavia.socienta.model.RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                // The fields are copied to locals first, so the null check and the call use the
                // same view model even if setViewModel runs on another thread at the same moment.
                if (mViewModel != null) {
                    mViewModel.onSubmit(mItem);
                }
                break;
            }
            // Source id 11, from deleteRequestBtn, asks the view model to delete the current item,
            // which again may be null.
            case 11: {
                // localize variables for thread safety
                // mItem
                com.calsavia.socienta.model.RemoteBarrierModel mItem = FragmentRemoteBarrierBindingImpl.this.mItem;
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                if (mViewModel != null) {
                    mViewModel.onDelete(mItem);
                }
                break;
            }
            // Source id 5, from the visa attach include, starts choosing the visa file.
            case 5: {
                // localize variables for thread safety
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                if (mViewModel != null) {
                    mViewModel.chooseVisaFile();
                }
                break;
            }
            // Source id 6, from the ID attach include, starts choosing the ID file.
            case 6: {
                // localize variables for thread safety
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                if (mViewModel != null) {
                    mViewModel.chooseIdFile();
                }
                break;
            }
            // Source id 3, from the vehicle number spinner include, starts the vehicle number
            // choice; the chosen value returns through that include's write-back listener.
            case 3: {
                // localize variables for thread safety
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                if (mViewModel != null) {
                    mViewModel.chooseVehicleNumberClicked();
                }
                break;
            }
            // Source id 4, from the passport-or-visa-page attach include, starts choosing that
            // file.
            case 4: {
                // localize variables for thread safety
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                if (mViewModel != null) {
                    mViewModel.choosePassportOrVisaFile();
                }
                break;
            }
            // Source id 7, from the title-deed-or-payment attach include, starts choosing the
            // title deed file.
            case 7: {
                // localize variables for thread safety
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                if (mViewModel != null) {
                    mViewModel.chooseTitleDeedFile();
                }
                break;
            }
            // Source id 9, from the NOC attach include, starts choosing the NOC file; cases 9 and
            // 8 appear out of numeric order, which does not matter to the switch.
            case 9: {
                // localize variables for thread safety
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                if (mViewModel != null) {
                    mViewModel.chooseNOCFile();
                }
                break;
            }
            // Source id 8, from the tenancy contract attach include, starts choosing the tenancy
            // contract.
            case 8: {
                // localize variables for thread safety
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                if (mViewModel != null) {
                    mViewModel.chooseTenancyContract();
                }
                break;
            }
            // Source id 1, from the community name spinner include, starts the community choice;
            // the chosen name comes back into the item through that include's write-back listener.
            case 1: {
                // localize variables for thread safety
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                if (mViewModel != null) {
                    mViewModel.chooseCommunityClicked();
                }
                break;
            }
            // Source id 2, from the unit number spinner include, starts the unit choice. Ids
            // outside 1 to 11 match no case and are ignored.
            case 2: {
                // localize variables for thread safety
                // mViewModel
                com.calsavia.socienta.presentation.home.remote_barrier.RemoteBarrierViewModel mViewModel = FragmentRemoteBarrierBindingImpl.this.mViewModel;


                if (mViewModel != null) {
                    mViewModel.chooseUnitClicked();
                }
                break;
            }
        }
    }
}
