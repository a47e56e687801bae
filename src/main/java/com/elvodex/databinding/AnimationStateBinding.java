/*
 * Abstract data binding base that holds four nullable Boolean variables for a subclass to bind; it
 * keeps no view references and passes construction straight to ViewDataBinding.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnimationStateBinding extends ViewDataBinding {

    protected Boolean mRepeatAnimation;

    protected Boolean mIsFollowing;

    protected Boolean mResetAnimation;

    protected Boolean mStartAnimation;

    public AnimationStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
