/*
 * Binds a card with report, block and back-to-top text views and two dividers. All five share one
 * visibility from a ReportBlockItem, and each tap becomes a SwiperAction on the view model. The
 * setters mark bits and request a rebind. executeBindings sets the visibility when the item bit or
 * the reset bit is set, and attaches the three debounced listeners only on the reset pass. onClick
 * reads mUser and mViewModel when the tap happens and skips the dispatch if the view model is
 * null.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.items.ReportBlockItem;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.User;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public class ItemReportBlockLayoutTwoBindingImpl extends ItemReportBlockLayoutTwoBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CardView rootCard;

    private final View.OnClickListener blockCallback;

    private final View.OnClickListener backToTopCallback;

    private final View.OnClickListener reportCallback;

    /**
     * The constructor's invalidateAll overwrites this with 8 before the first pass.
     */
    private long dirtyFlags = -1;

    public ItemReportBlockLayoutTwoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // Six views are collected, and indexes 0 to 5 are used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemReportBlockLayoutTwoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Array positions map to views by index: 5 is backToTop, 3 block, 2 divider1, 4 divider2
        // and 1 report. The root card at 0 is kept separately.
        super(bindingComponent, root, 0
                        , (TextView) bindings[5]
                        , (TextView) bindings[3]
                        , (View) bindings[2]
                        , (View) bindings[4]
                        , (TextView) bindings[1]
        );
        this.backToTop.setTag(null);
        this.block.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.report.setTag(null);
        setRootTag(root);
        // listeners
        this.blockCallback = new ClickCallback(this, 2);
        this.backToTopCallback = new ClickCallback(this, 3);
        this.reportCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside the 0xa mask, so the reset pass both sets visibility (VISIBLE when
            // no item is set) and attaches the listeners.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setReportBlockItem(@Nullable ReportBlockItem reportBlockItem) {
        this.mReportBlockItem = reportBlockItem;
        synchronized (this) {
            // Bit 0x2 with mask 0xa makes the next pass reapply visibility to all five views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            // The user bit 0x1 and the view model bit 0x4 match no mask in executeBindings, since
            // both values are only read in onClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SwiperViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // user
                User user = this.mUser;
                // viewModel
                SwiperViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The user is passed through even when null.
                    viewModel.dispatch(new SwiperAction.ReportTapped(user));
                }
                break;
            }
            case 2: {
                // user
                User user = this.mUser;
                // viewModel
                SwiperViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dispatch(new SwiperAction.BlockTapped(user));
                }
                break;
            }
            case 3: {
                // viewModel
                SwiperViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Back-to-top needs no user and dispatches the shared singleton action.
                    viewModel.dispatch(SwiperAction.BackToTopTapped.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The local shadows the field, which is why the snapshot and the clear go through
        // this.dirtyFlags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReportBlockItem reportBlockItem = this.mReportBlockItem;
        // visibility shared by the report and block views
        int integer = 0;

        if ((dirtyFlags & 0xaL) != 0) {

                // Example: flags 0x2 with an item returns that item's visibility. The reset pass
                // with no item yields 0, which is View.VISIBLE.
                integer = (reportBlockItem) != (null) ? reportBlockItem.getBlockReportVisibility() : 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // One value drives every view here, including back-to-top and both dividers, so they
            // always show or hide together.
            this.backToTop.setVisibility(integer);
            this.block.setVisibility(integer);
            this.divider1.setVisibility(integer);
            this.divider2.setVisibility(integer);
            this.report.setVisibility(integer);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on the reset pass, so a new item does not re-register
            // them.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.backToTop, this.backToTopCallback);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.block, this.blockCallback);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.report, this.reportCallback);
        }
    }
}
