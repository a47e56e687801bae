/*
 * Declares the binding for the capture-gender layout. It holds final references to the layout's
 * views and the current CaptureGenderViewModel. inflate uses DataBindingUtil's default component
 * and passes it to inflateWithComponent, which inflates the layout through ViewDataBinding and
 * casts the result. A concrete subclass must supply setViewModel.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.capturegender.view.CaptureGenderView;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;

public abstract class FragmentCaptureGenderBinding extends ViewDataBinding {

  // views
  @NonNull
  public final TextView backgroundDisclosureText;
  @NonNull
  public final CaptureGenderView contentCaptureGenderView;
  @NonNull
  public final ConstraintLayout contentContainer;
  @NonNull
  public final Button continueBtn;
  @NonNull
  public final ProgressBar progressIndicator;
  @NonNull
  public final ConstraintLayout rootContainer;
  // variables
  protected CaptureGenderViewModel mViewModel;

  /**
   * The views arrive already resolved from the subclass's bindings array, and _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  public FragmentCaptureGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backgroundDisclosureText, CaptureGenderView contentCaptureGenderView,
      ConstraintLayout contentContainer, Button continueBtn, ProgressBar progressIndicator,
      ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundDisclosureText = backgroundDisclosureText;
    this.contentCaptureGenderView = contentCaptureGenderView;
    this.contentContainer = contentContainer;
    this.continueBtn = continueBtn;
    this.progressIndicator = progressIndicator;
    this.rootContainer = rootContainer;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CaptureGenderViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, which is null before the first call.
   */
  public CaptureGenderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCaptureGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast means the layout must produce a FragmentCaptureGenderBinding; any other binding type
   * would throw ClassCastException.
   */
  @Deprecated
  @NonNull
  public static FragmentCaptureGenderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // 2131558583: capture gender layout
    return (FragmentCaptureGenderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_capture_gender, root, attachToRoot, _bindingComponent);
  }

}
