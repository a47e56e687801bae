/*
 * Declares the abstract binding for a card layout that shows a thumbnail, a user name and message
 * lines. It holds seven view references and five data variables. The generated subclass fills the
 * view fields from the inflated layout and implements the abstract setters, which store into the
 * protected fields that the getters here read back. Callers get an instance through inflate, which
 * inflates the layout resource and returns the binding created for it.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.connections.ConnectionsInteractor;
import com.aa.swipe.network.domains.profile.model.Gender;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSwlyAdBinding extends ViewDataBinding {


    @NonNull
    public final ImageView circleBorderNormal;

    @NonNull
    public final ConstraintLayout conversationContent;

    @NonNull
    public final TextView likesYou;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout messageContainer;

    @NonNull
    public final CircleImageView thumb;

    @NonNull
    public final TextView userName;

    /**
     * Each variable below is written only by a subclass setter and read by its getter, or by the
     * subclass when it rebinds.
     */
    protected Boolean mBlur;

    protected Gender mGender;

    protected ConnectionsInteractor mInteractor;

    protected String mName;

    protected String mThumbnail;

    /**
     * The views arrive already resolved from the layout, and this constructor only keeps them, so
     * the argument order must match the subclass call.
     */
    public ItemSwlyAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView circleBorderNormal, ConstraintLayout conversationContent, TextView likesYou,
        TextView message, LinearLayout messageContainer, CircleImageView thumb,
        TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleBorderNormal = circleBorderNormal;
        this.conversationContent = conversationContent;
        this.likesYou = likesYou;
        this.message = message;
        this.messageContainer = messageContainer;
        this.thumb = thumb;
        this.userName = userName;
    }

    /**
     * The setters are abstract so the subclass can set its own dirty bit and schedule a rebind
     * after storing the value.
     */
    public abstract void setGender(Gender gender);

    public Gender getGender() {
        return mGender;
    }

    public abstract void setName(String name);

    public String getName() {
        return mName;
    }

    public abstract void setThumbnail(String thumbnail);

    public String getThumbnail() {
        return mThumbnail;
    }

    public abstract void setBlur(Boolean blur);

    public Boolean getBlur() {
        return mBlur;
    }

    public abstract void setInteractor(ConnectionsInteractor interactor);

    public ConnectionsInteractor getInteractor() {
        return mInteractor;
    }


    /**
     * Uses the default binding component set through DataBindingUtil, so callers need not pass
     * one.
     */
    @NonNull
    public static ItemSwlyAdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSwlyAdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component is passed on untyped; the result is the binding that data binding maps to
        // this layout resource.
        return inflateInternal(inflater, R.layout.item_swly_ad, root, attachToRoot, component);
    }
}
