/*
 * Holds typed references to the views of an in-app notifications screen, plus a view model
 * variable. The views are a back button, a clear-all text, an empty-state image and two texts, the
 * list, a loading spinner and one more text view. The constructor passes the first three arguments
 * to the ViewDataBinding base and stores each view in a final field in argument order, and
 * subclasses must provide setViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsViewModel;

public abstract class InAppNotificationsBinding
        extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatTextView clearAll;
    @NonNull
    public final AppCompatImageView emptyStateImg;
    @NonNull
    public final AppCompatTextView emptyStateSubtitle;
    @NonNull
    public final AppCompatTextView emptyStateTitle;
    @NonNull
    public final RecyclerView inAppNotificationList;
    @NonNull
    public final ProgressBar loadingState;
    @NonNull
    public final AppCompatTextView textView23;
    protected CommunitiesInAppNotificationsViewModel mViewModel;

    /**
     * The four AppCompatTextView arguments map in order to clearAll, emptyStateSubtitle,
     * emptyStateTitle and textView23, so the subtitle comes before the title in the argument list.
     */
    public InAppNotificationsBinding(Object object, View view, int indices,
                                     AppCompatImageButton appCompatImageButton,
                                     AppCompatTextView appCompatTextView,
                                     AppCompatImageView appCompatImageView,
                                     AppCompatTextView appCompatTextView2,
                                     AppCompatTextView appCompatTextView3,
                                     RecyclerView recyclerView,
                                     ProgressBar progressBar,
                                     AppCompatTextView appCompatTextView4) {
        super(object, view, indices);
        this.backButton = appCompatImageButton;
        this.clearAll = appCompatTextView;
        this.emptyStateImg = appCompatImageView;
        this.emptyStateSubtitle = appCompatTextView2;
        this.emptyStateTitle = appCompatTextView3;
        this.inAppNotificationList = recyclerView;
        this.loadingState = progressBar;
        this.textView23 = appCompatTextView4;
    }

    public abstract void setViewModel(@Nullable CommunitiesInAppNotificationsViewModel viewModel);

    /**
     * Returns null until a subclass's setViewModel assigns mViewModel, since nothing in this class
     * sets it.
     */
    public CommunitiesInAppNotificationsViewModel getViewModel() {
        return mViewModel;
    }
}
