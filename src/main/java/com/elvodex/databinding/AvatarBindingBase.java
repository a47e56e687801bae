/*
 * Declares the avatar layout's views as public final fields, and keeps the avatar view model and a
 * blur flag for the concrete binding to read when it binds. Every static inflate overload ends at
 * inflateInternal with R.layout.avatar_new_conversation. The overloads without a component use
 * DataBindingUtil's default component, and the one-argument form inflates with no parent and
 * without attaching. The view model enters only through the abstract setAvatarViewModel, so the
 * subclass controls how it is observed and when a rebind is requested.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.aa.swipe.R;
import com.aa.swipe.connections.viewmodel.AvatarViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the bindings of avatar_new_conversation (AvatarNewConversationBindingImpl): the views it finds and the variables it binds.
 */
public abstract class AvatarBindingBase extends ViewDataBinding {
    @NonNull
    public final Guideline view23;

    @NonNull
    public final Guideline view22;

    @NonNull
    public final Guideline view21;

    @NonNull
    public final Guideline view24;

    @NonNull
    public final Guideline view16;

    @NonNull
    public final ImageView circleBorderBoost;

    @NonNull
    public final ImageView circleBorderGem;

    /**
     * Typed as plain View, unlike the ImageView border fields, so only View methods such as
     * setVisibility apply to it.
     */
    @NonNull
    public final View circleBorderMask;

    @NonNull
    public final ImageView circleBorderNormal;

    @NonNull
    public final ImageView circleBorderSuper;

    @NonNull
    public final Guideline view14;

    @NonNull
    public final ConstraintLayout flare;

    @NonNull
    public final View view20;

    @NonNull
    public final Guideline view18;

    @NonNull
    public final Guideline view19;

    @NonNull
    public final ImageView newIndicator;

    @NonNull
    public final Guideline view15;

    /**
     * The image view the concrete binding passes to loadThumbnail together with URL, gender, blur
     * and age.
     */
    @NonNull
    public final CircleImageView thumb;

    @NonNull
    public final Guideline view17;

    /**
     * May be null; the concrete executeBindings reads age, gender, URL, match and image name only
     * when it is set, and otherwise falls back to null values and an age of 0.
     */
    @Nullable
    protected AvatarViewModel mAvatarViewModel;
    /** Read by AvatarNewConversationBindingImpl when it loads the thumbnail; that binding has no setter for it. */
    @Nullable
    protected Boolean mBlur;

    /**
     * Arguments are positional, and ten Guidelines, five ImageViews and two Views share types, so
     * a reordered super call still compiles but stores views under the wrong field names. The
     * guideline parameters follow this order, not their numbers.
     */
    protected AvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline view23
            , Guideline view22
            , Guideline view21
            , Guideline view24
            , Guideline view16
            , ImageView circleBorderBoost
            , ImageView circleBorderGem
            , View circleBorderMask
            , ImageView circleBorderNormal
            , ImageView circleBorderSuper
            , Guideline view14
            , ConstraintLayout flare
            , View view20
            , Guideline view18
            , Guideline view19
            , ImageView newIndicator
            , Guideline view15
            , CircleImageView thumb
            , Guideline view17) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view23 = view23;
        this.view22 = view22;
        this.view21 = view21;
        this.view24 = view24;
        this.view16 = view16;
        this.circleBorderBoost = circleBorderBoost;
        this.circleBorderGem = circleBorderGem;
        this.circleBorderMask = circleBorderMask;
        this.circleBorderNormal = circleBorderNormal;
        this.circleBorderSuper = circleBorderSuper;
        this.view14 = view14;
        this.flare = flare;
        this.view20 = view20;
        this.view18 = view18;
        this.view19 = view19;
        this.newIndicator = newIndicator;
        this.view15 = view15;
        this.thumb = thumb;
        this.view17 = view17;
    }

    /**
     * The concrete version registers the model for change callbacks before storing it, so
     * assigning mAvatarViewModel directly would skip observation and the rebind.
     */
    public abstract void setAvatarViewModel(@Nullable AvatarViewModel avatarViewModel);

    @Nullable
    public AvatarViewModel getAvatarViewModel() {
        return mAvatarViewModel;
    }

    @NonNull
    public static AvatarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AvatarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The explicit type argument lets inflateInternal return AvatarBindingBase with no cast;
        // this works only while the layout is generated with a subclass of this class.
        return ViewDataBinding.<AvatarBindingBase>inflateInternal(inflater, R.layout.avatar_new_conversation, root, attachToRoot, component);
    }

    @NonNull
    public static AvatarBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
