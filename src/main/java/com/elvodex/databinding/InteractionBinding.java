/*
 * Abstract binding holder for a message interaction row made of an action image and a name text.
 * It has three variables: a BaseMessage, a GroupSpaceViewModel and a MessageInteractionType.
 * Subclasses implement all three setters, while getters are declared only for the message and the
 * interaction type.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;

import app.messageinteraction.MessageInteractionType;
import com.sendbird.android.message.BaseMessage;

public abstract class InteractionBinding extends ViewDataBinding {

    // variables
    protected BaseMessage mBaseMessage;
    /**
     * Unlike the other two variables, this one has no getter in this class, and its setter is
     * named setGroupSpaceViewModel.
     */
    protected GroupSpaceViewModel mGsViewModel;
    protected MessageInteractionType mInteractionType;
    @NonNull
    public final AppCompatImageView interactionAction;
    @NonNull
    public final AppCompatTextView interactionName;

    /**
     * The two view references are stored once in final fields. The remaining arguments go straight
     * to ViewDataBinding.
     */
    public InteractionBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView interactionAction
        , AppCompatTextView interactionName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.interactionAction = interactionAction;
        this.interactionName = interactionName;
    }

    public abstract void setBaseMessage(BaseMessage baseMessage);

    public BaseMessage getBaseMessage() {
        return mBaseMessage;
    }

    public abstract void setGroupSpaceViewModel(GroupSpaceViewModel groupSpaceViewModel);

    public abstract void setInteractionType(MessageInteractionType interactionType);

    public MessageInteractionType getInteractionType() {
        return mInteractionType;
    }
}
