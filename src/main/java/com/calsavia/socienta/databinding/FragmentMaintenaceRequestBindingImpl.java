/*
 * Finds the screen's views by index, keeps them in sync with the model, and turns edit and delete
 * clicks into view model calls. The constructor collects views with mapBindings, clears their
 * tags, builds two click callbacks and calls invalidateAll to schedule the first executeBindings.
 * Setters record changes as bits in mDirtyFlags. executeBindings takes and clears those bits,
 * pushes model values to the views, and attaches listeners only on a full invalidation. Inverse
 * listeners copy checkbox and text edits back into the model, and _internalCallbackOnClick
 * dispatches clicks by source id.
 */
package com.calsavia.socienta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;

public class FragmentMaintenaceRequestBindingImpl extends FragmentMaintenaceRequestBinding implements com.calsavia.socienta.generated.callback.OnClickListener.Listener {

  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 6 through 31 of the bindings array. Slots 0 through 5 hold the views
    // that carry binding expressions and are located by mapBindings from their tags instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.txt_created_by, 6);
    sViewsWithIds.put(R.id.imageView2, 7);
    sViewsWithIds.put(R.id.status_layout, 8);
    sViewsWithIds.put(R.id.status_txt_view, 9);
    sViewsWithIds.put(R.id.status_value, 10);
    sViewsWithIds.put(R.id.maintenance_request_rejection_layout, 11);
    sViewsWithIds.put(R.id.lyt_spn_request_category, 12);
    sViewsWithIds.put(R.id.maintenance_request_category_spinner, 13);
    sViewsWithIds.put(R.id.lyt_spn_request_subcategory, 14);
    sViewsWithIds.put(R.id.maintenance_request_subcategory_spinner, 15);
    sViewsWithIds.put(R.id.lyt_spn_request_location_spinner, 16);
    sViewsWithIds.put(R.id.maintenance_request_location_spinner, 17);
    sViewsWithIds.put(R.id.pls_describe_ur_issue_text_view, 18);
    sViewsWithIds.put(R.id.documents_required_text_view, 19);
    sViewsWithIds.put(R.id.if_u_ve_pic_text_view, 20);
    sViewsWithIds.put(R.id.recycler_unknown_files, 21);
    sViewsWithIds.put(R.id.terms_and_cond_text_view, 22);
    sViewsWithIds.put(R.id.terms_container, 23);
    sViewsWithIds.put(R.id.terms_and_cond_content_text_view, 24);
    sViewsWithIds.put(R.id.terms_web_view, 25);
    sViewsWithIds.put(R.id.txt_disclaimer, 26);
    sViewsWithIds.put(R.id.disable_layout, 27);
    sViewsWithIds.put(R.id.buttons_layout, 28);
    sViewsWithIds.put(R.id.submit_btn, 29);
    sViewsWithIds.put(R.id.maintenanceRequestProgressBar, 30);
    sViewsWithIds.put(R.id.btn_show_request_comments, 31);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * TextView at slot 1 that shows the model's admin remark; it has no public field.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  /**
   * Click handler for deleteRequestBtn, built with source id 2, which _internalCallbackOnClick
   * routes to onDelete.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback134;
  /**
   * Click handler for editBtn, built with source id 1, which _internalCallbackOnClick routes to
   * onEdit.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback133;

  public FragmentMaintenaceRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 32 covers slots 0 through 31, the highest index used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private FragmentMaintenaceRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[3]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[31]
        , (android.widget.FrameLayout) bindings[28]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
        , (android.widget.FrameLayout) bindings[27]
        , (android.widget.TextView) bindings[19]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (android.widget.AutoCompleteTextView) bindings[13]
        , (android.widget.AutoCompleteTextView) bindings[17]
        , (android.widget.ProgressBar) bindings[30]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.AutoCompleteTextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (android.widget.EditText) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[29]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.webkit.WebView) bindings[25]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[26]
        );
    // Clears the tags on the six expression-bound views (slots 0 through 5) now that mapBindings
    // has resolved them.
    this.agreeCheck.setTag(null);
    this.deleteRequestBtn.setTag(null);
    this.editBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.requestContentEditText.setTag(null);
    // Links this binding to the root view so it can be retrieved from that view.
    setRootTag(root);
    // listeners
    mCallback134 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 2);
    mCallback133 = new com.calsavia.socienta.generated.callback.OnClickListener(this, 1);
    // Field initializers, including mDirtyFlags and both inverse listeners, have already run here.
    // So invalidateAll replaces the all-ones start value with 0x4, and the first rebind attaches
    // non-null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending model or view model bits are dropped. Bit 0x4
        // alone still makes executeBindings push model values and attach listeners, because the
        // 0x5 mask includes it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any dirty bit counts as pending, including a viewModel-only change that executeBindings
        // ignores.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 20 and 38 match the ids the setters send to notifyPropertyChanged; any other id returns
    // false and leaves the variable unset.
    boolean variableSet = true;
    if (20 == variableId) {
      setModel((com.calsavia.socienta.model.MaintenanceRequestModel) variable);
    }
    else if (38 == variableId) {
      setViewModel((com.calsavia.socienta.presentation.home.maintenance_request.provider.MaintenanceRequestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.calsavia.socienta.model.MaintenanceRequestModel Model) {
    // The field is written before the dirty bit is set under the lock, so a rebind that sees bit
    // 0x1 also reads the new model.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.calsavia.socienta.presentation.home.maintenance_request.provider.MaintenanceRequestViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 matches neither the 0x5 nor the 0x4 mask in executeBindings, so setting only the
      // view model refreshes no view; the new value is used on the next click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes the dirty bits and clears them under the lock, so a change made during this pass sets
    // fresh bits and requests another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelContent = null;
    java.lang.String modelAdminRemark = null;
    com.calsavia.socienta.model.MaintenanceRequestModel model = mModel;
    // Defaults that apply when the model is null: both texts become null and the checkbox is
    // unchecked.
    boolean modelAgree = false;

    // 0x5 means the model changed or everything was invalidated. Example: a fresh binding followed
    // by setModel gives 0x4 | 0x1 = 0x5, so values are read and listeners attached. A later
    // setModel alone gives 0x1, which updates values but skips the 0x4 block.
    if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                    // read model.adminRemark
                    modelAdminRemark = model.getAdminRemark();
                    // read model.agree
                    modelAgree = model.getAgree();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheck, modelAgree);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelAdminRemark);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestContentEditText, modelContent);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only on full invalidation, so each listener is attached once rather than on every
        // model change. The null arguments mean only the inverse listeners receive the events.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckandroidCheckedAttrChanged);
        this.deleteRequestBtn.setOnClickListener(mCallback134);
        this.editBtn.setOnClickListener(mCallback133);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.requestContentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, requestContentEditTextandroidTextAttrChanged);
    }
  }
  /**
   * Copies mModel and mViewModel into locals, so each case checks and uses the same reference even
   * if a setter runs in between.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // model
        com.calsavia.socienta.model.MaintenanceRequestModel model = mModel;
        // viewModel
        com.calsavia.socienta.presentation.home.maintenance_request.provider.MaintenanceRequestViewModel viewModel = mViewModel;



        if (viewModel != null) {
            // The model is passed as it is and may be null; only the view model is null-checked.
            viewModel.onEdit(model);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.calsavia.socienta.presentation.home.maintenance_request.provider.MaintenanceRequestViewModel viewModel = mViewModel;


        if (viewModel != null) {
            viewModel.onDelete();
        }
        break;
      }
    }
  }
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener agreeCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Reads the checkbox after a toggle and writes the result to model.agree; with no model set,
    // the change exists only in the view.
    @Override
    public void onChange() {
        // Inverse of model.agree
        boolean modelAgree = agreeCheck.isChecked();
        // model
        com.calsavia.socienta.model.MaintenanceRequestModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.setAgree(((boolean) (modelAgree)));
        }
    }
  };
  /**
   * Copies the EditText's current text into model.content on each change; with a null model, the
   * typed text is kept only in the view.
   */
  private androidx.databinding.InverseBindingListener requestContentEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        // model
        com.calsavia.socienta.model.MaintenanceRequestModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // callbackArg_0
        java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(requestContentEditText);



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {






            model.setContent(((java.lang.String) (callbackArg0)));
        }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
