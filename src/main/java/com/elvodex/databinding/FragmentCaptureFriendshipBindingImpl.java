/*
 * Binds a capture-intent screen to its view model. Values from the view model's state flow set
 * whether the continue button is enabled, its text colour, and the progress indicator's
 * visibility. Clicks on continue and skip are sent to the view model as actions. mDirtyFlags
 * records what changed: bit 0x1 for a state emission, 0x2 for a new view model, and 0x4 for a full
 * invalidation. setViewModel and onFieldChange set bits and ask for a rebind, and executeBindings
 * later reads and clears them under the object lock.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.onboarding.intent.model.CaptureIntentAction;
import com.aa.swipe.onboarding.intent.model.CaptureIntentState;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentCaptureFriendshipBindingImpl extends CaptureFriendshipBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Each entry maps a view id to the slot that mapBindings fills in the bindings array, for
	 * views that are found by id alone.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(2131362100, 4);
		sViewsWithIds.put(2131362104, 5);
		sViewsWithIds.put(2131362102, 6);
	}
	
	private final View.OnClickListener mCallback1;
	
	private final View.OnClickListener mCallback2;
	
	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
	 */
	private long mDirtyFlags = -1L;
	
	public FragmentCaptureFriendshipBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots, indexed 0 to 6, which the private constructor casts to the view types the
		// base class expects.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	
	private FragmentCaptureFriendshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the count of observed local fields; only field 0, the state flow, is tracked.
		super(bindingComponent, root, 1
				,(ConstraintLayout) bindings[4]
				,(Button) bindings[1]
				,(RecyclerView) bindings[6]
				,(TextView) bindings[2]
				,(TextView) bindings[5]
				,(ProgressBar) bindings[3]
				,(ConstraintLayout) bindings[0]
		);
		// Clears the layout tags that mapBindings used to find these views.
		this.captureFriendshipContinue.setTag(null);
		this.captureFriendshipSkip.setTag(null);
		this.progressIndicator.setTag(null);
		this.root.setTag(null);
		setRootTag(root);
		// Source ids 1 and 2 come back through onClick's switch to tell continue from skip.
		mCallback1 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
		mCallback2 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
		// Makes the first executeBindings both attach the click listeners and read the current
		// state.
		invalidateAll();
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
	public void invalidateAll() {
		synchronized (this) {
			// Sets 0x4 alone; because the 0x7 masks in executeBindings include 0x4, a full
			// invalidation also re-reads state.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local field 0 is the flow registered in executeBindings; any other id is not
				// observed here.
				return onStateChanged((StateFlow<CaptureIntentState>) object, fieldId);
		}
		return false;
	}
	private boolean onStateChanged(StateFlow<CaptureIntentState> ViewModelStateState, int mInLiveDataVersion) {
		// Only field id 0, a change of the whole value, marks the state dirty; other property ids
		// are ignored.
		switch (mInLiveDataVersion) {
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
	public void setViewModel(com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel ViewModel) {
		this.mCaptureIntentViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Takes a snapshot and clears it in one locked step, so a change that arrives during
			// execution leaves new dirty bits for the next pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		com.aa.swipe.mvi.vm.MviViewModel mCaptureIntentViewModel = this.mCaptureIntentViewModel;
		boolean mCaptureIntentViewModelStateContinueEnabled = false;
		int mCaptureIntentViewModelStateProgressIndicatorVisibility = 0;
		StateFlow<CaptureIntentState> mCaptureIntentViewModelState = null;
		CaptureIntentState mCaptureIntentViewModelStateValue = null;
		int captureFriendshipContinueAndroidColorStyleRes21011411Android16842806 = 0;
		
		// 0x7 covers a state emission, a new view model, or a full invalidation.
		if ((dirtyFlags & 0x7L) != 0) {
			if (mCaptureIntentViewModel != null) {
				mCaptureIntentViewModelState = mCaptureIntentViewModel.getState();
			}
			// Points local field 0 at the current flow, so later emissions reach onFieldChange.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mCaptureIntentViewModelState);
			
			if (mCaptureIntentViewModelState != null) {
				mCaptureIntentViewModelStateValue = mCaptureIntentViewModelState.getValue();
			}
			// With no view model or no value, the defaults stay: the button is disabled and
			// visibility is 0, which is View.VISIBLE.
			if (mCaptureIntentViewModelStateValue != null) {
				mCaptureIntentViewModelStateProgressIndicatorVisibility = mCaptureIntentViewModelStateValue.getProgressIndicatorVisibility();
				mCaptureIntentViewModelStateContinueEnabled = mCaptureIntentViewModelStateValue.getContinueEnabled();
			}
			dirtyFlags |= mCaptureIntentViewModelStateContinueEnabled
					? 0x10L
					: 0x8L;
			// Picks one of two colour resources from the enabled flag.
			captureFriendshipContinueAndroidColorStyleRes21011411Android16842806 = ViewDataBinding.getColorFromResource(captureFriendshipContinue, mCaptureIntentViewModelStateContinueEnabled ? 2131101141 : 2131101142);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Runs only on full invalidation; the true argument keeps both buttons clickable
			// whatever the state.
			androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.captureFriendshipContinue, mCallback1, true);
			androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.captureFriendshipSkip, mCallback2, true);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.captureFriendshipContinue.setEnabled(mCaptureIntentViewModelStateContinueEnabled);
			this.captureFriendshipContinue.setTextColor(captureFriendshipContinueAndroidColorStyleRes21011411Android16842806);
			this.progressIndicator.setVisibility(mCaptureIntentViewModelStateProgressIndicatorVisibility);
		}
	}
	
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		switch(sourceId) {
			case 1: {
				com.aa.swipe.mvi.vm.MviViewModel mCaptureIntentViewModel = this.mCaptureIntentViewModel;
				// A click with no view model set is dropped.
				if (mCaptureIntentViewModel != null) {
					mCaptureIntentViewModel.dispatch(CaptureIntentAction.ContinueButtonSelected.INSTANCE);
				}
				break;
			}
			case 2: {
				com.aa.swipe.mvi.vm.MviViewModel mCaptureIntentViewModel = this.mCaptureIntentViewModel;
				if (mCaptureIntentViewModel != null) {
					mCaptureIntentViewModel.dispatch(CaptureIntentAction.SkipButtonSelected.INSTANCE);
				}
				break;
			}
		}
	}
}
