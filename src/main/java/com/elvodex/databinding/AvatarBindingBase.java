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
import com.aa.swipe.connections.viewmodel.AvatarViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the bindings of avatar_new_conversation (ProfileAvatarBinding2): the views it finds and the variables it binds.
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
    public final ImageView view2;

    @NonNull
    public final ImageView view3;

    @NonNull
    public final View view5;

    @NonNull
    public final ImageView view4;

    @NonNull
    public final ImageView view1;

    @NonNull
    public final Guideline view14;

    @NonNull
    public final ConstraintLayout view7;

    @NonNull
    public final View view20;

    @NonNull
    public final Guideline view18;

    @NonNull
    public final Guideline view19;

    @NonNull
    public final ImageView view13;

    @NonNull
    public final Guideline view15;

    @NonNull
    public final CircleImageView view6;

    @NonNull
    public final Guideline view17;

    @Nullable
    protected AvatarViewModel mAvatarViewModel;

    protected AvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline view23
            , Guideline view22
            , Guideline view21
            , Guideline view24
            , Guideline view16
            , ImageView view2
            , ImageView view3
            , View view5
            , ImageView view4
            , ImageView view1
            , Guideline view14
            , ConstraintLayout view7
            , View view20
            , Guideline view18
            , Guideline view19
            , ImageView view13
            , Guideline view15
            , CircleImageView view6
            , Guideline view17) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view23 = view23;
        this.view22 = view22;
        this.view21 = view21;
        this.view24 = view24;
        this.view16 = view16;
        this.view2 = view2;
        this.view3 = view3;
        this.view5 = view5;
        this.view4 = view4;
        this.view1 = view1;
        this.view14 = view14;
        this.view7 = view7;
        this.view20 = view20;
        this.view18 = view18;
        this.view19 = view19;
        this.view13 = view13;
        this.view15 = view15;
        this.view6 = view6;
        this.view17 = view17;
    }

    public abstract void setAvatarViewModel(@Nullable AvatarViewModel avatarViewModel);

    @Nullable
    public AvatarViewModel getAvatarViewModel() {
        return mAvatarViewModel;
    }

    @NonNull
    public static AvatarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AvatarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<AvatarBindingBase>inflateInternal(inflater, 2131558479, root, attachToRoot, component);
    }

    @NonNull
    public static AvatarBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
