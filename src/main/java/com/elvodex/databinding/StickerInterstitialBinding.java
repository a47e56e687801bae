/*
 * Binds a sticker interstitial screen whose views are held by StickerTermsBinding: a title with a
 * left-to-right gradient, an agree button and a "maybe later" text. setGradientColors raises bit
 * 0x1, setTermsViewModel raises 0x2, and invalidateAll sets 0x4. executeBindings redraws the
 * gradient on 0x1 or 0x4 and attaches both click listeners only on 0x4. Clicks come back through
 * onClick with source id 1 for the agree button and 2 for maybe later. Each id dispatches a
 * singleton action to the view model, if one is set.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class StickerInterstitialBinding extends StickerTermsBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four views are found by id at slots 4 to 7 and four by tag at slots 0 to 3, so
        // mapBindings is asked for 8.
        sViewsWithIds.put(com.aa.swipe.R.id.guide, 4);
        sViewsWithIds.put(com.aa.swipe.R.id.guide1, 5);
        sViewsWithIds.put(com.aa.swipe.R.id.story_sticker_spark_icon, 6);
        sViewsWithIds.put(com.aa.swipe.R.id.story_sticker_spark_paragraph, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback11;

    public StickerInterstitialBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StickerInterstitialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the StickerTermsBinding constructor; for
        // example, slot 0 is passed as the ConstraintLayout that becomes rootContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.maybeLaterTextView.setTag(null);
        this.rootContainer.setTag(null);
        this.stickerTitleProfileStickers.setTag(null);
        this.termsAgreeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback11 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of ORing, because 0x4 alone already triggers both steps of
                // executeBindings.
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
    public void setGradientColors(java.lang.Integer[] GradientColors) {
        this.mGradientColors = GradientColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setTermsViewModel(app.ui.sticker.StickerInterstitialViewModel TermsViewModel) {
        // Stored in the inherited mViewModel field, which is the field onClick reads.
        this.mViewModel = TermsViewModel;
        synchronized(this) {
            // Nothing in executeBindings tests 0x2, so this rebind pass changes no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;

                // A click before a view model is set is dropped.
                if (viewModel != null) {
                    viewModel.dispatch(com.aa.swipe.sticker.interstitial.model.StickerInterstitialAction.MaybeLaterAction.INSTANCE);
                }
                break;
            }
            case 1: {
                // viewModel
                com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.dispatch(com.aa.swipe.sticker.interstitial.model.StickerInterstitialAction.SelectStickerAction.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // gradientColors
        java.lang.Integer[] gradientColors = mGradientColors;

        if ((dirtyFlags & 0x4L) != 0) {
            this.maybeLaterTextView.setOnClickListener(mCallback12);
            this.termsAgreeButton.setOnClickListener(mCallback11);
        }
        // For example, a mask of 0x1 after setGradientColors alone redraws the gradient and leaves
        // the listeners as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            com.aa.swipe.analytics.util.ViewExtensionsKt.leftToRightGradient(this.stickerTitleProfileStickers, gradientColors);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
