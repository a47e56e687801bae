/*
 * Binds a consent category detail screen to a ConsentCategoryViewModel. The view model's state
 * flow supplies a description, a name formatted into a heading, a visibility flag for the toggle
 * row, and the switch's checked and clickable values. Setting the view model, a new state emission
 * or invalidateAll each mark mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those flags under the lock and rewrites every bound view. Taps on the switch come back
 * through onClick and are passed to the view model along with the switch itself.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.aa.swipe.R;
import consentcategory.ConsentCategoryState;
import com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentConsentCategoryDetailsBindingImpl extends ConsentCategoryBinding implements ClickCallback.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Registering data_collection at index 5 makes mapBindings find that view by id and place it
    // in bindings[5], which becomes the superclass's LinearLayout field.
    sViewsWithIds.put(R.id.data_collection, 5);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final LinearLayout mboundView2;
  @NonNull
  private final TextView mboundView3;
  // variables
  private final View.OnClickListener mCallback396;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentConsentCategoryDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are mapped: indices 0 to 3 are the views held here, 4 is the switch and 5 is the
    // id-mapped layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentConsentCategoryDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed fields; local field 0 is the state flow registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (SwitchCompat) bindings[4]
        , (LinearLayout) bindings[5]
        );
    this.categoryNewSwitch.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback396 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  // Invalidate-All
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops any pending 0x1 or 0x2 bits, which is harmless because
        // 0x4 alone passes the 0x7 mask that rewrites everything.
        mDirtyFlags = 0x4L;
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
    // Only local field 0, the state flow, is observed; any other id returns false and schedules
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeValue((StateFlow<ConsentCategoryState>) object, fieldId);
    }
    return false;
  }

  // Explicit-Field
  private boolean onChangeValue(StateFlow<ConsentCategoryState> Value, int fieldId) {
    // fieldId 0 means the flow's value changed; returning true tells the base class to schedule a
    // rebind.
    switch (fieldId) {
      case 0:
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ConsentCategoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies property-change listeners of this binding, using the view model variable's id,
    // before the rebind is requested.
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  // callback impls
  @Override
  public final void onClick(int _internalCallbackNum, View childView) {
    // localize variables for thread safety
    // viewModel
    ConsentCategoryViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // mViewModel is read once into a local, so a setViewModel call between the check and the call
    // cannot make it null.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onCategorySwitchChanged(categoryNewSwitch);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so changes that arrive during this pass set
    // new bits and trigger another pass instead of being lost.
    long dirtyFlag = 0;
    synchronized(this) {
      dirtyFlag = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    MviViewModel viewModel = mViewModel;
    // viewModelShowAllowNewTrackersToggle
    boolean viewModelShowAllowNewTrackersToggle = false;
    // viewModelAllowNewTrackers
    boolean viewModelAllowNewTrackers = false;
    // viewModelDescriptionSpannable
    java.lang.CharSequence viewModelDescriptionSpannable = null;
    // formatNameForMboundView3
    java.lang.String formatNameForMboundView3 = null;
    // viewModelName
    java.lang.String viewModelName = null;
    // viewModelClickable
    boolean viewModelClickable = false;
    // viewModelStateValue
    ConsentCategoryState viewModelStateValue = null;
    // viewModel.getState()
    StateFlow viewModelState = null;

    // Every dirty bit leads to the same full re-read. For example, a state emission gives 0x1 &
    // 0x7 = 1, so all five views are rewritten.
    if ((dirtyFlag & 0x7L) != 0) {
      if ((viewModel) != (null)) {
        viewModelState = viewModel.getState();
      }
      // This runs even with a null flow, so the subscription to an old flow is dropped when the
      // view model is cleared or replaced.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

      if ((viewModelState) != (null)) {
        viewModelStateValue = (ConsentCategoryState) viewModelState.getValue();
      }

      // With no state the defaults apply: the switch is unchecked and not clickable, the row is
      // gone, the description is null and the heading is formatted with a null name.
      if ((viewModelStateValue) != (null)) {
        viewModelShowAllowNewTrackersToggle = viewModelStateValue.getShowAllowNewTrackersToggle();
        viewModelName = viewModelStateValue.getName();
        viewModelAllowNewTrackers = viewModelStateValue.getAllowNewTrackers();
        viewModelDescriptionSpannable = viewModelStateValue.getDescriptionSpannable();
        viewModelClickable = viewModelStateValue.getClickable();
      }
      // string resource id of the message format
      formatNameForMboundView3 = java.lang.String.format(this.mboundView3.getResources().getString(2131951802), viewModelName);
    }

    if ((dirtyFlag & 0x7L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.categoryNewSwitch, viewModelAllowNewTrackers);
      // ViewBindingAdapter.setOnClick attaches the listener and sets the view's clickable state,
      // so a false clickable value keeps taps from reaching onClick.
      ViewBindingAdapter.setOnClick(this.categoryNewSwitch, mCallback396, viewModelClickable);
      ViewExtensionsKt.setSpannableText(this.mboundView1, viewModelDescriptionSpannable);
      ViewExtensionsKt.setVisibleOrGone(this.mboundView2, viewModelShowAllowNewTrackersToggle);
      TextViewBindingAdapter.setText(this.mboundView3, formatNameForMboundView3);
    }
  }
}
