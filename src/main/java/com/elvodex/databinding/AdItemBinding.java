/*
 * Holds the views of an ad list item's layout and the AdStateViewModel bound to it, as an abstract
 * ViewDataBinding. The constructor passes the root and local field count to ViewDataBinding and
 * keeps each view in a final field. A subclass supplies setViewModel, and getViewModel returns
 * whatever that setter left in mViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.ads.AdContainer;
import com.aa.swipe.ads.AdStateViewModel;
import com.google.android.gms.ads.nativead.AdChoicesView;

public abstract class AdItemBinding extends ViewDataBinding {
    @NonNull
    public final Button adButton;
    @NonNull
    public final AdChoicesView adChoicesView;
    @NonNull
    public final AdContainer adContainer;
    @NonNull
    public final ConstraintLayout adRoot;
    @NonNull
    public final TextView adTitle;
    @NonNull
    public final TextView sponsored;
    @NonNull
    public final ConstraintLayout userInfoHeader;

    /**
     * Stays null until a subclass's setViewModel assigns it, since nothing in this class writes
     * it.
     */
    protected AdStateViewModel mViewModel;

    public AdItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Button adButton,
                         final AdChoicesView adChoicesView, final AdContainer adContainer, final ConstraintLayout adRoot, final TextView adTitle, final TextView sponsored,
                         final ConstraintLayout userInfoHeader) {
        // The binding component, root and local field count go to ViewDataBinding, and the view
        // arguments are stored unchanged below.
        super(_bindingComponent, _root, _localFieldCount);
        this.adButton = adButton;
        this.adChoicesView = adChoicesView;
        this.adContainer = adContainer;
        this.adRoot = adRoot;
        this.adTitle = adTitle;
        this.sponsored = sponsored;
        this.userInfoHeader = userInfoHeader;
    }

    public abstract void setViewModel(final AdStateViewModel viewModel);

    public AdStateViewModel getViewModel() {
        return mViewModel;
    }

}
