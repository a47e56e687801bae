/*
 * Binds a navigation badge: a StateFlow<Integer> counter drives the text and visibility of the
 * counter view, and a click on the badge frame asks the NavViewModel to navigate to the
 * communities in-app notifications option. Setters store their variable, set a dirty bit and
 * request a rebind. The counter flow is also registered as observable field 0, so each value it
 * emits sets the same bit through onFieldChange. executeBindings copies and clears the bits under
 * the lock and updates only the views whose inputs changed. The bits are 0x1 for the counter, 0x2
 * for the nav view model and 0x4 for a full rebind.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.nav.option.CommunitiesInAppNotificationsNavOption;
import com.aa.swipe.nav.option.NavOption3;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class NotificationBadgeBinding extends NavBinding implements ClickCallback.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    viewsWithIds.put(2131362933, 3);
  }

  // views
  @NonNull
  private final FrameLayout rootFrame;
  @NonNull
  private final FrameLayout badgeFrame;
  // listeners
  private final View.OnClickListener clickCallback;

  public NotificationBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root frame, the badge frame, the text view in slot 2 and the image view in
    // slot 3, which is found by its id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private NotificationBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the counter flow, which setInAppNotificationCounter registers at index 0.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.badgeFrame = (FrameLayout) bindings[1];
    this.badgeFrame.setTag(null);
    this.newActive.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
          // Only 0x4 is set, but executeBindings tests the counter with mask 0x5, so a full rebind
          // also recomputes the counter text.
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
  public void setInAppNotificationCounter(@Nullable StateFlow<Integer> inAppNotificationCounter) {
    // This ties the flow to local field 0 so its emissions reach onFieldChange; passing another
    // flow moves the registration to it.
    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inAppNotificationCounter);
    this.mInAppNotificationCounter = inAppNotificationCounter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Override
  public void setNavViewModel(@Nullable NavViewModel NavViewModel) {
    this.mNavViewModel = NavViewModel;
    synchronized(this) {
      // No view update tests 0x2, because onClick reads mNavViewModel at the moment of the click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the counter flow; any other id returns false, which requests no rebind.
        return onCounterChanged((StateFlow<Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onCounterChanged(StateFlow<Integer> CounterObservable, int fieldId) {
    switch (fieldId) {
      // the whole observable changed
      case 0: {
        synchronized(this) {
            // Setting the counter bit makes the next pass re-read the flow's current value;
            // returning true tells ViewDataBinding to schedule that pass.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    NavViewModel navViewModel = mNavViewModel;
    boolean navViewModelJavaLangObjectNull = false;

    navViewModelJavaLangObjectNull = (navViewModel) != (null);
    // With no view model, or no view passed to the callback, a click does nothing.
    if (navViewModelJavaLangObjectNull) {
      NavOption3 navOption = CommunitiesInAppNotificationsNavOption.INSTANCE;
      if (navOption != null) {
        int navOptionId = navOption.getId();
        if (callbackArg_0 != null) {
          Context context = callbackArg_0.getContext();
          navViewModel.navigateToMenuItem(navOptionId, context, false, null);
        }
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StateFlow<Integer> inAppNotificationCounter = mInAppNotificationCounter;
    String counterText = null;
    int counter = 0;
    boolean counterOverflow = false;
    boolean counterVisible = false;

    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox maps a null flow or a null value to 0.
      counter = ViewDataBinding.safeUnbox(inAppNotificationCounter != null ? inAppNotificationCounter.getValue() : null);
      // Example: 0 gives no text shown and counterVisible false; 42 gives "42"; 150 is over 99, so
      // the overflow string is used.
      counterOverflow = counter > 99;
      counterVisible = counter > 0;
      if (counterOverflow) {
          dirtyFlags |= 0x10L;
      }
      else {
          dirtyFlags |= 0x8L;
      }
    }
    // 0x8 is set only when the count is 99 or less, so the number is formatted only when it will
    // be shown.
    String counterValueText = (dirtyFlags & 0x8L) != 0 ? String.valueOf(counter) : null;
    if ((dirtyFlags & 0x5L) != 0) {
      // 2131952087: overflow text shown above 99 notifications
      counterText = counterOverflow ? this.newActive.getResources().getString(2131952087) : counterValueText;
    }
    // The click listener and the text appearance do not depend on any variable, so they are
    // applied only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      this.badgeFrame.setOnClickListener(clickCallback);
      // 2130969384: text appearance attribute of the counter
      ViewExtensionsKt.setTextAppearanceIfValid(this.newActive, 2130969384);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.newActive, counterText);
      // counterVisible is true only for counts above 0.
      ViewExtensionsKt.setVisibleOrGone(this.newActive, counterVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
