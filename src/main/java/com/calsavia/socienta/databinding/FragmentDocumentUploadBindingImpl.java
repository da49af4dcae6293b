/*
 * Applies the document upload screen's bindings: it pushes the document's issue, expiry, start,
 * end and renewal dates into the five date field bindings, copies edits from those fields back
 * into the document, and turns taps into calls on the view model. Its state is one long of dirty
 * bits guarded by synchronized(this): 0x1 to 0x40 mark the seven included bindings, 0x80 marks a
 * new document and 0x200 marks a full invalidation. Setters and invalidateAll set bits and call
 * requestRebind. executeBindings later takes and clears the bits, updates only what those bits
 * cover, then runs the seven included bindings. Each of seven click callbacks carries a source id
 * from 1 to 7, which _internalCallbackOnClick maps to one view model method read at tap time.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The five dates sync both ways with the document; taps on the file field, the dates and submit
 * are passed to the view model as DocumentUploadActions.
 */
public class FragmentDocumentUploadBindingImpl extends FragmentDocumentUploadBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten views in all. The seven included layouts sit inside view 1, the LinearLayout, at
        // binding indexes 3 to 9: first the edit text, then the dialog spinner, then five date
        // pickers.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"my_edit_text_over_flow_title", "my_dialog_spinner", "my_date_picker_over_flow_title", "my_date_picker_over_flow_title", "my_date_picker_over_flow_title", "my_date_picker_over_flow_title", "my_date_picker_over_flow_title"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title});
        // Null, so mapBindings looks for no views by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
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
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldIssueDateValue;
    private androidx.databinding.InverseBindingListener mOldExpiryDateValue;
    private androidx.databinding.InverseBindingListener mOldStartDateValue;
    private androidx.databinding.InverseBindingListener mOldEndDateValue;
    private androidx.databinding.InverseBindingListener mOldRenewalDateValue;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x200
     * alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDocumentUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array: 0 is the ScrollView, 1 the LinearLayout, 2 the
        // submit button and 3 to 9 the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per included binding, matching onChangeLocal0 to onChangeLocal6.
        // The array indexes are reordered to fit the superclass's parameter order: docName 4,
        // documentsTypes 3, endDate 8, expiryDate 6, issueDate 5, renewalDate 9, startDate 7.
        super(bindingComponent, root, 7
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[4]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[3]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[8]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[6]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[5]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[9]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[7]
            , (android.widget.Button) bindings[2]
            );
        // Making each included binding a contained binding lets this binding drive its rebinds,
        // which is why executeBindings ends by running each one through executeBindingsOn.
        setContainedBinding(this.docName);
        setContainedBinding(this.documentsTypes);
        setContainedBinding(this.endDate);
        setContainedBinding(this.expiryDate);
        setContainedBinding(this.issueDate);
        setContainedBinding(this.renewalDate);
        setContainedBinding(this.startDate);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The submit button is a bound view like the two containers, so its layout tag is cleared
        // as well.
        this.submitBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 7);
        // Runs last, so the views and listeners exist before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone covers both the dates and the listeners,
                // because executeBindings tests it in both of its masks.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, so the whole tree rebinds and not just this
        // level.
        documentsTypes.invalidateAll();
        docName.invalidateAll();
        issueDate.invalidateAll();
        expiryDate.invalidateAll();
        startDate.invalidateAll();
        endDate.invalidateAll();
        renewalDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each included binding in turn; any
            // pending child makes the whole screen pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (documentsTypes.hasPendingBindings()) {
            return true;
        }
        if (docName.hasPendingBindings()) {
            return true;
        }
        if (issueDate.hasPendingBindings()) {
            return true;
        }
        if (expiryDate.hasPendingBindings()) {
            return true;
        }
        if (startDate.hasPendingBindings()) {
            return true;
        }
        if (endDate.hasPendingBindings()) {
            return true;
        }
        if (renewalDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 10 or 38 returns false, so the caller can tell the variable does not
        // belong to this layout.
        if (10 == variableId) { // 10 document
            setDocument((com.calsavia.socienta.model.documents.DocTemplate) variable);
        }
        else if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.document_uploader.DocumentUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable com.calsavia.socienta.model.documents.DocTemplate Document) {
        this.mDocument = Document;
        synchronized(this) {
            // Example: with the flags at 0, setDocument leaves 0x80. Since 0x80 & 0x280 is
            // nonzero, the next pass rewrites the five dates; since 0x80 & 0x200 is zero, the
            // listeners are not reattached.
            mDirtyFlags |= 0x80L;
        }
        // Notifies property id 10 so observers of this binding learn that the document changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.document_uploader.DocumentUploadViewModel ViewModel) {
        // Only stored, with no dirty bit and no rebind: the view model is read when a tap arrives,
        // never during executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each included binding so they observe with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        documentsTypes.setLifecycleOwner(lifecycleOwner);
        docName.setLifecycleOwner(lifecycleOwner);
        issueDate.setLifecycleOwner(lifecycleOwner);
        expiryDate.setLifecycleOwner(lifecycleOwner);
        startDate.setLifecycleOwner(lifecycleOwner);
        endDate.setLifecycleOwner(lifecycleOwner);
        renewalDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on local field 0 to 6 to the matching onChangeLocal method; any other id
        // returns false.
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
        }
        return false;
    }
    // the documentsTypes binding
    private boolean onChangeLocal0(int fieldId) {
        // Only a whole-object change, BR._all, is handled: it sets bit 0x1 and returns true. Any
        // other field id returns false and sets nothing.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // the docName binding
    private boolean onChangeLocal1(int fieldId) {
        // Same rule as onChangeLocal0, with bit 0x2. executeBindings tests none of the bits 0x1 to
        // 0x40; it runs the included bindings every time.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // the issueDate binding
    private boolean onChangeLocal2(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // the expiryDate binding
    private boolean onChangeLocal3(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // the startDate binding
    private boolean onChangeLocal4(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // the endDate binding
    private boolean onChangeLocal5(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // the renewalDate binding
    private boolean onChangeLocal6(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // The field is read once, so all five dates below come from the same document even if
        // setDocument runs in the meantime.
        com.calsavia.socienta.model.documents.DocTemplate document = mDocument;
        java.lang.String documentIssueDate = null;
        java.lang.String documentExpiryDate = null;
        java.lang.String documentStartDate = null;
        java.lang.String documentEndDate = null;
        java.lang.String documentRenewalDate = null;

        // 0x280 is 0x80 | 0x200, so either a new document or a full invalidation reloads the
        // dates.
        if ((dirtyFlags & 0x280L) != 0) {

            // A null document leaves all five values null. Those nulls are still pushed into the
            // fields below, so the previous dates are replaced.
            if (document != null) {
                // read document.issueDate
                documentIssueDate = document.getIssueDate();
            }
            if (document != null) {
                // read document.expiryDate
                documentExpiryDate = document.getExpiryDate();
            }
            if (document != null) {
                // read document.startDate
                documentStartDate = document.getStartDate();
            }
            if (document != null) {
                // read document.endDate
                documentEndDate = document.getEndDate();
            }
            if (document != null) {
                // read document.renewalDate
                documentRenewalDate = document.getRenewalDate();
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Each date binding receives its value through setMyInputValue.
            this.issueDate.setMyInputValue(documentIssueDate);
            this.expiryDate.setMyInputValue(documentExpiryDate);
            this.startDate.setMyInputValue(documentStartDate);
            this.endDate.setMyInputValue(documentEndDate);
            this.renewalDate.setMyInputValue(documentRenewalDate);
        }
        // Only a full invalidation reattaches the click and inverse listeners, so a document
        // change alone leaves them as they are.
        if ((dirtyFlags & 0x200L) != 0) {

            this.docName.getRoot().setOnClickListener(mCallback1);
            // setBindingInverseListener swaps the previously registered listener for the current
            // one on the included binding. Remembering it in mOldIssueDateValue lets a later full
            // pass remove it instead of adding a duplicate.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.issueDate, mOldIssueDateValue, issueDatemyInputValue);
            mOldIssueDateValue = issueDatemyInputValue;
            // The tap target is the included layout's root view, not a view inside it.
            this.issueDate.getRoot().setOnClickListener(mCallback2);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.expiryDate, mOldExpiryDateValue, expiryDatemyInputValue);
            mOldExpiryDateValue = expiryDatemyInputValue;
            this.expiryDate.getRoot().setOnClickListener(mCallback3);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.startDate, mOldStartDateValue, startDatemyInputValue);
            mOldStartDateValue = startDatemyInputValue;
            this.startDate.getRoot().setOnClickListener(mCallback4);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.endDate, mOldEndDateValue, endDatemyInputValue);
            mOldEndDateValue = endDatemyInputValue;
            this.endDate.getRoot().setOnClickListener(mCallback5);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.renewalDate, mOldRenewalDateValue, renewalDatemyInputValue);
            mOldRenewalDateValue = renewalDatemyInputValue;
            this.renewalDate.getRoot().setOnClickListener(mCallback6);
            this.submitBtn.setOnClickListener(mCallback7);
        }
        // The included bindings run after this level has set their values, so they see the new
        // input values in the same pass.
        executeBindingsOn(documentsTypes);
        executeBindingsOn(docName);
        executeBindingsOn(issueDate);
        executeBindingsOn(expiryDate);
        executeBindingsOn(startDate);
        executeBindingsOn(endDate);
        executeBindingsOn(renewalDate);
    }
    // Listener Stub Implementations
    private ViewDataBinding.PropertyChangedInverseListener issueDatemyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of document.issueDate
            java.lang.String callbackArg_0 = issueDate.getMyInputValue();
            com.calsavia.socienta.model.documents.DocTemplate document = mDocument;
            // With no document set, the edit is dropped and nothing is stored.
            if (document != null) {
                document.setIssueDate(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener expiryDatemyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of document.expiryDate
            java.lang.String callbackArg_0 = expiryDate.getMyInputValue();
            com.calsavia.socienta.model.documents.DocTemplate document = mDocument;
            // Same pattern for the expiry date. Each of the five listeners reads mDocument at
            // change time, so edits go to whichever document is current.
            if (document != null) {
                document.setExpiryDate(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener startDatemyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of document.startDate
            java.lang.String callbackArg_0 = startDate.getMyInputValue();
            com.calsavia.socienta.model.documents.DocTemplate document = mDocument;
            if (document != null) {
                document.setStartDate(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener endDatemyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of document.endDate
            java.lang.String callbackArg_0 = endDate.getMyInputValue();
            com.calsavia.socienta.model.documents.DocTemplate document = mDocument;
            if (document != null) {
                document.setEndDate(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener renewalDatemyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of document.renewalDate
            java.lang.String callbackArg_0 = renewalDate.getMyInputValue();
            com.calsavia.socienta.model.documents.DocTemplate document = mDocument;
            if (document != null) {
                document.setRenewalDate(callbackArg_0);
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel when the tap happens and does nothing while it is null. The
        // source ids are the numbers given to the listeners in the constructor.
        switch(sourceId) {
            case 1: {
                com.calsavia.socienta.presentation.home.document_uploader.DocumentUploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChangeDocClicked();
                }
                break;
            }
            case 2: {
                com.calsavia.socienta.presentation.home.document_uploader.DocumentUploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onIssueDateClicked();
                }
                break;
            }
            case 3: {
                com.calsavia.socienta.presentation.home.document_uploader.DocumentUploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onExpiryDateClicked();
                }
                break;
            }
            case 4: {
                com.calsavia.socienta.presentation.home.document_uploader.DocumentUploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStartDateClicked();
                }
                break;
            }
            case 5: {
                com.calsavia.socienta.presentation.home.document_uploader.DocumentUploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEndDateClicked();
                }
                break;
            }
            case 6: {
                com.calsavia.socienta.presentation.home.document_uploader.DocumentUploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRenewalDateClicked();
                }
                break;
            }
            case 7: {
                com.calsavia.socienta.presentation.home.document_uploader.DocumentUploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // No date values are passed along; the view model gets only the call.
                    viewModel.onSubmitClicked();
                }
                break;
            }
        }
    }
}
