/*
 * Holds every view of the report dialog as a public final field, plus three bound variables
 * (interactor, loading flag, view model) that a subclass fills in. The subclass resolves the views
 * and passes them to the constructor, which hands the binding component, root and observed-field
 * count on to ViewDataBinding. The setters are abstract, so storing values and scheduling rebinds
 * both happen in the subclass. The getters here only return the protected fields, so they show
 * whatever the subclass's setters last stored.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.user.injection.ReportButtonView;
import com.aa.swipe.user.injection.Releasable;
import com.aa.swipe.user.injection.ReportUserViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract base for the report dialog binding. It holds the views and three variables, and leaves
 * the setters to a subclass.
 */
public abstract class FragmentReportDialogBinding extends ViewDataBinding {

  /**
   * Public final, so callers read views directly but cannot replace them after construction.
   */
  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView reportDialogDescription;

  @NonNull
  public final View reportDialogDescriptionDivider;

  @NonNull
  public final ConstraintLayout reportDialogFreeResponse;

  @NonNull
  public final TextView reportDialogFreeResponseCancel;

  @NonNull
  public final EditText reportDialogFreeResponseDetails;

  @NonNull
  public final ReportButtonView reportDialogFreeResponseOption;

  @NonNull
  public final View reportDialogFreeResponseOptionDivider;

  @NonNull
  public final TextInputLayout reportDialogFreeResponseRoot;

  @NonNull
  public final TextView reportDialogFreeResponseSubmit;

  @NonNull
  public final Guideline reportDialogGuidelineEnd;

  @NonNull
  public final Guideline reportDialogGuidelineStart;

  @NonNull
  public final LinearLayout reportDialogReasons;

  @NonNull
  public final TextView reportDialogReasonsCancel;

  @NonNull
  public final RecyclerView reportDialogReasonsRecycler;

  @NonNull
  public final TextView reportDialogSubtitle;

  @NonNull
  public final TextView reportDialogTitle;

  /**
   * Each variable stays null until its setter stores a value.
   */
  protected Releasable mInteractor;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  protected Boolean mLoading;

  /**
   * Protected so the subclass setter can assign it directly. getViewModel returns this field
   * unchanged.
   */
  protected ReportUserViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding and sets how many observable local fields
   * the subclass may register.
   */
  public FragmentReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressIndicator, TextView reportDialogDescription,
      View reportDialogDescriptionDivider, ConstraintLayout reportDialogFreeResponse,
      TextView reportDialogFreeResponseCancel, EditText reportDialogFreeResponseDetails,
      ReportButtonView reportDialogFreeResponseOption, View reportDialogFreeResponseOptionDivider,
      TextInputLayout reportDialogFreeResponseRoot, TextView reportDialogFreeResponseSubmit,
      Guideline reportDialogGuidelineEnd, Guideline reportDialogGuidelineStart,
      LinearLayout reportDialogReasons, TextView reportDialogReasonsCancel,
      RecyclerView reportDialogReasonsRecycler, TextView reportDialogSubtitle,
      TextView reportDialogTitle) {
    // Each view is stored exactly as passed. The @NonNull fields rely on the subclass passing
    // views that exist in the layout.
    super( _bindingComponent, _root, _localFieldCount);
    // Each parameter goes to the field of the same name. Several parameters share a type
    // (TextView, View, Guideline), so swapping two of them at the call site would still compile
    // but bind the wrong views.
    this.progressIndicator = progressIndicator;
    this.reportDialogDescription = reportDialogDescription;
    this.reportDialogDescriptionDivider = reportDialogDescriptionDivider;
    this.reportDialogFreeResponse = reportDialogFreeResponse;
    this.reportDialogFreeResponseCancel = reportDialogFreeResponseCancel;
    this.reportDialogFreeResponseDetails = reportDialogFreeResponseDetails;
    this.reportDialogFreeResponseOption = reportDialogFreeResponseOption;
    this.reportDialogFreeResponseOptionDivider = reportDialogFreeResponseOptionDivider;
    this.reportDialogFreeResponseRoot = reportDialogFreeResponseRoot;
    this.reportDialogFreeResponseSubmit = reportDialogFreeResponseSubmit;
    this.reportDialogGuidelineEnd = reportDialogGuidelineEnd;
    this.reportDialogGuidelineStart = reportDialogGuidelineStart;
    this.reportDialogReasons = reportDialogReasons;
    this.reportDialogReasonsCancel = reportDialogReasonsCancel;
    this.reportDialogReasonsRecycler = reportDialogReasonsRecycler;
    this.reportDialogSubtitle = reportDialogSubtitle;
    this.reportDialogTitle = reportDialogTitle;
  }

  /**
   * Whether storing an interactor marks bindings dirty or triggers a rebind is left to the
   * subclass.
   */
  public abstract void setInteractor(Releasable interactor);

  public Releasable getInteractor() {
    return mInteractor;
  }

  /**
   * Null is accepted here. What a null loading value means for the views is up to the subclass.
   */
  public abstract void setLoading(Boolean loading);

  /**
   * May return null, so unboxing the result straight to boolean can throw NullPointerException.
   */
  public Boolean getLoading() {
    return mLoading;
  }

  /**
   * The subclass must assign mViewModel itself, or getViewModel keeps returning the old value.
   */
  public abstract void setViewModel(ReportUserViewModel viewModel);

  /**
   * Returns null until a view model has been stored.
   */
  public ReportUserViewModel getViewModel() {
    return mViewModel;
  }
}
