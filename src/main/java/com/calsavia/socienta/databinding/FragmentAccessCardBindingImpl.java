/*
 * Binds an access-card request form to an AccessCardModel item and an AccessCardViewModel. The
 * constructor maps the inflated view tree into 49 slots, registers thirteen nested bindings and
 * creates eleven click callbacks. executeBindings pushes item fields into four nested inputs and a
 * checkbox. On a full rebind it also installs listeners that write user edits back into the item
 * and send clicks to the view model. One set of bits in mDirtyFlags, guarded by synchronizing on
 * this, records pending work: setters and nested-binding notifications OR bits in, and
 * executeBindings takes and clears them in one step.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsavia.socienta.dubai_south.R;

/**
 * Implements the callback listener interface so each click callback made in the constructor calls
 * back into _internalCallbackOnClick with its own fixed id.
 */
public class FragmentAccessCardBindingImpl extends FragmentAccessCardBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    /**
     * Describes the thirteen nested layouts, all placed inside the view at slot 1, and the slots 5
     * to 17 their bindings occupy; built once in the static block and shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18 to 48 so mapBindings can locate views that need no binding of
     * their own; slots 0 to 4 hold tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 49 is the total slot count; it must match the 49 passed to mapBindings, since the
        // highest slot used below is 48.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // The three arrays run in parallel: the n-th name, slot and layout resource describe one
        // nested binding, so slots 5 and 6 get my_dialog_spinner, 7 to 10
        // my_edit_text_over_flow_title and 11 to 17 my_attach_view_over_flow_title; the leading 1
        // is the parent slot.
        sIncludes.setIncludes(1, 
            new String[] {"my_dialog_spinner", "my_dialog_spinner", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title", "my_attach_view_over_flow_title"},
            new int[] {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17},
            new int[] {R.layout.my_dialog_spinner, R.layout.my_dialog_spinner, R.layout.my_edit_text_over_flow_title, R.layout.my_edit_text_over_flow_title, R.layout.my_edit_text_over_flow_title, R.layout.my_edit_text_over_flow_title, R.layout.my_attach_view_over_flow_title, R.layout.my_attach_view_over_flow_title, R.layout.my_attach_view_over_flow_title, R.layout.my_attach_view_over_flow_title, R.layout.my_attach_view_over_flow_title, R.layout.my_attach_view_over_flow_title, R.layout.my_attach_view_over_flow_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id must map to a distinct slot, and the constructor casts those same slots to their
        // view types; for example slot 48 becomes the ProgressBar and slot 42 the WebView.
        sViewsWithIds.put(R.id.txt_created_by, 18);
        sViewsWithIds.put(R.id.requester_info_text_view, 19);
        sViewsWithIds.put(R.id.application_text_view, 20);
        sViewsWithIds.put(R.id.card_type_layout, 21);
        sViewsWithIds.put(R.id.card_type_label, 22);
        sViewsWithIds.put(R.id.card_types_radio_group, 23);
        sViewsWithIds.put(R.id.access_card_only, 24);
        sViewsWithIds.put(R.id.master_card, 25);
        sViewsWithIds.put(R.id.reason_for_text_view, 26);
        sViewsWithIds.put(R.id.radio_group, 27);
        sViewsWithIds.put(R.id.damaged, 28);
        sViewsWithIds.put(R.id.lost, 29);
        sViewsWithIds.put(R.id.init_request, 30);
        sViewsWithIds.put(R.id.access_cards_list, 31);
        sViewsWithIds.put(R.id.documents_required_text_view, 32);
        sViewsWithIds.put(R.id.radio_group_contact_type, 33);
        sViewsWithIds.put(R.id.home_radio_button, 34);
        sViewsWithIds.put(R.id.tenant_radio_button, 35);
        sViewsWithIds.put(R.id.only_pdf_text, 36);
        sViewsWithIds.put(R.id.recycler_dynamic_personal_files, 37);
        sViewsWithIds.put(R.id.barrier, 38);
        sViewsWithIds.put(R.id.terms_and_cond_text_view, 39);
        sViewsWithIds.put(R.id.terms_container, 40);
        sViewsWithIds.put(R.id.terms_and_cond_content_text_view, 41);
        sViewsWithIds.put(R.id.terms_web_view, 42);
        sViewsWithIds.put(R.id.lyt_buttons, 43);
        sViewsWithIds.put(R.id.landlord_upload_docs_form_submit_button, 44);
        sViewsWithIds.put(R.id.btn_download_approval_request_file, 45);
        sViewsWithIds.put(R.id.lyt_disable, 46);
        sViewsWithIds.put(R.id.btn_show_request_comments, 47);
        sViewsWithIds.put(R.id.access_card_progress_bar, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Like mCallback39 above, each callback field is built once in the constructor with a fixed id
     * from 1 to 11 and attached only on a full rebind; the number in a field name differs from its
     * id, so mCallback29 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue1473676283;
    /**
     * Each mOldEvent field holds the inverse listener last installed on one nested binding, so
     * setBindingInverseListener can detach it before attaching the new one; all four stay null
     * until the first full binding pass.
     */
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue546218523;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue678969385;
    private androidx.databinding.InverseBindingListener mOldEventMyInputValue842802041;
    /**
     * Runs only when the nested additional-comment binding it is attached to reports property id
     * 22, and then copies that binding's current input value into item.additionalComment.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener additionalCommentEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.additionalComment
            //         is item.setAdditionalComment((String) callbackArg_0)
            java.lang.String myInputValue = additionalCommentEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            com.calsavia.socienta.model.AccessCardModel item = mItem;
            // With no item bound, the typed value is dropped rather than kept, and a later setItem
            // shows that item's own values instead.
            if (item != null) {
                item.setAdditionalComment(myInputValue);
            }
        }
    };
    /**
     * Attached to agreeCheck only during a full binding pass, after that pass has set the
     * checkbox, so the first push of item.agree does not call it; later pushes that change the box
     * do call it.
     */
    private androidx.databinding.InverseBindingListener agreeCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.agree
            //         is item.setAgree((boolean) callbackArg_0)
            boolean callbackArg_0 = agreeCheck.isChecked();
            // localize variables for thread safety
            com.calsavia.socienta.model.AccessCardModel item = mItem;
            if (item != null) {
                item.setAgree(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the additional-comment listener, copying the nested phone binding's input
     * value into item.phoneNum.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener phoneNumEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.phoneNum
            //         is item.setPhoneNum((String) callbackArg_0)
            java.lang.String myInputValue = phoneNumEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            com.calsavia.socienta.model.AccessCardModel item = mItem;
            if (item != null) {
                item.setPhoneNum(myInputValue);
            }
        }
    };
    /**
     * Copies the community spinner's input value into item.communityName; the same spinner's root
     * also carries click id 1, so opening the chooser and writing its value back take separate
     * paths.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener selectUnitCommunityNameSpinnermyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.communityName
            //         is item.setCommunityName((String) callbackArg_0)
            java.lang.String myInputValue = selectUnitCommunityNameSpinner.getMyInputValue();
            // localize variables for thread safety
            com.calsavia.socienta.model.AccessCardModel item = mItem;
            if (item != null) {
                item.setCommunityName(myInputValue);
            }
        }
    };
    /**
     * Copies the unit spinner's input value into item.unitNum; that nested binding has the same
     * layout type as the community spinner and its root gets click id 2.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener unitNumEditTextLayoutmyInputValue = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.unitNum
            //         is item.setUnitNum((String) callbackArg_0)
            java.lang.String myInputValue = unitNumEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            com.calsavia.socienta.model.AccessCardModel item = mItem;
            if (item != null) {
                item.setUnitNum(myInputValue);
            }
        }
    };
    /**
     * Bits 0x1 to 0x1000 stand for the thirteen nested bindings in localFieldId order 0 to 12,
     * 0x2000 for the item, 0x4000 for the view model and 0x8000 for a full rebind; the starting
     * -1L is replaced by 0x8000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The base class walks root and fills a 49-slot array from the shared tables, and the private
     * constructor receives that array.
     */
    public FragmentAccessCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentAccessCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed local fields and matches the thirteen cases, 0 to 12, that
        // onFieldChange handles; each slot cast must agree with sIncludes, so slots 5 and 6 are
        // MyDialogSpinnerBinding.
        super(bindingComponent, root, 13
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.ProgressBar) bindings[48]
            , (android.widget.LinearLayout) bindings[31]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[10]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[38]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[47]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.RadioButton) bindings[28]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[16]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[9]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[13]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.Button) bindings[44]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.RadioButton) bindings[25]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[11]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[8]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[5]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[15]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.webkit.WebView) bindings[42]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[6]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[12]
            );
        // Marks each nested binding as contained in this one, so rebind requests from a nested
        // binding go through this binding.
        setContainedBinding(this.additionalCommentEditTextLayout);
        // Views in slots 0 to 4 have their tags cleared now that mapBindings has located them.
        this.agreeCheck.setTag(null);
        this.btnEdit.setTag(null);
        this.deleteRequestBtn.setTag(null);
        setContainedBinding(this.ejariRegistrationEditTextLayout);
        setContainedBinding(this.emailIdEditTextLayout);
        setContainedBinding(this.emiratesIdEditTextLayout);
        // Slot 0 is the outer ConstraintLayout; this class keeps it as a field but binds nothing
        // to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.nocEditTextLayout);
        setContainedBinding(this.passportOrVisaPageEditTextLayout);
        setContainedBinding(this.phoneNumEditTextLayout);
        setContainedBinding(this.requesterNameEditTextLayout);
        this.rootMoveInLayout.setTag(null);
        setContainedBinding(this.selectUnitCommunityNameSpinner);
        setContainedBinding(this.tenancyContractEditTextLayout);
        setContainedBinding(this.titleDeedOrPaymentEditTextLayout);
        setContainedBinding(this.unitNumEditTextLayout);
        setContainedBinding(this.visaOrIdEditTextLayout);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 11);
        // Each callback passes its id back to _internalCallbackOnClick: ids 1 to 9 open a chooser
        // on the view model, 10 submits and 11 deletes.
        mCallback35 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 7);
        mCallback30 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 8);
        mCallback32 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 9);
        mCallback33 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 10);
        mCallback34 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 6);
        // Sets the full-rebind bit so the first executeBindings installs every listener even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, which drops other pending bits; 0x8000 alone still pushes item
        // values because executeBindings tests it together with 0x2000 through the 0xa000 mask.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Invalidates each nested binding too, so it redoes its own bindings when
        // executeBindingsOn reaches it.
        selectUnitCommunityNameSpinner.invalidateAll();
        unitNumEditTextLayout.invalidateAll();
        requesterNameEditTextLayout.invalidateAll();
        phoneNumEditTextLayout.invalidateAll();
        emailIdEditTextLayout.invalidateAll();
        additionalCommentEditTextLayout.invalidateAll();
        passportOrVisaPageEditTextLayout.invalidateAll();
        visaOrIdEditTextLayout.invalidateAll();
        emiratesIdEditTextLayout.invalidateAll();
        titleDeedOrPaymentEditTextLayout.invalidateAll();
        tenancyContractEditTextLayout.invalidateAll();
        ejariRegistrationEditTextLayout.invalidateAll();
        nocEditTextLayout.invalidateAll();
        // Schedules a binding pass; the bit was set under the lock first, so that pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the writers use; any nonzero value counts as
        // pending, including the view-model bit 0x4000, which executeBindings never tests.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each nested binding is then asked in turn, and the first one with work ends the scan.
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
        if (passportOrVisaPageEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (visaOrIdEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (emiratesIdEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (titleDeedOrPaymentEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (tenancyContractEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (ejariRegistrationEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (nocEditTextLayout.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all thirteen nested ones have nothing pending.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Giving the same owner to every nested binding lets their lifecycle-aware observers
        // follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        selectUnitCommunityNameSpinner.setLifecycleOwner(lifecycleOwner);
        unitNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        requesterNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        phoneNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        emailIdEditTextLayout.setLifecycleOwner(lifecycleOwner);
        additionalCommentEditTextLayout.setLifecycleOwner(lifecycleOwner);
        passportOrVisaPageEditTextLayout.setLifecycleOwner(lifecycleOwner);
        visaOrIdEditTextLayout.setLifecycleOwner(lifecycleOwner);
        emiratesIdEditTextLayout.setLifecycleOwner(lifecycleOwner);
        titleDeedOrPaymentEditTextLayout.setLifecycleOwner(lifecycleOwner);
        tenancyContractEditTextLayout.setLifecycleOwner(lifecycleOwner);
        ejariRegistrationEditTextLayout.setLifecycleOwner(lifecycleOwner);
        nocEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observed nested binding changes. localFieldId is that
     * binding's index among the 13 observed fields and picks the dirty bit to set. Returning true
     * makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnitNumEditTextLayout((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 1 :
                return onChangeTenancyContractEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 2 :
                return onChangeVisaOrIdEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 3 :
                return onChangeRequesterNameEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 4 :
                return onChangeEmailIdEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 5 :
                return onChangeTitleDeedOrPaymentEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 6 :
                return onChangeNocEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 7 :
                return onChangeAdditionalCommentEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 8 :
                return onChangePhoneNumEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 9 :
                return onChangeSelectUnitCommunityNameSpinner((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 10 :
                return onChangePassportOrVisaPageEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 11 :
                return onChangeEjariRegistrationEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 12 :
                return onChangeEmiratesIdEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
        }
        // Any other id sets no bit and asks for no rebind.
        return false;
    }
    /**
     * Only fieldId 0 from the nested unit binding counts as a change, and it sets bit 0x1; the
     * twelve handlers below have the same shape, with bits 0x2 up to 0x1000 following
     * localFieldId.
     */
    private boolean onChangeUnitNumEditTextLayout(com.calsavia.socienta.databinding.MyDialogSpinnerBinding UnitNumEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            // Uses the same lock as executeBindings, so a bit set while a pass copies the flags is
            // either taken by that pass or left for the next one.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        // Any other field id from the nested binding is not tracked and causes no rebind.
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
    private boolean onChangeVisaOrIdEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding VisaOrIdEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeRequesterNameEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding RequesterNameEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailIdEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding EmailIdEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleDeedOrPaymentEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding TitleDeedOrPaymentEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeNocEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding NocEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeAdditionalCommentEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding AdditionalCommentEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneNumEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding PhoneNumEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    /**
     * Community spinner, localFieldId 9, sets bit 0x200.
     */
    private boolean onChangeSelectUnitCommunityNameSpinner(com.calsavia.socienta.databinding.MyDialogSpinnerBinding SelectUnitCommunityNameSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangePassportOrVisaPageEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding PassportOrVisaPageEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeEjariRegistrationEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding EjariRegistrationEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }
    /**
     * Last handler: localFieldId 12 sets 0x1000, the highest nested bit; 0x2000 and above belong
     * to the item, the view model and the full rebind.
     */
    private boolean onChangeEmiratesIdEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding EmiratesIdEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by id: 17 goes to setItem and 38 to setViewModel, the same ids those
     * setters pass to notifyPropertyChanged. An object of the wrong type throws ClassCastException
     * at the cast, while null passes and clears the variable. Any other id returns false, so the
     * caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setItem((com.calsavia.socienta.model.AccessCardModel) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2000 so the next pass rereads all five item fields; right after construction the
     * flags become 0x8000 | 0x2000 = 0xa000.
     */
    @Override
    public void setItem(@Nullable com.calsavia.socienta.model.AccessCardModel Item) {
        // Written outside the lock; listeners and click handlers copy mItem into a local before
        // they use it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding under id 17 before the pass is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4000, but executeBindings reads no view-model value; click handlers read
     * mViewModel at click time, so they use whichever view model is set then.
     */
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Runs one binding pass: take the dirty bits, read item fields if the item or a full rebind is
     * pending, push those values into the views, install listeners on a full rebind, then run each
     * nested binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so bits set during the rest of this pass
        // stay for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item is null: each input gets null and the checkbox gets
        // false, so binding a null item clears the form.
        java.lang.String itemCommunityName = null;
        java.lang.String itemUnitNum = null;
        java.lang.String itemPhoneNum = null;
        java.lang.String itemAdditionalComment = null;
        com.calsavia.socienta.model.AccessCardModel item = mItem;
        boolean itemAgree = false;

        // 0xa000 is 0x8000 | 0x2000. After setItem alone the flags are 0x2000, and 0x2000 & 0xa000
        // = 0x2000 is not zero, so the fields are read.
        if ((dirtyFlags & 0xa000L) != 0) {
                // A null item skips every getter and leaves the defaults.
                if (item != null) {
                    // read item.communityName
                    itemCommunityName = item.getCommunityName();
                    // read item.unitNum
                    itemUnitNum = item.getUnitNum();
                    // read item.phoneNum
                    itemPhoneNum = item.getPhoneNum();
                    // read item.additionalComment
                    itemAdditionalComment = item.getAdditionalComment();
                    // read item.agree
                    itemAgree = item.getAgree();
                }
        }
        // Uses the same mask as above, so values are written exactly when they were just read.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.additionalCommentEditTextLayout.setMyInputValue(itemAdditionalComment);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, itemAgree);
            this.phoneNumEditTextLayout.setMyInputValue(itemPhoneNum);
            this.selectUnitCommunityNameSpinner.setMyInputValue(itemCommunityName);
            this.unitNumEditTextLayout.setMyInputValue(itemUnitNum);
        }
        // Only a full rebind installs listeners; a later setItem gives flags 0x2000 & 0x8000 = 0,
        // so the existing listeners stay in place.
        if ((dirtyFlags & 0x8000L) != 0) {
            // Detaches the listener held in the old-event field, which is null on the first pass,
            // and attaches the current one.
            setBindingInverseListener(this.additionalCommentEditTextLayout, mOldEventMyInputValue678969385, additionalCommentEditTextLayoutmyInputValue);
            // Passing null chains no extra checked-change listener, so only the write-back
            // listener reacts to the box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckandroidCheckedAttrChanged);
            // The edit button sends id 10, which passes the current item to onSubmit; the delete
            // button sends id 11 for onDelete.
            this.btnEdit.setOnClickListener(mCallback38);
            this.deleteRequestBtn.setOnClickListener(mCallback39);
            // The listener goes on each nested binding's root view, so a tap anywhere in that
            // nested layout opens the matching chooser.
            this.ejariRegistrationEditTextLayout.getRoot().setOnClickListener(mCallback36);
            this.emiratesIdEditTextLayout.getRoot().setOnClickListener(mCallback33);
            this.nocEditTextLayout.getRoot().setOnClickListener(mCallback37);
            this.passportOrVisaPageEditTextLayout.getRoot().setOnClickListener(mCallback31);
            setBindingInverseListener(this.phoneNumEditTextLayout, mOldEventMyInputValue1473676283, phoneNumEditTextLayoutmyInputValue);
            this.selectUnitCommunityNameSpinner.getRoot().setOnClickListener(mCallback29);
            setBindingInverseListener(this.selectUnitCommunityNameSpinner, mOldEventMyInputValue546218523, selectUnitCommunityNameSpinnermyInputValue);
            this.tenancyContractEditTextLayout.getRoot().setOnClickListener(mCallback35);
            this.titleDeedOrPaymentEditTextLayout.getRoot().setOnClickListener(mCallback34);
            this.unitNumEditTextLayout.getRoot().setOnClickListener(mCallback30);
            setBindingInverseListener(this.unitNumEditTextLayout, mOldEventMyInputValue842802041, unitNumEditTextLayoutmyInputValue);
            this.visaOrIdEditTextLayout.getRoot().setOnClickListener(mCallback32);
        }
        // Must run after the block above, because setBindingInverseListener needed the previous
        // listeners; the fields are updated only once those have been swapped.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.mOldEventMyInputValue678969385 = additionalCommentEditTextLayoutmyInputValue;
            this.mOldEventMyInputValue1473676283 = phoneNumEditTextLayoutmyInputValue;
            this.mOldEventMyInputValue546218523 = selectUnitCommunityNameSpinnermyInputValue;
            this.mOldEventMyInputValue842802041 = unitNumEditTextLayoutmyInputValue;
        }
        // Nested bindings run after this binding has pushed values into them, so new input values
        // and invalidations take effect in the same pass.
        executeBindingsOn(selectUnitCommunityNameSpinner);
        executeBindingsOn(unitNumEditTextLayout);
        executeBindingsOn(requesterNameEditTextLayout);
        executeBindingsOn(phoneNumEditTextLayout);
        executeBindingsOn(emailIdEditTextLayout);
        executeBindingsOn(additionalCommentEditTextLayout);
        executeBindingsOn(passportOrVisaPageEditTextLayout);
        executeBindingsOn(visaOrIdEditTextLayout);
        executeBindingsOn(emiratesIdEditTextLayout);
        executeBindingsOn(titleDeedOrPaymentEditTextLayout);
        executeBindingsOn(tenancyContractEditTextLayout);
        executeBindingsOn(ejariRegistrationEditTextLayout);
        executeBindingsOn(nocEditTextLayout);
    }

    /**
     * sourceId is the fixed id from a constructor callback, 1 to 11, and any other id does
     * nothing. Every branch copies mViewModel to a local and does nothing if it is null, so clicks
     * before setViewModel are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from the community spinner's root and id 2 from the unit spinner's root;
            // ids 3 to 9 come from the roots of the attach-view nested layouts.
            case 1: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseCommunityClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseUnitClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.choosePassportOrVisaFile();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseVisaORIdFile();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseEmiratesIdFile();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseTitleDeedFile();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseTenancyContract();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseEjariRegistration();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseNOCContract();
                }
                break;
            }
            // Reads mItem at click time, so onSubmit gets whichever item is bound then, which may
            // be null; edits made through the four write-back listeners are already in it.
            case 10: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                com.calsavia.socienta.model.AccessCardModel item = mItem;
                if (viewModel != null) {
                    viewModel.onSubmit(item);
                }
                break;
            }
            // Delete also passes the current item, which may be null, and runs only when a view
            // model is set.
            case 11: {
                // localize variables for thread safety
                com.calsavia.socienta.presentation.home.access_card.AccessCardViewModel viewModel = mViewModel;
                com.calsavia.socienta.model.AccessCardModel item = mItem;
                if (viewModel != null) {
                    viewModel.onDelete(item);
                }
                break;
            }
        }
    }
}
