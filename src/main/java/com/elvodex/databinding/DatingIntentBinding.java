/*
 * Exposes the views of the fragment_dating_intent layout as final fields and offers static inflate
 * methods that build this binding from that layout. The three-argument inflate forwards to the
 * four-argument overload with the default component. That overload hands the layout id to
 * ViewDataBinding.inflateInternal and casts the result to this type. The capture intent view model
 * is set through an abstract setter that a subclass implements.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;

public abstract class DatingIntentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout datingIntentContainer;

  @NonNull
  public final ImageView datingIntentDismiss;

  @NonNull
  public final Button datingIntentDone;

  @NonNull
  public final RecyclerView datingIntentRecycler;

  @NonNull
  public final TextView datingIntentTitle;

  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final CardView root;

  /**
   * No code in this class writes this field, so getCaptureIntentViewModel() returns null until a
   * subclass setter fills it.
   */
  protected CaptureIntentViewModel mCaptureIntentViewModel;

  public DatingIntentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout datingIntentContainer, ImageView datingIntentDismiss, Button datingIntentDone,
      RecyclerView datingIntentRecycler, TextView datingIntentTitle, ProgressBar loadingState,
      CardView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datingIntentContainer = datingIntentContainer;
    this.datingIntentDismiss = datingIntentDismiss;
    this.datingIntentDone = datingIntentDone;
    this.datingIntentRecycler = datingIntentRecycler;
    this.datingIntentTitle = datingIntentTitle;
    this.loadingState = loadingState;
    this.root = root;
  }

  public abstract void setCaptureIntentViewModel(@Nullable CaptureIntentViewModel CaptureIntentViewModel);

  public CaptureIntentViewModel getCaptureIntentViewModel() {
    return mCaptureIntentViewModel;
  }

  @NonNull
  public static DatingIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component returned by DataBindingUtil.getDefaultComponent(), so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the three-argument overload still routes every inflation through it.
   */
  @Deprecated
  @NonNull
  public static DatingIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal building a DatingIntentBinding for this layout id.
    // attachToRoot decides whether the inflated view is added to root.
    return (DatingIntentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dating_intent, root, attachToRoot, bindingComponent);
  }

}
