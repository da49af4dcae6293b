/*
 * Implements the card binding with two dirty bits: setItem ORs in 0x1 and invalidateAll sets 0x2.
 * The view array has five slots: the root at 0, the title at 1 and the date at 2, both found by
 * their binding tags, and the image at 3 and the details at 4, found by id.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an AnnouncementResponse to an announcement card: subject and dateSent go into the two text
 * views on each rebind. The image and the details text are set by the adapter.
 */
public class AnnouncementItemCardBindingImpl extends AnnouncementItemCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image and details, which carry no expressions, are looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.announcement_item_card_container_image, 3);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.announcement_item_card_container_details, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public AnnouncementItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AnnouncementItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, but the slots do not: date is
        // bindings[2], details 4, image 3 and title 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only views that carried binding tags have them cleared: the date, the title and the
        // root.
        this.announcementItemCardContainerDate.setTag(null);
        this.announcementItemCardContainerTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1. That is harmless, because 0x2 alone already
                // matches the 0x3 mask in executeBindings.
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
        // Any other id leaves mItem alone and returns false. A value of another type fails the
        // cast with ClassCastException.
        if (17 == variableId) { // 17 item
            setItem((com.calsavia.socienta.data.remote.responses.AnnouncementResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calsavia.socienta.data.remote.responses.AnnouncementResponse Item) {
        // Stored before the flag is set, so the scheduled pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // requestRebind schedules executeBindings rather than running it, so several setItem calls
        // before the next pass collapse into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are watched, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mItem, so the whole pass uses the same item.
        com.calsavia.socienta.data.remote.responses.AnnouncementResponse item = mItem;
        java.lang.String itemSubject = null;
        java.lang.String itemDateSent = null;

        // 0x1 is the item, 0x2 a full invalidate; either one re-reads both fields.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: setItem(null) sets 0x1, the mask matches, and both strings stay null.
                if (item != null) {
                    // read item.subject
                    itemSubject = item.getSubject();
                    // read item.dateSent
                    itemDateSent = item.getDateSent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item clears both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementItemCardContainerDate, itemDateSent);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so rebinding an unchanged item leaves the views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementItemCardContainerTitle, itemSubject);
        }
    }
    // Listener Stub Implementations
    // callback impls
}
