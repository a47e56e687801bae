/*
 * Binds the denominations capture screen to a CaptureDenominationsViewModel. The view model's
 * state StateFlow is observed in slot 0. Whenever bit 0x1, 0x2 or 0x4 is set, executeBindings
 * pushes the state's continue-enabled flag and denominations list into the continue button and the
 * edit text. Debounced click listeners on those two views are attached only on a full rebind. They
 * call onClick with source id 2 for continue and 1 for the edit text, which dispatch
 * ContinueSelected and DisplayDenominationsSelected.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.capturedenominations.model.CaptureDenominationsAction;
import com.aa.swipe.capturedenominations.model.CaptureDenominationsState;
import com.aa.swipe.capturedenominations.vm.CaptureDenominationsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.text2.ProfileOptionTextKt;

import java.util.List;

/**
 * Concrete binding for the denominations screen. Dirty bits: 0x1 means the state LiveData changed,
 * 0x2 means a new view model was set, and 0x4 means invalidateAll() requested a full rebind.
 */
public class FragmentCapturedenominationsBindingImpl extends CaptureDenominationsBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the listed view ids to slots 4, 5 and 6 of the array mapBindings fills. The remaining
     * slots are located by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131361800, 4);
    sViewsWithIds.put(2131363572, 5);
    sViewsWithIds.put(2131363173, 6);
  }
    /**
     * continueCallback uses source id 2 and displayCallback uses id 1, and onClick switches on
     * those ids.
     */
    @NonNull
    private final View.OnClickListener continueCallback;

    @Nullable
    private final View.OnClickListener displayCallback;

  public FragmentCapturedenominationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 7-slot view array covering slots 0 to 6.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentCapturedenominationsBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // The 1 is the count of observed local fields, which is the single state flow slot.
    super(_bindingComponent, _root, 1
        , (ConstraintLayout) _bindings[4]
        , (ConstraintLayout) _bindings[0]
        , (Button) _bindings[3]
        , (TextView) _bindings[2]
        , (ProgressBar) _bindings[6]
        , (TextView) _bindings[1]
        , (TextView) _bindings[5]
        );
    // Throws at construction if the component lacks a ViewStyler, which is needed for the prompt's
    // typeface.
    ensureBindingComponentIsNotNull(app.ui.ViewStyler.class);
    // Clears the binding tags that mapBindings used to find these views.
    this.denominationsContainer.setTag(null);
    this.denominationsContinueButton.setTag(null);
    this.denominationsEditText.setTag(null);
    this.prompt.setTag(null);
    setRootTag(_root);
    // listeners
        continueCallback = new ClickCallback(this, 2);
        displayCallback = new ClickCallback(this, 1);
    // invalidateAll() replaces the all-ones initial flags with just the full-rebind bit.
    invalidateAll();
  }

  private boolean onDenominationsChanged(kotlinx.coroutines.flow.StateFlow<CaptureDenominationsState> liveData, int fieldId) {
    // Only field id 0 sets bit 0x1. Any other id returns false and leaves the flags untouched.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDenominationsChanged((kotlinx.coroutines.flow.StateFlow<CaptureDenominationsState>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CaptureDenominationsViewModel viewmodel = mViewmodel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsIsContinueCtaEnabled = false;
    kotlinx.coroutines.flow.StateFlow<CaptureDenominationsState> viewmodelDenominations = null;
    CaptureDenominationsState androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsValue = null;
    List<ProfileSettingOption> androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsValueDenominations = null;

    // Any of 0x1, 0x2 or 0x4 re-reads the state and re-registers the observer.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewmodel != null) {
          // read viewmodel.state
          viewmodelDenominations = viewmodel.getState();
        }
        // A null flow removes the slot-0 observer. A live flow sends later emissions to
        // onFieldChange with local id 0.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelDenominations);


        if (viewmodelDenominations != null) {
          // read viewmodel.state.value
          androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsValue = viewmodelDenominations.getValue();
        }


        // With no state, continue stays disabled and a null list goes to bindOptionNames.
        if (androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsValue != null) {
          // read viewmodel.state.value.continueCtaEnabled
          androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsIsContinueCtaEnabled = androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsValue.getContinueCtaEnabled();
          // read viewmodel.state.value.denominations
          androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsValueDenominations = androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsValue.getDenominations();
        }
    }
    // Uses the same mask as the read block, so the values just read are written in the same pass.
    if ((dirtyFlags & 0x7L) != 0) {

      this.denominationsContinueButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsIsContinueCtaEnabled);
      ProfileOptionTextKt.bindOptionNames(this.denominationsEditText, androidxDatabindingViewDataBindingSafeUnboxViewmodelDenominationsValueDenominations);
    }
    // Only a full rebind attaches the listeners and typeface. Example: a state emission leaves
    // 0x1, and 0x1 & 0x4 is 0, so the listeners are not attached again.
    if ((dirtyFlags & 0x4L) != 0) {

      ViewExtensionsKt.setDebouncedClickListener(this.denominationsContinueButton, this.continueCallback);
      ViewExtensionsKt.setDebouncedClickListener(this.denominationsEditText, this.displayCallback);
      this.mBindingComponent.getViewStyler()
            .applyBoldTypeface(this.prompt, false);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so pending bits are replaced by the full-rebind bit, which
      // every branch of executeBindings() accepts.
      mDirtyFlags = 0x4L;
    }
    // Schedules executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set, the all-ones starting value included, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewmodel(@Nullable CaptureDenominationsViewModel Viewmodel) {
    // Stored before the dirty bit is set, so the scheduled rebind reads this view model.
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x2 falls under the 0x7 mask, so the next executeBindings() rereads state from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(137);
    super.requestRebind();
  }
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Cases 2 and 1 match continueCallback and displayCallback. A null view model or any other id
    // dispatches nothing.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        CaptureDenominationsViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




          viewmodel.dispatch(CaptureDenominationsAction.ContinueSelected.INSTANCE);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        CaptureDenominationsViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




          viewmodel.dispatch(CaptureDenominationsAction.DisplayDenominationsSelected.INSTANCE);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
