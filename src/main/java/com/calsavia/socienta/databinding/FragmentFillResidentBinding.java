/*
 * Declares the resident form's view references and two layout variables, a ResidentModel and a
 * FillResidentViewModel, plus the factories that inflate or bind R.layout.fragment_fill_resident.
 * Most inputs are held as the bindings of included layouts rather than as raw views, so their
 * inner views are reached through those nested binding objects. Setting either variable is left to
 * the subclass; each getter returns what was last stored, null before any set. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.calsavia.socienta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsavia.socienta.dubai_south.R;
import com.calsavia.socienta.model.ResidentModel;
import com.calsavia.socienta.presentation.home.fill_resident.FillResidentViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the resident / staff member form of a move-in request: e-mail, full name, birth date,
 * gender buttons, nationality, occupation and the passport, visa and Emirates ID attachments,
 * with the resident model and the view model.
 */
public abstract class FragmentFillResidentBinding extends ViewDataBinding {
  @NonNull
  public final MyDatePickerOverFlowTitleBinding dateOfBirthEditText;

  /**
   * emailEditTextLayout, fullNameEditText and occupationEditText share one binding type, so each
   * is a separate instance of the same included layout.
   */
  @NonNull
  public final MyEditTextOverFlowTitleBinding emailEditTextLayout;

  /**
   * emirateIdEditText, passportEditText and visaEditText are likewise three instances of the
   * attach view layout's binding.
   */
  @NonNull
  public final MyAttachViewOverFlowTitleBinding emirateIdEditText;

  @NonNull
  public final MaterialButton femaleButton;

  @NonNull
  public final MyEditTextOverFlowTitleBinding fullNameEditText;

  @NonNull
  public final MaterialButton maleButton;

  @NonNull
  public final MyDialogSpinnerBinding nationalityEditText;

  @NonNull
  public final MyEditTextOverFlowTitleBinding occupationEditText;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding passportEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final MyAttachViewOverFlowTitleBinding visaEditText;

  @Bindable
  protected ResidentModel mModel;

  @Bindable
  protected FillResidentViewModel mViewModel;

  /**
   * The parameters after the field count follow the alphabetical order of the field names, and
   * each is stored unchanged in the field of the same name.
   */
  protected FragmentFillResidentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyDatePickerOverFlowTitleBinding dateOfBirthEditText,
      MyEditTextOverFlowTitleBinding emailEditTextLayout,
      MyAttachViewOverFlowTitleBinding emirateIdEditText,
      MaterialButton femaleButton,
      MyEditTextOverFlowTitleBinding fullNameEditText,
      MaterialButton maleButton,
      MyDialogSpinnerBinding nationalityEditText,
      MyEditTextOverFlowTitleBinding occupationEditText,
      MyAttachViewOverFlowTitleBinding passportEditText,
      ProgressBar progressBar,
      Button submitBtn,
      MyAttachViewOverFlowTitleBinding visaEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.emailEditTextLayout = emailEditTextLayout;
    this.emirateIdEditText = emirateIdEditText;
    this.femaleButton = femaleButton;
    this.fullNameEditText = fullNameEditText;
    this.maleButton = maleButton;
    this.nationalityEditText = nationalityEditText;
    this.occupationEditText = occupationEditText;
    this.passportEditText = passportEditText;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
    this.visaEditText = visaEditText;
  }

  public abstract void setModel(@Nullable ResidentModel model);

  @Nullable
  public ResidentModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable FillResidentViewModel viewModel);

  @Nullable
  public FillResidentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated view is added to root and the binding is still
   * returned.
   */
  @NonNull
  public static FragmentFillResidentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillResidentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFillResidentBinding>inflateInternal(inflater, R.layout.fragment_fill_resident, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFillResidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so the caller adds the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentFillResidentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFillResidentBinding>inflateInternal(inflater, R.layout.fragment_fill_resident, null, false, component);
  }

  public static FragmentFillResidentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of a fragment_fill_resident layout.
   */
  @Deprecated
  public static FragmentFillResidentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFillResidentBinding)bind(component, view, R.layout.fragment_fill_resident);
  }
}
