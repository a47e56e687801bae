/*
 * Declares the abstract binding for a super-likes modal layout: seven view references, a thumbnail
 * string and a SuperLikesModalViewModel variable. Concrete subclasses supply the views through the
 * constructor and implement the two setters, while the getters return the protected fields. The
 * static inflate methods create the binding from the modal's layout resource with the default or a
 * given binding component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.swiper.viewmodel.SuperLikesModalViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SuperLikesBinding extends ViewDataBinding {

    @NonNull
    public final TextView superLikesHeaderText;

    @NonNull
    public final CardView superLikesImageContainer;

    @NonNull
    public final TextView superLikesRegularButton;

    @NonNull
    public final Button superLikesSendButton;

    @NonNull
    public final TextView superLikesSubtext;

    @NonNull
    public final TextView superLikesText;

    @NonNull
    public final CircleImageView superLikesUserImage;

    /**
     * Returned unchanged by getThumbnail; null until a subclass assigns it.
     */
    protected String mThumbnail;

    protected SuperLikesModalViewModel mViewModel;

    /**
     * Views are assigned in parameter order, so subclasses must pass them in exactly this
     * sequence; swapping two of the TextView arguments would still compile but bind the wrong
     * views.
     */
    public SuperLikesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView superLikesHeaderText,
                             CardView superLikesImageContainer, TextView superLikesRegularButton, Button superLikesSendButton,
                             TextView superLikesSubtext, TextView superLikesText, CircleImageView superLikesUserImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.superLikesHeaderText = superLikesHeaderText;
        this.superLikesImageContainer = superLikesImageContainer;
        this.superLikesRegularButton = superLikesRegularButton;
        this.superLikesSendButton = superLikesSendButton;
        this.superLikesSubtext = superLikesSubtext;
        this.superLikesText = superLikesText;
        this.superLikesUserImage = superLikesUserImage;
    }

    public abstract void setThumbnail(String thumbnail);

    public String getThumbnail() {
        return mThumbnail;
    }

    public abstract void setViewModel(SuperLikesModalViewModel viewModel);

    public SuperLikesModalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SuperLikesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SuperLikesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is valid when the layout's binding class extends SuperLikesBinding.
        return (SuperLikesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swiper_super_likes, root, attachToRoot, component);
    }
}
