/*
 * Abstract data-binding holder for the item_portals_last_card layout, with a static factory that
 * inflates it. The constructor only stores the six views that a subclass passes in. The inflate
 * entry point delegates to inflateWithBindingComponent with the default binding component. That
 * method calls ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

public abstract class PortalsEndCardBinding extends ViewDataBinding {

    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final ConstraintLayout lastCardContainer;

    @NonNull
    public final CardView portalsCard;

    @NonNull
    public final Button portalsExitBtn;

    @NonNull
    public final TextView seenAllPortalsTxt;

    @NonNull
    public final TextView thatsAllTxt;

    public PortalsEndCardBinding(Object bindingComponent, View view, int localFieldCount, Guideline guideline, ConstraintLayout constraintLayout, CardView cardView, Button button, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.horizontalGuideline = guideline;
        this.lastCardContainer = constraintLayout;
        this.portalsCard = cardView;
        this.portalsExitBtn = button;
        this.seenAllPortalsTxt = textView;
        this.thatsAllTxt = textView2;
    }

    @NonNull
    public static PortalsEndCardBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any adapters the layout needs must be
        // reachable through that component.
        return inflateWithBindingComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PortalsEndCardBinding inflateWithBindingComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast holds only if the binding created for item_portals_last_card is a subclass of
        // this type. attachToRoot keeps LayoutInflater's meaning: when true, the new view is added
        // to viewGroup.
        return (PortalsEndCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_portals_last_card, viewGroup, attachToRoot, component);
    }
}
