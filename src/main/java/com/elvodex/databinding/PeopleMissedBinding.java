/*
 * Binds the people-missed screen to a PeopleYouMissedViewModel by observing the view model's state
 * flow. On each rebind it shows or hides the missed-user list and a rate-limit countdown, and sets
 * the countdown text through the binding component. setViewModel, state emissions and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings then takes and clears
 * the bits under the lock and updates the views outside it. A tap on the close button reaches
 * onClick through a ClickCallback, which dispatches a close action to the view model.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import bindings.CountDownBindings;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedAction;
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedState;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class PeopleMissedBinding extends PeopleMissedBindingBase implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps five view IDs to binding slots 4 to 8. Slots 1 to 3 have no entry here, so
        // mapBindings fills them from view tags, and slot 0 is the root layout.
        sViewsWithIds.put(2131363204, 4);
        sViewsWithIds.put(2131363209, 5);
        sViewsWithIds.put(2131363208, 6);
        sViewsWithIds.put(2131363207, 7);
        sViewsWithIds.put(2131363346, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    private final android.view.View.OnClickListener mCallback209;

    public PeopleMissedBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }
    private PeopleMissedBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single state flow registered
        // at index 0 in executeBindings().
        super(component, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.aa.swipe.ui.countdowntextview.CountDownTextView) bindings[2]
            , (com.aa.swipe.rtn.RtnToastView) bindings[8]
            );
        // Fails at construction without a binding component, since executeBindings() sets the countdown text
        // through mBindingComponent.
        this.ensureBindingComponentIsNotNull(CountDownBindings.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the three tagged views now that mapBindings has
        // read them.
        this.mboundView0.setTag(null);
        this.pymCloseX.setTag(null);
        this.pymRecycler.setTag(null);
        this.rateLimitCardCountdown.setTag(null);
        setRootTag(root);
        // listeners
        mCallback209 = new ClickCallback(this, 1);
        // Sets bit 0x4 alone. The first executeBindings() then attaches the click listener and,
        // because 0x4 falls inside mask 0x7, also reads the view model and binds its state.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state flow registered in executeBindings(); any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<PeopleMissedState> object, int fieldId) {
        // Field id 0 marks a new flow value; setting bit 0x1 and returning true lets the base
        // class schedule a rebind.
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
    public void setViewModel(com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleYouMissedViewModel ViewModel) {
        // Bit 0x2 marks the view model dirty; notifyPropertyChanged(136) tells this binding's
        // observers that the property with that id changed, and requestRebind() schedules
        // executeBindings().
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.util.Date countdownTime = null;
        boolean hasCountdownTime = false;
        int missedUsersVisibility = 0;
        com.aa.swipe.ui.countdowntextview.CountDownController listener = null;
        // The view model is read once at the start; if setViewModel runs during a pass, its 0x2
        // bit makes the next pass bind the new one.
        com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleYouMissedViewModel viewModel = mViewModel;
        com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedState state = null;
        kotlinx.coroutines.flow.StateFlow<PeopleMissedState> viewModelState = null;

        synchronized (this) {
            // Takes and zeroes the flags under the lock, so changes arriving mid-rebind set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x7 covers the state, view-model and full-invalidate bits, so any one of them
        // rereads everything below.
        if ((dirtyFlags & 0x7) != 0) {

            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
                listener = viewModel.getCountDownController();
            }
            // Keeps observation at local field 0 pointed at the current view model's state flow,
            // so its emissions reach onStateChanged.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.value
                state = viewModelState.getValue();
            }


            // With no state, countdownTime stays null and missedUsersVisibility stays 0, which is
            // View.VISIBLE, so the list is shown and the countdown is hidden.
            if (state != null) {
                // read viewModel.state.value.countdownTime
                countdownTime = state.getCountdownTime();
                // read viewModel.state.value.missedUsersVisibility
                missedUsersVisibility = state.getMissedUsersVisibility();
            }


            // Example: a state with a non-null countdownTime gives hasCountdownTime true, and the
            // countdown view is made visible below; a null time hides it.
            if ((dirtyFlags & 0x7) != 0) {
                if(countdownTime != null) {
                    // read viewModel.state.value.countdownTime != null
                    hasCountdownTime = true;
                } else {
                    // read viewModel.state.value.countdownTime != null
                    hasCountdownTime = false;
                }
            }
            if ((dirtyFlags & 0x7) != 0) {
                if(hasCountdownTime) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }


        if ((dirtyFlags & 0x4) != 0) {

            // Only invalidateAll() sets 0x4, so the listener is attached on a full rebind and
            // never again for state or view-model changes alone.
            this.pymCloseX.setOnClickListener(this.mCallback209);
        }
        if ((dirtyFlags & 0x7) != 0) {

            this.pymRecycler.setVisibility(missedUsersVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.rateLimitCardCountdown, hasCountdownTime);
            // Passes the countdown date, which may be null, the view model's countdown controller
            // (null without a view model) and a fixed integer to CountDownBindings on every state
            // or view-model rebind.
            this.mBindingComponent.getCountDownBindings().setCountDownText(this.rateLimitCardCountdown, countdownTime, listener, null, 2131099719);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field once into a local, so the null check and the dispatch see the same view
        // model even if setViewModel runs in between.
        MviViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the tap is dropped; otherwise CloseAction.INSTANCE goes to
        // dispatch, and the view model handles closing.
        if (viewModelJavaLangObjectNull) {

            viewModel.dispatch(PeopleMissedAction.CloseAction.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.state.value.countdownTime == null
        flag 4 (0x10L): viewModel.state.value.countdownTime != null
    flag mapping end*/
}
