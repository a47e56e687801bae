/*
 * Binds a web screen's view model to a WebView, a title, a progress bar and close, mute and unmute
 * buttons. executeBindings reads the view model's StateFlow, registers it as observed local field
 * 0, and copies each visibility and the title from the current state onto its view. When the flow
 * changes, onViewModelStateChanged sets flag 0x1 so the next pass reads it again. The three
 * buttons share one onClick through ClickCallback ids 1 to 3, each dispatching a close, mute or
 * unmute action when a view model is set. Flags are taken and cleared under the object lock, so
 * setters and flow updates on other threads mark work without losing it.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.tiktok.model.web.TikTokWebAction;
import com.aa.swipe.tiktok.model.web.TikTokWebState;
import com.elvodex.tiktok.viewmodel.TikTokWebViewModel;

public class TikTokWebBindingImpl extends TikTokFragmentBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback232;
    private final View.OnClickListener mCallback233;
    private final View.OnClickListener mCallback231;

    public TikTokWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 and the six child views at 1 to 6; sViewsWithIds is
        // null, so none are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TikTokWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed slot that the view model's state flow
        // later takes.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[6]
            , (WebView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
        );
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.muteButton.setTag(null);
        this.progressBar.setTag(null);
        this.tikTokWebview.setTag(null);
        this.tiktokTitle.setTag(null);
        this.unmuteButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback232 = new ClickCallback(this, 2);
        mCallback233 = new ClickCallback(this, 3);
        mCallback231 = new ClickCallback(this, 1);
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
            // This replaces the flags rather than ORing into them, so earlier pending bits are
            // dropped. 0x4 alone still reaches every step in executeBindings(), because the 0x7 mask covers it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        // Local field 0 is only ever registered with the view model's state flow in
        // executeBindings, so this cast matches what was registered.
        case 0 :
            return onViewModelStateChanged((kotlinx.coroutines.flow.StateFlow<TikTokWebState>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelStateChanged(kotlinx.coroutines.flow.StateFlow<TikTokWebState> ViewModelState, int fieldId) {
        // Only fieldId 0 marks flag 0x1 and reports a change; any other id returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TikTokWebViewModel ViewModel) {
        // 0x2 falls inside the 0x7 mask, so a new view model makes executeBindings() re-read its state and
        // observe it again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A sourceId other than 1, 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                MviViewModel ViewModel = mViewModel;
                // The view model is read at tap time, so a click before setViewModel, or after it
                // is set to null, is ignored.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.dispatch(TikTokWebAction.CloseAction.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                MviViewModel ViewModel = mViewModel;
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.dispatch(TikTokWebAction.MuteAction.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                MviViewModel ViewModel = mViewModel;
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.dispatch(TikTokWebAction.UnmuteAction.INSTANCE);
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
        // ViewModel
        MviViewModel ViewModel = mViewModel;
        // ViewModelState
        TikTokWebState ViewModelState = null;
        // ViewModelState.unmuteVisibility
        int ViewModelStateTikTokUnmuteVisibility = 0;
        // ViewModel.state
        kotlinx.coroutines.flow.StateFlow<TikTokWebState> ViewModelState1 = null;
        // ViewModelState.loadingVisility
        int ViewModelStateTikTokLoadingVisibility = 0;
        // ViewModelState.webviewVisibility
        int ViewModelStateTikTokWebViewVisibility = 0;
        // ViewModelState.muteVisibility
        int ViewModelStateTikTokMuteVisibility = 0;
        // ViewModelState.title
        String ViewModelStateTikTokTitle = null;

        // Any of the three bits forces a full re-read. Re-registering on each pass keeps local
        // field 0 on the current view model's flow after setViewModel swaps it.
        if ((dirtyFlags & 0x7L) != 0) {
            // read ViewModel.state
            ViewModelState1 = (ViewModel != null) ? ViewModel.getState() : null;
            // observe the state as local field 0
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelState1);
            // read ViewModelState
            ViewModelState = (ViewModelState1 != null) ? ViewModelState1.getValue() : null;
            // read ViewModelState.unmuteVisibility
            ViewModelStateTikTokUnmuteVisibility = (ViewModelState != null) ? ViewModelState.getUnmuteVisibility() : 0;
            // read ViewModelState.loadingVisility
            ViewModelStateTikTokLoadingVisibility = (ViewModelState != null) ? ViewModelState.getLoadingVisility() : 0;
            // read ViewModelState.webviewVisibility
            ViewModelStateTikTokWebViewVisibility = (ViewModelState != null) ? ViewModelState.getWebviewVisibility() : 0;
            // read ViewModelState.muteVisibility
            ViewModelStateTikTokMuteVisibility = (ViewModelState != null) ? ViewModelState.getMuteVisibility() : 0;
            // read ViewModelState.title
            ViewModelStateTikTokTitle = (ViewModelState != null) ? ViewModelState.getTitle() : null;
        }
        // Listeners are attached only on the 0x4 pass, after invalidateAll(). They read mViewModel at click
        // time, so a new view model needs no rebind here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback231);
            this.muteButton.setOnClickListener(mCallback232);
            this.unmuteButton.setOnClickListener(mCallback233);
        }
        // All values are read above before any view is written, and this block runs under the same
        // 0x7 mask, so a pass with no bits set changes nothing.
        if ((dirtyFlags & 0x7L) != 0) {
            this.muteButton.setVisibility(ViewModelStateTikTokMuteVisibility);
            this.progressBar.setVisibility(ViewModelStateTikTokLoadingVisibility);
            this.tikTokWebview.setVisibility(ViewModelStateTikTokWebViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiktokTitle, ViewModelStateTikTokTitle);
            this.unmuteButton.setVisibility(ViewModelStateTikTokUnmuteVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.state
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
