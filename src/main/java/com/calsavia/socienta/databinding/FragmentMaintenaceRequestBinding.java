/*
 * Holds final references to the views of the maintenance request screen, plus two bindable
 * variables: a request model and its view model. A concrete subclass passes the views into the
 * constructor and implements setModel and setViewModel, which store the variable and schedule a
 * rebind. Screen code reads the public view fields directly. The model's content, admin remark and
 * agree flag flow into the views, and from some views back into the model, through the subclass's
 * bindings.
 */
package com.calsavia.socienta.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.calsavia.socienta.model.MaintenanceRequestModel;
import com.calsavia.socienta.presentation.home.maintenance_request.provider.MaintenanceRequestViewModel;

public abstract class FragmentMaintenaceRequestBinding extends ViewDataBinding {
  /**
   * In the implementation its checked state mirrors the model's agree flag, and user toggles are
   * written back to that flag whenever a model is set.
   */
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final FloatingActionButton btnShowRequestComments;

  @NonNull
  public final FrameLayout buttonsLayout;

  /**
   * The implementation sends its clicks to the view model's onDelete; while no view model is set,
   * a click does nothing.
   */
  @NonNull
  public final FloatingActionButton deleteRequestBtn;

  @NonNull
  public final FrameLayout disableLayout;

  @NonNull
  public final TextView documentsRequiredTextView;

  /**
   * The implementation passes the current model, which may be null, to the view model's onEdit on
   * each click.
   */
  @NonNull
  public final Button editBtn;

  @NonNull
  public final TextView ifUVePicTextView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextInputLayout lytSpnRequestCategory;

  @NonNull
  public final TextInputLayout lytSpnRequestLocationSpinner;

  @NonNull
  public final TextInputLayout lytSpnRequestSubcategory;

  @NonNull
  public final AutoCompleteTextView maintenanceRequestCategorySpinner;

  @NonNull
  public final AutoCompleteTextView maintenanceRequestLocationSpinner;

  @NonNull
  public final ProgressBar maintenanceRequestProgressBar;

  @NonNull
  public final LinearLayout maintenanceRequestRejectionLayout;

  @NonNull
  public final AutoCompleteTextView maintenanceRequestSubcategorySpinner;

  @NonNull
  public final TextView plsDescribeUrIssueTextView;

  @NonNull
  public final RecyclerView recyclerUnknownFiles;

  /**
   * Bound both ways to the model's content: the text is pushed from the model on rebind, and edits
   * are copied back into the model as the user types.
   */
  @NonNull
  public final EditText requestContentEditText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTxtView;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView termsAndCondContentTextView;

  @NonNull
  public final TextView termsAndCondTextView;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final TextView txtDisclaimer;

  /**
   * Current request, null until set. A rebind reads content, admin remark and agree from it; a
   * null model clears the text views and unchecks agreeCheck.
   */
  @Bindable
  protected MaintenanceRequestModel mModel;

  /**
   * Read only when a click is handled, so changing it needs no view refresh.
   */
  @Bindable
  protected MaintenanceRequestViewModel mViewModel;

  /**
   * Receives every view already located and cast by the subclass. _localFieldCount goes straight
   * to the base class, and each view is stored once in a final field, so the references stay fixed
   * for the binding's lifetime.
   */
  protected FragmentMaintenaceRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreeCheck, FloatingActionButton btnShowRequestComments,
      FrameLayout buttonsLayout, FloatingActionButton deleteRequestBtn, FrameLayout disableLayout,
      TextView documentsRequiredTextView, Button editBtn, TextView ifUVePicTextView,
      ImageView imageView2, TextInputLayout lytSpnRequestCategory,
      TextInputLayout lytSpnRequestLocationSpinner, TextInputLayout lytSpnRequestSubcategory,
      AutoCompleteTextView maintenanceRequestCategorySpinner,
      AutoCompleteTextView maintenanceRequestLocationSpinner,
      ProgressBar maintenanceRequestProgressBar, LinearLayout maintenanceRequestRejectionLayout,
      AutoCompleteTextView maintenanceRequestSubcategorySpinner,
      TextView plsDescribeUrIssueTextView, RecyclerView recyclerUnknownFiles,
      EditText requestContentEditText, LinearLayout statusLayout, TextView statusTxtView,
      TextView statusValue, Button submitBtn, TextView termsAndCondContentTextView,
      TextView termsAndCondTextView, LinearLayout termsContainer, WebView termsWebView,
      TextView txtCreatedBy, TextView txtDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.btnShowRequestComments = btnShowRequestComments;
    this.buttonsLayout = buttonsLayout;
    this.deleteRequestBtn = deleteRequestBtn;
    this.disableLayout = disableLayout;
    this.documentsRequiredTextView = documentsRequiredTextView;
    this.editBtn = editBtn;
    this.ifUVePicTextView = ifUVePicTextView;
    this.imageView2 = imageView2;
    this.lytSpnRequestCategory = lytSpnRequestCategory;
    this.lytSpnRequestLocationSpinner = lytSpnRequestLocationSpinner;
    this.lytSpnRequestSubcategory = lytSpnRequestSubcategory;
    this.maintenanceRequestCategorySpinner = maintenanceRequestCategorySpinner;
    this.maintenanceRequestLocationSpinner = maintenanceRequestLocationSpinner;
    this.maintenanceRequestProgressBar = maintenanceRequestProgressBar;
    this.maintenanceRequestRejectionLayout = maintenanceRequestRejectionLayout;
    this.maintenanceRequestSubcategorySpinner = maintenanceRequestSubcategorySpinner;
    this.plsDescribeUrIssueTextView = plsDescribeUrIssueTextView;
    this.recyclerUnknownFiles = recyclerUnknownFiles;
    this.requestContentEditText = requestContentEditText;
    this.statusLayout = statusLayout;
    this.statusTxtView = statusTxtView;
    this.statusValue = statusValue;
    this.submitBtn = submitBtn;
    this.termsAndCondContentTextView = termsAndCondContentTextView;
    this.termsAndCondTextView = termsAndCondTextView;
    this.termsContainer = termsContainer;
    this.termsWebView = termsWebView;
    this.txtCreatedBy = txtCreatedBy;
    this.txtDisclaimer = txtDisclaimer;
  }

  /**
   * The implementation stores the model and marks it dirty, so the next rebind pushes its values
   * into the views.
   */
  public abstract void setModel(@Nullable MaintenanceRequestModel Model);

  /**
   * The implementation stores the view model for later click handling; passing null makes the edit
   * and delete buttons do nothing.
   */
  public abstract void setViewModel(@Nullable MaintenanceRequestViewModel ViewModel);
}
