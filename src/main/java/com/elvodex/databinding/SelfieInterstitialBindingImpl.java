/*
 * Binds a layout whose only dynamic parts are a text view showing a string resource as HTML and a
 * click on it that dispatches a learn-more action to the view model. Mask bit 0x1 marks a new view
 * model and 0x2 a full refresh. executeBindings acts only on 0x2, because the click handler reads
 * the view model at tap time rather than through bound views.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.R;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class SelfieInterstitialBindingImpl extends ViewSelfieHowItWorksPageTwoBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.selfie_interstitial_banner_image, 2);
        sViewsWithIds.put(R.id.selfie_interstitial_close_button, 3);
        sViewsWithIds.put(R.id.selfie_interstitial_main_content, 4);
    }

    /**
     * The root layout, kept here because the superclass constructor takes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback304;


    /**
     * All bits are set until invalidateAll narrows the mask to 0x2 at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public SelfieInterstitialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the learn-more text at 1, and three views found by id at 2 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelfieInterstitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.learnMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback304 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel ViewModel) {
        // Setting the view model changes no view; it only changes which model later taps dispatch
        // to.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.mvi.vm.MviViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap with no view model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dispatch(com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction.LearnMore.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh rebinds, so this runs once after construction and again after each
        // invalidateAll. The text is a string resource fetched by its numeric id and rendered as
        // HTML.
        if ((dirtyFlags & 0x2L) != 0) {
            this.learnMore.setOnClickListener(mCallback304);
            ViewExtensionsKt.setHtmlText(this.learnMore, this.learnMore.getResources().getString(2131953147));
        }
    }
}
