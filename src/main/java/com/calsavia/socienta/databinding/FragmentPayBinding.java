/*
 * Declares the pay screen's views as final fields, plus two bindable variables, a PayModel and a
 * PayViewModel. Their setters are left to the implementation, and the getters only return the
 * stored fields. The amount and card-name inputs are nested bindings of an included layout, so
 * their inner views are reached through them. All inflate and bind calls end in inflateInternal or
 * bind with the fragment_pay layout id, and the overloads without a component pass
 * DataBindingUtil's default.
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.PayModel;
import com.calsavia.socienta.presentation.home.payment_screen.PayViewModel;

/**
 * Binds the pay screen: the property, the current-balance / other-amount choice, the amount and
 * card name fields (included edit-text layouts), the card number and expiry fields, direct pay or
 * installments with the issuer picker and plans list, the agreement boxes and the progress bar.
 * The policy links and the pay button call the view model.
 */
public abstract class FragmentPayBinding extends ViewDataBinding {
  /**
   * There are four agreement boxes: one for all, then terms, privacy and refund. This binding sets
   * no link between them, so checking one does not change the others here.
   */
  @NonNull
  public final CheckBox agreeAllCheckBox;

  @NonNull
  public final CheckBox agreePpCheckBox;

  @NonNull
  public final CheckBox agreeRpCheckBox;

  @NonNull
  public final CheckBox agreeTcCheckBox;

  /**
   * A nested binding, not a view; the views inside the included layout are reached through it.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding cardNameInput;

  @NonNull
  public final EditText cardNumberField;

  @NonNull
  public final RadioButton currentBalanceRadioButton;

  @NonNull
  public final EditText dateField;

  @NonNull
  public final CheckBox directPayCheckBox;

  @NonNull
  public final LinearLayout lytCheckDirectPay;

  @NonNull
  public final LinearLayout lytCheckPayInstallments;

  @NonNull
  public final LinearLayout lytIssuers;

  @NonNull
  public final RadioButton otherAmountRadioButton;

  @NonNull
  public final ProgressBar payProgressBar;

  /**
   * Same included layout as cardNameInput; the implementation binds the model's amount to it in
   * both directions.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding paymentAmountInput;

  @NonNull
  public final CheckBox paymentInstallmentsCheckBox;

  @NonNull
  public final TextView propertyValue;

  @NonNull
  public final RecyclerView recyclerPlans;

  /**
   * No value or listener is bound to the picker; its items and selection are set through this
   * field.
   */
  @NonNull
  public final AutoCompleteTextView spnPlanDetails;

  @NonNull
  public final TextView titleDirectPay;

  @NonNull
  public final TextView titlePaymentInstallments;

  /**
   * Written only by the implementation's setModel, which also flags the change and requests the
   * rebind that pushes the amount and card name into the inputs.
   */
  @Bindable
  protected PayModel mModel;

  /**
   * Read by the click handlers when a click happens; while it is null those clicks do nothing.
   */
  @Bindable
  protected PayViewModel mViewModel;

  /**
   * Views arrive in the parameter order, not the layout's slot order; the implementation casts
   * each one from its slot, for example cardNameInput from slot 9.
   */
  protected FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeAllCheckBox, CheckBox agreePpCheckBox, CheckBox agreeRpCheckBox,
      CheckBox agreeTcCheckBox, MyEditTextOverFlowTitleBinding cardNameInput,
      EditText cardNumberField, RadioButton currentBalanceRadioButton, EditText dateField,
      CheckBox directPayCheckBox, LinearLayout lytCheckDirectPay,
      LinearLayout lytCheckPayInstallments, LinearLayout lytIssuers,
      RadioButton otherAmountRadioButton, ProgressBar payProgressBar,
      MyEditTextOverFlowTitleBinding paymentAmountInput, CheckBox paymentInstallmentsCheckBox,
      TextView propertyValue, RecyclerView recyclerPlans, AutoCompleteTextView spnPlanDetails,
      TextView titleDirectPay, TextView titlePaymentInstallments) {
    // _localFieldCount sizes the table of observed fields; the implementation passes 2, one for
    // each included input.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeAllCheckBox = agreeAllCheckBox;
    this.agreePpCheckBox = agreePpCheckBox;
    this.agreeRpCheckBox = agreeRpCheckBox;
    this.agreeTcCheckBox = agreeTcCheckBox;
    this.cardNameInput = cardNameInput;
    this.cardNumberField = cardNumberField;
    this.currentBalanceRadioButton = currentBalanceRadioButton;
    this.dateField = dateField;
    this.directPayCheckBox = directPayCheckBox;
    this.lytCheckDirectPay = lytCheckDirectPay;
    this.lytCheckPayInstallments = lytCheckPayInstallments;
    this.lytIssuers = lytIssuers;
    this.otherAmountRadioButton = otherAmountRadioButton;
    this.payProgressBar = payProgressBar;
    this.paymentAmountInput = paymentAmountInput;
    this.paymentInstallmentsCheckBox = paymentInstallmentsCheckBox;
    this.propertyValue = propertyValue;
    this.recyclerPlans = recyclerPlans;
    this.spnPlanDetails = spnPlanDetails;
    this.titleDirectPay = titleDirectPay;
    this.titlePaymentInstallments = titlePaymentInstallments;
  }

  /**
   * Abstract so the implementation can set a dirty bit and request a rebind; getModel just returns
   * the field without any binding work.
   */
  public abstract void setModel(@Nullable PayModel model);

  @Nullable
  public PayModel getModel() {
    return mModel;
  }

  /**
   * Left to the implementation; there, setting the view model changes no view and only affects
   * later clicks.
   */
  public abstract void setViewModel(@Nullable PayViewModel viewModel);

  @Nullable
  public PayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is only handed on to the binding; this app's component has no adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the root is added to the parent, and when
    // false a non-null parent only supplies layout parameters.
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root has no container layout parameters.
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, null, false, component);
  }

  public static FragmentPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_pay; the cast relies on the view coming from
    // that layout.
    return (FragmentPayBinding)bind(component, view, R.layout.fragment_pay);
  }
}
