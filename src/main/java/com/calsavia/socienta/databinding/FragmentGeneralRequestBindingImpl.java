/*
 * Connects the general-request fragment layout to a GeneralRequestModel item and a
 * GeneralRequestViewModel. mapBindings collects the views and two included layouts into a 27-slot
 * array, and the private constructor casts those slots into the superclass fields. Each setter
 * records a bit in mDirtyFlags and calls requestRebind. executeBindings later copies and clears
 * those bits to decide what to push into the views. Values flow both ways: item's subject,
 * comments and agree fill the subject include, the content EditText and the checkbox, and three
 * inverse listeners write user edits back into item. The edit button reaches the view model's
 * onEdit through the click callback.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentGeneralRequestBindingImpl extends FragmentGeneralRequestBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two layouts included inside the view at slot 1: their tags, the slots 5 and 6
     * they fill in the bindings array, and their layout resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"my_edit_text_over_flow_title", "my_attach_view_over_flow_title"},
            new int[] {5, 6},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title,
                com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title});
        // Maps view ids to their fixed slots 7 through 26 in the bindings array, which the
        // constructor then casts into the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_created_by, 7);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.general_request_img, 8);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.status_layout, 9);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.status_txt_view, 10);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.status_value, 11);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.line_status, 12);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_type_your_request, 13);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_request_documents, 14);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.only_pdf_image, 15);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.recycler_unknown_files, 16);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_and_cond_text_view, 17);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_container, 18);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_and_cond_content_text_view, 19);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_web_view, 20);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.disable_layout, 21);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_buttons, 22);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.submit_btn, 23);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.delete_request_btn, 24);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_show_request_comments, 25);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.generalRequestProgressBar, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container at slot 1 that hosts both included layouts; in this class it is used only to clear
     * its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mEditCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldRequestSubjectValue;

    /**
     * Bits of pending work: 0x1 upload include changed, 0x2 subject include changed, 0x4 item set,
     * 0x8 view model set, 0x10 full rebind. The all-ones start is replaced by 0x10 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGeneralRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns a 27-slot array filled from the tags,
        // sIncludes and sViewsWithIds; slots 5 and 6 come back as binding objects for the included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentGeneralRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases in onFieldChange;
        // the other arguments are casts of array slots in the superclass's field order, not in
        // slot order.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[26]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.webkit.WebView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[6]
            );
        // Clears the tags of the views bound here once they are held in fields.
        this.agreeCheck.setTag(null);
        this.editBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.requestContentEditText.setTag(null);
        // Registers both included bindings as children of this one, so their changes are reported
        // through onFieldChange.
        setContainedBinding(this.requestSubjectEditText);
        setContainedBinding(this.uploadPic);
        setRootTag(root);
        // listeners
        mEditCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Comes last, after mEditCallback exists, because the full pass it schedules attaches that
        // callback to editBtn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone passes both the 0x14 value check and the
                // 0x10 listener check in executeBindings, so one pass rebuilds everything.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own flags, so each is invalidated separately before this
        // binding's pass is scheduled.
        requestSubjectEditText.invalidateAll();
        uploadPic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if either included binding still has its
        // own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (requestSubjectEditText.hasPendingBindings()) {
            return true;
        }
        if (uploadPic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 38 are the variable ids named in the trailing comments. Any other id returns
        // false so the caller knows nothing was set, and a value of the wrong type fails the cast.
        if (17 == variableId) { // 17 item
            setItem((com.calsavia.socienta.model.GeneralRequestModel) variable);
        }
        else if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.general_request.provider.GeneralRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calsavia.socienta.model.GeneralRequestModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 falls inside the 0x14 mask, so the next pass rereads subject, comments and
            // agree. It lies outside 0x10, so the listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.general_request.provider.GeneralRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x8. The view model is read from mViewModel only
            // when the edit button is clicked, so setting it updates no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        requestSubjectEditText.setLifecycleOwner(lifecycleOwner);
        uploadPic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is uploadPic and 1 is requestSubjectEditText. Returning true marks a
        // change that needs a rebind; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUploadPic((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 1 :
                return onChangeRequestSubjectEditText((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUploadPic(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding UploadPic, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is tested by no mask in executeBindings, so the pass it triggers only
                    // reaches executeBindingsOn for the includes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestSubjectEditText(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding RequestSubjectEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same as 0x1: outside both masks, so only the includes' own bindings run
                    // again.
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
            // Copies and clears the flags under the lock, so a bit set by a setter during this
            // pass survives and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubject = null;
        com.calsavia.socienta.model.GeneralRequestModel item = mItem;
        java.lang.String itemComments = null;
        boolean itemAgree = false;

        // Worked case: setItem alone gives 0x4, and 0x4 & 0x14 = 0x4, so values are read. A full
        // rebind gives 0x10 & 0x14 = 0x10, so they are read too. A view-model-only change gives
        // 0x8 & 0x14 = 0, so nothing is read.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null item the defaults stay: null texts and agree false, which empties
                // both inputs and unchecks the box.
                if (item != null) {
                    // read item.subject
                    itemSubject = item.getSubject();
                    // read item.comments
                    itemComments = item.getComments();
                    // read item.agree
                    itemAgree = item.getAgree();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, itemAgree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestContentEditText, itemComments);
            this.requestSubjectEditText.setMyInputValue(itemSubject);
        }
        // Runs only on a full rebind. In the first pass the values above are set before these
        // listeners attach, so filling the views does not write back into item.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckandroidCheckedAttrChanged);
            this.editBtn.setOnClickListener(mEditCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.requestContentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, requestContentEditTextandroidTextAttrChanged);
            // Swaps the previously registered inverse listener on the subject include for the
            // current one. Recording it in mOldRequestSubjectValue below lets a later full rebind
            // detach it instead of adding a second copy.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.requestSubjectEditText, mOldRequestSubjectValue, requestSubjectEditTextmyInputValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                mOldRequestSubjectValue = requestSubjectEditTextmyInputValue;
        }
        // The included bindings run their own pending work only after this pass has pushed the
        // subject value into one of them.
        executeBindingsOn(requestSubjectEditText);
        executeBindingsOn(uploadPic);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener agreeCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox changes: it reads isChecked and stores it in item.agree. While
        // item is null, the new state is dropped.
        @Override
        public void onChange() {
            // Inverse of item.agree
            //         is item.setAgree(((boolean) callbackArg_0))
            boolean callbackArg_0 = agreeCheck.isChecked();
            // localize variables for thread safety
            // item
            com.calsavia.socienta.model.GeneralRequestModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setAgree(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * When the content text changes, the current text is read through getTextString and stored in
     * item.comments. While item is null, it is skipped.
     */
    private androidx.databinding.InverseBindingListener requestContentEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.comments
            //         is item.setComments(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(requestContentEditText);
            // localize variables for thread safety
            // item
            com.calsavia.socienta.model.GeneralRequestModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setComments(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Listens on the subject include for property id 22 and copies its getMyInputValue result into
     * item.subject. It is attached through setBindingInverseListener in executeBindings.
     */
    private ViewDataBinding.PropertyChangedInverseListener requestSubjectEditTextmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.subject
            //         is item.setSubject(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = requestSubjectEditText.getMyInputValue();
            // localize variables for thread safety
            // item
            com.calsavia.socienta.model.GeneralRequestModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setSubject(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.calsavia.socienta.model.GeneralRequestModel item = mItem;
        // viewModel
        com.calsavia.socienta.presentation.home.general_request.provider.GeneralRequestViewModel viewModel = mViewModel;



        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is not checked, since only mEditCallback, created with id 1, routes here. item
        // is read at click time and passed on even when null; the call is skipped only when no
        // view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEdit(item);
        }
    }
}
