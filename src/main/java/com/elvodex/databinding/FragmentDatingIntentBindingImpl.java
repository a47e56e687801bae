/*
 * Connects a dating-intent card to CaptureIntentViewModel. The view model's state flow decides
 * whether the done button is enabled and which of two colors its text uses, and the dismiss and
 * done buttons dispatch DismissButtonSelected or DoneButtonSelected. Dirty bits are 0x1 for a
 * state emission, 0x2 for a new view model and 0x4 for a full rebind. Click listeners are attached
 * only on a full rebind, while the done button's state is rewritten for any of the three bits.
 * executeBindings takes and clears the bits under the lock before reading state, so changes that
 * arrive mid-bind schedule another pass.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.onboarding.intent.model.CaptureIntentAction;
import com.aa.swipe.onboarding.intent.model.CaptureIntentState;
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentDatingIntentBindingImpl extends DatingIntentBinding implements ClickCallback.ClickListener {

	private static final IncludedLayouts includes = null;

	/**
	 * Four views found by id, at indices 3 to 6, fill the superclass's ConstraintLayout, TextView,
	 * RecyclerView and ProgressBar fields.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		viewsWithIds.put(2131362262, 3);
		viewsWithIds.put(2131362266, 4);
		viewsWithIds.put(2131362265, 5);
		viewsWithIds.put(2131362782, 6);
	}

	private final android.view.View.OnClickListener doneCallback; // callback #2
	private final android.view.View.OnClickListener dismissCallback; // callback #1

	/**
	 * -1 has every bit set, so bindings count as pending until the constructor's invalidateAll
	 * replaces the value with 0x4.
	 */
	private long dirtyFlags = -1L;

	public FragmentDatingIntentBindingImpl(DataBindingComponent component, @NonNull View root) {
		// Seven slots: 0 is the root card, 1 the dismiss image, 2 the done button and 3 to 6 the
		// id-mapped views.
		this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
	}

	private FragmentDatingIntentBindingImpl(DataBindingComponent component, View root,
			Object[] bindings) {
		// Arguments follow the superclass parameter order, not the index order; bindings[0], the
		// CardView, comes last.
		super(component, root, 1, (ConstraintLayout) bindings[3], (ImageView) bindings[1], (Button) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[4], (ProgressBar) bindings[6], (CardView) bindings[0]);
		this.datingIntentDismiss.setTag(null);
		this.datingIntentDone.setTag(null);
		// this.root is the binding's field, not the root parameter, which is tagged by setRootTag
		// on the next line.
		this.root.setTag(null);
		setRootTag(root);
		this.dismissCallback = new ClickCallback(this, 1);
		this.doneCallback = new ClickCallback(this, 2);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning drops pending 0x1 and 0x2 bits; 0x4 still passes both masks used in
			// executeBindings.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public void setCaptureIntentViewModel(@Nullable CaptureIntentViewModel CaptureIntentViewModel) {
		this.mCaptureIntentViewModel = CaptureIntentViewModel;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		// Notifies listeners of this binding, using this variable's id, before requesting the
		// rebind.
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onCaptureIntentStateChanged((StateFlow<CaptureIntentState>) object, fieldId);
		}
		return false;
	}
	private boolean onCaptureIntentStateChanged(
			StateFlow<CaptureIntentState> CaptureIntentState, int fieldId) {
		// fieldId 0 means the flow emitted a new value; returning true schedules a rebind.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onClick(int sourceId, android.view.View callbackArg_0) {
		// Ids 1 and 2 match dismissCallback and doneCallback; with a null view model either tap is
		// ignored.
		switch(sourceId) {
			case 1: {
				// captureIntentViewModel != null
				boolean captureIntentViewModelJavaLangObjectNull = false;

				MviViewModel captureIntentViewModel = this.mCaptureIntentViewModel;

				captureIntentViewModelJavaLangObjectNull = (captureIntentViewModel) != (null);
				if (captureIntentViewModelJavaLangObjectNull) {
					captureIntentViewModel.dispatch(CaptureIntentAction.DismissButtonSelected.INSTANCE);
				}
				break;
			}
			case 2: {
				// captureIntentViewModel != null
				boolean captureIntentViewModelJavaLangObjectNull = false;

				MviViewModel captureIntentViewModel = this.mCaptureIntentViewModel;

				captureIntentViewModelJavaLangObjectNull = (captureIntentViewModel) != (null);
				if (captureIntentViewModelJavaLangObjectNull) {
					captureIntentViewModel.dispatch(CaptureIntentAction.DoneButtonSelected.INSTANCE);
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int captureIntentStateContinueEnabledViewAndroidColorDatingIntentDoneAndroidColorLightGrayViewAndroidColorBlack = 0;

		boolean captureIntentStateContinueEnabled = false;

		MviViewModel captureIntentViewModel = this.mCaptureIntentViewModel;
		StateFlow captureIntentViewModelState = null;
		CaptureIntentState captureIntentState = null;

		// Any of 0x1, 0x2 or 0x4 re-reads the state, because all three affect the done button.
		if ((dirtyFlags & 0x7L) != 0) {
			captureIntentViewModelState = (captureIntentViewModel != null) ? captureIntentViewModel.getState() : null;

			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, captureIntentViewModelState);

			captureIntentState = (captureIntentViewModelState != null) ? (CaptureIntentState) captureIntentViewModelState.getValue() : null;

			// With no view model, flow or state, the button is treated as not enabled.
			captureIntentStateContinueEnabled = (captureIntentState != null) ? captureIntentState.getContinueEnabled() : false;
			// 0x10 and 0x8 lie above the 0x7 and 0x4 masks tested later, so they do not change
			// which views are written.
			if ((dirtyFlags & 0x7L) != 0) {
				if (captureIntentStateContinueEnabled) {
					dirtyFlags |= 0x10L;
				}
				else {
					dirtyFlags |= 0x8L;
				}
			}

			// Picks one of two color resources depending on the enabled flag and resolves it
			// against the done button.
			captureIntentStateContinueEnabledViewAndroidColorDatingIntentDoneAndroidColorLightGrayViewAndroidColorBlack = ViewDataBinding.getColorFromResource(this.datingIntentDone, captureIntentStateContinueEnabled ? 2131101141 : 2131101142);
		}
		// The listeners are set only on a full rebind, so state emissions and view model changes
		// do not reattach them.
		if ((dirtyFlags & 0x4L) != 0) {
			ViewExtensionsKt.setDebouncedClickListener(this.datingIntentDismiss, this.dismissCallback);
			ViewExtensionsKt.setDebouncedClickListener(this.datingIntentDone, this.doneCallback);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// Enabled state and text color are written together, so the color always matches
			// whether the button responds.
			this.datingIntentDone.setEnabled(captureIntentStateContinueEnabled);
			this.datingIntentDone.setTextColor(captureIntentStateContinueEnabledViewAndroidColorDatingIntentDoneAndroidColorLightGrayViewAndroidColorBlack);
		}
	}

}
