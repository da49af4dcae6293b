/*
 * Connects a move-out form layout to a MoveOutModel item and a MoveOutViewModel in both
 * directions. The static tables and the constructor locate the form's views and its thirteen
 * included sub-bindings, and invalidateAll then marks a full rebind. setItem, setViewModel and the
 * change callbacks set bits in mDirtyFlags. Each executeBindings pass reads those bits, copies
 * item values into the included fields and the agree checkbox, and mirrors the viewModel's
 * moveFromMyOwnUnit LiveData into a second checkbox. Edits flow back through listener objects:
 * inverse listeners write field text into item, check listeners write into item or the LiveData,
 * and five click sources reach viewModel actions through _internalCallbackOnClick.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Implements the click Listener interface so that one method, _internalCallbackOnClick, serves
 * every click source; each source is told apart by the int id given to its listener object in the
 * constructor.
 */
public class FragmentMoveOutBindingImpl extends FragmentMoveOutBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which binding slots hold included layouts and which layout resource each
     * one inflates. It is built once when the class loads and shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots so that views reached only by id, not by binding
     * tag, still land in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 52 matches the slot count the constructor passes to mapBindings. Slots 0 to 6 hold
        // tagged views, 7 to 19 hold included layouts and 20 to 51 hold views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // Included layouts under the view in slot 1 fill slots 7 to 13 and 17 to 19. Name, slot
        // and layout resource line up by position across the three arrays, so any change must
        // touch the same index in all three.
        sIncludes.setIncludes(1, 
            new String[] {"my_dialog_spinner", "my_dialog_spinner", "my_date_picker_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_attach_view_over_flow_title"},
            new int[] {7, 8, 9, 10, 11, 12, 13, 17, 18, 19},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_attach_view_over_flow_title});
        // The three edit-text includes nested under the view in slot 2 take slots 14, 15 and 16,
        // the gap left in the slot-1 list above.
        sIncludes.setIncludes(2, 
            new String[] {"my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title"},
            new int[] {14, 15, 16},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title});
        // Each put pairs a view id with a fixed slot from 20 up to 51. The constructor reads
        // exactly these slot numbers, so renumbering here without changing the casts in the
        // constructor would hand super the wrong views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.booking_service_elevator_check, 20);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.booking_inputs_layout, 21);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_elevator_spinner, 22);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.elevator_spinner, 23);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_booking_time_spinner, 24);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.booking_time_spinner, 25);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_duration_hours_spinner, 26);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.duration_hours_spinner, 27);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_duration_minutes_spinner, 28);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.duration_minutes_spinner, 29);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.booking_duration_layout, 30);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.booking_hours, 31);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.booking_minutes, 32);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.additional_comments_text_view, 33);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.additional_comments_desc_text_view, 34);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.move_out_intro, 35);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.complete_text_view, 36);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.documents_required_text_view, 37);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_tenant_note, 38);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_created_by, 39);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.only_pdf_text, 40);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.recycler_unknown_files, 41);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_and_cond_text_view, 42);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_container, 43);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_and_cond_content_text_view, 44);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_web_view, 45);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_disclaimer, 46);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.landlord_upload_docs_form_submit_button, 47);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_download_approval_request_file, 48);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_disable, 49);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_show_request_comments, 50);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.move_out_progress_bar, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    /**
     * Click source 2. A full rebind attaches it to the root view of unitNumEditTextLayout, and a
     * click calls viewModel.chooseUnitClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener unitNumClickListener;
    /**
     * Click source 3. It is attached to the root of dateMoveOutEditTextLayout and calls
     * viewModel.onDatePicker.
     */
    @Nullable
    private final android.view.View.OnClickListener dateMoveOutClickListener;
    /**
     * Click source 4. It is attached to btnEdit and calls viewModel.onSubmit with the current
     * mItem.
     */
    @Nullable
    private final android.view.View.OnClickListener editClickListener;
    /**
     * Click source 5. It is attached to deleteRequestBtn and calls viewModel.onDelete with the
     * current mItem.
     */
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;
    /**
     * Click source 1. It is attached to the root of selectUnitCommunityNameSpinner and calls
     * viewModel.chooseCommunityClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener selectUnitClickListener;
    // listeners
    private InverseBindingListener oldOwnerNameListener;
    /**
     * Each old* field holds the inverse listener last handed to one include. All are null before
     * the first full rebind, so the first setBindingInverseListener call gets null as the old
     * listener. There are eleven, one per include whose value is written back into item.
     */
    private    InverseBindingListener oldMovingVehicleDetailsListener ;
    private    InverseBindingListener oldUnitNumListener ;
    private    InverseBindingListener oldDateMoveOutListener ;
    private    InverseBindingListener oldMoveOutReasonListener ;
    private    InverseBindingListener oldMovingCompanyNameListener ;
    private    InverseBindingListener oldTenantNameListener ;
    private    InverseBindingListener oldAdditionalCommentListener ;
    private    InverseBindingListener oldContactNumberListener ;
    private    InverseBindingListener oldPhoneNumListener ;
    private    InverseBindingListener oldCommunityNameListener ;
    // Inverse Binding Event Handlers
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener additionalCommentInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        // Runs when additionalCommentEditTextLayout reports a changed input. It takes the
        // include's current myInputValue and stores it in item. When mItem is null the text is
        // dropped, so nothing typed before setItem reaches a model.
        @Override
        public void onChange() {
            // Inverse of item.additionalComment
            java.lang.String myInputValue = additionalCommentEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAdditionalComment(((java.lang.String) (myInputValue)));
            }
        }
    };
    /**
     * A plain InverseBindingListener that a full rebind hands to
     * CompoundButtonBindingAdapter.setListeners for agreeCheck. It copies isChecked into
     * item.agree on every check change. No old* field tracks it because the checkbox keeps a
     * single checked-change listener, and each full rebind just installs it again.
     */
    private    InverseBindingListener agreeCheckChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.agree
            boolean agreeChecked = agreeCheck.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAgree(((boolean) (agreeChecked)));
            }
        }
    };
    /**
     * The include is named for a contact number but writes the item's contractNumber property.
     * executeBindings fills the same include from getContractNumber, so the pair round-trips that
     * one property.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener contactNumberInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.contractNumber
            java.lang.String myInputValue = contactNumberEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setContractNumber(((java.lang.String) (myInputValue)));
            }
        }
    };
    /**
     * Clicks on this include's root go to source 3 and viewModel.onDatePicker. This listener
     * handles value changes only, copying whatever the include then holds into item.moveOutDate as
     * a String.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener dateMoveOutInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.moveOutDate
            java.lang.String myInputValue = dateMoveOutEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMoveOutDate(((java.lang.String) (myInputValue)));
            }
        }
    };
    /**
     * Copies moveOutReasonEditTextLayout's text into item.moveOutReason, with the same null-item
     * drop as the other field listeners.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener moveOutReasonInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.moveOutReason
            java.lang.String myInputValue = moveOutReasonEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMoveOutReason(((java.lang.String) (myInputValue)));
            }
        }
    };
    /**
     * Unlike the field listeners, this one targets the viewModel rather than item. It needs two
     * null checks, one for the viewModel and one for the LiveData it returns.
     */
    private    InverseBindingListener moveToMyUnitCheckChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.moveFromMyOwnUnit
            boolean moveFromMyOwnUnit = moveToMyUnitCheck.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelMoveFromMyOwnUnit != null
            boolean viewModelMoveFromMyOwnUnitJavaLangObjectNull = false;
            // viewModel.moveFromMyOwnUnit
            androidx.lifecycle.MutableLiveData<Boolean> viewModelMoveFromMyOwnUnit = null;
            // viewModel
            com.calsavia.socienta.presentation.home.move_out.MoveOutViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // The LiveData is fetched again on every change rather than cached. If the
                // viewModel hands out a different instance, that instance gets the value.
                viewModelMoveFromMyOwnUnit = viewModel.getMoveFromMyOwnUnit();

                viewModelMoveFromMyOwnUnitJavaLangObjectNull = (viewModelMoveFromMyOwnUnit) != (null);
                if (viewModelMoveFromMyOwnUnitJavaLangObjectNull) {
                    // setValue notifies LiveData observers, including this binding's registration
                    // under local id 1. That sets dirty bit 0x2 and schedules a pass, whose
                    // setChecked then finds the box already matching.
                    viewModelMoveFromMyOwnUnit.setValue(((boolean) (moveFromMyOwnUnit)));
                }
            }
        }
    };
    /**
     * The include is named for the moving company, but its text is stored through item.setName.
     * executeBindings reads it back through getName.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener movingCompanyNameInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.name
            java.lang.String myInputValue = movingCompanyNameEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(((java.lang.String) (myInputValue)));
            }
        }
    };
    /**
     * Copies movingVehicleDetailsEditTextLayout's text into item.movingVehicleDetails whenever the
     * include reports a change.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener movingVehicleDetailsInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.movingVehicleDetails
            java.lang.String myInputValue = movingVehicleDetailsEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMovingVehicleDetails(((java.lang.String) (myInputValue)));
            }
        }
    };
    /**
     * Copies ownerNameEditTextLayout's text into item.ownerName whenever the include reports a
     * change.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener ownerNameInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.ownerName
            java.lang.String myInputValue = ownerNameEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setOwnerName(((java.lang.String) (myInputValue)));
            }
        }
    };
    /**
     * Copies phoneNumEditTextLayout's text into item.phoneNum whenever the include reports a
     * change.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener phoneNumInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.phoneNum
            java.lang.String myInputValue = phoneNumEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhoneNum(((java.lang.String) (myInputValue)));
            }
        }
    };
    /**
     * Reads the spinner include rather than an edit-text include. Clicks on its root are source 1,
     * so a choice made after chooseCommunityClicked reaches item.communityName through this
     * listener once the include's value changes.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener communityNameInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.communityName
            java.lang.String myInputValue = selectUnitCommunityNameSpinner.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCommunityName(((java.lang.String) (myInputValue)));
            }
        }
    };
    /**
     * Copies tenantNameEditTextLayout's text into item.tenantName whenever the include reports a
     * change.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener tenantNameInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.tenantName
            java.lang.String myInputValue = tenantNameEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTenantName(((java.lang.String) (myInputValue)));
            }
        }
    };
    /**
     * Writes the unit spinner's value into item.unitNum. Clicks on the same include's root are
     * source 2.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener unitNumInverseListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.unitNum
            java.lang.String myInputValue = unitNumEditTextLayout.getMyInputValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calsavia.socienta.model.MoveOutModel viewModel = mItem;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUnitNum(((java.lang.String) (myInputValue)));
            }
        }
    };

    /**
     * mapBindings walks the root view tree once and fills a 52-slot array using the two static
     * tables. The private constructor then does the remaining setup.
     */
    public FragmentMoveOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type super expects. If the layout and the slot tables disagree, the
     * result is a ClassCastException while the binding is built.
     */
    private FragmentMoveOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable ids, matching cases 0 to 13 of onFieldChange.
        super(bindingComponent, root, 14
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.EditText) bindings[32]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.AutoCompleteTextView) bindings[25]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[50]
            , (android.widget.TextView) bindings[36]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[16]
            , (com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) bindings[19]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.widget.AutoCompleteTextView) bindings[27]
            , (android.widget.AutoCompleteTextView) bindings[29]
            , (android.widget.AutoCompleteTextView) bindings[23]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[13]
            , (android.widget.Button) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[49]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ProgressBar) bindings[51]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[17]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[14]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[11]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[7]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[12]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.webkit.WebView) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[38]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[8]
            );
        // setContainedBinding makes this binding the parent of the include, so a rebind the
        // include requests is routed through this binding.
        setContainedBinding(this.additionalCommentEditTextLayout);
        // setTag(null) clears the binding tag by which mapBindings found this view. The same is
        // done for each of the seven tagged views, slots 0 to 6.
        this.agreeCheck.setTag(null);
        this.btnEdit.setTag(null);
        setContainedBinding(this.contactNumberEditTextLayout);
        setContainedBinding(this.copyOfDewaRegistrationEditTextLayout);
        setContainedBinding(this.dateMoveOutEditTextLayout);
        this.deleteRequestBtn.setTag(null);
        setContainedBinding(this.emailIdEditTextLayout);
        // Slot 0 is the root view itself. It is kept only here and not passed to super.
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        setContainedBinding(this.moveOutReasonEditTextLayout);
        this.moveToMyUnitCheck.setTag(null);
        this.movingCompanyLayout.setTag(null);
        setContainedBinding(this.movingCompanyNameEditTextLayout);
        setContainedBinding(this.movingVehicleDetailsEditTextLayout);
        setContainedBinding(this.ownerNameEditTextLayout);
        setContainedBinding(this.phoneNumEditTextLayout);
        this.rootMoveInLayout.setTag(null);
        setContainedBinding(this.selectUnitCommunityNameSpinner);
        setContainedBinding(this.tenantNameEditTextLayout);
        setContainedBinding(this.unitNumEditTextLayout);
        // Stores this binding on the root view so the data binding library can return it later
        // from that view.
        setRootTag(root);
        // listeners
        this.unitNumClickListener = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        this.dateMoveOutClickListener = new com.calsavia.socienta.generated.callback.OnClickListener(this, 3);
        this.editClickListener = new com.calsavia.socienta.generated.callback.OnClickListener(this, 4);
        this.deleteClickListener = new com.calsavia.socienta.generated.callback.OnClickListener(this, 5);
        this.selectUnitClickListener = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Called last, after every field above is set, so the first pass sees a full rebind with
        // all views and listeners in place.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, which drops any pending bits. The full-rebind bit covers them
     * anyway: for example 0x10000 & 0x14000 and 0x10000 & 0x18002 are both nonzero, so both read
     * blocks run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Each include is invalidated too, so its own executeBindingsOn call at the end of the
        // pass refreshes all of its content.
        selectUnitCommunityNameSpinner.invalidateAll();
        unitNumEditTextLayout.invalidateAll();
        dateMoveOutEditTextLayout.invalidateAll();
        phoneNumEditTextLayout.invalidateAll();
        ownerNameEditTextLayout.invalidateAll();
        tenantNameEditTextLayout.invalidateAll();
        emailIdEditTextLayout.invalidateAll();
        movingCompanyNameEditTextLayout.invalidateAll();
        movingVehicleDetailsEditTextLayout.invalidateAll();
        contactNumberEditTextLayout.invalidateAll();
        moveOutReasonEditTextLayout.invalidateAll();
        additionalCommentEditTextLayout.invalidateAll();
        copyOfDewaRegistrationEditTextLayout.invalidateAll();
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * Returns true if this binding or any include still has work. Its own flags are checked under
     * the lock first, then the includes in order, stopping at the first that reports pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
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
        if (dateMoveOutEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (phoneNumEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (ownerNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (tenantNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (emailIdEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (movingCompanyNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (movingVehicleDetailsEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (contactNumberEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (moveOutReasonEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (additionalCommentEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (copyOfDewaRegistrationEditTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setItem((com.calsavia.socienta.model.MoveOutModel) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.calsavia.socienta.presentation.home.move_out.MoveOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Nothing in this class registers item for change callbacks. Changes made to the object after
     * this call show only after another setItem or a full rebind, including changes made by the
     * inverse listeners.
     */
    @Override
    public void setItem(@Nullable com.calsavia.socienta.model.MoveOutModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4000 makes the next pass read every item getter and push the values into the
            // form.
            mDirtyFlags |= 0x4000L;
        }
        // Tells callbacks registered on this binding that variable 17 changed.
        notifyPropertyChanged(17);
        // Several setter calls before the pass runs add their bits to mDirtyFlags and are handled
        // together in that single pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.move_out.MoveOutViewModel ViewModel) {
        // Bit 0x8000 makes the next pass fetch moveFromMyOwnUnit again and move the LiveData
        // registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class uses this owner to observe LiveData such as moveFromMyOwnUnit. Without an
        // owner that LiveData does not drive updates.
        super.setLifecycleOwner(lifecycleOwner);
        // Each of the thirteen includes gets the same owner so that LiveData inside them follows
        // the same lifecycle.
        selectUnitCommunityNameSpinner.setLifecycleOwner(lifecycleOwner);
        unitNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        dateMoveOutEditTextLayout.setLifecycleOwner(lifecycleOwner);
        phoneNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        ownerNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        tenantNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        emailIdEditTextLayout.setLifecycleOwner(lifecycleOwner);
        movingCompanyNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        movingVehicleDetailsEditTextLayout.setLifecycleOwner(lifecycleOwner);
        contactNumberEditTextLayout.setLifecycleOwner(lifecycleOwner);
        moveOutReasonEditTextLayout.setLifecycleOwner(lifecycleOwner);
        additionalCommentEditTextLayout.setLifecycleOwner(lifecycleOwner);
        copyOfDewaRegistrationEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object observed under a local id reports a change. Returning true tells the
     * base class to schedule a pass, and false leaves the change ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnitNumEditTextLayout((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 1 :
                // Local id 1 is the LiveData that executeBindings registers through
                // updateLiveDataRegistration(1, ...).
                return onChangeViewModelMoveFromMyOwnUnit((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeMovingVehicleDetailsEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 3 :
                return onChangeEmailIdEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 4 :
                return onChangeMoveOutReasonEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 5 :
                return onChangeContactNumberEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 6 :
                return onChangeOwnerNameEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 7 :
                return onChangeDateMoveOutEditTextLayout((com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) object, fieldId);
            case 8 :
                return onChangeAdditionalCommentEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 9 :
                return onChangePhoneNumEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 10 :
                return onChangeTenantNameEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
            case 11 :
                return onChangeSelectUnitCommunityNameSpinner((com.calsavia.socienta.databinding.MyDialogSpinnerBinding) object, fieldId);
            case 12 :
                return onChangeCopyOfDewaRegistrationEditTextLayout((com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding) object, fieldId);
            case 13 :
                return onChangeMovingCompanyNameEditTextLayout((com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) object, fieldId);
        }
        // Unknown local ids mark nothing and return false.
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets a bit. Other property ids return false.
     * Bit 0x1 is in neither 0x14000 nor 0x18002, so a pass it triggers only reaches the
     * executeBindingsOn calls at the end.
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
    /**
     * Bit 0x2 is part of the 0x18002 mask, so a LiveData change makes the next pass re-read the
     * value and set moveToMyUnitCheck.
     */
    private boolean onChangeViewModelMoveFromMyOwnUnit(androidx.lifecycle.MutableLiveData<Boolean> ViewModelMoveFromMyOwnUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMovingVehicleDetailsEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding MovingVehicleDetailsEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailIdEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding EmailIdEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoveOutReasonEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding MoveOutReasonEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactNumberEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding ContactNumberEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOwnerNameEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding OwnerNameEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateMoveOutEditTextLayout(com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding DateMoveOutEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdditionalCommentEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding AdditionalCommentEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneNumEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding PhoneNumEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTenantNameEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding TenantNameEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is read by no mask in executeBindings. Like the other include bits, it only makes
     * hasPendingBindings true until a pass clears it.
     */
    private boolean onChangeSelectUnitCommunityNameSpinner(com.calsavia.socienta.databinding.MyDialogSpinnerBinding SelectUnitCommunityNameSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCopyOfDewaRegistrationEditTextLayout(com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBinding CopyOfDewaRegistrationEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMovingCompanyNameEditTextLayout(com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding MovingCompanyNameEditTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared first. Item values are then read and pushed, listeners are
     * attached on a full rebind, the viewModel checkbox is updated, and finally every include runs
     * its own bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a bit set while the pass runs is kept for a
        // later pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOwnerName = null;
        // mItem and mViewModel are read once into locals, so every step of this pass uses the same
        // pair even if a setter runs meanwhile.
        com.calsavia.socienta.model.MoveOutModel item = mItem;
        java.lang.String itemCommunityName = null;
        java.lang.String itemTenantName = null;
        java.lang.String itemUnitNum = null;
        java.lang.String itemMoveOutDate = null;
        java.lang.String itemMoveOutReason = null;
        java.lang.String itemMovingVehicleDetails = null;
        java.lang.String itemName = null;
        java.lang.String itemAdditionalComment = null;
        boolean itemAgree = false;
        java.lang.String itemContractNumber = null;
        java.lang.String itemPhoneNum = null;
        com.calsavia.socienta.presentation.home.move_out.MoveOutViewModel viewModel = mViewModel;
        boolean viewModelMoveFromMyOwnUnitGetValue = false;
        androidx.lifecycle.LiveData<Boolean> viewModelMoveFromMyOwnUnit = null;

        // 0x14000 is the item bit 0x4000 ORed with the full-rebind bit 0x10000. Either one forces
        // the item getters to be read again.
        if ((dirtyFlags & 0x14000L) != 0) {

                // With a null item every local keeps null or false. The push block then clears the
                // eleven include fields and unchecks agreeCheck; for example, setItem(null) sets
                // 0x4000 and the form empties.
                if (item != null) {
                    // read item.ownerName
                    itemOwnerName = item.getOwnerName();
                    // read item.communityName
                    itemCommunityName = item.getCommunityName();
                    // read item.tenantName
                    itemTenantName = item.getTenantName();
                    // read item.unitNum
                    itemUnitNum = item.getUnitNum();
                    // read item.moveOutDate
                    itemMoveOutDate = item.getMoveOutDate();
                    // read item.moveOutReason
                    itemMoveOutReason = item.getMoveOutReason();
                    // read item.contractNumber
                    itemContractNumber = item.getContractNumber();
                    // read item.phoneNum
                    itemPhoneNum = item.getPhoneNum();
                    // read item.additionalComment
                    itemAdditionalComment = item.getAdditionalComment();
                    // read item.agree
                    itemAgree = item.getAgree();
                    // read item.name
                    itemName = item.getName();
                    // read item.movingVehicleDetails
                    itemMovingVehicleDetails = item.getMovingVehicleDetails();
                }
        }
        // 0x18002 is full rebind 0x10000, viewModel 0x8000 and LiveData 0x2. For example, a
        // LiveData change alone gives 0x2, so 0x2 & 0x18002 is 0x2 and this block runs, while 0x2
        // & 0x14000 is 0 and the item block is skipped.
        if ((dirtyFlags & 0x18002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.moveFromMyOwnUnit
                    viewModelMoveFromMyOwnUnit = viewModel.getMoveFromMyOwnUnit();
                }
                // Called even when the value is null, so the LiveData registered before is dropped
                // when the viewModel is null or returns another instance.
                updateLiveDataRegistration(1, viewModelMoveFromMyOwnUnit);

                // safeUnbox turns a null Boolean into false, so a LiveData with no value unchecks
                // the box.
                if (viewModelMoveFromMyOwnUnit != null) {
                    // read viewModel.moveFromMyOwnUnit.getValue()
                    viewModelMoveFromMyOwnUnitGetValue = safeUnbox(viewModelMoveFromMyOwnUnit.getValue());
                }
        }
        if ((dirtyFlags & 0x14000L) != 0) {

            this.additionalCommentEditTextLayout.setMyInputValue(itemAdditionalComment);
            // CompoundButtonBindingAdapter.setChecked acts only when the state differs. On the
            // first pass this runs before agreeCheck's listener is attached, so the listener does
            // not write the value back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, itemAgree);
            this.contactNumberEditTextLayout.setMyInputValue(itemContractNumber);
            this.dateMoveOutEditTextLayout.setMyInputValue(itemMoveOutDate);
            this.moveOutReasonEditTextLayout.setMyInputValue(itemMoveOutReason);
            this.movingCompanyNameEditTextLayout.setMyInputValue(itemName);
            this.movingVehicleDetailsEditTextLayout.setMyInputValue(itemMovingVehicleDetails);
            this.ownerNameEditTextLayout.setMyInputValue(itemOwnerName);
            this.phoneNumEditTextLayout.setMyInputValue(itemPhoneNum);
            this.selectUnitCommunityNameSpinner.setMyInputValue(itemCommunityName);
            this.tenantNameEditTextLayout.setMyInputValue(itemTenantName);
            this.unitNumEditTextLayout.setMyInputValue(itemUnitNum);
        }
        // Only a full rebind attaches listeners. Item or viewModel changes reuse the listeners
        // already installed.
        if ((dirtyFlags & 0x10000L) != 0) {

            // setBindingInverseListener gets the previous and the new listener so it can swap one
            // for the other on the include.
            setBindingInverseListener(this.additionalCommentEditTextLayout, oldAdditionalCommentListener, additionalCommentInverseListener);
            // null is passed as the ordinary checked-change listener, so only
            // agreeCheckChangedListener is installed and each check change reaches item.agree.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckChangedListener);
            this.btnEdit.setOnClickListener(editClickListener);
            setBindingInverseListener(this.contactNumberEditTextLayout, oldContactNumberListener, contactNumberInverseListener);
            // The click listener goes on the include's root view rather than an inner view, so a
            // tap anywhere on that include counts.
            this.dateMoveOutEditTextLayout.getRoot().setOnClickListener(dateMoveOutClickListener);
            setBindingInverseListener(this.dateMoveOutEditTextLayout, oldDateMoveOutListener, dateMoveOutInverseListener);
            this.deleteRequestBtn.setOnClickListener(deleteClickListener);
            setBindingInverseListener(this.moveOutReasonEditTextLayout, oldMoveOutReasonListener, moveOutReasonInverseListener);
            // moveToMyUnitCheck gets its inverse listener here, before its checked state is set
            // further down. On a full rebind where the LiveData is true, setChecked therefore
            // fires the listener, which writes true back through setValue.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.moveToMyUnitCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, moveToMyUnitCheckChangedListener);
            setBindingInverseListener(this.movingCompanyNameEditTextLayout, oldMovingCompanyNameListener, movingCompanyNameInverseListener);
            setBindingInverseListener(this.movingVehicleDetailsEditTextLayout, oldMovingVehicleDetailsListener, movingVehicleDetailsInverseListener);
            setBindingInverseListener(this.ownerNameEditTextLayout, oldOwnerNameListener, ownerNameInverseListener);
            setBindingInverseListener(this.phoneNumEditTextLayout, oldPhoneNumListener, phoneNumInverseListener);
            this.selectUnitCommunityNameSpinner.getRoot().setOnClickListener(selectUnitClickListener);
            setBindingInverseListener(this.selectUnitCommunityNameSpinner, oldCommunityNameListener, communityNameInverseListener);
            setBindingInverseListener(this.tenantNameEditTextLayout, oldTenantNameListener, tenantNameInverseListener);
            this.unitNumEditTextLayout.getRoot().setOnClickListener(unitNumClickListener);
            setBindingInverseListener(this.unitNumEditTextLayout, oldUnitNumListener, unitNumInverseListener);
        }
        // Runs for a full rebind, a new viewModel or a LiveData change, setting the box from the
        // unboxed value read above.
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.moveToMyUnitCheck, viewModelMoveFromMyOwnUnitGetValue);
        }
        // Updated only on a full rebind, after registration, so each saved listener becomes the
        // old argument for the next setBindingInverseListener call.
        if ((dirtyFlags & 0x10000L) != 0) {
            // remember the registered inverse listeners so they can be replaced on the next full rebind
            oldAdditionalCommentListener = additionalCommentInverseListener;
            oldContactNumberListener = contactNumberInverseListener;
            oldDateMoveOutListener = dateMoveOutInverseListener;
            oldMoveOutReasonListener = moveOutReasonInverseListener;
            oldMovingCompanyNameListener = movingCompanyNameInverseListener;
            oldMovingVehicleDetailsListener = movingVehicleDetailsInverseListener;
            oldOwnerNameListener = ownerNameInverseListener;
            oldPhoneNumListener = phoneNumInverseListener;
            oldCommunityNameListener = communityNameInverseListener;
            oldTenantNameListener = tenantNameInverseListener;
            oldUnitNumListener = unitNumInverseListener;
        }
        // Includes run after their inputs were set above, so new values appear in this same pass.
        // They run on every pass, and each include's own dirty bits decide what it redraws.
        executeBindingsOn(selectUnitCommunityNameSpinner);
        executeBindingsOn(unitNumEditTextLayout);
        executeBindingsOn(dateMoveOutEditTextLayout);
        executeBindingsOn(phoneNumEditTextLayout);
        executeBindingsOn(ownerNameEditTextLayout);
        executeBindingsOn(tenantNameEditTextLayout);
        executeBindingsOn(emailIdEditTextLayout);
        executeBindingsOn(movingCompanyNameEditTextLayout);
        executeBindingsOn(movingVehicleDetailsEditTextLayout);
        executeBindingsOn(contactNumberEditTextLayout);
        executeBindingsOn(moveOutReasonEditTextLayout);
        executeBindingsOn(additionalCommentEditTextLayout);
        executeBindingsOn(copyOfDewaRegistrationEditTextLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener object in the constructor. Ids outside 1 to 5
        // fall through the switch and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.move_out.MoveOutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A null viewModel makes the click a no-op. The same check guards every case
                    // below.
                    viewModel.chooseCommunityClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.move_out.MoveOutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from a click on the root of unitNumEditTextLayout.
                    viewModel.chooseUnitClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.move_out.MoveOutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from a click on the root of dateMoveOutEditTextLayout.
                    viewModel.onDatePicker();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.move_out.MoveOutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // item
                com.calsavia.socienta.model.MoveOutModel item = mItem;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Passes mItem as it is, which may be null when setItem was never called.
                    // onSubmit receives the same object the inverse listeners have been writing
                    // into.
                    viewModel.onSubmit(item);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.calsavia.socienta.presentation.home.move_out.MoveOutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // item
                com.calsavia.socienta.model.MoveOutModel item = mItem;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Like source 4, this passes the current mItem, possibly null, straight to
                    // onDelete.
                    viewModel.onDelete(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitNumEditTextLayout
        flag 1 (0x2L): viewModel.moveFromMyOwnUnit
        flag 2 (0x4L): movingVehicleDetailsEditTextLayout
        flag 3 (0x8L): emailIdEditTextLayout
        flag 4 (0x10L): moveOutReasonEditTextLayout
        flag 5 (0x20L): contactNumberEditTextLayout
        flag 6 (0x40L): ownerNameEditTextLayout
        flag 7 (0x80L): dateMoveOutEditTextLayout
        flag 8 (0x100L): additionalCommentEditTextLayout
        flag 9 (0x200L): phoneNumEditTextLayout
        flag 10 (0x400L): tenantNameEditTextLayout
        flag 11 (0x800L): selectUnitCommunityNameSpinner
        flag 12 (0x1000L): copyOfDewaRegistrationEditTextLayout
        flag 13 (0x2000L): movingCompanyNameEditTextLayout
        flag 14 (0x4000L): item
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): full rebind
    flag mapping end*/
}
