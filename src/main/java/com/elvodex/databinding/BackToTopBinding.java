/*
 * Binds a one-row layout whose text view, when tapped, sends a back-to-top action to the attached
 * view model. The constructor maps the layout's views into an array and hands slot 2 to the parent
 * binding. It then calls invalidateAll, so the first executeBindings pass attaches a debounced
 * click listener. The click callback reads the view model at tap time, so setViewModel only has to
 * store it, and nothing in executeBindings depends on it.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class BackToTopBinding extends BackToTopDividerBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private final View.OnClickListener clickCallback;

    static {
        sViewsWithIds.put(2131361972, 2);
    }

    public BackToTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BackToTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only one created, so onClick never needs to branch on sourceId.
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set initial value with only 0x2, the bit executeBindings
                // checks before attaching the click listener.
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setViewModel(@Nullable SwiperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a rebind, but executeBindings tests only 0x2, so a new view model
            // changes no view; onClick reads it on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.mboundView1, this.clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        MviViewModel viewModel1 = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        // A tap before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel1.dispatch(SwiperAction.BackToTopTapped.INSTANCE);
        }
    }
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
