/*
 * Declares the binding for the document upload layout: typed references to the seven included
 * field bindings and the submit button, plus two bindable variables, a DocTemplate and a
 * DocumentUploadViewModel. The constructor only stores the views it is given. The setters are
 * abstract, so the subclass decides how each change reaches the views, while the getters return
 * the stored values. The static inflate and bind overloads create or attach the binding for
 * R.layout.fragment_document_upload, using DataBindingUtil's default component when none is
 * passed.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.documents.DocTemplate;
import com.calsavia.socienta.presentation.home.document_uploader.DocumentUploadViewModel;

/**
 * Binds the document upload form: the document type and file fields and the five date fields of
 * the document, with the document and the view model.
 */
public abstract class FragmentDocumentUploadBinding extends ViewDataBinding {
  /**
   * These are included layout bindings rather than plain views, so each field's own views and
   * variables are reached through its binding.
   */
  @NonNull
  public final MyDialogSpinnerBinding docName;

  @NonNull
  public final MyEditTextOverFlowTitleBinding documentsTypes;

  @NonNull
  public final MyDatePickerOverFlowTitleBinding endDate;

  @NonNull
  public final MyDatePickerOverFlowTitleBinding expiryDate;

  @NonNull
  public final MyDatePickerOverFlowTitleBinding issueDate;

  @NonNull
  public final MyDatePickerOverFlowTitleBinding renewalDate;

  @NonNull
  public final MyDatePickerOverFlowTitleBinding startDate;

  @NonNull
  public final Button submitBtn;

  /**
   * The subclass reads it when it rebinds the dates and when a date field reports an edit; it is
   * null until setDocument is called.
   */
  @Bindable
  protected DocTemplate mDocument;

  /**
   * Read only when a tap is handled, so it may be set after the views are bound.
   */
  @Bindable
  protected DocumentUploadViewModel mViewModel;

  protected FragmentDocumentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyDialogSpinnerBinding docName,
      MyEditTextOverFlowTitleBinding documentsTypes,
      MyDatePickerOverFlowTitleBinding endDate,
      MyDatePickerOverFlowTitleBinding expiryDate,
      MyDatePickerOverFlowTitleBinding issueDate,
      MyDatePickerOverFlowTitleBinding renewalDate,
      MyDatePickerOverFlowTitleBinding startDate,
      Button submitBtn) {
    // The local field count tells the base class how many observed objects the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.docName = docName;
    this.documentsTypes = documentsTypes;
    this.endDate = endDate;
    this.expiryDate = expiryDate;
    this.issueDate = issueDate;
    this.renewalDate = renewalDate;
    this.startDate = startDate;
    this.submitBtn = submitBtn;
  }

  /**
   * Abstract so the subclass can mark the dates dirty and schedule a rebind when the document
   * changes.
   */
  public abstract void setDocument(@Nullable DocTemplate document);

  @Nullable
  public DocTemplate getDocument() {
    return mDocument;
  }

  /**
   * Abstract; the subclass only stores the value.
   */
  public abstract void setViewModel(@Nullable DocumentUploadViewModel viewModel);

  @Nullable
  public DocumentUploadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentUploadBinding>inflateInternal(inflater, R.layout.fragment_document_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentDocumentUploadBinding>inflateInternal(inflater, R.layout.fragment_document_upload, null, false, component);
  }

  public static FragmentDocumentUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the existing binding of a view that was inflated from fragment_document_upload.
    return (FragmentDocumentUploadBinding)bind(component, view, R.layout.fragment_document_upload);
  }
}
