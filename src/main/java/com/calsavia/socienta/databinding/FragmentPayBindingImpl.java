/*
 * Connects a PayModel and a PayViewModel to the pay screen through dirty bits. The setters, the
 * two nested input bindings and invalidateAll each set a bit and request a rebind. executeBindings
 * then reads and clears the bits under the instance lock and applies only what they call for. A
 * new model pushes its amount and card name into the included inputs, and a full invalidate also
 * installs the six click listeners and the inverse listeners that copy edits back. Clicks go
 * through _internalCallbackOnClick, which picks the view-model call by source id.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a PayModel and a PayViewModel to the pay screen. The amount and card name flow both ways
 * between the model and the two included edit-text layouts; the five policy links and the pay
 * button call the view model, which answers through its actions.
 */
public class FragmentPayBindingImpl extends FragmentPayBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 slots: 0 and 1 are the root and the form, 2 to 7 the links and the pay button, and the
        // two included edit-text layouts inside slot 1 sit at 8 and 9. 10 to 28 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Both includes use the same layout. The first fills slot 8, which the constructor treats
        // as the amount input, and the second fills slot 9, the card name input.
        sIncludes.setIncludes(1, 
            new String[] {"my_edit_text_over_flow_title", "my_edit_text_over_flow_title"},
            new int[] {8, 9},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title,
                com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.property_value, 10);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.current_balance_radio_button, 11);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.other_amount_radio_button, 12);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.card_number_field, 13);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.date_field, 14);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_check_direct_pay, 15);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.direct_pay_check_box, 16);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.title_direct_pay, 17);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_check_pay_installments, 18);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.payment_installments_check_box, 19);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.title_payment_installments, 20);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_issuers, 21);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.spn_plan_details, 22);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.recycler_plans, 23);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.agree_all_check_box, 24);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.agree_tc_check_box, 25);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.agree_pp_check_box, 26);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.agree_rp_check_box, 27);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.pay_progress_bar, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slots 2 to 6 are the five links and slot 7 is the pay button; a click listener is the only
     * thing bound to them.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mTermsAndConditionsCallback;
    /**
     * Each callback forwards to _internalCallbackOnClick with the source id it was built with in
     * the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mPrivacyPolicyCallback;
    @Nullable
    private final android.view.View.OnClickListener mRefundPolicyCallback;
    @Nullable
    private final android.view.View.OnClickListener mContactUsCallback;
    @Nullable
    private final android.view.View.OnClickListener mAboutUsCallback;
    @Nullable
    private final android.view.View.OnClickListener mPayCallback;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldModelAmount;
    /**
     * Both fields hold the inverse listeners installed on the last full invalidate, so the next
     * one can remove them before adding them again; they are null before the first.
     */
    private androidx.databinding.InverseBindingListener mOldModelCardName;

    /**
     * All ones until the constructor's invalidateAll narrows it to 0x10. The bits are 0x1 for the
     * card name binding, 0x2 for the amount binding, 0x4 for the model, 0x8 for the view model and
     * 0x10 for everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 matches the slot count given to sIncludes, so every slot from 0 to 28 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 is cardNameInput and 1 is paymentAmountInput, matching the
        // cases in onFieldChange. Arguments follow the parent's parameter order, for example
        // agreePpCheckBox from slot 26 before agreeRpCheckBox from 27 and agreeTcCheckBox from 25.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[25]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.ProgressBar) bindings[28]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[8]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        // Ties the included binding to this one so its rebind requests are routed through this
        // binding, which executes it at the end of executeBindings.
        setContainedBinding(this.cardNameInput);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tags were needed only to locate these views and are cleared; each view is
        // kept in a final field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.paymentAmountInput);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mTermsAndConditionsCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 6 are the cases _internalCallbackOnClick switches on; changing an id
        // here means changing its case there.
        mPrivacyPolicyCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        mRefundPolicyCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 3);
        mContactUsCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 4);
        mAboutUsCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 5);
        mPayCallback = new com.calsavia.socienta.generated.callback.OnClickListener(this, 6);
        // Sets 0x10, so the first pass installs every listener and reads the model if one has been
        // set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone stands for a full rebind and is part of both masks tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The included inputs are invalidated too, so their own bindings run again when
        // executeBindingsOn reaches them.
        cardNameInput.invalidateAll();
        paymentAmountInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included input counts as pending here, because this binding is
        // the one that executes them.
        if (cardNameInput.hasPendingBindings()) {
            return true;
        }
        if (paymentAmountInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, so the caller can tell the variable does not
        // belong to this layout.
        if (20 == variableId) { // 20 model
            setModel((com.calsavia.socienta.model.PayModel) variable);
        }
        else if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.payment_screen.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * PayModel is a plain class, so its values reach the fields only when a model is set; edits in
     * the fields are written back through the inverse listeners.
     */
    @Override
    public void setModel(@Nullable com.calsavia.socienta.model.PayModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 falls inside the 0x14 mask, so the next pass re-reads the amount and card name
            // and pushes them into the inputs.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear that the model property changed, then requestRebind
        // schedules the pass.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * The click handlers read mViewModel when clicked; no view value depends on it.
     */
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.payment_screen.PayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in neither mask of executeBindings, so setting the view model alone updates
            // no view; the next click reads the new value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included inputs observe LiveData with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        cardNameInput.setLifecycleOwner(lifecycleOwner);
        paymentAmountInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the card name input and 1 is the amount input; any other id is
                // reported as unhandled.
                return onChangeCardNameInput((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 1 :
                return onChangePaymentAmountInput((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardNameInput(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding CardNameInput, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 and 0x2 lie outside both masks, so a change in an included binding only
                    // leads to executing it again, and the model is not re-read.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A false return means no rebind is requested for this change.
        return false;
    }
    private boolean onChangePaymentAmountInput(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding PaymentAmountInput, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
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
            // Zeroing the flags under the same lock the setters use means a bit set during this
            // pass survives for the next one.
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same model even if setModel runs
        // meanwhile.
        com.calsavia.socienta.model.PayModel model = mModel;
        java.lang.String modelAmount = null;
        java.lang.String modelCardName = null;

        // 0x14 means the model changed (0x4) or a full invalidate happened (0x10).
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null model both strings stay null, and null is passed to both inputs.
                if (model != null) {
                    // read model.amount
                    modelAmount = model.getAmount();
                    // read model.cardName
                    modelCardName = model.getCardName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // For example, after setModel the flags are 0x4. Since 0x4 & 0x14 is nonzero, both
            // inputs receive the model's strings, while 0x4 & 0x10 is 0, so the listeners below
            // stay as they are.
            this.cardNameInput.setMyInputValue(modelCardName);
            this.paymentAmountInput.setMyInputValue(modelAmount);
        }
        // Only a full invalidate reaches this block; the callbacks never change, so setting them
        // once per full pass is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            // Old listeners are handed over so they are removed first.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.cardNameInput, mOldModelCardName, cardNameInputmyInputValue);
            this.mboundView2.setOnClickListener(mTermsAndConditionsCallback);
            this.mboundView3.setOnClickListener(mPrivacyPolicyCallback);
            this.mboundView4.setOnClickListener(mRefundPolicyCallback);
            this.mboundView5.setOnClickListener(mContactUsCallback);
            this.mboundView6.setOnClickListener(mAboutUsCallback);
            this.mboundView7.setOnClickListener(mPayCallback);
            // Same handover for the amount input; before the first full pass mOldModelAmount is
            // null, so nothing is removed.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.paymentAmountInput, mOldModelAmount, paymentAmountInputmyInputValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Saved only after installing, so the next full pass removes exactly these
                // listeners.
                mOldModelCardName = cardNameInputmyInputValue;
                mOldModelAmount = paymentAmountInputmyInputValue;
        }
        // Included layouts bind last, so they pick up the values just set.
        executeBindingsOn(cardNameInput);
        executeBindingsOn(paymentAmountInput);
    }
    // Listener Stub Implementations
    private ViewDataBinding.PropertyChangedInverseListener cardNameInputmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        // Fires when the included input reports a change of the property whose id is passed to the
        // constructor. The new text goes into the model only if one is set, so edits typed while
        // no model is set are not kept anywhere by this binding.
        @Override
        public void onChange() {
            // Inverse of model.cardName
            //         is model.setCardName(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = cardNameInput.getMyInputValue();
            // localize variables for thread safety
            // model
            com.calsavia.socienta.model.PayModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // A null from the input is stored as null; the cast does not change the value.
                model.setCardName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener paymentAmountInputmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of model.amount
            //         is model.setAmount(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = paymentAmountInput.getMyInputValue();
            // localize variables for thread safety
            // model
            com.calsavia.socienta.model.PayModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // Same rule as the card name: the amount string is written unchanged, and without
                // a model the edit is dropped.
                model.setAmount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each link and the pay button call their view-model function; without a view model the
        // click is ignored.
        switch(sourceId) {
            // Cases follow the ids given in the constructor: 1 terms, 2 privacy, 3 refund, 4
            // contact, 5 about and 6 pay.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.payment_screen.PayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // mViewModel is read at click time, so a view model set after binding is used
                // without another rebind.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTermsAndConditionsClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.payment_screen.PayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPrivacyPolicyClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.payment_screen.PayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRefundPolicyClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.payment_screen.PayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onContactUsClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.payment_screen.PayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAboutUsClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.payment_screen.PayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only the click reaches the view model; no input value or model is passed
                    // along with it.
                    viewModel.onPayClicked();
                }
                break;
            }
        }
    }
}
