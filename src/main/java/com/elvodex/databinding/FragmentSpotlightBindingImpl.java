/*
 * Binds the spotlight layout to a SpotlightViewModel and keeps it in step with two StateFlows: the
 * view model's state and the notes count from its member manager. Setters, flow emissions and
 * invalidateAll only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and recomputes just the values whose masks match. Bit 0x1
 * marks the state, 0x2 the notes count, 0x4 the view model, and 0x8 the first pass, which also
 * attaches the click listeners. Clicks come back through two ClickCallback ids into onClick, which
 * turns them into actions dispatched to the view model.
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
import com.aa.swipe.spotlight.main.model.SpotlightState;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

/**
 * Implements ClickCallback.ClickListener so both click callbacks created in the constructor route
 * back into this object's onClick.
 */
public class FragmentSpotlightBindingImpl extends SpotlightBinding implements ClickCallback.ClickListener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 13 of the bindings array for views found by id that carry no
     * binding expression; slots 0 to 8 hold the layout's bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131363846, 9);
        sViewsWithIds.put(2131362746, 10);
        sViewsWithIds.put(2131362744, 11);
        sViewsWithIds.put(2131363841, 12);
        sViewsWithIds.put(2131363840, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 7 button; executeBindings gives it the debounced listener with source id 2.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Slot 8 progress indicator, shown or hidden from state.isLoading.
     */
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView8;
    // click listeners
    private final android.view.View.OnClickListener mCallback134;
    /**
     * Both listeners are created once in the constructor and reused, so every rebind hands the
     * same listener objects to the views.
     */
    private final android.view.View.OnClickListener mCallback135;

    public FragmentSpotlightBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13, as indexed by the private
        // constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSpotlightBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 2 is the number of observed fields. Ids 0 and 1 are the ones registered in executeBindings() and
        // handled in onFieldChange.
        super(component, root, 2
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.aa.swipe.ui.countdowntextview.CountDownTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Fails at construction when no binding component is supplied, since executeBindings() sets the
        // countdown text through mBindingComponent.
        this.ensureBindingComponentIsNotNull(CountDownBindings.class);
        // The bound views' tags are cleared once the views have been captured in fields.
        this.carousel.setTag(null);
        this.container.setTag(null);
        this.countdown.setTag(null);
        this.emptyContainer.setTag(null);
        this.gemContainer.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8];
        this.mboundView8.setTag(null);
        this.tvSubtitle.setTag(null);
        // setRootTag links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback134 = new ClickCallback(this, 1);
        mCallback135 = new ClickCallback(this, 2);
        // Ends construction with a full first pass: invalidateAll sets bit 0x8, which lies inside
        // every mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 for the state flow, 1
        // for the notes flow. A true result tells the base class that a rebind is needed. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.spotlight.main.model.SpotlightState>) object, fieldId);
            case 1 :
                return onCountChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks only bit 0x1, which lies in the 0xd mask alone. A new state therefore redraws
     * visibility and the countdown but leaves the subtitle and the notes text untouched. Any
     * fieldId other than 0 is ignored.
     */
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<SpotlightState> object, int fieldId) {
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
    /**
     * Marks bit 0x2, which lies only in the 0xe mask, so a change in the notes count re-reads and
     * re-sets just the notes text.
     */
    public final boolean onCountChanged(kotlinx.coroutines.flow.StateFlow<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.aa.swipe.spotlight.main.viewmodel.SpotlightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xd, 0xc and 0xe masks in executeBindings(), so a new view model re-reads the
            // state, subtitle and notes count. It does not reattach the click listeners (0x8).
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers of this binding that the view model variable changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelGetMemberManagerNotesFlowValueToString = null;
        java.util.Date countdownTimeRefreshAt = null;
        boolean carouselVisible = false;
        boolean countdownVisible = false;
        boolean viewModelValueIsLoading = false;
        boolean emptyContainerIsVisible = false;
        com.aa.swipe.ui.countdowntextview.CountDownListener countdownListener = null;
        com.aa.swipe.main.MemberManager viewModelMemberManager = null;
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        com.aa.swipe.spotlight.main.viewmodel.SpotlightViewModel viewModel = mViewModel;
        com.aa.swipe.spotlight.main.model.SpotlightState viewModelValue = null;
        android.text.SpannableString viewModelSubtitleSpan = null;
        Boolean viewModelValueIsEmpty = null;
        boolean countdownTimeIsNull = false;
        Integer viewModelMemberManagerNotesFlowValue = null;
        kotlinx.coroutines.flow.StateFlow<SpotlightState> viewModelState = null;
        kotlinx.coroutines.flow.StateFlow<Integer> viewModelMemberManagerNotesFlow = null;

        // Takes and clears the pending bits as one step under the lock. A change that lands during
        // the rest of this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers all four bits, so with nothing pending every value keeps its default and each
        // apply step below is skipped by its own mask.
        if ((dirtyFlags & 0xf) != 0) {
            // Runs for a state change, a new view model or the first pass (0x1, 0x4, 0x8). A notes
            // change alone (0x2) skips it.
            if ((dirtyFlags & 0xd) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Points observer slot 0 at the current state flow, or at null when there is no
                // view model, so later emissions reach onFieldChange with id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelValue = viewModelState.getValue();
                }


                // With no state value every derived value keeps its default: not loading, isEmpty
                // null and no refresh time.
                if (viewModelValue != null) {
                    // read viewModel.state.value.isLoading
                    viewModelValueIsLoading = viewModelValue.isLoading();
                    // read viewModel.state.value.isEmpty
                    viewModelValueIsEmpty = viewModelValue.isEmpty();
                    // read viewModel.state.value.refreshAt
                    countdownTimeRefreshAt = viewModelValue.getRefreshAt();
                    // read viewModel.state.value.countdownListener
                    countdownListener = viewModelValue.getCountdownListener();
                }


                // read safeUnbox(viewModel.state.value.isEmpty)
                emptyContainerIsVisible = ViewDataBinding.safeUnbox(viewModelValueIsEmpty);
                // read viewModel.state.value.refreshAt == null
                countdownTimeIsNull = (countdownTimeRefreshAt) == (null);
                // read safeUnbox(!safeUnbox(viewModel.state.value.isEmpty))
                carouselVisible = ViewDataBinding.safeUnbox(!(emptyContainerIsVisible));
                // read !(viewModel.state.value.refreshAt == null)
                countdownVisible = !(countdownTimeIsNull);
            }
            // 0xc means a new view model or the first pass; the subtitle span is not tied to any
            // observed flow.
            if ((dirtyFlags & 0xc) != 0) {


                if (viewModel != null) {
                    // read viewModel.getSubtitleSpan()
                    viewModelSubtitleSpan = viewModel.getSubtitleSpan();
                }
            }
            // 0xe means a notes change, a new view model or the first pass.
            if ((dirtyFlags & 0xe) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMemberManager()
                    viewModelMemberManager = viewModel.getMemberManager();
                }


                if (viewModelMemberManager != null) {
                    // read viewModel.getMemberManager().getNotesFlow()
                    viewModelMemberManagerNotesFlow = viewModelMemberManager.getNotesFlow();
                }
                // Slot 1 follows the member manager's notes flow, which is fetched again here
                // because it can differ after a view model change.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelMemberManagerNotesFlow);


                if (viewModelMemberManagerNotesFlow != null) {
                    // read viewModel.getMemberManager().getNotesFlow().value
                    viewModelMemberManagerNotesFlowValue = viewModelMemberManagerNotesFlow.getValue();
                }


                // A null count leaves the text null; otherwise the number is shown in decimal, for
                // example 3 becomes 3.
                if (viewModelMemberManagerNotesFlowValue != null) {
                    // read viewModel.getMemberManager().getNotesFlow().value.toString()
                    viewModelGetMemberManagerNotesFlowValueToString = viewModelMemberManagerNotesFlowValue.toString();
                }
            }
        }
        // Applies the state-derived values. Carousel and emptyContainer get opposite flags from
        // the same isEmpty value.
        if ((dirtyFlags & 0xd) != 0) {

            ViewExtensionsKt.setVisibleOrInvisible(this.carousel, carouselVisible);
            ViewExtensionsKt.setVisibleOrGone(this.countdown, countdownVisible);
            // Passes the refresh time and the state's countdown listener, both null when there is
            // no state value, with null for the last two arguments.
            this.mBindingComponent.getCountDownBindings().setCountDownText(this.countdown, countdownTimeRefreshAt, countdownListener, null, null);
            ViewExtensionsKt.setVisibleOrGone(this.emptyContainer, emptyContainerIsVisible);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView8, viewModelValueIsLoading);
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners are attached on the first pass
        // and after each invalidateAll, not on every state change.
        if ((dirtyFlags & 0x8) != 0) {

            ViewExtensionsKt.setDebouncedClickListener(this.gemContainer, this.mCallback134);
            ViewExtensionsKt.setDebouncedClickListener(this.mboundView7, this.mCallback135);
        }
        if ((dirtyFlags & 0xe) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetMemberManagerNotesFlowValueToString);
        }
        if ((dirtyFlags & 0xc) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleSpan);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 alone is enough, because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any change still waits for executeBindings().
     */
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
        // sourceId comes from the ClickCallback ids set in the constructor. Each case copies
        // mViewModel into a local before the null check, and a click with no view model is
        // dropped.
        switch(sourceId) {
            case 1: {
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 1 belongs to gemContainer.
                    viewModel.dispatch(com.aa.swipe.spotlight.main.model.SpotlightAction.BuyGemsClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 2 belongs to mboundView7.
                    viewModel.dispatch(com.aa.swipe.spotlight.main.model.SpotlightAction.EmptyCTAClicked.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.memberManager.notesFlow
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
