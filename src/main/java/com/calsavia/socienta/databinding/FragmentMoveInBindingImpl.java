/*
 * Binds a move-in request form to a MoveInModel and a MoveInViewModel in both directions, through
 * included field layouts, five checkbox and text widgets, and the view model's short-term leasing
 * LiveData. Setters and change callbacks only raise bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads model values behind null guards, pushes
 * them into the views and then runs each included binding's pending work. Edits flow back through
 * listener fields that call the matching setter on mItem, on one of its nested objects, or on the
 * LiveData. Taps on eight fields reach view model methods through _internalCallbackOnClick.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The form fields sync both ways with the MoveInModel (the grantee contact, pet and moving company
 * fields with its nested objects) and short-term leasing with the view model's LiveData; taps on
 * the picker fields are passed to the view model as MoveInActions.
 */
public class FragmentMoveInBindingImpl extends FragmentMoveInBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    /**
     * Describes which included layouts sit inside which parent view. Each setIncludes call names a
     * parent slot in the bindings array, the slots its children will occupy, and their layout
     * resources, so mapBindings can build a child binding for every include and put it in the
     * right slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no binding expression to fixed slots in
     * the bindings array. mapBindings finds them by id and the constructor passes them to the
     * superclass fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 61 slots, indices 0 to 60. Every slot named in the tables below
        // and every index read in the constructor must fall in this range, or mapping and casting
        // fail.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        // Slot 1 is the LinearLayout kept as mboundView1. Its twenty includes go to slots 9 to 26,
        // then 30 and 34, in the same order as the names and layout resources. The three arrays
        // are matched by position, so they must stay the same length and in step.
        sIncludes.setIncludes(1, 
            new String[] {"my_dialog_spinner", "my_dialog_spinner", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_dialog_spinner", "my_edit_text_over_flow_title", "my_date_picker_over_flow_title", "my_date_picker_over_flow_title", "my_date_picker_over_flow_title", "my_date_picker_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title"},
            new int[] {9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 30, 34},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title});
        // The LinearLayout in slot 3 takes two edit-text includes and one date-picker include, in
        // slots 27 to 29. They are registered under parent slot 3 rather than slot 1 because that
        // layout is their direct parent.
        sIncludes.setIncludes(3, 
            new String[] {"my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_date_picker_over_flow_title"},
            new int[] {27, 28, 29},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_date_picker_over_flow_title});
        // The LinearLayout in slot 4 takes three edit-text includes in slots 31 to 33. With the
        // twenty under slot 1 and the three under slot 3, this makes twenty-six included bindings,
        // the same number the constructor registers with setContainedBinding.
        sIncludes.setIncludes(4, 
            new String[] {"my_edit_text_over_flow_title", "my_edit_text_over_flow_title", "my_edit_text_over_flow_title"},
            new int[] {31, 32, 33},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title, com.calsavia.socienta.dubai_south.R.layout.my_edit_text_over_flow_title});
        // Slots 35 to 60 hold twenty-six plain views: lists, spinners, buttons, the terms web
        // view, the progress bar and text views. This class never writes values or listeners to
        // them. They are only looked up and handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_created_by, 35);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_disclaimer, 36);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.resident_layout, 37);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.residents_list, 38);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.add_resident_button, 39);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.stuff_layout, 40);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.stuffs_list, 41);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.add_stuff_button, 42);
        // The elevator, booking time and two duration pickers in slots 44, 45, 47 and 48 are
        // AutoCompleteTextView widgets. Their content is not bound in this class.
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.booking_inputs_layout, 43);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.elevator_spinner, 44);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.booking_time_spinner, 45);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.booking_duration_layout, 46);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.duration_hours_spinner, 47);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.duration_minutes_spinner, 48);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.documents_required_text_view, 49);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.only_pdf_text, 50);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.recycler_unknown_files, 51);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_and_cond_text_view, 52);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_container, 53);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_and_cond_content_text_view, 54);
        // The submit, download and comments buttons in slots 56, 57 and 59 get no click listener
        // here. Slot 59 is cast to a FloatingActionButton rather than a Button.
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.terms_web_view, 55);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.landlord_upload_docs_form_submit_button, 56);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_download_approval_request_file, 57);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_disable, 58);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.btn_show_request_comments, 59);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.move_in_progress_bar, 60);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The root FrameLayout from slot 0 and the slot-1 LinearLayout that hosts the twenty top-level
     * includes. Both are used only in the constructor, where their tags are cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The eight click listeners are created once in the constructor with ids 1 to 8 and attached
     * during the first full pass. _internalCallbackOnClick switches on that id to pick the view
     * model method.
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
    private androidx.databinding.InverseBindingListener mOldSelectUnitCommunityNameSpinnerValue;
    /**
     * Each mOld field remembers the inverse listener last attached to one included binding, so the
     * next setBindingInverseListener call can be told which listener to replace. They start null,
     * so the first pass has nothing to remove.
     */
    private androidx.databinding.InverseBindingListener mOldUnitNumEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldTenantNameEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldOwnerNameEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldPhoneNumEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldNameEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldMiddleNameEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldSurnameEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldEmailEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldPhoneEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldNationalityEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldNumOfResidentsEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldDateMoveInEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldDateMoveOutEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldLeaseStartDateEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldLeaseEndDateEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldPetDetailsEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldIdNumberEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldPetTypeEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldDateVaccinationEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldVehicleDetailsEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldMovingCompanyNameEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldMovingVehicleDetailsEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldContactNumberEditTextLayoutValue;
    private androidx.databinding.InverseBindingListener mOldAdditionalCommentEditTextLayoutValue;

    /**
     * Bit set of pending work, guarded by this object's monitor. Bits 0x1 through 0x2000000 mark a
     * change on local ids 0 to 25, the included bindings. 0x4000000 marks the short-term leasing
     * LiveData, 0x8000000 a new item, 0x10000000 a new view model and 0x20000000 a full
     * invalidation. The all-ones start value is replaced by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflation entry point. mapBindings walks the root view and fills a 61-slot array using
     * sIncludes and sViewsWithIds. The private constructor then unpacks that array into typed
     * fields.
     */
    public FragmentMoveInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. The count 27 passed on equals the number of local ids this
     * binding observes: 0 to 25 for included bindings and 26 for the LiveData. These are the same
     * 27 cases that onFieldChange dispatches.
     */
    private FragmentMoveInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot tables above. If a slot index here disagreed with the
        // layout the tables describe, construction would fail with a ClassCastException instead of
        // binding the wrong view.
        super(bindingComponent, root, 27
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[42]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[34]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.EditText) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[45]
            , (android.widget.Button) bindings[57]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[59]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[33]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[22]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[23]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[29]
            , (android.widget.TextView) bindings[49]
            , (android.widget.AutoCompleteTextView) bindings[47]
            , (android.widget.AutoCompleteTextView) bindings[48]
            , (android.widget.AutoCompleteTextView) bindings[44]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[18]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[14]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[27]
            , (android.widget.Button) bindings[56]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[25]
            , (com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBinding) bindings[24]
            , (android.widget.FrameLayout) bindings[58]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[16]
            , (android.widget.ProgressBar) bindings[60]
            , (android.widget.LinearLayout) bindings[4]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[31]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[32]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[15]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[20]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[21]
            , (android.widget.TextView) bindings[50]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[12]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[28]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[19]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[9]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[17]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[11]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.webkit.WebView) bindings[55]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[10]
            , (com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBinding) bindings[30]
            );
        // Links each of the twenty-six included bindings to this one as its container. Their work
        // is then carried out inside this binding's pass through executeBindingsOn, rather than
        // separately.
        setContainedBinding(this.additionalCommentEditTextLayout);
        setContainedBinding(this.contactNumberEditTextLayout);
        setContainedBinding(this.dateMoveInEditTextLayout);
        setContainedBinding(this.dateMoveOutEditTextLayout);
        setContainedBinding(this.dateVaccinationEditTextLayout);
        setContainedBinding(this.emailEditTextLayout);
        setContainedBinding(this.emailIdEditTextLayout);
        setContainedBinding(this.idNumberEditTextLayout);
        setContainedBinding(this.leaseEndDateEditTextLayout);
        setContainedBinding(this.leaseStartDateEditTextLayout);
        setContainedBinding(this.middleNameEditTextLayout);
        setContainedBinding(this.movingCompanyNameEditTextLayout);
        setContainedBinding(this.movingVehicleDetailsEditTextLayout);
        setContainedBinding(this.nameEditTextLayout);
        setContainedBinding(this.nationalityEditTextLayout);
        setContainedBinding(this.numOfResidentsEditTextLayout);
        setContainedBinding(this.ownerNameEditTextLayout);
        setContainedBinding(this.petDetailsEditTextLayout);
        setContainedBinding(this.petTypeEditTextLayout);
        setContainedBinding(this.phoneEditTextLayout);
        setContainedBinding(this.phoneNumEditTextLayout);
        setContainedBinding(this.selectUnitCommunityNameSpinner);
        setContainedBinding(this.surnameEditTextLayout);
        setContainedBinding(this.tenantNameEditTextLayout);
        setContainedBinding(this.unitNumEditTextLayout);
        setContainedBinding(this.vehicleDetailsEditTextLayout);
        // Bound views get their tags cleared once mapping has found them. setRootTag then
        // associates this binding with the root view, so the binding can be looked up from that
        // view later.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared on the five widgets this class writes to directly and on the two
        // LinearLayouts that host nested includes.
        this.shortTermLeasingCheck.setTag(null);
        this.petDetailsLayout.setTag(null);
        this.movingCompanyLayout.setTag(null);
        this.bookingServiceElevatorCheck.setTag(null);
        this.bookingHours.setTag(null);
        this.bookingMinutes.setTag(null);
        this.agreeCheck.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Callbacks 2 to 8 follow the same pattern as the first. Each is built with this binding
        // as its listener and its own id, which must match a case in _internalCallbackOnClick.
        mCallback2 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 8);
        // Runs last so that every field and callback above exists before the first pass is
        // requested. The full-invalidation bit it sets is the only bit that makes executeBindings
        // install listeners.
        invalidateAll();
    }

    /**
     * Restarts binding from scratch for this layout and all included layouts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The pending bits are replaced rather than merged, leaving only 0x20000000. That
                // bit is part of the 0x3c000000 mask and is also tested alone. One invalidation
                // therefore both refreshes every value and re-runs the listener wiring.
                mDirtyFlags = 0x20000000L;
        }
        // Invalidating the children as well means their own values are recomputed when
        // executeBindingsOn reaches them in the coming pass, not only the values this binding
        // pushes to them.
        selectUnitCommunityNameSpinner.invalidateAll();
        unitNumEditTextLayout.invalidateAll();
        tenantNameEditTextLayout.invalidateAll();
        ownerNameEditTextLayout.invalidateAll();
        phoneNumEditTextLayout.invalidateAll();
        emailIdEditTextLayout.invalidateAll();
        nameEditTextLayout.invalidateAll();
        middleNameEditTextLayout.invalidateAll();
        surnameEditTextLayout.invalidateAll();
        emailEditTextLayout.invalidateAll();
        phoneEditTextLayout.invalidateAll();
        nationalityEditTextLayout.invalidateAll();
        numOfResidentsEditTextLayout.invalidateAll();
        dateMoveInEditTextLayout.invalidateAll();
        dateMoveOutEditTextLayout.invalidateAll();
        leaseStartDateEditTextLayout.invalidateAll();
        leaseEndDateEditTextLayout.invalidateAll();
        petDetailsEditTextLayout.invalidateAll();
        idNumberEditTextLayout.invalidateAll();
        petTypeEditTextLayout.invalidateAll();
        dateVaccinationEditTextLayout.invalidateAll();
        vehicleDetailsEditTextLayout.invalidateAll();
        movingCompanyNameEditTextLayout.invalidateAll();
        movingVehicleDetailsEditTextLayout.invalidateAll();
        contactNumberEditTextLayout.invalidateAll();
        additionalCommentEditTextLayout.invalidateAll();
        // Requested after the children have been invalidated, so one scheduled pass covers this
        // binding and all of them.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of the twenty-six included
     * bindings does. The children are asked one by one, outside the lock, stopping at the first
     * that answers true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts. For example, 0x1 raised by onChangeLocal0 reports pending
            // work even though executeBindings tests neither of its masks against it; such a pass
            // only runs the included bindings.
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
        if (tenantNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (ownerNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (phoneNumEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (emailIdEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (nameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (middleNameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (surnameEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (emailEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (phoneEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (nationalityEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (numOfResidentsEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (dateMoveInEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (dateMoveOutEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (leaseStartDateEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (leaseEndDateEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (petDetailsEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (idNumberEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (petTypeEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (dateVaccinationEditTextLayout.hasPendingBindings()) {
            return true;
        }
        if (vehicleDetailsEditTextLayout.hasPendingBindings()) {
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
        if (additionalCommentEditTextLayout.hasPendingBindings()) {
            return true;
        }
        // Returned only when neither this binding nor any child has work left, so a caller can
        // skip executePendingBindings.
        return false;
    }

    /**
     * Dispatches a variable set by id: 17 goes to setItem and 38 to setViewModel, after a cast to
     * that type. An object of the wrong type throws ClassCastException, while null passes the cast
     * and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is reset only on the fallback branch. The result tells the caller
        // whether this layout declares a variable with that id.
        boolean variableSet = true;
        if (17 == variableId) { // 17 item
            setItem((com.calsavia.socienta.model.MoveInModel) variable);
        }
        else if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.move_in.MoveInViewModel) variable);
        }
        else {
            // Any id other than 17 or 38 changes nothing here and is reported as unknown.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, raises bit 0x8000000 so the next pass re-reads every item value, and
     * notifies observers of this binding that variable 17 changed.
     */
    @Override
    public void setItem(@Nullable com.calsavia.socienta.model.MoveInModel Item) {
        this.mItem = Item;
        // The lock guards only mDirtyFlags. mItem is written just before it, and executeBindings
        // reads mItem only after taking the bits under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(17);
        // requestRebind schedules a pass instead of running one now. Several setters called in a
        // row collapse into one pass that sees all their bits.
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x10000000. Because that bit is also in 0x3c000000, replacing the view
     * model re-reads the item fields as well. The pass also re-subscribes local id 26 to the new
     * view model's LiveData, so the old one stops driving the checkbox.
     */
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.move_in.MoveInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Passes the owner to every included binding so each can observe LiveData of its own. This
     * binding needs an owner too: without one, the shortTermLeasing LiveData registered under id
     * 26 is not observed and value changes do not reach the checkbox.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selectUnitCommunityNameSpinner.setLifecycleOwner(lifecycleOwner);
        unitNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        tenantNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        ownerNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        phoneNumEditTextLayout.setLifecycleOwner(lifecycleOwner);
        emailIdEditTextLayout.setLifecycleOwner(lifecycleOwner);
        nameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        middleNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        surnameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        emailEditTextLayout.setLifecycleOwner(lifecycleOwner);
        phoneEditTextLayout.setLifecycleOwner(lifecycleOwner);
        nationalityEditTextLayout.setLifecycleOwner(lifecycleOwner);
        numOfResidentsEditTextLayout.setLifecycleOwner(lifecycleOwner);
        dateMoveInEditTextLayout.setLifecycleOwner(lifecycleOwner);
        dateMoveOutEditTextLayout.setLifecycleOwner(lifecycleOwner);
        leaseStartDateEditTextLayout.setLifecycleOwner(lifecycleOwner);
        leaseEndDateEditTextLayout.setLifecycleOwner(lifecycleOwner);
        petDetailsEditTextLayout.setLifecycleOwner(lifecycleOwner);
        idNumberEditTextLayout.setLifecycleOwner(lifecycleOwner);
        petTypeEditTextLayout.setLifecycleOwner(lifecycleOwner);
        dateVaccinationEditTextLayout.setLifecycleOwner(lifecycleOwner);
        vehicleDetailsEditTextLayout.setLifecycleOwner(lifecycleOwner);
        movingCompanyNameEditTextLayout.setLifecycleOwner(lifecycleOwner);
        movingVehicleDetailsEditTextLayout.setLifecycleOwner(lifecycleOwner);
        contactNumberEditTextLayout.setLifecycleOwner(lifecycleOwner);
        additionalCommentEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change on local id 0 to 26 to the matching onChangeLocal method. Each returns true
     * only when it raised a bit, and that result decides whether the change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            case 25 :
                return onChangeLocal25(fieldId);
            case 26 :
                return onChangeLocal26(fieldId);
        }
        // Reached only for an id without a case, which raises no bit and schedules nothing.
        return false;
    }
    // the selectUnitCommunityNameSpinner binding
    private boolean onChangeLocal0(int fieldId) {
        // Reacts only to BR._all, the id for a change of every property. A change reported under a
        // single named property id is ignored and returns false, so no pass is scheduled for it.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    // Every onChangeLocalN method raises bit 1 << N. Id 0 gives 0x1 here, id 12
                    // gives 0x1000 and id 25 gives 0x2000000.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // the unitNumEditTextLayout binding
    private boolean onChangeLocal1(int fieldId) {
        // Id 1, the unit number field: 1 << 1 = 0x2.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // the tenantNameEditTextLayout binding
    private boolean onChangeLocal2(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // the ownerNameEditTextLayout binding
    private boolean onChangeLocal3(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // the phoneNumEditTextLayout binding
    private boolean onChangeLocal4(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // the emailIdEditTextLayout binding
    private boolean onChangeLocal5(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // the nameEditTextLayout binding
    private boolean onChangeLocal6(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // the middleNameEditTextLayout binding
    private boolean onChangeLocal7(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    // the surnameEditTextLayout binding
    private boolean onChangeLocal8(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    // the emailEditTextLayout binding
    private boolean onChangeLocal9(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    // the phoneEditTextLayout binding
    private boolean onChangeLocal10(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    // the nationalityEditTextLayout binding
    private boolean onChangeLocal11(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    // the numOfResidentsEditTextLayout binding
    private boolean onChangeLocal12(int fieldId) {
        // Id 12, the resident count field: 1 << 12 = 0x1000. Like all child bits from 0 to 25, it
        // lies outside both masks tested in executeBindings.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    // the dateMoveInEditTextLayout binding
    private boolean onChangeLocal13(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    // the dateMoveOutEditTextLayout binding
    private boolean onChangeLocal14(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    // the leaseStartDateEditTextLayout binding
    private boolean onChangeLocal15(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    // the leaseEndDateEditTextLayout binding
    private boolean onChangeLocal16(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    // the petDetailsEditTextLayout binding
    private boolean onChangeLocal17(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    // the idNumberEditTextLayout binding
    private boolean onChangeLocal18(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    // the petTypeEditTextLayout binding
    private boolean onChangeLocal19(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    // the dateVaccinationEditTextLayout binding
    private boolean onChangeLocal20(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    // the vehicleDetailsEditTextLayout binding
    private boolean onChangeLocal21(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    // the movingCompanyNameEditTextLayout binding
    private boolean onChangeLocal22(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    // Id 22, the moving company name field: 1 << 22 = 0x400000.
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    // the movingVehicleDetailsEditTextLayout binding
    private boolean onChangeLocal23(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    // the contactNumberEditTextLayout binding
    private boolean onChangeLocal24(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    // the additionalCommentEditTextLayout binding
    private boolean onChangeLocal25(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    // viewModel.shortTermLeasing
    private boolean onChangeLocal26(int fieldId) {
        // When the LiveData reports a change as BR._all, bit 0x4000000 is raised. That bit lies in
        // 0x3c000000, so a new shortTermLeasing value makes the next pass re-read and re-push
        // every item value, not just the checkbox.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the dirty bits, reads the model once, pushes values into views, installs listeners on
     * full invalidation, and finally runs every included binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock. Bits raised while this pass runs are kept for
        // the next pass instead of being lost or applied twice.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies fix the item and view model for the whole pass. A setter that runs
        // meanwhile only affects the next pass.
        com.calsavia.socienta.model.MoveInModel item = mItem;
        com.calsavia.socienta.presentation.home.move_in.MoveInViewModel viewModel = mViewModel;
        // Every local starts at null or false. It keeps that default when the mask test fails or
        // when the object it would be read from is null.
        java.lang.String itemCommunityName = null;
        java.lang.String itemUnitNum = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShortTermLeasingLive = null;
        java.lang.Boolean viewModelShortTermLeasingBoxed = null;
        boolean viewModelShortTermLeasing = false;
        java.lang.String itemTenantName = null;
        java.lang.String itemOwnerName = null;
        java.lang.String itemPhoneNum = null;
        java.lang.String itemGranteeContactName = null;
        java.lang.String itemGranteeContactMiddleName = null;
        java.lang.String itemGranteeContactSurname = null;
        java.lang.String itemEmail = null;
        java.lang.String itemPhone = null;
        java.lang.String itemNationality = null;
        java.lang.String itemNumberOfResidents = null;
        java.lang.String itemMoveInDate = null;
        java.lang.String itemMoveOutDate = null;
        java.lang.String itemStartLeasingDate = null;
        java.lang.String itemEndLeasingDate = null;
        java.lang.String itemPetDetails = null;
        java.lang.String itemPetDetailedDetailsIdNumber = null;
        java.lang.String itemPetDetailedDetailsPetType = null;
        java.lang.String itemPetDetailedDetailsVaccinationDate = null;
        java.lang.String itemVehicleDetails = null;
        java.lang.String itemMovingCompanyDetailsName = null;
        java.lang.String itemMovingCompanyDetailsVehicleDetails = null;
        java.lang.String itemMovingCompanyDetailsContactNumber = null;
        boolean itemBookingServiceElevator = false;
        java.lang.String itemBookingHours = null;
        java.lang.String itemBookingMinutes = null;
        java.lang.String itemAdditionalComment = null;
        boolean itemAgree = false;

        // 0x3c000000 = 0x4000000 (LiveData) | 0x8000000 (item) | 0x10000000 (view model) |
        // 0x20000000 (full invalidation). Any one of them re-reads all values. A pass caused only
        // by child bits, such as 0x40, skips this block.
        if ((dirtyFlags & 0x3c000000L) != 0) {

            // A null item leaves all item locals at their defaults. Each included field then
            // receives null, and the elevator and agree checkboxes are set to unchecked.
            if (item != null) {
                // read item.communityName
                itemCommunityName = item.getCommunityName();
            }
            if (item != null) {
                // read item.unitNum
                itemUnitNum = item.getUnitNum();
            }
            // With no view model, the LiveData local stays null. Passing null to
            // updateLiveDataRegistration drops any subscription held under id 26.
            if (viewModel != null) {
                viewModelShortTermLeasingLive = viewModel.getShortTermLeasing();
            }
            // Runs on every pass that reads the view model, so a replaced view model or a replaced
            // LiveData is followed. Registering the same instance again leaves the existing
            // observer as it is.
            updateLiveDataRegistration(26, viewModelShortTermLeasingLive);
            if (viewModelShortTermLeasingLive != null) {
                viewModelShortTermLeasingBoxed = viewModelShortTermLeasingLive.getValue();
            }
            // safeUnbox turns a null Boolean into false. A LiveData that was never given a value,
            // or a missing view model, leaves the leasing checkbox unchecked.
            viewModelShortTermLeasing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShortTermLeasingBoxed);
            if (item != null) {
                // read item.tenantName
                itemTenantName = item.getTenantName();
            }
            if (item != null) {
                // read item.ownerName
                itemOwnerName = item.getOwnerName();
            }
            if (item != null) {
                // read item.phoneNum
                itemPhoneNum = item.getPhoneNum();
            }
            // The grantee contact is fetched again in each of the three blocks that read from it.
            // A null contact leaves the name, middle name and surname null, while the item's own
            // fields still load.
            if (item != null) {
                com.calsavia.socienta.model.ContactM itemGranteeContact = item.getGranteeContact();
                if (itemGranteeContact != null) {
                    // read item.granteeContact.name
                    itemGranteeContactName = itemGranteeContact.getName();
                }
            }
            if (item != null) {
                com.calsavia.socienta.model.ContactM itemGranteeContact = item.getGranteeContact();
                if (itemGranteeContact != null) {
                    // read item.granteeContact.middleName
                    itemGranteeContactMiddleName = itemGranteeContact.getMiddleName();
                }
            }
            if (item != null) {
                com.calsavia.socienta.model.ContactM itemGranteeContact = item.getGranteeContact();
                if (itemGranteeContact != null) {
                    // read item.granteeContact.surname
                    itemGranteeContactSurname = itemGranteeContact.getSurname();
                }
            }
            if (item != null) {
                // read item.email
                itemEmail = item.getEmail();
            }
            if (item != null) {
                // read item.phone
                itemPhone = item.getPhone();
            }
            if (item != null) {
                // read item.nationality
                itemNationality = item.getNationality();
            }
            if (item != null) {
                // read item.numberOfResidents
                itemNumberOfResidents = item.getNumberOfResidents();
            }
            if (item != null) {
                // read item.moveInDate
                itemMoveInDate = item.getMoveInDate();
            }
            if (item != null) {
                // read item.moveOutDate
                itemMoveOutDate = item.getMoveOutDate();
            }
            if (item != null) {
                // read item.startLeasingDate
                itemStartLeasingDate = item.getStartLeasingDate();
            }
            if (item != null) {
                // read item.endLeasingDate
                itemEndLeasingDate = item.getEndLeasingDate();
            }
            if (item != null) {
                // read item.petDetails
                itemPetDetails = item.getPetDetails();
            }
            // Same guard for the pet object. A null petDetailedDetails leaves id number, pet type
            // and vaccination date null, independently of item.petDetails, which is a string on
            // the item itself.
            if (item != null) {
                com.calsavia.socienta.model.PetDetailedDetails itemPetDetailedDetails = item.getPetDetailedDetails();
                if (itemPetDetailedDetails != null) {
                    // read item.petDetailedDetails.idNumber
                    itemPetDetailedDetailsIdNumber = itemPetDetailedDetails.getIdNumber();
                }
            }
            if (item != null) {
                com.calsavia.socienta.model.PetDetailedDetails itemPetDetailedDetails = item.getPetDetailedDetails();
                if (itemPetDetailedDetails != null) {
                    // read item.petDetailedDetails.petType
                    itemPetDetailedDetailsPetType = itemPetDetailedDetails.getPetType();
                }
            }
            if (item != null) {
                com.calsavia.socienta.model.PetDetailedDetails itemPetDetailedDetails = item.getPetDetailedDetails();
                if (itemPetDetailedDetails != null) {
                    // read item.petDetailedDetails.vaccinationDate
                    itemPetDetailedDetailsVaccinationDate = itemPetDetailedDetails.getVaccinationDate();
                }
            }
            if (item != null) {
                // read item.vehicleDetails
                itemVehicleDetails = item.getVehicleDetails();
            }
            // Same guard for the moving company object. A null movingCompanyDetails leaves its
            // name, vehicle details and contact number null, while item.vehicleDetails, a separate
            // field on the item, still loads.
            if (item != null) {
                com.calsavia.socienta.model.MovingCompanyDetails itemMovingCompanyDetails = item.getMovingCompanyDetails();
                if (itemMovingCompanyDetails != null) {
                    // read item.movingCompanyDetails.name
                    itemMovingCompanyDetailsName = itemMovingCompanyDetails.getName();
                }
            }
            if (item != null) {
                com.calsavia.socienta.model.MovingCompanyDetails itemMovingCompanyDetails = item.getMovingCompanyDetails();
                if (itemMovingCompanyDetails != null) {
                    // read item.movingCompanyDetails.vehicleDetails
                    itemMovingCompanyDetailsVehicleDetails = itemMovingCompanyDetails.getVehicleDetails();
                }
            }
            if (item != null) {
                com.calsavia.socienta.model.MovingCompanyDetails itemMovingCompanyDetails = item.getMovingCompanyDetails();
                if (itemMovingCompanyDetails != null) {
                    // read item.movingCompanyDetails.contactNumber
                    itemMovingCompanyDetailsContactNumber = itemMovingCompanyDetails.getContactNumber();
                }
            }
            // The two boolean getters feed the elevator and agree checkboxes. Their locals start
            // false, so a null item unchecks both.
            if (item != null) {
                // read item.bookingServiceElevator
                itemBookingServiceElevator = item.getBookingServiceElevator();
            }
            if (item != null) {
                // read item.bookingHours
                itemBookingHours = item.getBookingHours();
            }
            if (item != null) {
                // read item.bookingMinutes
                itemBookingMinutes = item.getBookingMinutes();
            }
            if (item != null) {
                // read item.additionalComment
                itemAdditionalComment = item.getAdditionalComment();
            }
            if (item != null) {
                // read item.agree
                itemAgree = item.getAgree();
            }
        }
        // Same mask as the read above, so values are pushed exactly when they were just read. A
        // pass caused only by child bits writes nothing to the views.
        if ((dirtyFlags & 0x3c000000L) != 0) {

            // Included fields receive their strings through setMyInputValue. executeBindingsOn at
            // the end of this method then lets each child apply what it was given within this same
            // pass.
            this.selectUnitCommunityNameSpinner.setMyInputValue(itemCommunityName);
            this.unitNumEditTextLayout.setMyInputValue(itemUnitNum);
            // The leasing checkbox follows the view model, not the item.
            // CompoundButtonBindingAdapter.setChecked leaves the box alone when it already shows
            // the value, so a change that started at the box does not bounce back as a second
            // write.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shortTermLeasingCheck, viewModelShortTermLeasing);
            this.tenantNameEditTextLayout.setMyInputValue(itemTenantName);
            this.ownerNameEditTextLayout.setMyInputValue(itemOwnerName);
            this.phoneNumEditTextLayout.setMyInputValue(itemPhoneNum);
            this.nameEditTextLayout.setMyInputValue(itemGranteeContactName);
            this.middleNameEditTextLayout.setMyInputValue(itemGranteeContactMiddleName);
            this.surnameEditTextLayout.setMyInputValue(itemGranteeContactSurname);
            this.emailEditTextLayout.setMyInputValue(itemEmail);
            this.phoneEditTextLayout.setMyInputValue(itemPhone);
            this.nationalityEditTextLayout.setMyInputValue(itemNationality);
            this.numOfResidentsEditTextLayout.setMyInputValue(itemNumberOfResidents);
            this.dateMoveInEditTextLayout.setMyInputValue(itemMoveInDate);
            this.dateMoveOutEditTextLayout.setMyInputValue(itemMoveOutDate);
            this.leaseStartDateEditTextLayout.setMyInputValue(itemStartLeasingDate);
            this.leaseEndDateEditTextLayout.setMyInputValue(itemEndLeasingDate);
            this.petDetailsEditTextLayout.setMyInputValue(itemPetDetails);
            this.idNumberEditTextLayout.setMyInputValue(itemPetDetailedDetailsIdNumber);
            this.petTypeEditTextLayout.setMyInputValue(itemPetDetailedDetailsPetType);
            this.dateVaccinationEditTextLayout.setMyInputValue(itemPetDetailedDetailsVaccinationDate);
            this.vehicleDetailsEditTextLayout.setMyInputValue(itemVehicleDetails);
            this.movingCompanyNameEditTextLayout.setMyInputValue(itemMovingCompanyDetailsName);
            this.movingVehicleDetailsEditTextLayout.setMyInputValue(itemMovingCompanyDetailsVehicleDetails);
            this.contactNumberEditTextLayout.setMyInputValue(itemMovingCompanyDetailsContactNumber);
            // Unlike short-term leasing, the elevator box is backed by the item. A change made to
            // the item in code reaches the box only on the next pass started by setItem,
            // setViewModel, the LiveData or invalidateAll.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bookingServiceElevatorCheck, itemBookingServiceElevator);
            // TextViewBindingAdapter.setText skips the write when the view's text already matches.
            // Text the user just typed, already copied into the item by the text watcher, is not
            // written back over itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingHours, itemBookingHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingMinutes, itemBookingMinutes);
            this.additionalCommentEditTextLayout.setMyInputValue(itemAdditionalComment);
            // The agree box is pushed last, but each write in this block goes to a different view,
            // so their order does not change the result.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, itemAgree);
        }
        // Listener wiring runs only on full invalidation, which the constructor triggers. Later
        // passes caused by the item, view model or LiveData leave the listeners in place. That
        // works because every listener reads mItem or mViewModel when it fires instead of keeping
        // its own reference.
        if ((dirtyFlags & 0x20000000L) != 0) {

            // setBindingInverseListener removes the listener recorded in the mOld field from the
            // included binding and attaches the new one. Storing the new one in that field means a
            // later invalidateAll passes the same object twice and nothing is stacked.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.selectUnitCommunityNameSpinner, mOldSelectUnitCommunityNameSpinnerValue, selectUnitCommunityNameSpinnermyInputValue);
            mOldSelectUnitCommunityNameSpinnerValue = selectUnitCommunityNameSpinnermyInputValue;
            // Taps on the community spinner's root view go to callback 1. The unit, nationality
            // and the five date fields get callbacks 2 to 8 the same way, each on its include's
            // root view.
            this.selectUnitCommunityNameSpinner.getRoot().setOnClickListener(mCallback1);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.unitNumEditTextLayout, mOldUnitNumEditTextLayoutValue, unitNumEditTextLayoutmyInputValue);
            mOldUnitNumEditTextLayoutValue = unitNumEditTextLayoutmyInputValue;
            this.unitNumEditTextLayout.getRoot().setOnClickListener(mCallback2);
            // Only the inverse listener is set; the plain OnCheckedChangeListener slot is null.
            // Ticking the box therefore does nothing but write the LiveData through
            // shortTermLeasingCheckandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.shortTermLeasingCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, shortTermLeasingCheckandroidCheckedAttrChanged);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.tenantNameEditTextLayout, mOldTenantNameEditTextLayoutValue, tenantNameEditTextLayoutmyInputValue);
            mOldTenantNameEditTextLayoutValue = tenantNameEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.ownerNameEditTextLayout, mOldOwnerNameEditTextLayoutValue, ownerNameEditTextLayoutmyInputValue);
            mOldOwnerNameEditTextLayoutValue = ownerNameEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.phoneNumEditTextLayout, mOldPhoneNumEditTextLayoutValue, phoneNumEditTextLayoutmyInputValue);
            mOldPhoneNumEditTextLayoutValue = phoneNumEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.nameEditTextLayout, mOldNameEditTextLayoutValue, nameEditTextLayoutmyInputValue);
            mOldNameEditTextLayoutValue = nameEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.middleNameEditTextLayout, mOldMiddleNameEditTextLayoutValue, middleNameEditTextLayoutmyInputValue);
            mOldMiddleNameEditTextLayoutValue = middleNameEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.surnameEditTextLayout, mOldSurnameEditTextLayoutValue, surnameEditTextLayoutmyInputValue);
            mOldSurnameEditTextLayoutValue = surnameEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.emailEditTextLayout, mOldEmailEditTextLayoutValue, emailEditTextLayoutmyInputValue);
            mOldEmailEditTextLayoutValue = emailEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.phoneEditTextLayout, mOldPhoneEditTextLayoutValue, phoneEditTextLayoutmyInputValue);
            mOldPhoneEditTextLayoutValue = phoneEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.nationalityEditTextLayout, mOldNationalityEditTextLayoutValue, nationalityEditTextLayoutmyInputValue);
            mOldNationalityEditTextLayoutValue = nationalityEditTextLayoutmyInputValue;
            // Nationality gets both an inverse listener and callback 3. A tap asks the view model
            // to choose a nationality, and any value the field then reports is copied into the
            // item.
            this.nationalityEditTextLayout.getRoot().setOnClickListener(mCallback3);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.numOfResidentsEditTextLayout, mOldNumOfResidentsEditTextLayoutValue, numOfResidentsEditTextLayoutmyInputValue);
            mOldNumOfResidentsEditTextLayoutValue = numOfResidentsEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.dateMoveInEditTextLayout, mOldDateMoveInEditTextLayoutValue, dateMoveInEditTextLayoutmyInputValue);
            mOldDateMoveInEditTextLayoutValue = dateMoveInEditTextLayoutmyInputValue;
            // Move-in and move-out dates, callbacks 4 and 5, are date-picker includes. Their
            // inverse listeners copy the picked string back into the item.
            this.dateMoveInEditTextLayout.getRoot().setOnClickListener(mCallback4);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.dateMoveOutEditTextLayout, mOldDateMoveOutEditTextLayoutValue, dateMoveOutEditTextLayoutmyInputValue);
            mOldDateMoveOutEditTextLayoutValue = dateMoveOutEditTextLayoutmyInputValue;
            this.dateMoveOutEditTextLayout.getRoot().setOnClickListener(mCallback5);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.leaseStartDateEditTextLayout, mOldLeaseStartDateEditTextLayoutValue, leaseStartDateEditTextLayoutmyInputValue);
            mOldLeaseStartDateEditTextLayoutValue = leaseStartDateEditTextLayoutmyInputValue;
            this.leaseStartDateEditTextLayout.getRoot().setOnClickListener(mCallback6);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.leaseEndDateEditTextLayout, mOldLeaseEndDateEditTextLayoutValue, leaseEndDateEditTextLayoutmyInputValue);
            mOldLeaseEndDateEditTextLayoutValue = leaseEndDateEditTextLayoutmyInputValue;
            this.leaseEndDateEditTextLayout.getRoot().setOnClickListener(mCallback7);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.petDetailsEditTextLayout, mOldPetDetailsEditTextLayoutValue, petDetailsEditTextLayoutmyInputValue);
            mOldPetDetailsEditTextLayoutValue = petDetailsEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.idNumberEditTextLayout, mOldIdNumberEditTextLayoutValue, idNumberEditTextLayoutmyInputValue);
            mOldIdNumberEditTextLayoutValue = idNumberEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.petTypeEditTextLayout, mOldPetTypeEditTextLayoutValue, petTypeEditTextLayoutmyInputValue);
            mOldPetTypeEditTextLayoutValue = petTypeEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.dateVaccinationEditTextLayout, mOldDateVaccinationEditTextLayoutValue, dateVaccinationEditTextLayoutmyInputValue);
            mOldDateVaccinationEditTextLayoutValue = dateVaccinationEditTextLayoutmyInputValue;
            // Vaccination date is the last of the eight tap callbacks. No other field below
            // receives a click listener.
            this.dateVaccinationEditTextLayout.getRoot().setOnClickListener(mCallback8);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.vehicleDetailsEditTextLayout, mOldVehicleDetailsEditTextLayoutValue, vehicleDetailsEditTextLayoutmyInputValue);
            mOldVehicleDetailsEditTextLayoutValue = vehicleDetailsEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.movingCompanyNameEditTextLayout, mOldMovingCompanyNameEditTextLayoutValue, movingCompanyNameEditTextLayoutmyInputValue);
            mOldMovingCompanyNameEditTextLayoutValue = movingCompanyNameEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.movingVehicleDetailsEditTextLayout, mOldMovingVehicleDetailsEditTextLayoutValue, movingVehicleDetailsEditTextLayoutmyInputValue);
            mOldMovingVehicleDetailsEditTextLayoutValue = movingVehicleDetailsEditTextLayoutmyInputValue;
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.contactNumberEditTextLayout, mOldContactNumberEditTextLayoutValue, contactNumberEditTextLayoutmyInputValue);
            mOldContactNumberEditTextLayoutValue = contactNumberEditTextLayoutmyInputValue;
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.bookingServiceElevatorCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, bookingServiceElevatorCheckandroidCheckedAttrChanged);
            // Installs a text watcher that has no before, on or after callbacks of its own. Each
            // text change calls bookingHoursandroidTextAttrChanged, which stores the new text in
            // the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bookingHours, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bookingHoursandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bookingMinutes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bookingMinutesandroidTextAttrChanged);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.additionalCommentEditTextLayout, mOldAdditionalCommentEditTextLayoutValue, additionalCommentEditTextLayoutmyInputValue);
            mOldAdditionalCommentEditTextLayoutValue = additionalCommentEditTextLayoutmyInputValue;
            // The agree box is wired last. From the first pass on, every tick updates item.agree.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckandroidCheckedAttrChanged);
        }
        // Runs each included binding's pending work after this binding has handed it new values
        // and listeners, so the children show this pass's data. A pass caused only by child bits
        // still reaches these calls.
        executeBindingsOn(selectUnitCommunityNameSpinner);
        executeBindingsOn(unitNumEditTextLayout);
        executeBindingsOn(tenantNameEditTextLayout);
        executeBindingsOn(ownerNameEditTextLayout);
        executeBindingsOn(phoneNumEditTextLayout);
        executeBindingsOn(emailIdEditTextLayout);
        executeBindingsOn(nameEditTextLayout);
        executeBindingsOn(middleNameEditTextLayout);
        executeBindingsOn(surnameEditTextLayout);
        executeBindingsOn(emailEditTextLayout);
        executeBindingsOn(phoneEditTextLayout);
        executeBindingsOn(nationalityEditTextLayout);
        executeBindingsOn(numOfResidentsEditTextLayout);
        executeBindingsOn(dateMoveInEditTextLayout);
        executeBindingsOn(dateMoveOutEditTextLayout);
        executeBindingsOn(leaseStartDateEditTextLayout);
        executeBindingsOn(leaseEndDateEditTextLayout);
        executeBindingsOn(petDetailsEditTextLayout);
        executeBindingsOn(idNumberEditTextLayout);
        executeBindingsOn(petTypeEditTextLayout);
        executeBindingsOn(dateVaccinationEditTextLayout);
        executeBindingsOn(vehicleDetailsEditTextLayout);
        executeBindingsOn(movingCompanyNameEditTextLayout);
        executeBindingsOn(movingVehicleDetailsEditTextLayout);
        executeBindingsOn(contactNumberEditTextLayout);
        // Last child run. After this, neither this binding nor the children it has run hold work
        // from this pass.
        executeBindingsOn(additionalCommentEditTextLayout);
    }
    // Listener Stub Implementations
    private ViewDataBinding.PropertyChangedInverseListener selectUnitCommunityNameSpinnermyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        // Called when the community spinner reports a new input value. It reads the value back
        // with getMyInputValue and stores it on whatever item is current, or drops it when no item
        // is set yet.
        @Override
        public void onChange() {
            // Inverse of item.communityName
            java.lang.String callbackArg_0 = selectUnitCommunityNameSpinner.getMyInputValue();
            // mItem is read at call time rather than when the listener was wired, which is why
            // setItem never needs to reattach listeners.
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setCommunityName(callbackArg_0);
            }
        }
    };
    /**
     * Mirror of the spinner listener for the unit field. The value is dropped without notice when
     * mItem is null.
     */
    private ViewDataBinding.PropertyChangedInverseListener unitNumEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.unitNum
            java.lang.String callbackArg_0 = unitNumEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setUnitNum(callbackArg_0);
            }
        }
    };
    /**
     * Writes the checkbox state into the view model's MutableLiveData with setValue, which must
     * run on the main thread. The observer under id 26 then raises bit 0x4000000, and the next
     * pass calls setChecked with the same value, which changes nothing. Without a view model or
     * LiveData the tick is recorded nowhere.
     */
    private androidx.databinding.InverseBindingListener shortTermLeasingCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shortTermLeasing.value
            boolean callbackArg_0 = shortTermLeasingCheck.isChecked();
            com.calsavia.socienta.presentation.home.move_in.MoveInViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // The LiveData is fetched again at click time rather than reusing the instance
                // observed in executeBindings, so the write goes to the current view model's
                // LiveData.
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> live = viewModel.getShortTermLeasing();
                if (live != null) {
                    live.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the tenant name into the item. The owner name and phone number listeners have the
     * same shape and do no conversion: whatever getMyInputValue returns, including null, reaches
     * the item.
     */
    private ViewDataBinding.PropertyChangedInverseListener tenantNameEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.tenantName
            java.lang.String callbackArg_0 = tenantNameEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setTenantName(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener ownerNameEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.ownerName
            java.lang.String callbackArg_0 = ownerNameEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setOwnerName(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener phoneNumEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.phoneNum
            java.lang.String callbackArg_0 = phoneNumEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setPhoneNum(callbackArg_0);
            }
        }
    };
    /**
     * Writes into the nested grantee contact, not the item. If getGranteeContact returns null the
     * typed name is dropped, so the item must arrive with a contact object for the name fields to
     * be kept.
     */
    private ViewDataBinding.PropertyChangedInverseListener nameEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.granteeContact.name
            java.lang.String callbackArg_0 = nameEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                com.calsavia.socienta.model.ContactM itemGranteeContact = item.getGranteeContact();
                if (itemGranteeContact != null) {
                    itemGranteeContact.setName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Middle name follows the same rule: it is kept only while the item has a grantee contact.
     */
    private ViewDataBinding.PropertyChangedInverseListener middleNameEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.granteeContact.middleName
            java.lang.String callbackArg_0 = middleNameEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                com.calsavia.socienta.model.ContactM itemGranteeContact = item.getGranteeContact();
                if (itemGranteeContact != null) {
                    itemGranteeContact.setMiddleName(callbackArg_0);
                }
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener surnameEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.granteeContact.surname
            java.lang.String callbackArg_0 = surnameEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                com.calsavia.socienta.model.ContactM itemGranteeContact = item.getGranteeContact();
                if (itemGranteeContact != null) {
                    itemGranteeContact.setSurname(callbackArg_0);
                }
            }
        }
    };
    /**
     * Email goes straight onto the item, with no format check at this point.
     */
    private ViewDataBinding.PropertyChangedInverseListener emailEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.email
            java.lang.String callbackArg_0 = emailEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setEmail(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener phoneEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.phone
            java.lang.String callbackArg_0 = phoneEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setPhone(callbackArg_0);
            }
        }
    };
    /**
     * Besides callback 3, the nationality field copies any value it reports back into
     * item.nationality here.
     */
    private ViewDataBinding.PropertyChangedInverseListener nationalityEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.nationality
            java.lang.String callbackArg_0 = nationalityEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setNationality(callbackArg_0);
            }
        }
    };
    /**
     * The resident count travels as a String in both directions. Nothing is parsed here, so
     * non-numeric text is stored on the item unchanged.
     */
    private ViewDataBinding.PropertyChangedInverseListener numOfResidentsEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.numberOfResidents
            java.lang.String callbackArg_0 = numOfResidentsEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setNumberOfResidents(callbackArg_0);
            }
        }
    };
    /**
     * Dates are strings too. The value comes from the date-picker include through getMyInputValue,
     * and the tap that opens the choice goes through callback 4.
     */
    private ViewDataBinding.PropertyChangedInverseListener dateMoveInEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.moveInDate
            java.lang.String callbackArg_0 = dateMoveInEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setMoveInDate(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener dateMoveOutEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.moveOutDate
            java.lang.String callbackArg_0 = dateMoveOutEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setMoveOutDate(callbackArg_0);
            }
        }
    };
    /**
     * Lease start and end follow the same pattern with callbacks 6 and 7. No ordering between the
     * two dates is checked here.
     */
    private ViewDataBinding.PropertyChangedInverseListener leaseStartDateEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.startLeasingDate
            java.lang.String callbackArg_0 = leaseStartDateEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setStartLeasingDate(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener leaseEndDateEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.endLeasingDate
            java.lang.String callbackArg_0 = leaseEndDateEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setEndLeasingDate(callbackArg_0);
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener petDetailsEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.petDetails
            java.lang.String callbackArg_0 = petDetailsEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setPetDetails(callbackArg_0);
            }
        }
    };
    /**
     * Writes into petDetailedDetails. With a null pet object, the id number, pet type and
     * vaccination date edits are all dropped, while item.petDetails, a plain string on the item,
     * is still kept.
     */
    private ViewDataBinding.PropertyChangedInverseListener idNumberEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.petDetailedDetails.idNumber
            java.lang.String callbackArg_0 = idNumberEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                com.calsavia.socienta.model.PetDetailedDetails itemPetDetailedDetails = item.getPetDetailedDetails();
                if (itemPetDetailedDetails != null) {
                    itemPetDetailedDetails.setIdNumber(callbackArg_0);
                }
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener petTypeEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.petDetailedDetails.petType
            java.lang.String callbackArg_0 = petTypeEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                com.calsavia.socienta.model.PetDetailedDetails itemPetDetailedDetails = item.getPetDetailedDetails();
                if (itemPetDetailedDetails != null) {
                    itemPetDetailedDetails.setPetType(callbackArg_0);
                }
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener dateVaccinationEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.petDetailedDetails.vaccinationDate
            java.lang.String callbackArg_0 = dateVaccinationEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                com.calsavia.socienta.model.PetDetailedDetails itemPetDetailedDetails = item.getPetDetailedDetails();
                if (itemPetDetailedDetails != null) {
                    itemPetDetailedDetails.setVaccinationDate(callbackArg_0);
                }
            }
        }
    };
    /**
     * Vehicle details is stored on the item itself, separate from the moving company's own vehicle
     * details field below.
     */
    private ViewDataBinding.PropertyChangedInverseListener vehicleDetailsEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.vehicleDetails
            java.lang.String callbackArg_0 = vehicleDetailsEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setVehicleDetails(callbackArg_0);
            }
        }
    };
    /**
     * Writes into the nested movingCompanyDetails. Name, vehicle details and contact number are
     * all lost if that object is null.
     */
    private ViewDataBinding.PropertyChangedInverseListener movingCompanyNameEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.movingCompanyDetails.name
            java.lang.String callbackArg_0 = movingCompanyNameEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                com.calsavia.socienta.model.MovingCompanyDetails itemMovingCompanyDetails = item.getMovingCompanyDetails();
                if (itemMovingCompanyDetails != null) {
                    itemMovingCompanyDetails.setName(callbackArg_0);
                }
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener movingVehicleDetailsEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.movingCompanyDetails.vehicleDetails
            java.lang.String callbackArg_0 = movingVehicleDetailsEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                com.calsavia.socienta.model.MovingCompanyDetails itemMovingCompanyDetails = item.getMovingCompanyDetails();
                if (itemMovingCompanyDetails != null) {
                    itemMovingCompanyDetails.setVehicleDetails(callbackArg_0);
                }
            }
        }
    };
    /**
     * Contact number is stored as a String with no check on its form.
     */
    private ViewDataBinding.PropertyChangedInverseListener contactNumberEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.movingCompanyDetails.contactNumber
            java.lang.String callbackArg_0 = contactNumberEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                com.calsavia.socienta.model.MovingCompanyDetails itemMovingCompanyDetails = item.getMovingCompanyDetails();
                if (itemMovingCompanyDetails != null) {
                    itemMovingCompanyDetails.setContactNumber(callbackArg_0);
                }
            }
        }
    };
    /**
     * Stores the elevator booking checkbox directly on the item. Like the other item-backed
     * listeners, nothing is written while mItem is null.
     */
    private androidx.databinding.InverseBindingListener bookingServiceElevatorCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.bookingServiceElevator
            boolean callbackArg_0 = bookingServiceElevatorCheck.isChecked();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setBookingServiceElevator(callbackArg_0);
            }
        }
    };
    /**
     * getTextString returns the TextView's current text as a String. It runs from the text watcher
     * on each change, so the item always holds the latest typed hours.
     */
    private androidx.databinding.InverseBindingListener bookingHoursandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.bookingHours
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bookingHours);
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setBookingHours(callbackArg_0);
            }
        }
    };
    /**
     * Same as the hours listener, for the minutes view.
     */
    private androidx.databinding.InverseBindingListener bookingMinutesandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.bookingMinutes
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bookingMinutes);
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setBookingMinutes(callbackArg_0);
            }
        }
    };
    /**
     * Copies the free-text comment from the last included field into the item.
     */
    private ViewDataBinding.PropertyChangedInverseListener additionalCommentEditTextLayoutmyInputValue = new ViewDataBinding.PropertyChangedInverseListener(22) {
        @Override
        public void onChange() {
            // Inverse of item.additionalComment
            java.lang.String callbackArg_0 = additionalCommentEditTextLayout.getMyInputValue();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setAdditionalComment(callbackArg_0);
            }
        }
    };
    /**
     * Keeps item.agree equal to the terms checkbox. When no item is set, the tick is not recorded.
     */
    private androidx.databinding.InverseBindingListener agreeCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.agree
            boolean callbackArg_0 = agreeCheck.isChecked();
            com.calsavia.socienta.model.MoveInModel item = mItem;
            if (item != null) {
                item.setAgree(callbackArg_0);
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with in the constructor: 1 community, 2 unit,
        // 3 nationality, 4 move-in date, 5 move-out date, 6 lease start, 7 lease end, 8
        // vaccination date. The clicked view is not used, and an id without a case does nothing.
        switch(sourceId) {
            case 1: {
                // mViewModel is read at click time, so a tap before setViewModel, or after it is
                // set to null, is ignored.
                com.calsavia.socienta.presentation.home.move_in.MoveInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseCommunityClicked();
                }
                break;
            }
            case 2: {
                com.calsavia.socienta.presentation.home.move_in.MoveInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseUnitClicked();
                }
                break;
            }
            case 3: {
                com.calsavia.socienta.presentation.home.move_in.MoveInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseNationalityClicked();
                }
                break;
            }
            case 4: {
                com.calsavia.socienta.presentation.home.move_in.MoveInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseMoveInDateClicked();
                }
                break;
            }
            case 5: {
                com.calsavia.socienta.presentation.home.move_in.MoveInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseMoveOutDateClicked();
                }
                break;
            }
            // Lease start and end are separate callbacks, so the view model can tell which of the
            // two dates is being chosen.
            case 6: {
                com.calsavia.socienta.presentation.home.move_in.MoveInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseStartLeasingDateClicked();
                }
                break;
            }
            case 7: {
                com.calsavia.socienta.presentation.home.move_in.MoveInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseEndLeasingDateClicked();
                }
                break;
            }
            // The vaccination date tap is handled like the other date fields, even though its
            // value is stored on the nested pet object.
            case 8: {
                com.calsavia.socienta.presentation.home.move_in.MoveInViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseVaccinationDateClicked();
                }
                break;
            }
        }
    }
}
