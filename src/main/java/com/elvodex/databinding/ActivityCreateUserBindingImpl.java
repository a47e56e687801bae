/*
 * Binds one loading view's visibility to the loading flag of a create-user view model's state
 * flow. Setting the view model, a state emission or invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then reads and clears those bits under the object lock. It
 * re-subscribes to the view model's state flow and copies the current loading visibility onto the
 * view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.createuser.model.CreateUserState;

import kotlinx.coroutines.flow.StateFlow;

public class ActivityCreateUserBindingImpl extends OnboardingBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		// Puts the view with this id at index 2 of the array that mapBindings builds; the
		// constructor passes that entry to the superclass as a FrameLayout.
		sViewsWithIds.put(2131362211, 2);
	}
	
	@NonNull
	private final FrameLayout mboundView0;
	
	/**
	 * Bit 0x1 marks a state emission, 0x2 a new view model and 0x4 a full invalidation;
	 * executeBindings resets the field to 0 after taking a copy.
	 */
	private long mDirtyFlags = -1L;
	
	public ActivityCreateUserBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	
	private ActivityCreateUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				,(FrameLayout) bindings[2]
				,(LinearLayout) bindings[1]
		);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.onboardingLoading.setTag(null);
		setRootTag(root);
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
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onStateChanged((StateFlow<CreateUserState>) object, fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 dirties the binding; any other id returns false, so no rebind is requested.
	 */
	private boolean onStateChanged(StateFlow<CreateUserState> ViewModelStateState, int mInLiveDataVersion) {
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
	public void setViewModel(com.aa.swipe.createuser.viewmodel.CreateUserViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(136);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		com.aa.swipe.mvi.vm.MviViewModel mViewModel = this.mViewModel;
		int mViewModelStateVisible = 0;
		StateFlow<CreateUserState> mViewModelState = null;
		CreateUserState mViewModelStateValue = null;
		
		// Mask 0x7 covers all three bits, so any change rereads the state; with a null view model
		// the registration is cleared and the visibility stays 0, which is View.VISIBLE.
		if ((dirtyFlags & 0x7L) != 0) {
			if (mViewModel != null) {
				mViewModelState = mViewModel.getState();
			}
			
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mViewModelState);
			
			if (mViewModelState != null) {
				mViewModelStateValue = mViewModelState.getValue();
			}
			if (mViewModelStateValue != null) {
				mViewModelStateVisible = mViewModelStateValue.getLoadingVisible();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.onboardingLoading.setVisibility(mViewModelStateVisible);
		}
	}
}
