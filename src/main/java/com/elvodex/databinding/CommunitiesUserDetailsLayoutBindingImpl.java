/*
 * Binds a community user details screen to its view model's ui state flow and to an included
 * privacy and support layout. A new view model or an emission from the observed StateFlow sets a
 * dirty bit and requests a rebind. executeBindings() then re-registers the flow, reads the current
 * state, and updates the name text, online indicator, admin badge and privacy section visibility.
 * The included binding shares this binding's lifecycle owner and view model, and its own pending
 * work runs at the end of each pass. The back button dispatches a close action to the view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.LifecycleOwner;

import com.aa.swipe.R;
import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsAction;
import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsState;
import com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the user details screen to CommunitiesUserDetailsViewModel. Dirty bits: 0x1 means the ui
 * state flow emitted, 0x2 means a new view model, and 0x4 means a full rebind. 8 and 16 are set
 * inside executeBindings() to pick the branch for the self flag.
 */
public class CommunitiesUserDetailsLayoutBindingImpl
  extends CommunitiesUserDetailsLayoutBinding
  implements ClickCallback.ClickListener
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  private final UserDetailsBinding mboundView01;
  private final View.OnClickListener mCallback203;
  
  static
  {
    // Eight binding slots with one include: the included layout sits under the root at slot 7,
    // after the six named views at slots 1 to 6.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(0, new String[] { "communities_privacy_and_support_list" }, new int[] { 7 }, new int[] { R.layout.user_details });
    sViewsWithIds = null;
  }
  
  public CommunitiesUserDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  private CommunitiesUserDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // One local field: the ui state flow, which is registered as id 0 in executeBindings().
    super(bindingComponent, root, 1, (ImageButton)bindings[1], (ShapeableImageView)bindings[2], (EmojiTextView)bindings[4], (AppCompatTextView)bindings[6], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[5]);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView01 = (UserDetailsBinding)bindings[7];
    // Registers the include as a child of this binding; hasPendingBindings(), invalidateAll(),
    // setLifecycleOwner() and executeBindings() also forward to it explicitly.
    setContainedBinding(this.mboundView01);
    this.userDetailsBackButton.setTag(null);
    this.userDetailsIcon.setTag(null);
    this.userDetailsName.setTag(null);
    this.userDetailsPrivacyTitle.setTag(null);
    this.userDetailsUserActive.setTag(null);
    this.verifiedAdmin.setTag(null);
    setRootTag(root);
    // Callback id 1 is the only one this binding creates, so onClick() does not read sourceId.
    this.mCallback203 = new ClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // clear.
    return this.mboundView01.hasPendingBindings();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the flags with the full-rebind bit rather than adding to them; bit 4 alone still
      // passes the 0x7 and 0x6 masks in executeBindings(), so every section runs.
      this.mDirtyFlags = 4L;
    }
    this.mboundView01.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    // Only local field 0, the ui state flow, is observed; any other id is ignored.
    return onChangeUiState((StateFlow)object, fieldId);
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner so it follows the same lifecycle as this binding.
    this.mboundView01.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public void setUserDetailsViewModel(CommunitiesUserDetailsViewModel userDetailsViewModel)
  {
    this.mUserDetailsViewModel = userDetailsViewModel;
    synchronized (this)
    {
      // The view model change bit. With 0x4, it also makes executeBindings() pass the view model to the included
      // binding.
      this.mDirtyFlags |= 0x2;
    }
    // Notifies listeners of this bindable property before requesting the rebind.
    notifyPropertyChanged(133);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CommunitiesUserDetailsViewModel userDetailsViewModel = this.mUserDetailsViewModel;
    // Any of the state, view model and full-rebind bits means the state must be read again.
    long stateDirtyFlags = dirtyFlags & 0x7;
    Boolean self = null;
    boolean privacyVisible = false;
    Boolean online;
    boolean selfMissing;
    boolean verifiedAdminVisible;
    String name;
    if (stateDirtyFlags != 0L)
    {
      StateFlow<CommunitiesUserDetailsState> uiState;
      if (userDetailsViewModel != null) {
        uiState = userDetailsViewModel.getState();
      } else {
        uiState = null;
      }
      // Moves the observation of local field 0 to the current view model's flow, or clears it when
      // there is no flow, so a replaced view model stops triggering rebinds here.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
      CommunitiesUserDetailsState state;
      if (uiState != null) {
        state = uiState.getValue();
      } else {
        state = null;
      }
      Boolean verifiedAdmin;
      if (state != null)
      {
        online = state.isOnline();
        self = state.getSelf();
        name = state.getName();
        verifiedAdmin = state.getVerifiedAdmin();
      }
      else
      {
        verifiedAdmin = null;
        online = null;
        name = null;
      }
      // self keeps its null start value when there is no state, so a missing state counts as self
      // unknown.
      selfMissing = self == null;
      // safeUnbox turns a null Boolean into false, so the badge is hidden when the flag or the
      // whole state is absent.
      verifiedAdminVisible = ViewDataBinding.safeUnbox(verifiedAdmin);
      if (stateDirtyFlags != 0L)
      {
        // Records the chosen branch in the local bits 16 and 8, which are never written back to
        // mDirtyFlags.
        if (selfMissing) {
          dirtyFlags |= 16L;
        } else {
          dirtyFlags |= 8L;
        }
      }
    }
    else
    {
      name = null;
      online = null;
      verifiedAdminVisible = false;
      selfMissing = false;
    }
    boolean notSelf;
    // self is unboxed only when bit 8 says it is non-null.
    if ((dirtyFlags & 0x8) != 0L) {
      notSelf = !ViewDataBinding.safeUnbox(self);
    } else {
      notSelf = false;
    }
    long bindDirtyFlags = dirtyFlags & 0x7;
    // The privacy section is shown unless the profile is known to be the user's own
    if (bindDirtyFlags != 0L) {
      // For example, self null gives true through selfMissing; self true sets bit 8, gives notSelf
      // false and hides the section; self false gives true.
      privacyVisible = selfMissing ? true : notSelf;
    }
    // Only a new view model or a full rebind hands the view model on; a state emission alone does
    // not.
    if ((dirtyFlags & 0x6) != 0L) {
      this.mboundView01.setUserDetailsViewModel(userDetailsViewModel);
    }
    if (bindDirtyFlags != 0L)
    {
      ViewExtensionsKt.setVisibleOrGone(this.mboundView01.getRoot(), privacyVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userDetailsName, name);
      ViewExtensionsKt.setVisibleOrGone(this.userDetailsPrivacyTitle, privacyVisible);
      // online is passed as a nullable Boolean and is null when there is no state.
      ViewExtensionsKt.setActivatedFlag(this.userDetailsUserActive, online);
      ViewExtensionsKt.setVisibleOrGone(this.verifiedAdmin, verifiedAdminVisible);
    }
    // One-time setup after invalidateAll(): the back button listener, the icon corner radius from
    // a dimension resource, and two text appearances.
    if ((4L & dirtyFlags) != 0L)
    {
      this.userDetailsBackButton.setOnClickListener(this.mCallback203);
      ShapeableImageView userDetailsIcon = this.userDetailsIcon;
      ViewExtensionsKt.setAllCornerRadii(userDetailsIcon, userDetailsIcon.getResources().getDimension(2131166380));
      ViewExtensionsKt.setTextAppearanceIfValid(this.userDetailsName, 2130969351);
      ViewExtensionsKt.setTextAppearanceIfValid(this.userDetailsPrivacyTitle, 2130969356);
    }
    // Runs on every pass, so the include binds its own pending changes even when this binding had
    // none.
    ViewDataBinding.executeBindingsOn(this.mboundView01);
  }
  
  @Override
  public final void onClick(int sourceId, View callbackView)
  {
    MviViewModel userDetailsViewModel = this.mUserDetailsViewModel;
    // Clicks before a view model is set are dropped.
    if (userDetailsViewModel != null) {
      userDetailsViewModel.dispatch(CommunitiesUserDetailsAction.ClosePressed.INSTANCE);
    }
  }
  
  public final boolean onChangeUiState(StateFlow<CommunitiesUserDetailsState> uiState, int fieldId)
  {
    // Field id 0 means the flow's value itself changed; returning true tells the base binding to
    // schedule a rebind.
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
}
