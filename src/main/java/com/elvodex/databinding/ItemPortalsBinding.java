/*
 * Declares the views of the item_portals layout as public final fields, which the protected
 * constructor fills once from views a subclass passes in, and provides static inflate methods that
 * build the binding from that layout. Each inflate overload ends in the four-argument version,
 * which hands R.layout.item_portals to ViewDataBinding.inflateInternal. The shorter overloads
 * supply the default DataBindingUtil component, and the one-argument form also passes a null
 * parent with attachToRoot false. No bindable variables or setters are declared in this class.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import com.aa.swipe.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.masoudss.lib.WaveformSeekBar;

/**
 * Base of the bindings of item_portals (PortalsCardBinding): the views it finds and the variables it binds.
 */
public abstract class ItemPortalsBinding extends ViewDataBinding {
    @NonNull
    public final View view4;

    @NonNull
    public final Guideline view6;

    @NonNull
    public final LottieAnimationView lottieReaction;

    @NonNull
    public final ImageView pauseBtn;

    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final TextView portalsAge;

    @NonNull
    public final WaveformSeekBar portalsAudioWaveForm;

    @NonNull
    public final ImageView portalsBlockReport;

    @NonNull
    public final CardView portalsCard;

    @NonNull
    public final View view5;

    @NonNull
    public final TextView portalsDistance;

    @NonNull
    public final ShapeableImageView portalsImg;

    @NonNull
    public final ImageView portalsMainImg;

    @NonNull
    public final TextView portalsName;

    @NonNull
    public final TextView portalsPromptQuestionTxt;

    /**
     * Held as a TopTextBinding rather than a View, so the included layout's own views are reached
     * through this object's fields.
     */
    @NonNull
    public final TopTextBinding portalsToolTip;

    @NonNull
    public final LinearLayout reactionContainer;

    @NonNull
    public final TextView sendAReactTxt;

    protected ItemPortalsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View view4
            , Guideline view6
            , LottieAnimationView lottieReaction
            , ImageView pauseBtn
            , ImageView playBtn
            , TextView portalsAge
            , WaveformSeekBar portalsAudioWaveForm
            , ImageView portalsBlockReport
            , CardView portalsCard
            , View view5
            , TextView portalsDistance
            , ShapeableImageView portalsImg
            , ImageView portalsMainImg
            , TextView portalsName
            , TextView portalsPromptQuestionTxt
            , TopTextBinding portalsToolTip
            , LinearLayout reactionContainer
            , TextView sendAReactTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view4 = view4;
        this.view6 = view6;
        this.lottieReaction = lottieReaction;
        this.pauseBtn = pauseBtn;
        this.playBtn = playBtn;
        this.portalsAge = portalsAge;
        this.portalsAudioWaveForm = portalsAudioWaveForm;
        this.portalsBlockReport = portalsBlockReport;
        this.portalsCard = portalsCard;
        this.view5 = view5;
        this.portalsDistance = portalsDistance;
        this.portalsImg = portalsImg;
        this.portalsMainImg = portalsMainImg;
        this.portalsName = portalsName;
        this.portalsPromptQuestionTxt = portalsPromptQuestionTxt;
        this.portalsToolTip = portalsToolTip;
        this.reactionContainer = reactionContainer;
        this.sendAReactTxt = sendAReactTxt;
    }

    @NonNull
    public static ItemPortalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the component from DataBindingUtil.getDefaultComponent at call time, so
        // whatever default is set then applies to this inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPortalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The explicit type argument makes inflateInternal's result typed as ItemPortalsBinding
        // without a separate cast at this call.
        return ViewDataBinding.<ItemPortalsBinding>inflateInternal(inflater, R.layout.item_portals, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPortalsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not added to any
        // ViewGroup and receives no layout params from a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
