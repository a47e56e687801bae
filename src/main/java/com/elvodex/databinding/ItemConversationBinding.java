/*
 * Declares the abstract binding for a conversation list row. It holds the row's views and three
 * variables: an avatar view model, a connections interactor and a connection view model. A
 * subclass receives the views from the inflated layout through the constructor, implements the
 * three setters and decides how the variables drive the views; the getters here only return the
 * stored fields. Callers get an instance through inflate, which inflates the item_conversation
 * layout through data binding.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.connections.ConnectionsInteractor;
import com.aa.swipe.connections.viewmodel.AvatarViewModel;
import com.aa.swipe.connections.viewmodel.ConnectionViewModel;

public abstract class ItemConversationBinding extends ViewDataBinding {

    /**
     * Binding of the included avatar layout; its views are reached through this binding rather
     * than directly.
     */
    @NonNull
    public final BoostAvatarBinding avatar;

    @NonNull
    public final ConstraintLayout conversationContent;

    @NonNull
    public final FrameLayout conversationOptions;

    @NonNull
    public final ImageView heartIcon;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView replyArrow;

    @NonNull
    public final TextView userName;

    @NonNull
    public final LinearLayout usernameIcons;

    @NonNull
    public final ImageView verifiedBadge;


    /**
     * These fields are set only through the abstract setters and stay null until each setter runs.
     */
    protected AvatarViewModel mAvatarViewModel;

    protected ConnectionsInteractor mInteractor;

    protected ConnectionViewModel mViewModel;


    public ItemConversationBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            BoostAvatarBinding avatar, ConstraintLayout conversationContent, FrameLayout conversationOptions, ImageView heartIcon, TextView message, ImageView replyArrow, TextView userName, LinearLayout usernameIcons, ImageView verifiedBadge
    ) {
        // The local field count tells the base class how many observable values the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.conversationContent = conversationContent;
        this.conversationOptions = conversationOptions;
        this.heartIcon = heartIcon;
        this.message = message;
        this.replyArrow = replyArrow;
        this.userName = userName;
        this.usernameIcons = usernameIcons;
        this.verifiedBadge = verifiedBadge;
    }


    @NonNull
    public static ItemConversationBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        // Delegates with the default DataBindingComponent held by DataBindingUtil.
        return inflate(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }


    @Deprecated
    @NonNull
    public static ItemConversationBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // The result is cast to this type, so the layout must be bound by a subclass of it;
        // attachToRoot decides whether the inflated row is added to root.
        return (ItemConversationBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_conversation,
                root,
                attachToRoot,
                component
        );
    }


    public abstract void setAvatarViewModel(@Nullable AvatarViewModel avatarViewModel);

    public AvatarViewModel getAvatarViewModel() {
        return mAvatarViewModel;
    }


    public abstract void setInteractor(@Nullable ConnectionsInteractor connectionsInteractor);

    public ConnectionsInteractor getInteractor() {
        return mInteractor;
    }


    public abstract void setViewModel(@Nullable ConnectionViewModel connectionViewModel);

    public ConnectionViewModel getViewModel() {
        return mViewModel;
    }

}
