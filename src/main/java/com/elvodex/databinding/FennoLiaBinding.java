/*
 * Exposes the views of the fragment_popular_likes layout as typed fields, among them a
 * FennoLiaClusterView, and holds the FennoLiaViewModel that the layout binds to. A static inflate
 * overload creates the concrete binding for that layout. Callers then supply the model through
 * setViewModel, which a subclass implements by writing mViewModel; getViewModel reads that field
 * back.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fennolia.FennoLiaViewModel;

import com.aa.swipe.R;
import com.aa.swipe.swly.fennolia.view.FennoLiaClusterView;

public abstract class FennoLiaBinding extends ViewDataBinding {
    @NonNull
    public final Button fennoLiaBtn;
    @NonNull
    public final ImageView fennoLiaClose;
    @NonNull
    public final FennoLiaClusterView fennoLiaClusterView;
    @NonNull
    public final TextView fennoLiaNoThanks;
    @NonNull
    public final TextView fennoLiaSubtext;
    @NonNull
    public final TextView fennoLiaText;
    /**
     * Null until a subclass's setViewModel runs; getViewModel returns whatever was last stored
     * here.
     */
    protected FennoLiaViewModel mViewModel;

    /**
     * n is forwarded to ViewDataBinding as the count of observed local fields; the six views
     * become final fields.
     */
    public FennoLiaBinding(Object o, View view, int n, Button fennoLiaBtn, ImageView fennoLiaClose, FennoLiaClusterView fennoLiaClusterView, TextView fennoLiaNoThanks, TextView fennoLiaSubtext, TextView fennoLiaText) {
        super(o, view, n);
        this.fennoLiaBtn = fennoLiaBtn;
        this.fennoLiaClose = fennoLiaClose;
        this.fennoLiaClusterView = fennoLiaClusterView;
        this.fennoLiaNoThanks = fennoLiaNoThanks;
        this.fennoLiaSubtext = fennoLiaSubtext;
        this.fennoLiaText = fennoLiaText;
    }

    /**
     * component is the DataBindingComponent supplying binding adapters, and attachToRoot says whether the root is
     * attached to viewGroup.
     */
    @Deprecated
    @NonNull
    public static FennoLiaBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        // The layout here is fragment_popular_likes, and the cast only holds if the binding
        // created for it extends FennoLiaBinding.
        return (FennoLiaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_popular_likes, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static FennoLiaBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil so callers need not pass one.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(final FennoLiaViewModel mViewModel);

    public FennoLiaViewModel getViewModel() {
        return mViewModel;
    }
}
