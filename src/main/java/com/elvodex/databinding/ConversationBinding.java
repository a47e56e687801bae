/*
 * Holds typed references to the views of a conversation screen, plus two view-model slots, for a
 * generated data binding. The constructor receives every view already located and passes the root
 * view and observed-field count to ViewDataBinding. Concrete subclasses supply the two setters,
 * while the getters here only return what those subclasses stored in the protected fields.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.connections.viewmodel.AvatarViewModel;
import com.aa.swipe.conversation.view.ReadReceiptBannerView;
import com.aa.swipe.conversation.viewmodel.ConversationViewModel;

public abstract class ConversationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Never assigned in this class; getAvatarViewModel returns whatever a subclass stored here, or
     * null if nothing was.
     */
    protected AvatarViewModel mAvatarViewModel;

    @NonNull
    public final FrameLayout avatar;

    @NonNull
    public final FrameLayout backButton;

    @NonNull
    public final Button btnMutualMatchSend;

    @NonNull
    public final FrameLayout conversationOptions;

    @NonNull
    public final TextView conversationStarter;

    @NonNull
    public final ImageView heartIcon;

    @NonNull
    public final EditText messageEditText;

    @NonNull
    public final RecyclerView messagesList;

    @NonNull
    public final ReadReceiptBannerView readReceiptBanner;
    /**
     * Same arrangement as the avatar model: read by getViewModel, written only by subclass code.
     */
    protected ConversationViewModel mViewModel;

    /**
     * A nested binding object rather than a View, so its own views are reached through it.
     */
    @NonNull
    public final AvatarBindingBase thumb;

    @NonNull
    public final FrameLayout toolbarBackground;

    @NonNull
    public final TextView username;

    @NonNull
    public final ImageView verifiedBadge;

    /**
     * Arguments are matched by position only: the four FrameLayouts go, in order, to avatar,
     * backButton, conversationOptions and toolbarBackground, so swapping two same-typed arguments
     * still compiles but wires the wrong views.
     */
    public ConversationBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, FrameLayout frameLayout2, Button button, FrameLayout frameLayout3, TextView textView, ImageView imageView, EditText editText, RecyclerView recyclerView, ReadReceiptBannerView readReceiptBannerView, AvatarBindingBase avatarBindingBase, FrameLayout frameLayout4, TextView textView2, ImageView imageView2) {
        super(bindingComponent, view, localFieldCount);
        this.avatar = frameLayout;
        this.backButton = frameLayout2;
        this.btnMutualMatchSend = button;
        this.conversationOptions = frameLayout3;
        this.conversationStarter = textView;
        this.heartIcon = imageView;
        this.messageEditText = editText;
        this.messagesList = recyclerView;
        this.readReceiptBanner = readReceiptBannerView;
        this.thumb = avatarBindingBase;
        this.toolbarBackground = frameLayout4;
        this.username = textView2;
        this.verifiedBadge = imageView2;
    }

    public abstract void setAvatarViewModel(AvatarViewModel avatarViewModel);

    public AvatarViewModel getAvatarViewModel() {
        return mAvatarViewModel;
    }

    public abstract void setViewModel(ConversationViewModel conversationViewModel);

    public ConversationViewModel getViewModel() {
        return mViewModel;
    }
}
