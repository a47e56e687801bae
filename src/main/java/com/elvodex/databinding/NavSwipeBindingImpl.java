/*
 * Binds a swipe navigation item: it shows the swipe icon as selected whenever the nav view model's
 * current state points at the swipe option, and routes taps on the inner container to that view
 * model. The view model's state flow is watched as local field 0, so each emission raises a dirty
 * bit and executeBindings recomputes the selection. Setters and flow callbacks raise bits under
 * the instance lock; executeBindings snapshots and clears them.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavFlowState;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.nav.option.NavOption;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import app.nav.NavMenuItem;

public class NavSwipeBindingImpl extends NavSwipeBinding implements ClickCallback.ClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;
  // listeners
  private final View.OnClickListener mCallback185;

  public NavSwipeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
        sViewsWithIds));
  }

  private NavSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.navSwipe.setTag(null);
    setRootTag(root);
    // listeners
    mCallback185 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 makes the next pass both attach the click listener and recompute selection, since
      // every 0x7 test includes it.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setNavViewModel(NavViewModel NavViewModel) {
    this.mNavViewModel = NavViewModel;
    synchronized (this) {
      // Raising 0x2 recomputes selection and re-registers the flow for the new view model, but
      // leaves the click listener alone, because that needs 0x4.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onNavLiveDataChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }
    return false;
  }

  /**
   * fieldId 0 means the flow's value changed; it raises 0x1 and returns true to report the change.
   */
  private boolean onNavLiveDataChanged(kotlinx.coroutines.flow.StateFlow<NavFlowState> object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    NavViewModel viewModel = mNavViewModel;
    // A tap with no view model or no view does nothing; otherwise it asks the view model to
    // navigate to the swipe option's id, passing false and null as the last two arguments.
    if (viewModel != null) {
      // swipeItem
      NavOption swipeItem = NavOption.Swipe.INSTANCE;
      if (swipeItem != null) {
        // swipeItem.getId()
        int swipeItemId = swipeItem.getId();
        if (callbackArg_0 != null) {
          // view.getContext()
          Context viewGetContext = callbackArg_0.getContext();
          viewModel.navigateToMenuItem(swipeItemId, viewGetContext, false, null);
        }
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock lets changes that arrive during this pass set
    // fresh bits and schedule another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    NavViewModel viewModel = mNavViewModel;
    // viewModel.navFlow.value.item.isSameItem(swipeItem)
    boolean swipeItemIsSelected = false;

    if ((dirtyFlags & 0x7L) != 0) {
      // viewModel.navFlow.value.item
      NavMenuItem viewModelSelectedItemValueItem = null;
      // viewModel.navFlow
      kotlinx.coroutines.flow.StateFlow<NavFlowState> viewModelSelectedItem;
      if (viewModel != null) {
        viewModelSelectedItem = viewModel.getNavFlow();
      } else {
        viewModelSelectedItem = null;
      }
      // Runs on every pass that reaches here, so a new view model's flow replaces the old one at
      // local field 0.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSelectedItem);

      // viewModel.navFlow.value
      NavFlowState viewModelSelectedItemValue;
      if (viewModelSelectedItem != null) {
        viewModelSelectedItemValue = viewModelSelectedItem.getValue();
      } else {
        viewModelSelectedItemValue = null;
      }
      if (viewModelSelectedItemValue != null) {
        viewModelSelectedItemValueItem = viewModelSelectedItemValue.getItem();
      }
      // Selected only when the current item's id equals the swipe option's id; a null view model,
      // flow, value or item leaves it false. Example: current item is the swipe option gives true,
      // any other item gives false.
      if (viewModelSelectedItemValueItem != null) {
        swipeItemIsSelected = viewModelSelectedItemValueItem.getItemId() == NavOption.Swipe.INSTANCE.getId();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback185);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ViewExtensionsKt.setSelectedState(this.navSwipe, swipeItemIsSelected);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.navFlow
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
