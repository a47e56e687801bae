/*
 * Binds a card layout to a SwiperViewModel by observing three of its StateFlows. The search mode
 * sets four image views, the swiper state shows or hides one view, and the layout version goes to
 * a binding adapter together with the RecyclerView. Flow changes and setViewModel each set a bit
 * in mDirtyFlags under this object's lock and lead to a rebind. executeBindings takes and clears
 * the flags, re-registers and reads only the flows whose sections are dirty, and writes only the
 * matching views.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.swiper.model.SwiperState;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.card.MaterialCardView;

import kotlinx.coroutines.flow.StateFlow;
import bindingadapters.SwiperBindingAdapters;
import layout.LayoutTypes;
import search.SearchMode;

public class SwiperCardBinding
  extends SwiperBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts as -1 with every bit set, and the constructor's invalidateAll narrows it to 0x20. Bit
   * meanings: 0x1 search-mode flow, 0x2 swiper-state flow, 0x4 layout-version flow, 0x10 new view
   * model, 0x20 full invalidate.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final MaterialCardView mboundView0;
  @NonNull
  private final View mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final ImageView mboundView4;
  @NonNull
  private final ImageView mboundView5;
  @NonNull
  private final ImageView mboundView6;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(2131363059, 7);
    sViewsWithIds.put(2131363060, 8);
    sViewsWithIds.put(2131363058, 9);
    sViewsWithIds.put(2131363321, 10);
    sViewsWithIds.put(2131363322, 11);
  }
  
  public SwiperCardBinding(DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  private SwiperCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 3 passed as localFieldCount matches the three StateFlow registrations at local ids 0, 1
    // and 2 in executeBindings.
    super(bindingComponent, root, 3, (ConstraintLayout)bindings[9], (ImageView)bindings[7], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[10], (ImageView)bindings[11], (RecyclerView)bindings[1]);
    // executeBindings() reaches the recycler layout adapter through mBindingComponent, so construction fails
    // early if no component was given.
    ensureBindingComponentIsNotNull(SwiperBindingAdapters.class);
    // Tags on the bound views are cleared after mapping. setRootTag then ties the root back to
    // this binding, and invalidateAll schedules the first full pass.
    this.mboundView0 = ((MaterialCardView)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((View)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((ImageView)bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((ImageView)bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((ImageView)bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((ImageView)bindings[6]);
    this.mboundView6.setTag(null);
    this.userRecycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Only fieldId 0 sets bit 0x4 and returns true, which lets a rebind follow; any other id returns
   * false and leaves the flags alone. The two handlers below follow the same rule with bits 0x1
   * and 0x2.
   */
  private boolean onChangeLayoutVersion(StateFlow<Integer> layoutVersion, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeCardState(StateFlow<SearchMode> cardState, int fieldId)
  {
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
  
  private boolean onChangeSwiperState(StateFlow<SwiperState> swiperState, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs, because 0x20 alone is enough: every section mask in
      // executeBindings includes it, so all three sections rerun.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local ids follow the registration order in executeBindings: 0 is search mode, 1 is swiper
    // state, 2 is layout version. Unknown ids return false.
    if (localFieldId != 0)
    {
      if (localFieldId != 1)
      {
        if (localFieldId != 2) {
          return false;
        }
        return onChangeLayoutVersion((StateFlow)object, fieldId);
      }
      return onChangeSwiperState((StateFlow)object, fieldId);
    }
    return onChangeCardState((StateFlow)object, fieldId);
  }
  
  @Override
  public void setViewModel(SwiperViewModel viewModel)
  {
    // The field is written outside the lock, and only bit 0x10 is set under it. Because 0x10 is in
    // every section mask, a new model makes all three flows be registered again.
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Flags are copied and zeroed in one locked step, so a change arriving during this pass sets
      // fresh bits for a later pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SwiperViewModel viewModel = this.mViewModel;
    // 0x34 is the layout-version bit plus the view-model and full-invalidate bits. For example,
    // flags 0x1 from a search-mode change give 0 here, so the recycler adapter is not called.
    long layoutDirtyFlags = dirtyFlags & 0x34;
    int layoutVersionTwo;
    if (layoutDirtyFlags != 0L) {
      layoutVersionTwo = LayoutTypes.LayoutVersionTwo.getValue();
    } else {
      layoutVersionTwo = 0;
    }
    // These defaults stay when the model, the flow or its value is null: image ids 0, userHasNotes
    // false and isLayoutVersionTwo false.
    int firstImageRes = 0;
    int secondImageRes = 0;
    int thirdImageRes = 0;
    int fourthImageRes = 0;
    boolean userHasNotes = false;
    boolean isLayoutVersionTwo = false;
    if ((dirtyFlags & 0x37) != 0L)
    {
      if ((dirtyFlags & 0x31) != 0L)
      {
        StateFlow<SearchMode> cardState;
        if (viewModel != null) {
          cardState = viewModel.getSearchMode();
        } else {
          cardState = null;
        }
        // Registers the current flow under local id 0, replacing any earlier registration for that
        // id.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, cardState);
        SearchMode searchMode;
        if (cardState != null) {
          searchMode = cardState.getValue();
        } else {
          searchMode = null;
        }
        if (searchMode != null)
        {
          thirdImageRes = searchMode.getThirdImageRes();
          secondImageRes = searchMode.getSecondImageRes();
          fourthImageRes = searchMode.getFourthImageRes();
          firstImageRes = searchMode.getFirstImageRes();
        }
      }
      if ((dirtyFlags & 0x32) != 0L)
      {
        StateFlow<SwiperState> swiperStateFlow;
        if (viewModel != null) {
          swiperStateFlow = viewModel.getState();
        } else {
          swiperStateFlow = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, swiperStateFlow);
        SwiperState swiperState;
        if (swiperStateFlow != null) {
          swiperState = swiperStateFlow.getValue();
        } else {
          swiperState = null;
        }
        if (swiperState != null) {
          userHasNotes = swiperState.getUserHasNotes();
        }
      }
      if (layoutDirtyFlags != 0L)
      {
        StateFlow<Integer> layoutVersion;
        if (viewModel != null) {
          layoutVersion = viewModel.getLayoutVersion();
        } else {
          layoutVersion = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, layoutVersion);
        Integer layoutVersionValue;
        if (layoutVersion != null) {
          layoutVersionValue = layoutVersion.getValue();
        } else {
          layoutVersionValue = null;
        }
        // safeUnbox turns a null value into 0, so with no model or flow the test becomes 0 ==
        // layoutVersionTwo.
        isLayoutVersionTwo = ViewDataBinding.safeUnbox(layoutVersionValue) == layoutVersionTwo;
      }
    }
    // Each group of views is written only when its own bit, or bit 0x10 or 0x20, is set. Flags
    // 0x2, for example, update only the notes visibility.
    if ((dirtyFlags & 0x32) != 0L) {
      ViewExtensionsKt.setVisibleOrGone(this.mboundView2, userHasNotes);
    }
    if ((dirtyFlags & 0x31) != 0L)
    {
      ViewExtensionsKt.setImageResIfPositive(this.mboundView3, firstImageRes);
      ViewExtensionsKt.setImageResIfPositive(this.mboundView4, secondImageRes);
      ViewExtensionsKt.setImageResIfPositive(this.mboundView5, thirdImageRes);
      ViewExtensionsKt.setImageResIfPositive(this.mboundView6, fourthImageRes);
    }
    if (layoutDirtyFlags != 0L) {
      this.mBindingComponent.getSwiperBindingAdapters().setLayoutVersionTwo(this.userRecycler, isLayoutVersionTwo);
    }
  }
}
