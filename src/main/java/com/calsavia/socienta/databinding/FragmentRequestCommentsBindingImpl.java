/*
 * Implements the request comments binding. It writes the request header texts from whichever of
 * item and itemVersion2 are set, and routes the send button's click to the view model. The item
 * setters set bits 0x2 and 0x4 and request a rebind, while invalidateAll sets 0x8. executeBindings
 * takes the flags and rewrites all six header texts when any of 0x2, 0x4 or 0x8 is set, but
 * attaches the click callback only on 0x8. setViewModel stores the model without flagging
 * anything, because the callback reads mViewModel at click time.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the header fields of item or itemVersion2; the send button asks the view model to send
 * the comment.
 */
public class FragmentRequestCommentsBindingImpl extends FragmentRequestCommentsBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 14 hold views found by id, and slots 0 to 7 hold the root and the seven views
        // that receive values, so mapBindings is given 15.
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_property, 8);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_unit, 9);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.lyt_status, 10);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.comments_list, 11);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.no_items_text_view, 12);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.edt_request_comment, 13);
        sViewsWithIds.put(com.calsavia.socienta.dubai_south.R.id.unit_progress_bar, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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
    private final android.widget.ImageButton mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRequestCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The slot mapping must mirror sViewsWithIds: 11 list, 13 comment field, 8 property row, 10
     * status row, 9 unit row, 12 empty text, 14 progress bar.
     */
    private FragmentRequestCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Views 1 to 6 receive header texts and view 7 the send click; each tag is cleared once
        // mapping has located the view.
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first executeBindings, driven by the 0x8 bit, can
        // attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and the only bit that attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Variable ids are compared as literal numbers, so they must match the ids passed to
        // notifyPropertyChanged in the setters.
        if (38 == variableId) { // 38 viewModel
            setViewModel((com.calsavia.socienta.presentation.home.requests_comments_list.RequestCommentsViewModel) variable);
        }
        else if (17 == variableId) { // 17 item
            setItem((com.calsavia.socienta.model.SerializableRequestResponse) variable);
        }
        else if (18 == variableId) { // 18 itemVersion2
            setItemVersion2((com.calsavia.socienta.model.version2.DynamicRequestModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.requests_comments_list.RequestCommentsViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since no text
        // depends on the view model and the click callback reads this field when clicked.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setItem(@Nullable com.calsavia.socienta.model.SerializableRequestResponse Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xe, so the next pass rewrites all six header texts, not
            // only those taken from item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setItemVersion2(@Nullable com.calsavia.socienta.model.version2.DynamicRequestModel ItemVersion2) {
        this.mItemVersion2 = ItemVersion2;
        synchronized(this) {
            // Bit 0x4 also falls inside mask 0xe, so setting itemVersion2 rewrites the texts from
            // item as well, leaving the item views empty if item is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so a single pass reads one fixed pair of items
        // throughout.
        com.calsavia.socienta.model.SerializableRequestResponse item = mItem;
        com.calsavia.socienta.model.version2.DynamicRequestModel itemVersion2 = mItemVersion2;
        java.lang.String itemReferenceNumber = null;
        java.lang.String itemVersion2RequestNumber = null;
        java.lang.String itemCommunityMName = null;
        java.lang.String itemUnit = null;
        java.lang.String itemStatus = null;
        java.lang.String itemVersion2Status = null;

        // Worked example: after setItem alone the flags are 0x2, and 0x2 & 0xe = 0x2, so the texts
        // are recomputed; 0x2 & 0x8 = 0, so the click listener is not set again.
        if ((dirtyFlags & 0xeL) != 0) {

            // A null item leaves its strings null, and setText then shows empty text in those
            // views.
            if (item != null) {
                // read item.referenceNumber
                itemReferenceNumber = item.getReferenceNumber();
            }
            if (itemVersion2 != null) {
                // read itemVersion2.requestNumber
                itemVersion2RequestNumber = itemVersion2.getRequestNumber();
            }
            // The community name needs both item and its communityM to be non-null; if either is
            // missing the name stays null.
            if (item != null) {
                com.calsavia.socienta.data.remote.responses.CommunityM itemCommunityM = item.getCommunityM();
                if (itemCommunityM != null) {
                    // read item.communityM.name
                    itemCommunityMName = itemCommunityM.getName();
                }
            }
            if (item != null) {
                // read item.unit
                itemUnit = item.getUnit();
            }
            if (item != null) {
                // read item.status
                itemStatus = item.getStatus();
            }
            if (itemVersion2 != null) {
                // read itemVersion2.status
                itemVersion2Status = itemVersion2.getStatus();
            }
        }
        // Uses the same mask as the read step, so the texts are written exactly when they were
        // recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

            // The request number comes from item.referenceNumber in view 1 and from
            // itemVersion2.requestNumber in view 2; status likewise goes to views 5 and 6, so each
            // source has its own views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemReferenceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemVersion2RequestNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCommunityMName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemVersion2Status);
        }
        // Only a full invalidate attaches the listener; the item setters never reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView7.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the id given to mCallback1 in the constructor, the only callback this
        // binding creates.
        switch(sourceId) {
            case 1: {
                com.calsavia.socienta.presentation.home.requests_comments_list.RequestCommentsViewModel viewModel = mViewModel;
                // A click before any view model is set does nothing and does not throw.
                if (viewModel != null) {
                    viewModel.onSendCommentClicked();
                }
                break;
            }
        }
    }
}
