/*
 * Holds the single WebView of fragment_web_view_file_viewer and offers the usual inflate and bind
 * factories for that layout. No variables are declared, so a caller only obtains the binding and
 * then works with webView directly.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the web file viewer: the web view the fragment loads the file's url into.
 */
public abstract class FragmentWebViewFileViewerBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so it is the same WebView for the binding's whole life.
   */
  @NonNull
  public final WebView webView;

  protected FragmentWebViewFileViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The local field count passed above sizes the base class's table of observed fields.
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebViewFileViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is only handed on to the binding; this app's component has no adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentWebViewFileViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentWebViewFileViewerBinding>inflateInternal(inflater, R.layout.fragment_web_view_file_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewFileViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewFileViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the XML root's layout parameters are not resolved.
    return ViewDataBinding.<FragmentWebViewFileViewerBinding>inflateInternal(inflater, R.layout.fragment_web_view_file_viewer, null, false, component);
  }

  public static FragmentWebViewFileViewerBinding bind(@NonNull View view) {
    // The cast below holds only for a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewFileViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebViewFileViewerBinding)bind(component, view, R.layout.fragment_web_view_file_viewer);
  }
}
