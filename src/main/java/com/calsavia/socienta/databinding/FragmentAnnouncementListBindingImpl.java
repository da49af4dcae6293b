/*
 * Finds the announcements list layout's recycler view, empty-state text view and progress bar, and
 * records the item and view model set on it. Each setter stores its value, sets its own dirty bit
 * (0x1 item, 0x2 view model) and requests a rebind. invalidateAll uses 0x4. executeBindings only
 * takes and clears the bits under the lock. Neither variable is written to a view, so these
 * setters never change what the layout shows.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the announcements list layout. The fragment fills the list and toggles the views itself,
 * so the item and view model are only held: no view reads them.
 */
public class FragmentAnnouncementListBindingImpl extends FragmentAnnouncementListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All three child views are found by id in slots 1 to 3; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.announcements_list_announcements_recycler_view, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.announcements_list_no_items_text_view, 2);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.announcements_list_progress_bar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAnnouncementListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAnnouncementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once it has been located.
        this.mboundView0.setTag(null);
        // Records this binding on the root under its own tag key so a later bind on this view
        // returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is left set. executeBindings does not check which bits are set,
                // so the effect is just a scheduled pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or invalidateAll until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) { // 17 item
            setItem((com.calsavia.socienta.data.remote.responses.AnnouncementResponse) variable);
        }
        else if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.announcements.AnnouncementsListViewModel) variable);
        }
        else {
            // Any id other than the item or view-model id is rejected. A value of the wrong type
            // for either fails its cast with ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.calsavia.socienta.data.remote.responses.AnnouncementResponse Item) {
        // Stored but never read by executeBindings, so setting it leaves the views as they are.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told of the change even though the layout itself does
        // not react to it.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.announcements.AnnouncementsListViewModel ViewModel) {
        // Handled like the item: stored, flagged with 0x2 and announced, but not read by the
        // bindings.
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
        // Nothing is observed, so this path never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock is all a pass does; hasPendingBindings then reads false until
        // the next setter or invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
}
