/*
 * Defines the binding type for the fragment_my_pdf layout, which holds four views passed in once
 * by the constructor. Instances come from the inflate overloads, which inflate
 * R.layout.fragment_my_pdf, or from bind on a view inflated from that layout, and the short
 * overloads add DataBindingUtil's default component.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;
import com.rajat.pdfviewer.PdfRendererView;

/**
 * Binds the PDF screen: the renderer the fragment opens the file in, its progress bar, and the
 * agree box and continue button shown for community rules.
 */
public abstract class FragmentMyPdfBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final Button btnContinueWithAgree;

  @NonNull
  public final PdfRendererView pdfContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each view is stored in the field of the same name, and the base class receives the component,
   * the root view and the count of tracked observable fields.
   */
  protected FragmentMyPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheck, Button btnContinueWithAgree, PdfRendererView pdfContainer,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.btnContinueWithAgree = btnContinueWithAgree;
    this.pdfContainer = pdfContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentMyPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload that names the layout, adding DataBindingUtil's default component,
    // which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is only handed on to the binding; this app's component has no adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentMyPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPdfBinding>inflateInternal(inflater, R.layout.fragment_my_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot set to false means the returned view has no parent until the
    // caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPdfBinding>inflateInternal(inflater, R.layout.fragment_my_pdf, null, false, component);
  }

  public static FragmentMyPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so binding a view from another layout fails here.
    return (FragmentMyPdfBinding)bind(component, view, R.layout.fragment_my_pdf);
  }
}
