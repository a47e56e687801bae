/*
 * Binds a rate-limit card to a RateLimitCardViewModel. setViewModel sets dirty bit 0x2, and
 * executeBindings registers the view model's state flow as observed field 0, so each emission sets
 * bit 0x1 through onFieldChange and schedules another pass. Each pass reads the current state to
 * set the community title and subtitle, the badge and second-look visibility, and the countdown
 * text and its container. A full invalidate (bit 0x4) also attaches the two click listeners and
 * disables card touch. Clicks return to onClick as ids 1 and 2 and are dispatched to the view
 * model as card actions.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;


import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.ui.SwipeCardView;
import com.aa.swipe.ui.countdowntextview.CountDownController;
import com.aa.swipe.ui.countdowntextview.CountDownTextView;
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardAction;
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardState;
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import java.util.Date;

public class ViewRateLimitCard2BindingImpl extends RateLimitCardBinding implements ClickCallback.ClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps ten layout ids to slots 9–18; slots 0–8 are filled without this map.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131363228, 9);
    sViewsWithIds.put(2131363230, 10);
    sViewsWithIds.put(2131363229, 11);
    sViewsWithIds.put(2131363227, 12);
    sViewsWithIds.put(2131363224, 13);
    sViewsWithIds.put(2131363205, 14);
    sViewsWithIds.put(2131363210, 15);
    sViewsWithIds.put(2131363211, 16);
    sViewsWithIds.put(2131362191, 17);
    sViewsWithIds.put(2131362192, 18);
  }

  // views
  @NonNull
  private final SwipeCardView mboundView1;
  // listeners
  private final View.OnClickListener mCallback289;
  private final View.OnClickListener mCallback290;

  public ViewRateLimitCard2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The 19 slots are indices 0–8 plus the ten id-mapped views at 9–18.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes,
        sViewsWithIds));
  }

  private ViewRateLimitCard2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed fields, matching the single state-flow registration at local
    // id 0 in executeBindings.
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[5],
        (ImageView) bindings[17], (LinearLayout) bindings[18],
        (TextView) bindings[6], (TextView) bindings[8],
        (ImageView) bindings[7], (ConstraintLayout) bindings[4],
        (ImageView) bindings[14], (TextView) bindings[15],
        (TextView) bindings[16], (TextView) bindings[13],
        (CountDownTextView) bindings[3], (ConstraintLayout) bindings[2],
        (TextView) bindings[12], (ImageView) bindings[9],
        (TextView) bindings[11], (TextView) bindings[10],
        (ConstraintLayout) bindings[0]);
    // Fails here instead of in the first bind when no binding component is supplied, since
    // executeBindings calls getSwipeCardBindings and getCountDownBindings on it.
    ensureBindingComponentIsNotNull(bindings.SwipeCardBindings.class);
    this.communityContainer.setTag(null);
    this.communityTextHeader.setTag(null);
    this.communityTextSubtext.setTag(null);
    this.communityUsdBadge.setTag(null);
    this.mboundView1 = (SwipeCardView) bindings[1];
    this.mboundView1.setTag(null);
    this.pymContainer.setTag(null);
    this.rateLimitCardCountdown.setTag(null);
    this.rateLimitCardCountdownContainer.setTag(null);
    // Unlike the other views, the root receives a fixed string tag rather than null before
    // setRootTag attaches the binding.
    this.root.setTag("rateLimit");
    setRootTag(root);
    // listeners
    mCallback289 = new ClickCallback(this, 1);
    // The ids 1 and 2 passed here are the sourceId cases in onClick; callback 289 goes on the
    // second-look container and callback 290 on the community container.
    mCallback290 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x4 alone is enough, because both the 0x4 and 0x7 checks in executeBindings
      // include it, so a full invalidate runs every block.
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
  public void setViewModel(RateLimitCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x2 falls inside the 0x7 mask, so a new view model re-registers its flow and rebinds
      // all state-derived views.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local id 0 is the state flow registered in executeBindings; changes from any other local
        // id are ignored.
        return onRateLimitStateChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }
    return false;
  }

  private boolean onRateLimitStateChanged(kotlinx.coroutines.flow.StateFlow<RateLimitCardState> object, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-value change reported for the flow; returning true makes the
      // framework schedule a rebind with bit 0x1 set.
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
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        MviViewModel viewModel = mViewModel;
        // Clicks that arrive before a view model is set are dropped.
        if (viewModel != null) {
          viewModel.dispatch(RateLimitCardAction.PeopleMissedButtonSelected.INSTANCE);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        MviViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.dispatch(RateLimitCardAction.USDCommunityButtonSelected.INSTANCE);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The flag is copied and zeroed under the lock so that changes arriving during this pass
      // mark the next one.
      mDirtyFlags = 0;
    }
    // viewModel
    RateLimitCardViewModel viewModel = mViewModel;
    // stateLiveData.value.communityBadgeVisibility
    boolean stateLiveDataValueCommunityBadgeVisibility = false;
    // stateLiveData.value.countdownTime
    Date stateLiveDataValueCountdownTime = null;
    // stateLiveData.value.communityTitle
    String stateLiveDataValueCommunityTitle = null;
    // stateLiveData.value.communitySubtitle
    String stateLiveDataValueCommunitySubtitle;
    // stateLiveData.value.secondLookButtonVisibility
    boolean stateLiveDataValueSecondLookButtonVisibility;
    // viewModel.countDownController
    CountDownController viewModelCountDownController;
    // stateLiveData.value.countdownTime != null
    boolean stateLiveDataValueCountdownTimeNotNull;

    // Mask 0x7 covers the state, the view model and a full invalidate. For example, after
    // setViewModel the flag is 0x2, and 0x2 & 0x7 = 0x2, so the flow is re-registered and its
    // current value read.
    if ((dirtyFlags & 0x7L) != 0) {
      // viewModel.stateLiveData
      kotlinx.coroutines.flow.StateFlow<RateLimitCardState> viewModelStateLiveData;
      if (viewModel != null) {
        viewModelStateLiveData = viewModel.getState();
        viewModelCountDownController = viewModel.getCountDownController();
      } else {
        viewModelCountDownController = null;
        viewModelStateLiveData = null;
      }
      // Passing the flow here replaces any earlier registration for id 0, or removes it when the
      // flow is null, and this registration is what routes emissions to onFieldChange.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateLiveData);

      // stateLiveData.value
      RateLimitCardState stateLiveDataValue;
      if (viewModelStateLiveData != null) {
        stateLiveDataValue = viewModelStateLiveData.getValue();
      } else {
        stateLiveDataValue = null;
      }
      // With no state, both visibilities are false and the texts and countdown time are null, so
      // the countdown container is hidden as well.
      if (stateLiveDataValue != null) {
        stateLiveDataValueCommunityTitle = stateLiveDataValue.getCommunityTitle();
        stateLiveDataValueCountdownTime = stateLiveDataValue.getCountdownTime();
        stateLiveDataValueCommunitySubtitle = stateLiveDataValue.getCommunitySubtitle();
        stateLiveDataValueCommunityBadgeVisibility = stateLiveDataValue.getCommunityBadgeVisibility();
        stateLiveDataValueSecondLookButtonVisibility = stateLiveDataValue.getSecondLookButtonVisibility();
      } else {
        stateLiveDataValueSecondLookButtonVisibility = false;
        stateLiveDataValueCommunityBadgeVisibility = false;
        stateLiveDataValueCommunityTitle = null;
        stateLiveDataValueCommunitySubtitle = null;
      }
      stateLiveDataValueCountdownTimeNotNull = stateLiveDataValueCountdownTime != null;
      if ((dirtyFlags & 0x7L) != 0) {
        if (stateLiveDataValueCountdownTimeNotNull) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
    } else {
      stateLiveDataValueCountdownTimeNotNull = false;
      stateLiveDataValueSecondLookButtonVisibility = false;
      stateLiveDataValueCommunitySubtitle = null;
      stateLiveDataValueCountdownTime = null;
      viewModelCountDownController = null;
    }
    // The listeners and the touch setting never change, so they are applied only when bit 0x4 is
    // set, which the constructor's invalidateAll guarantees once.
    if ((dirtyFlags & 0x4L) != 0) {
      this.communityContainer.setOnClickListener(mCallback290);
      // Disables card touch on the SwipeCardView through the component's swipe-card bindings.
      this.mBindingComponent.getSwipeCardBindings().setCardTouchEnabled(this.mboundView1, Boolean.FALSE);
      this.pymContainer.setOnClickListener(mCallback289);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ViewExtensionsKt.setTextIfNotBlank(this.communityTextHeader, stateLiveDataValueCommunityTitle);
      ViewExtensionsKt.setTextIfNotBlank(this.communityTextSubtext, stateLiveDataValueCommunitySubtitle);
      ViewExtensionsKt.setVisibleOrGone(this.communityUsdBadge, stateLiveDataValueCommunityBadgeVisibility);
      ViewExtensionsKt.setVisibleOrGone(this.pymContainer, stateLiveDataValueSecondLookButtonVisibility);
      // The countdown binding receives the target time and the view model's controller, and both
      // are null when there is no state or view model.
      this.mBindingComponent.getCountDownBindings().setCountDownText(this.rateLimitCardCountdown, stateLiveDataValueCountdownTime, viewModelCountDownController, null, 2131099820);
      // The container is visible exactly when countdownTime is non-null; for example, a state with
      // a null time hides it while the text binding above still runs.
      ViewExtensionsKt.setVisibleOrGone(this.rateLimitCardCountdownContainer, stateLiveDataValueCountdownTimeNotNull);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.stateLiveData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): stateLiveData.value.countdownTime == null
      flag 4 (0x10L): stateLiveData.value.countdownTime != null
    flag mapping end*/
}
