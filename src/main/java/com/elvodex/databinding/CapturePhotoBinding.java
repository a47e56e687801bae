/*
 * Abstract data binding base for a photo-capture screen with two ConstraintLayout rows. Slots 1 to
 * 6 each own four views that share the slot number: a ShapeableImageView, its FrameLayout
 * container, a close ImageView and a per-slot ProgressBar. Beside them sit the overall
 * progressIndicator, the prompt and subPrompt texts, the Continue button and the root container.
 * The single CapturePhotoViewModel variable is stored by a concrete subclass through the abstract
 * setViewModel and read with getViewModel. Unlike the other bases, this one has no static inflate
 * method of its own.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturephoto.viewmodel.CapturePhotoViewModel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the photo step's layout: six photo slots (image, container, close button and upload
 * progress each), the prompts, the overall progress and Continue. FragmentCapturephotoV2BindingImpl binds it to a
 * CapturePhotoViewModel.
 */
public abstract class CapturePhotoBinding extends ViewDataBinding {

    /**
     * Close buttons, one per slot. closeN pairs with imageN, imageNContainer and
     * progressIndicatorImgN, so code that loops over the slots must keep all four in step.
     */
    @NonNull
    public final ImageView close1;

    @NonNull
    public final ImageView close2;

    @NonNull
    public final ImageView close3;

    @NonNull
    public final ImageView close4;

    @NonNull
    public final ImageView close5;

    @NonNull
    public final ImageView close6;

    @NonNull
    public final Button continueBtn;

    /**
     * A ShapeableImageView, so each photo can carry a shape appearance such as rounded corners,
     * set either in the layout or in code.
     */
    @NonNull
    public final ShapeableImageView image1;

    /**
     * The container wrapping slot 1's image; the other containers follow the same numbering.
     */
    @NonNull
    public final FrameLayout image1Container;

    @NonNull
    public final ShapeableImageView image2;

    @NonNull
    public final FrameLayout image2Container;

    @NonNull
    public final ShapeableImageView image3;

    @NonNull
    public final FrameLayout image3Container;

    @NonNull
    public final ShapeableImageView image4;

    @NonNull
    public final FrameLayout image4Container;

    @NonNull
    public final ShapeableImageView image5;

    @NonNull
    public final FrameLayout image5Container;

    @NonNull
    public final ShapeableImageView image6;

    @NonNull
    public final FrameLayout image6Container;

    /**
     * Two row layouts group the slots; which slot sits in which row is decided by the layout, not
     * by this class.
     */
    @NonNull
    public final ConstraintLayout photoRow1;

    @NonNull
    public final ConstraintLayout photoRow2;

    /**
     * Screen-wide progress, separate from the six per-slot indicators that follow.
     */
    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final ProgressBar progressIndicatorImg1;

    @NonNull
    public final ProgressBar progressIndicatorImg2;

    @NonNull
    public final ProgressBar progressIndicatorImg3;

    @NonNull
    public final ProgressBar progressIndicatorImg4;

    @NonNull
    public final ProgressBar progressIndicatorImg5;

    @NonNull
    public final ProgressBar progressIndicatorImg6;

    @NonNull
    public final TextView prompt;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView subPrompt;

    /**
     * Null until the concrete binding stores a model; getViewModel returns it as it is.
     */
    @Nullable
    protected CapturePhotoViewModel mViewModel;

    /**
     * Takes all 31 views in a fixed order: the six close buttons, Continue, the image and
     * container pairs 1 to 6, the two rows, the overall progress, the six slot progress bars, the
     * prompt, the root container and the sub-prompt. Because neighbouring parameters share a type,
     * a subclass that swaps for example image1Container and image2Container still compiles, and
     * slot 1's views end up paired with slot 2's container.
     */
    public CapturePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView close1,
            ImageView close2,
            ImageView close3,
            ImageView close4,
            ImageView close5,
            ImageView close6,
            Button continueBtn,
            ShapeableImageView image1,
            FrameLayout image1Container,
            ShapeableImageView image2,
            FrameLayout image2Container,
            ShapeableImageView image3,
            FrameLayout image3Container,
            ShapeableImageView image4,
            FrameLayout image4Container,
            ShapeableImageView image5,
            FrameLayout image5Container,
            ShapeableImageView image6,
            FrameLayout image6Container,
            ConstraintLayout photoRow1,
            ConstraintLayout photoRow2,
            ProgressBar progressIndicator,
            ProgressBar progressIndicatorImg1,
            ProgressBar progressIndicatorImg2,
            ProgressBar progressIndicatorImg3,
            ProgressBar progressIndicatorImg4,
            ProgressBar progressIndicatorImg5,
            ProgressBar progressIndicatorImg6,
            TextView prompt,
            ConstraintLayout rootContainer,
            TextView subPrompt) {
        // The base constructor runs first, then each view field is set in parameter order; none is
        // null-checked.
        super(_bindingComponent, _root, _localFieldCount);
        this.close1 = close1;
        this.close2 = close2;
        this.close3 = close3;
        this.close4 = close4;
        this.close5 = close5;
        this.close6 = close6;
        this.continueBtn = continueBtn;
        this.image1 = image1;
        this.image1Container = image1Container;
        this.image2 = image2;
        this.image2Container = image2Container;
        this.image3 = image3;
        this.image3Container = image3Container;
        this.image4 = image4;
        this.image4Container = image4Container;
        this.image5 = image5;
        this.image5Container = image5Container;
        this.image6 = image6;
        this.image6Container = image6Container;
        this.photoRow1 = photoRow1;
        this.photoRow2 = photoRow2;
        this.progressIndicator = progressIndicator;
        this.progressIndicatorImg1 = progressIndicatorImg1;
        this.progressIndicatorImg2 = progressIndicatorImg2;
        this.progressIndicatorImg3 = progressIndicatorImg3;
        this.progressIndicatorImg4 = progressIndicatorImg4;
        this.progressIndicatorImg5 = progressIndicatorImg5;
        this.progressIndicatorImg6 = progressIndicatorImg6;
        this.prompt = prompt;
        this.rootContainer = rootContainer;
        this.subPrompt = subPrompt;
    }

    /**
     * Abstract: the concrete binding defines how the model is kept and when the views refresh;
     * null is accepted.
     */
    public abstract void setViewModel(@Nullable CapturePhotoViewModel viewModel);

    @Nullable
    public CapturePhotoViewModel getViewModel() {
        return mViewModel;
    }
}
