/*
 * Gives typed access to the eight id'd views of the fragment_proof_of_payment layout. These are
 * two read-only texts for a reference number and a status, then a unit chooser, amount and remarks
 * inputs, a receipts list and upload and submit buttons. An instance is obtained by inflating the
 * layout through an inflate overload or by binding an inflated root with bind. The component-free
 * overloads pass DataBindingUtil's default component on to the deprecated overloads, which call
 * ViewDataBinding. Every view is held in a final field assigned once in the constructor.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;

/**
 * Binds the proof of payment form: unit, amount, remarks, receipts and submit; the number and status of an existing one.
 */
public abstract class FragmentProofOfPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView referenceValue;

  @NonNull
  public final TextView statusValue;

  /**
   * An AutoCompleteTextView, so the chosen unit is held as its text rather than as a spinner
   * selection.
   */
  @NonNull
  public final AutoCompleteTextView unitSpinner;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final EditText remarksEditText;

  @NonNull
  public final RecyclerView recyclerReceipts;

  @NonNull
  public final Button uploadReceipt;

  @NonNull
  public final Button submitBtn;

  /**
   * Several parameters share a type: two TextViews, two EditTexts and two Buttons. A subclass that
   * swaps, say, amount and remarks would still compile but read each input from the wrong field.
   */
  protected FragmentProofOfPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView referenceValue,
      TextView statusValue,
      AutoCompleteTextView unitSpinner,
      EditText amountEditText,
      EditText remarksEditText,
      RecyclerView recyclerReceipts,
      Button uploadReceipt,
      Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referenceValue = referenceValue;
    this.statusValue = statusValue;
    this.unitSpinner = unitSpinner;
    this.amountEditText = amountEditText;
    this.remarksEditText = remarksEditText;
    this.recyclerReceipts = recyclerReceipts;
    this.uploadReceipt = uploadReceipt;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static FragmentProofOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProofOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; a null root gives none.
    return ViewDataBinding.<FragmentProofOfPaymentBinding>inflateInternal(inflater, R.layout.fragment_proof_of_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProofOfPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProofOfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentProofOfPaymentBinding>inflateInternal(inflater, R.layout.fragment_proof_of_payment, null, false, component);
  }

  public static FragmentProofOfPaymentBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProofOfPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is picked by the fragment_proof_of_payment layout id; view must be that
    // layout's root for the cast to hold.
    return (FragmentProofOfPaymentBinding)bind(component, view, R.layout.fragment_proof_of_payment);
  }
}
