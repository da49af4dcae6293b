/*
 * Concrete binding for the type-of-work screen that maps four slots: the root FrameLayout, the
 * search field at 1, the list at 2 and the progress bar at 3. setVariable accepts only id 38, the
 * view model, and its setter stores the reference. Dirty flags are set by invalidateAll and
 * cleared by executeBindings, but no view is updated from them.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The view model is only held; the fragment fills the list and filters it.
 */
public class FragmentTypeOfWorkBindingImpl extends FragmentTypeOfWorkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the view order in the layout, not the order of the base
        // constructor's parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.types_list_search_view, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.type_of_work_list_recycle_view, 2);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.type_progress_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTypeOfWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTypeOfWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the base constructor: slot 2, the list, first, then slot 3, the progress
        // bar, then slot 1, the search field; swapping them would fail the casts.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout's tag on the root once it is mapped; setRootTag then stores this
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single bit 0x2 replaces the initial all-ones value; executeBindings only clears
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 38 is the viewModel property; any other id leaves variableSet false.
        if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.type_of_work.TypeOfWorkViewModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.type_of_work.TypeOfWorkViewModel ViewModel) {
        // Stores only, with no dirty bit or rebind, since no expression reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; nothing else runs, so a rebind leaves
            // the views as they are.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
}
