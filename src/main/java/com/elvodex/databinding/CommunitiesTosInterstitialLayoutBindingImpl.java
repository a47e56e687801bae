/*
 * Binds a communities terms-of-service screen that switches between an intro group and a TOS group
 * and embeds an included call-to-action button binding. setTosViewModel and setCustomizer store
 * their values, set dirty bits and request a rebind. executeBindings observes the view model's
 * state flow and picks group visibilities and background from whether the state is TOS. It also
 * sets up the rules list, forwards the view model to the included binding and finally runs that
 * binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the
 * included binding, keeping the two in step.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.BR;
import com.aa.swipe.R;
import com.aa.swipe.communities.ui.tos.CommunitiesTOSAction;
import com.aa.swipe.communities.ui.tos.CommunitiesTOSState;
import com.aa.swipe.communities.ui.tos.CommunitiesTOSViewModel;
import com.aa.swipe.communities.ui.tos.RulesCustomizer;
import com.aa.swipe.communities.utils.FrameLayoutExtensionsKt;
import com.aa.swipe.communities.utils.RecyclerViewExtensionsKt;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class CommunitiesTosInterstitialLayoutBindingImpl extends com.elvodex.databinding.CommunitiesTosBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 15 slots cover every mapped view; the included button layout sits inside the root at
        // slot 0, and its binding is stored at slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
            , new String[] {"communities_intro_cta_button_layout"}
            , new int[] {11}
            , new int[] {R.layout.communities_intro_cta_button_layout});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding tag: the divider image and the two guidelines at
        // slots 12 to 14.
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.vertical_divider, 13);
        sViewsWithIds.put(R.id.community_pref_divider, 14);
    }
    // bit 0: introScreenCtaBtn, bit 1: tosViewModel state, bit 2: tosViewModel, bit 3: customizer, bit 4: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView10;
    @NonNull
    private final Group mboundView6;
    /**
     * onClick tells the two callbacks apart by source id: 2 goes on closeBtn and 1 on
     * introScreenCloseBtn.
     */
    private final View.OnClickListener mCallback405;
    private final View.OnClickListener mCallback404;

    public CommunitiesTosInterstitialLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CommunitiesTosInterstitialLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches onFieldChange: slot 0 is the included button binding
        // and slot 1 is the TOS state flow.
        super(bindingComponent, root, 2
            , (Guideline) bindings[14]
            , (AppCompatTextView) bindings[5]
            , (RecyclerView) bindings[9]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[12]
            , (ImageButton) bindings[1]
            , (com.elvodex.databinding.CommunitiesIntroCtaButtonLayoutBinding) bindings[11]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (Guideline) bindings[13]
            );
        this.closeBtn.setTag(null);
        this.communitiesTermsAndConditionsRules.setTag(null);
        this.communitiesTosPlaceholder.setTag(null);
        this.introScreenCloseBtn.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the child
        // go through this binding.
        setContainedBinding(this.introScreenCtaBtn);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (Group) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (Group) bindings[6];
        this.mboundView6.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        setRootTag(root);
        // listeners
        mCallback405 = new ClickCallback(this, 2);
        mCallback404 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x10, which every mask in executeBindings includes, and
            // also invalidates the included binding so both redo their full pass.
            mDirtyFlags = 0x10L;
        }
        introScreenCtaBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it at the end.
        if (introScreenCtaBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCustomizer(RulesCustomizer customizer) {
        this.mCustomizer = customizer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setTosViewModel(CommunitiesTOSViewModel tosViewModel) {
        this.mTosViewModel = tosViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's observers follow the same lifecycle as this screen.
        introScreenCtaBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIntroCtaButtonChanged((com.elvodex.databinding.CommunitiesIntroCtaButtonLayoutBinding) object, fieldId);
            case 1 :
                return onTosStateChanged((StateFlow<CommunitiesTOSState>) object, fieldId);
        }
        return false;
    }
    public final boolean onIntroCtaButtonChanged(com.elvodex.databinding.CommunitiesIntroCtaButtonLayoutBinding IntroCtaButton, int fieldId) {
        // Sets bit 0x1 and returns true to request a rebind; that pass ends by running the
        // included binding's own bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTosStateChanged(StateFlow<CommunitiesTOSState> TosState, int fieldId) {
        // A new value on the observed state flow sets bit 0x2, so the next pass recomputes
        // visibilities and the background.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during the pass remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunitiesTOSViewModel tosViewModel = mTosViewModel;
        RulesCustomizer customizer = mCustomizer;
        int backgroundAttr = 0;
        int tosGroupVisibility;
        int introGroupVisibility;

        // Runs when the state flow emitted, the view model changed or a full rebind is due (bits
        // 0x2, 0x4 and 0x10).
        if ((dirtyFlags & 0x16L) != 0) {
            StateFlow<CommunitiesTOSState> tosViewModelState = null;
            if (tosViewModel != null) {
                tosViewModelState = tosViewModel.getState();
            }
            // Moves the observation at local field 1 to the current view model's flow, or removes
            // it when there is none.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, tosViewModelState);

            // A null view model, a null flow or any non-TOS value all count as not TOS, which
            // shows the intro group.
            boolean isTos = (tosViewModelState != null ? tosViewModelState.getValue() : null) == CommunitiesTOSState.TOS.INSTANCE;
            if(isTos) {
                    dirtyFlags |= 0x540L;
            }
            else {
                    dirtyFlags |= 0x2a0L;
            }

            // Example: state TOS makes the group at slot 10 visible, hides the group at slot 6 and
            // picks the first background id; any other state gives the reverse and the second id.
            tosGroupVisibility = isTos ? View.VISIBLE : View.GONE;
            backgroundAttr = isTos ? 2130968974 : 2130968951;
            introGroupVisibility = isTos ? View.GONE : View.VISIBLE;
        }
        else {
            // These values are used only when no bit of 0x16 is set, and then the visibility block
            // below is skipped.
            introGroupVisibility = 0;
            tosGroupVisibility = 0;
        }
        // Setup done only on a full rebind: both click listeners, four text appearances, a
        // close-button appearance and a layout inflated into the placeholder from a fixed id.
        if ((dirtyFlags & 0x10L) != 0) {
            this.closeBtn.setOnClickListener(mCallback405);
            ViewExtensionsKt.setTextAppearanceIfValid(this.closeBtn, 2130968955);
            FrameLayoutExtensionsKt.inflateLayout(this.communitiesTosPlaceholder, 2130968964);
            this.introScreenCloseBtn.setOnClickListener(mCallback404);
            ViewExtensionsKt.setTextAppearanceIfValid(this.textView15, 2130968960);
            ViewExtensionsKt.setTextAppearanceIfValid(this.textView16, 2130968962);
            ViewExtensionsKt.setTextAppearanceIfValid(this.textView17, 2130968969);
            ViewExtensionsKt.setTextAppearanceIfValid(this.textView18, 2130968971);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Rebuilds the rules list when the customizer changes or on a full rebind; the
            // customizer passed is null if it was never set.
            RecyclerViewExtensionsKt.setupRules(this.communitiesTermsAndConditionsRules, 2130968965, customizer);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Keeps the included button binding on the same view model as this screen.
            this.introScreenCtaBtn.setTosViewModel(tosViewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewExtensionsKt.setBackgroundRes(this.mboundView0, backgroundAttr);
            this.mboundView10.setVisibility(tosGroupVisibility);
            this.mboundView6.setVisibility(introGroupVisibility);
        }
        // Runs the included binding's pending work within this pass, after it has received the
        // view model above.
        executeBindingsOn(this.introScreenCtaBtn);
    }

    @Override
    public final void onClick(int sourceId , View view) {
        // Source 1 is the intro close button and source 2 the TOS close button. Both send
        // CloseTapped, and nothing is sent while no view model is set.
        if (sourceId == 1) {
            MviViewModel tosViewModel = this.mTosViewModel;
            if (tosViewModel != null) {
                tosViewModel.dispatch(CommunitiesTOSAction.CloseTapped.INSTANCE);
            }
        }
        else if (sourceId == 2) {
            MviViewModel tosViewModel = this.mTosViewModel;
            if (tosViewModel != null) {
                tosViewModel.dispatch(CommunitiesTOSAction.CloseTapped.INSTANCE);
            }
        }
    }
}
