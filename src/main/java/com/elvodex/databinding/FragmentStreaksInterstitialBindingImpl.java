/*
 * Binds the streaks interstitial layout. Its only binding is a click listener on
 * streaksInterstitialButton that dispatches GotItTapped to the view model. There are no observed
 * fields, so dirty bits come only from invalidateAll (0x2, listener attachment) and from
 * setViewModel (0x1, which executeBindings does not test).
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialAction;
import com.airbnb.lottie.LottieAnimationView;
import app.streaks.interstitial.StreaksInterstitialViewModel;

public class FragmentStreaksInterstitialBindingImpl extends StreaksInterstitialBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 of the five-slot bindings array are filled by view id; slots 0 and 1 hold
        // the root container and the button.
        sViewsWithIds.put(2131363559, 2);
        sViewsWithIds.put(2131363561, 3);
        sViewsWithIds.put(2131363560, 4);
    }


    private long mDirtyFlags = -1L;

    private final View.OnClickListener mCallback408;

    public FragmentStreaksInterstitialBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only one executeBindings acts on, so this replaces any pending bits
            // with just the listener step.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No flows or observables are registered (0 observed fields in the constructor), so there
        // is never a field change to handle.
        return false;
    }

    @Override
    public void setViewModel(StreaksInterstitialViewModel streaksInterstitialViewModel) {
        this.mViewModel = streaksInterstitialViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 136 is the generated property id of the view model variable
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Every sourceId dispatches the same action, and only one callback, with id 1, exists. A
        // click with no view model is dropped.
        MviViewModel viewModel = this.mViewModel;
        if (viewModel != null)
            viewModel.dispatch(StreaksInterstitialAction.GotItTapped.INSTANCE);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Attaches the listener on the first pass and after each invalidateAll; a view model
        // change alone does not reattach it.
        if ((dirtyFlags & 0x2L) != 0L)
            this.streaksInterstitialButton.setOnClickListener(this.mCallback408);
    }

    private FragmentStreaksInterstitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (Button)bindings[1], (LottieAnimationView)bindings[2], (TextView)bindings[4], (TextView)bindings[3]);
        this.rootContainer.setTag(null);
        this.streaksInterstitialButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the listener exists when the first pass attaches
        // it.
        this.mCallback408 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
