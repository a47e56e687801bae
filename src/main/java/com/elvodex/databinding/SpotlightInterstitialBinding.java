/*
 * Binds a spotlight interstitial layout to a view model, and its only bound behavior is the
 * call-to-action button. The constructor maps six views, passes five to PromoBinding, and creates
 * one click callback. invalidateAll then schedules a rebind in which executeBindings attaches that
 * callback to the button as a debounced click listener. A click arrives in onClick, which
 * dispatches a CtaClicked action to whichever view model is held at that moment. For that reason
 * setViewModel only records the model and notifies observers, and no rebinding of the listener is
 * needed.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.spotlight.interstitial.model.SpotlightInterstitialAction;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import com.aa.swipe.spotlight.interstitial.viewmodel.SpotlightInterstitialViewModel;

public class SpotlightInterstitialBinding extends PromoBinding implements ClickCallback.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1, the button, and slot 0, the root, have no entry here.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.gradient, 3);
    sViewsWithIds.put(R.id.text, 4);
    sViewsWithIds.put(R.id.profile_picture, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private final View.OnClickListener mCallback89;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SpotlightInterstitialBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, the button and the four ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SpotlightInterstitialBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the super constructor in its parameter order, not index order. Slot 1 is the
    // button, later reached as cta.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (Button) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.cta.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback89 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  // Invalidate-All
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks the listener as unbound. invalidateAll assigns it alone, dropping any
        // pending 0x1 bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Any-Dirty
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Any-Change
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setViewModel(SpotlightInterstitialViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 marks the view model as changed, but executeBindings has no work tied to it.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  // callback impls
  @Override
  public final void onClick(int _internalCallbackNum, View childView) {
    // localize variables for thread safety
    // viewModel
    MviViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A click that arrives before any view model is set is dropped rather than failing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.dispatch(SpotlightInterstitialAction.CtaClicked.INSTANCE);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void executeBindings() {
    long dirtyFlag = 0;
    synchronized(this) {
      dirtyFlag = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x2, so the first pass sets the listener. A later
    // setViewModel leaves 0x1, and that pass only clears the flags.
    if((dirtyFlag & 0x2L) != 0) {
      ViewExtensionsKt.setDebouncedClickListener(this.cta, this.mCallback89);
    }
  }
}
