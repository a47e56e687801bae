/*
 * Binds the pronouns capture screen to a CapturePronounsViewModel and turns taps into view-model
 * actions. The view model's state StateFlow sits in observed slot 0. Its emissions, setViewmodel
 * and invalidateAll set dirty bits 0x1, 0x2 and 0x4, and executeBindings reads those bits to push
 * the loading visibility, continue-enabled flag and pronouns list into the views. Three
 * ClickCallbacks with source ids 1, 2 and 3 carry taps on the pronouns field, continue button and
 * skip button to onClick, which maps each id to one action.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.StateFlow;
import app.profile.pronouns.PronounsTextViewKt;
import app.ui.ViewStyler;

import com.aa.swipe.R;
import com.aa.swipe.capturePronouns.model.CapturePronounsAction;
import com.aa.swipe.capturePronouns.model.CapturePronounsState;
import com.aa.swipe.capturePronouns.vm.CapturePronounsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import java.util.List;

public class FragmentCapturePronounsBindingImpl
        extends CapturePronounsBinding
        implements
        ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    final private View.OnClickListener mCallback302;
    final private View.OnClickListener mCallback303;
    final private View.OnClickListener mCallback301;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the subtitle and the you text view are found by id, in slots 6 and 7. The remaining
        // slots are located by binding tag.
        sViewsWithIds.put(R.id.pronouns_subtitle, 6);
        sViewsWithIds.put(R.id.you_text_view, 7);
    }

    public FragmentCapturePronounsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns an 8-slot view array covering slots 0 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private boolean onStateChanged(StateFlow<CapturePronounsState> state, int fieldId) {
        // Field id 0 marks bit 0x1, so the next executeBindings rereads the state. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means nothing is pending. The constructor's all-ones value and any later bit
            // both report true.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them, since 0x4 alone passes every mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the state registered in executeBindings(). The slot numbers must match.
                return onStateChanged((StateFlow<CapturePronounsState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable CapturePronounsViewModel viewmodel) {
        // Stored before bit 0x2 is set, so the rebind that follows reads the new view model.
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Source ids come from the ClickCallbacks built in the constructor: 1 is the pronouns
        // field, 2 the continue button and 3 the skip button. An unknown id does nothing, and so
        // does any tap while mViewmodel is null.
        switch (sourceId) {
            case 1: {
                // Each case copies mViewmodel into a local, so the null check and the dispatch see
                // the same object.
                MviViewModel viewModel = mViewmodel;
                if (viewModel != null) {

                    viewModel.dispatch(CapturePronounsAction.DisplayPronounsSelected.INSTANCE);
                }
                break;
            }
            case 2: {
                MviViewModel viewModel = mViewmodel;
                if (viewModel != null) {

                    viewModel.dispatch(CapturePronounsAction.ContinueCtaSelected.INSTANCE);
                }
                break;
            }
            case 3: {
                MviViewModel viewModel = mViewmodel;
                if (viewModel != null) {

                    viewModel.dispatch(CapturePronounsAction.SkipClicked.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MviViewModel viewModel = mViewmodel;
        CapturePronounsState state = null;
        StateFlow<CapturePronounsState> stateLiveData = null;
        List<ProfileSettingOption> pronounsList = null;
        boolean continueCtaEnabled = false;
        int loadingVisibility = 0;

        // Bits 0x1, 0x2 and 0x4 all fall under 0x7. A state emission, a new view model or a full
        // rebind therefore each re-read the state and re-register the observer.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                stateLiveData = viewModel.getState();
            }
            // Passing null when there is no view model removes the slot-0 observer. Otherwise,
            // later emissions arrive through onFieldChange with local id 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateLiveData);
            if (stateLiveData != null) {
                state = stateLiveData.getValue();
            }
            // With no state the defaults apply: continue is disabled, loading visibility is 0
            // (View.VISIBLE), and a null list is passed to setPronounsText.
            if (state != null) {
                pronounsList = state.getPronouns();
                continueCtaEnabled = state.getContinueCtaEnabled();
                loadingVisibility = state.getLoadingVisibility();
            }
        }
        // Only a full rebind reaches this block. Example: an emission leaves the dirty bits at
        // 0x1, and 0x1 & 0x4 is 0, so the debounced listeners are not attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            // click listeners for skip, continue and the pronouns field
            ViewExtensionsKt.setDebouncedClickListener(this.brandSurveySkipButton, mCallback303);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.prompt, false);
            ViewExtensionsKt.setDebouncedClickListener(this.pronounsContinueButton, mCallback302);
            ViewExtensionsKt.setDebouncedClickListener(this.pronounsEditText, mCallback301);
        }
        // Uses the same 0x7 mask as the read block, so values are written only in a pass that has
        // just computed them.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressIndicator.setVisibility(loadingVisibility);
            this.pronounsContinueButton.setEnabled(continueCtaEnabled);
            PronounsTextViewKt.setPronounsText(this.pronounsEditText, pronounsList);
        }
    }

    private FragmentCapturePronounsBindingImpl(
            DataBindingComponent binding,
            View root,
            Object[] objects) {
        // The 1 tells the base binding there is one observed local field. Slot 6 is cast to
        // ConstraintLayout and the others to their listed view types, each in superclass field
        // order.
        super(binding, root, 1,
                (TextView) objects[5],
                (ProgressBar) objects[3],
                (TextView) objects[1],
                (ConstraintLayout) objects[0],
                (Button) objects[4],
                (TextView) objects[2],
                (ConstraintLayout) objects[6],
                (TextView) objects[7]
        );
        // Throws up front if the component lacks a ViewStyler, since executeBindings calls it for
        // the prompt.
        ensureBindingComponentIsNotNull(ViewStyler.class);

        // invalidateAll() at the end replaces this with the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views, once each view is in its
        // field.
        this.brandSurveySkipButton.setTag(null);
        this.progressIndicator.setTag(null);
        this.prompt.setTag(null);
        this.pronounContainer.setTag(null);
        this.pronounsContinueButton.setTag(null);
        this.pronounsEditText.setTag(null);
        this.setRootTag(root);

        // These ids must match the cases in onClick. The listeners are attached to views only on a
        // pass where bit 0x4 is set.
        mCallback302 = new ClickCallback(this, 2);
        mCallback303 = new ClickCallback(this, 3);
        mCallback301 = new ClickCallback(this, 1);
        this.invalidateAll();

    }

}
