/*
 * Binds a general interstitial screen. Five text views show strings from an observable
 * InterstitialText, and three clickable views send clicks to an InterstitialInteractor. The dirty
 * bits are 0x1 for the text model set or changed, 0x2 for the interactor set, and 0x4 for full
 * invalidation. executeBindings copies the five strings again when 0x1 or 0x4 is set and attaches
 * the listeners only on 0x4. The interactor is read when a click happens, so bit 0x2 alone changes
 * nothing on screen. The text model is watched as local field 0, and its notifications come back
 * through onFieldChange and onTextChanged.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.generated.callback.ClickCallback;
import com.elvodex.interstitial.InterstitialInteractor;
import com.elvodex.interstitial.InterstitialText;

public class FragmentInterstitialBindingImpl extends InterstitialBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Views that have ids but no binding expressions, keyed by resource id
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slot 7, the ImageView, is located by id; the other seven slots come from the
        // layout's binding tags.
        sparseIntArray.put(2131362598, 7);
    }

    /**
     * Field names do not follow callback ids: mCallback226 carries id 1 (cta), mCallback227 id 2
     * (decline) and mCallback228 id 3 (close).
     */
    private final View.OnClickListener mCallback227;
    private final View.OnClickListener mCallback228;
    private final View.OnClickListener mCallback226;
    private long mDirtyFlags;

    public FragmentInterstitialBindingImpl(final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Eight slots: root at 0, the seven tagged or id-mapped children at 1 to 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, FragmentInterstitialBindingImpl.sIncludes, FragmentInterstitialBindingImpl.sViewsWithIds));
    }

    private FragmentInterstitialBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // One local field, index 0, is reserved for the InterstitialText model.
        super(dataBindingComponent, view, 1, (FrameLayout)array[6], (Button)array[4], (TextView)array[5], (TextView)array[2], (ImageView)array[7], (ConstraintLayout)array[0], (TextView)array[3], (TextView)array[1]);
        // Every bit is set until invalidateAll below narrows the mask to 0x4.
        this.mDirtyFlags = -1L;
        // Each tagged view's tag is cleared once its reference is kept by the base class.
        this.close.setTag((Object)null);
        this.ctaBtn.setTag((Object)null);
        this.declineBtn.setTag((Object)null);
        this.header.setTag((Object)null);
        this.interstitialRoot.setTag((Object)null);
        this.subheader.setTag((Object)null);
        this.title.setTag((Object)null);
        setRootTag(view);
        this.mCallback227 = (View.OnClickListener)new ClickCallback((ClickCallback.ClickListener)this, 2);
        this.mCallback228 = (View.OnClickListener)new ClickCallback((ClickCallback.ClickListener)this, 3);
        this.mCallback226 = (View.OnClickListener)new ClickCallback((ClickCallback.ClickListener)this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 covers both the listener step and the text step (5 & 4 is nonzero), so the first
            // pass does both.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only field 0, the text model, is watched.
        if (localFieldId != 0) {
            return false;
        }
        return this.onTextChanged((InterstitialText)object, fieldId);
    }

    @Override
    public void setInteractor(final InterstitialInteractor interstitialInteractor) {
        this.mInteractor = interstitialInteractor;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the interactor's bindable property; no view is updated for this
        // alone.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final InterstitialText viewModel) {
        // Registration comes before the assignment. It stops watching the previous model and
        // watches the new one; with null, nothing is watched.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    public final boolean onTextChanged(final InterstitialText text, final int fieldId) {
        // Only a fieldId of 0 marks the text dirty; a notification for any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // 1: call-to-action button, 2: decline button, 3: close button
    @Override
    public final void onClick(final int sourceId, final View view) {
        // Example: source 3 fails both the != 1 and != 2 tests and reaches the innermost branch,
        // which calls onDeclineClick, the same call source 2 makes.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    final InterstitialInteractor mInteractor = this.mInteractor;
                    if (mInteractor != null) {
                        mInteractor.onDeclineClick();
                    }
                }
            }
            else {
                final InterstitialInteractor mInteractor = this.mInteractor;
                if (mInteractor != null) {
                    mInteractor.onDeclineClick();
                }
            }
        }
        else {
            final InterstitialInteractor mInteractor = this.mInteractor;
            if (mInteractor != null) {
                mInteractor.onCtaClick();
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A local copy keeps the null check and the five getters on one reference.
        final InterstitialText mViewModel = this.mViewModel;
        // n keeps bits 0x1 and 0x4. Example: after setInteractor alone the mask is 0x2, so n is 0
        // and no text is rewritten.
        final long n = 5L & mDirtyFlags;
        String decline = null;
        String cta = null;
        String header = null;
        String subheader = null;
        String title = null;
        // With a null model all five strings stay null but are still passed to setText whenever n
        // is nonzero.
        if (n != 0L && mViewModel != null) {
            subheader = mViewModel.getSubheader();
            title = mViewModel.getTitle();
            header = mViewModel.getHeader();
            decline = mViewModel.getDecline();
            cta = mViewModel.getCta();
        }
        // Listeners are attached only on a pass after invalidateAll.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.close.setOnClickListener(this.mCallback228);
            this.ctaBtn.setOnClickListener(this.mCallback226);
            this.declineBtn.setOnClickListener(this.mCallback227);
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.ctaBtn, (CharSequence)cta);
            TextViewBindingAdapter.setText(this.declineBtn, (CharSequence)decline);
            TextViewBindingAdapter.setText(this.header, (CharSequence)header);
            TextViewBindingAdapter.setText(this.subheader, (CharSequence)subheader);
            TextViewBindingAdapter.setText(this.title, (CharSequence)title);
        }
    }
}
