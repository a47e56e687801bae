/*
 * Abstract binding for the layout named in inflateWithComponent. It holds final references to a
 * constraint container, a call-to-action button, an image and two text views, plus a protected
 * SpotlightInterstitialViewModel slot. Callers use inflate, which forwards to inflateWithComponent
 * with the default component. A concrete subclass supplies setViewModel, and getViewModel returns
 * the stored field.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.spotlight.interstitial.viewmodel.SpotlightInterstitialViewModel;

public abstract class PromoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Button cta;
    @NonNull
    public final ImageView hands;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    /**
     * Written only by a subclass's setViewModel, so it reads as null before the first call.
     */
    protected SpotlightInterstitialViewModel mViewModel;

    /**
     * The five views arrive already looked up from the inflated tree and are stored exactly as
     * given, in the order the subclass passes them.
     */
    public PromoBinding(Object bindingComponent, View root_, int localFieldId,
            ConstraintLayout container, Button cta, ImageView hands, TextView subtitle,
            TextView title) {
        super(bindingComponent, root_, localFieldId);
        this.container = container;
        this.cta = cta;
        this.hands = hands;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static PromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is sound because inflateInternal returns the binding registered for this layout
        // resource; the component argument may be null.
        return (PromoBinding) ViewDataBinding.<PromoBinding>inflateInternal(inflater, R.layout.fragment_spotlight_interstitial, root,
                attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable SpotlightInterstitialViewModel Variable);

    public SpotlightInterstitialViewModel getViewModel() {
        return mViewModel;
    }
}
