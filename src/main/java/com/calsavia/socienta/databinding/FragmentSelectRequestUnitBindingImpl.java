/*
 * Concrete binding for the request unit picker that maps seven slots, two of them included spinner
 * layouts, and keeps their bindings in step with its own. setModel sets dirty bit 0x8 and requests
 * a rebind, and executeBindings then copies the model's community and unit names into the
 * spinners. On a full invalidation (bit 0x10) it also attaches two click callbacks, whose source
 * ids _internalCallbackOnClick maps to chooseCommunityClicked or chooseUnitClicked on the current
 * view model. Bits 0x1 and 0x2 record changes reported by the included bindings.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows model.communityName and model.unitName in the two spinner fields; a tap on either field
 * asks the view model to open its picker.
 */
public class FragmentSelectRequestUnitBindingImpl extends FragmentSelectRequestUnitBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: 0 is the root, 1 the LinearLayout holding the includes, 2 and 3 the
        // spinner bindings, and 4 to 6 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit inside the view at index 1 and use the same my_dialog_spinner layout
        // at slots 2 and 3; the constructor reads slot 2 as the community spinner and slot 3 as
        // the unit spinner.
        sIncludes.setIncludes(1, 
            new String[] {"my_dialog_spinner", "my_dialog_spinner"},
            new int[] {2, 3},
            new int[] {com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner, com.calsavia.socienta.dubai_south.R.layout.my_dialog_spinner});
        // Views with ids but no expressions are still mapped, so the base class fields can expose
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.pls_slct_unit, 4);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.submit_btn, 5);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.select_unit_progress_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSelectRequestUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers indices 0 to 6, all of which the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSelectRequestUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 4 is the text, 6
        // the progress bar and 5 the button.
        super(bindingComponent, root, 2
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.calsavia.socienta.databinding.MyDialogSpinnerBinding) bindings[3]
            );
        // Registers each include as a child binding so rebinds and change notices pass between it
        // and this binding.
        setContainedBinding(this.communitySpinnerContainer);
        setContainedBinding(this.unitSpinnerContainer);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's and the LinearLayout's tags are cleared once they are mapped; neither gets
        // bound values.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, which passes both the 0x18 name test and the
                // 0x10 listener test, so the first pass sets the names and the listeners.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so their own views are rebound in the same pass.
        communitySpinnerContainer.invalidateAll();
        unitSpinnerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (communitySpinnerContainer.hasPendingBindings()) {
            return true;
        }
        if (unitSpinnerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 38 and 20 are the viewModel and model properties; any other id makes this return
        // false, so the caller knows the layout has no such variable.
        if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.select_unit_community.SelectUnitCommunityViewModel) variable);
        }
        else if (20 == variableId) { // 20 model
            setModel((com.calsavia.socienta.model.SelectRequestUnitModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.select_unit_community.SelectUnitCommunityViewModel ViewModel) {
        // Only stores the reference, with no dirty bit or rebind; a new view model takes effect at
        // the next click, when the handlers read this field.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setModel(@Nullable com.calsavia.socienta.model.SelectRequestUnitModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is the model bit. For example, once bindings have settled, setModel(m) leaves
            // mDirtyFlags at 0x8, and 0x8 & 0x18 is 0x8, so the names are copied, but 0x8 & 0x10
            // is 0, so the listeners are not set again.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 20, the model, changed.
        notifyPropertyChanged(20);
        // Schedules executeBindings instead of running it at once, so several setter calls before
        // the pass cost a single rebind.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both includes so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        communitySpinnerContainer.setLifecycleOwner(lifecycleOwner);
        unitSpinnerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two contained bindings, and returning true asks
        // ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLocal0(fieldId);
            case 1 :
                return onChangeLocal1(fieldId);
        }
        return false;
    }
    // the communitySpinnerContainer binding
    private boolean onChangeLocal0(int fieldId) {
        // Only a change reported as BR._all counts; any other field id returns false and triggers
        // nothing.
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    // Bit 0x1 makes hasPendingBindings report work until the next executeBindings
                    // clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // the unitSpinnerContainer binding
    private boolean onChangeLocal1(int fieldId) {
        if (fieldId == com.calsavia.socienta.BR._all) {
            synchronized(this) {
                    // Same as for the community spinner, with bit 0x2.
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
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass uses one model even if setModel
        // runs meanwhile.
        com.calsavia.socienta.model.SelectRequestUnitModel model = mModel;
        java.lang.String modelCommunityName = null;
        java.lang.String modelUnitName = null;

        // 0x18 is the model bit 0x8 together with the full bit 0x10; with a null model both names
        // stay null and null is passed to each spinner.
        if ((dirtyFlags & 0x18L) != 0) {

            if (model != null) {
                // read model.communityName
                modelCommunityName = model.getCommunityName();
            }
            if (model != null) {
                // read model.unitName
                modelUnitName = model.getUnitName();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.communitySpinnerContainer.setMyInputValue(modelCommunityName);
            this.unitSpinnerContainer.setMyInputValue(modelUnitName);
        }
        // Listeners are set only on full invalidation, since the two callbacks never change after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners go on each include's root view, so a tap anywhere on a spinner field
            // counts.
            this.communitySpinnerContainer.getRoot().setOnClickListener(mCallback1);
            this.unitSpinnerContainer.getRoot().setOnClickListener(mCallback2);
        }
        // Runs the includes' pending bindings after their values were set above, so the new names
        // reach their views in this same pass.
        executeBindingsOn(communitySpinnerContainer);
        executeBindingsOn(unitSpinnerContainer);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the ones given to mCallback1 and mCallback2; an unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                com.calsavia.socienta.presentation.home.select_unit_community.SelectUnitCommunityViewModel viewModel = mViewModel;
                // A click that arrives while no view model is set is ignored.
                if (viewModel != null) {
                    viewModel.chooseCommunityClicked();
                }
                break;
            }
            case 2: {
                com.calsavia.socienta.presentation.home.select_unit_community.SelectUnitCommunityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.chooseUnitClicked();
                }
                break;
            }
        }
    }
}
