/*
 * Concrete binding for the notification row. mapBindings fills a three-slot array: slots 1 and 2
 * are found by view id and slot 0 is the root layout. The constructor hands these to the
 * superclass. setNotification stores the value, sets dirty bit 0x1, notifies id 27 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings clears both bits and writes no view,
 * so a new notification changes nothing on screen by itself.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The notification row's binding: three views (the root by its layout tag), and the notification
 * held for the row; no view reads it.
 */
public class NotificationItemBindingImpl extends NotificationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without a binding expression are found by id: the icon goes to slot 1 and the
        // title to slot 2 of the array that mapBindings returns.
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.notification_item_icon, 1);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.notification_title, 2);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: slot 0 is the root, and slots 1 and 2 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes icon, title and root in that order, so slot 0 ends up in
        // notificationsBorder.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the root's binding marker tag is cleared here, before setRootTag records this
        // binding on the root.
        this.notificationsBorder.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and is kept apart from bit 0x1, which marks a new
                // notification.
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
        // 27 is the same id that setNotification passes to notifyPropertyChanged; any other id
        // leaves everything unchanged and returns false.
        if (27 == variableId) { // 27 notification
            setNotification((com.calsavia.socienta.model.Notifications) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable com.calsavia.socienta.model.Notifications Notification) {
        // A value that is not a Notifications fails the cast in setVariable with a
        // ClassCastException before this runs.
        this.mNotification = Notification;
        synchronized(this) {
            // ORed, so a pending full-rebind bit 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        // requestRebind schedules the pass rather than running it inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears bits 0x1 and 0x2 together; since no view reads the notification, the pass
            // does nothing else.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
}
