/*
 * Holds the welcome screen's views and two variables for the data binding library. mapBindings
 * scans the inflated tree once, and the static id table tells it which slot each view goes into.
 * The private constructor then casts those slots into the base class fields. One dirty-bit field,
 * guarded by the instance lock, is set by the setters and invalidateAll and emptied by
 * executeBindings, which does no other work.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The welcome screen's binding: eight views looked up by id (the root by its layout tag). The view
 * model and name are only held, no view reads them.
 */
public class FragmentWelcomeScreenBindingImpl extends FragmentWelcomeScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, which is found by its layout tag, so these seven ids take
        // slots 1 to 7 and mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_hi_name, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.txt_title_city, 2);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.view_pager, 3);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.page_indicator, 4);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.recycler_recent_requests, 5);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.view_pager_requests, 6);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.page_indicator_requests, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWelcomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange has nothing to dispatch.
        // Each cast relies on the id table: for example, slot 4, filled from page_indicator,
        // becomes the first DotsIndicator.
        super(bindingComponent, root, 0
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[4]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.welcomeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, beside 0x1 for nameVar and 0x2 for viewModel; assigning
                // drops those bits, which executeBindings never reads.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves the binding unchanged and returns false; a wrong object type under
        // id 26 or 38 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (26 == variableId) { // 26 nameVar
            setNameVar((java.lang.String) variable);
        }
        else if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNameVar(@Nullable java.lang.String NameVar) {
        this.mNameVar = NameVar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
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
            // Taking and clearing the bits in one locked step means a setter that runs during the
            // pass sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
}
