/*
 * Binds a row with two tappable text views and a view between them. All three take one visibility
 * value from a ReportBlockItem, and taps become SwiperAction dispatches on the view model. The
 * setters set dirty bits and request a rebind. executeBindings applies the visibility when the
 * item bit or the reset bit is set, and attaches debounced click listeners only on the reset pass.
 * onClick reads mUser and mViewModel at tap time. A tap with no view model does nothing, and a
 * null user is passed on unchanged.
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
import com.aa.swipe.model.User;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import app.feed.items.ReportBlockItem;

@SuppressWarnings("unchecked")
public class ItemReportBlockBindingImpl extends ReportBlockBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    private final View.OnClickListener mCallback157;
    private final View.OnClickListener mCallback156;

    public ItemReportBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views, and the private constructor reads indexes 0 to 3 from
        // them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReportBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new ClickCallback(this, 2);
        mCallback156 = new ClickCallback(this, 1);
        // The field's initial all-bits value is replaced here by the reset bit 0x8 before any
        // binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the reset bit. executeBindings() attaches both listeners only when it is set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId
        , @Nullable Object object
        , int fieldId) {
        return false;
    }

    @Override
    public void setReportBlockItem(@Nullable ReportBlockItem ReportBlockItem) {
        this.mReportBlockItem = ReportBlockItem;
        synchronized(this) {
            // Bit 0x2 is part of the 0xa mask (0x2 | 0x8), so a new item refreshes the visibility
            // of all three views on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // The user (0x1) and view model (0x4) bits never trigger work in executeBindings(); onClick reads
            // both fields at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SwiperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1:
            {
                // user
                User user = mUser;
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The user is passed as read, even when null. Only the view model is checked.
                    viewModel.dispatch(new SwiperAction.ReportTapped(user));
                }
                break;
            }
            case 2:
            {
                // user
                User user1 = mUser;
                // viewModel
                MviViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {

                    // Same as the report branch, but dispatches BlockTapped for the second text
                    // view.
                    viewModel1.dispatch(new SwiperAction.BlockTapped(user1));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so setters that run during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        ReportBlockItem reportBlockItem = mReportBlockItem;
        // reportBlockItem.getBlockReportVisibility()
        int reportBlockItemBlockReportVisibility = 0;

        // Example: after only setReportBlockItem the flags are 0x2, and 0x2 & 0xa is nonzero, so
        // visibility is applied. After only setUser the flags are 0x1, and 0x1 & 0xa is zero, so
        // no view is touched.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null item leaves the visibility at 0, which equals View.VISIBLE, so all three
            // views show.
            if (reportBlockItem != null) {
                // read reportBlockItem.getBlockReportVisibility()
                reportBlockItemBlockReportVisibility = reportBlockItem.getBlockReportVisibility();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setVisibility(reportBlockItemBlockReportVisibility);
            this.mboundView2.setVisibility(reportBlockItemBlockReportVisibility);
            this.mboundView3.setVisibility(reportBlockItemBlockReportVisibility);
        }
        // Only the reset pass attaches listeners, so item changes do not re-register them.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.mboundView1, mCallback156);
            ViewExtensionsKt.setDebouncedClickListener(this.mboundView3, mCallback157);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
