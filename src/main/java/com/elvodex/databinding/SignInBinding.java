/*
 * Abstract binding for the scene_signin_end layout, holding its logos, the cache and environment
 * icons, the Google and SMS sign-in buttons, and the subtitle and terms text as final view fields.
 * Subclasses implement setSignInViewModel, and getSignInViewModel returns whatever they store in
 * the protected mSignInViewModel field.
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

import com.aa.swipe.R;
import com.aa.swipe.auth.viewmodel.SignInViewModel;

public abstract class SignInBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final ConstraintLayout buttonsLayout;
    @NonNull
    public final ImageView byMatchGroupLogo;
    @NonNull
    public final ImageView clearCache;
    @NonNull
    public final ImageView environmentOverride;
    @NonNull
    public final Button googleSigninButton;
    @NonNull
    public final Button smsSigninButton;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView terms;
    /**
     * Null until a subclass stores a view model through its setter.
     */
    protected SignInViewModel mSignInViewModel;
    /**
     * Receives views already located by the subclass, plus the count of observed fields, which is
     * passed on unchanged to ViewDataBinding.
     */
    public SignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView appLogo
        , ConstraintLayout buttonsLayout
        , ImageView byMatchGroupLogo
        , ImageView clearCache
        , ImageView environmentOverride
        , Button googleSigninButton
        , Button smsSigninButton
        , TextView subTitle
        , TextView terms
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appLogo = appLogo;
        this.buttonsLayout = buttonsLayout;
        this.byMatchGroupLogo = byMatchGroupLogo;
        this.clearCache = clearCache;
        this.environmentOverride = environmentOverride;
        this.googleSigninButton = googleSigninButton;
        this.smsSigninButton = smsSigninButton;
        this.subTitle = subTitle;
        this.terms = terms;
    }
    @NonNull
    public static SignInBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignInBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot controls whether the inflated layout is added to root; the cast relies on
        // inflateInternal building the binding for scene_signin_end.
        return (SignInBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.scene_signin_end, root, attachToRoot, component);
    }
    public abstract void setSignInViewModel(@Nullable SignInViewModel signInViewModel);

    public SignInViewModel getSignInViewModel() {
        return mSignInViewModel;
    }

}
