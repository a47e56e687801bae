/*
 * Binds a swipe card for one profile. Every displayed text, image and visibility comes from the
 * FullScreenPhotoItem, while the User and SwiperViewModel are only read when a tap arrives. Three
 * ClickCallback listeners, attached on full rebinds, send taps into onClick, which picks a
 * SwiperAction by callback id and dispatches it to the view model. A nested
 * SpotlightMessageBinding for the included message layout is invalidated, checked for pending work
 * and executed together with this binding. The mDirtyFlags bits are 1 for the nested binding, 2
 * for the user, 4 for the photo item, 8 for the view model and 16 for a full rebind.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import app.feed.items.FullScreenPhotoItem;
import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.User;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class SwiperProfileBinding extends SwipeCardOverlayBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll leaves only bit 16.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final ImageView mboundView17;
    @NonNull
    private final ImageView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final ConstraintLayout mboundView4;
    @NonNull
    private final ImageView mboundView9;
    /**
     * The three listeners carry callback ids 2, 3 and 1, which onClick uses to tell the sticker,
     * the intent reveal badge and the full-screen photo apart.
     */
    private final View.OnClickListener stickerClickListener;
    private final View.OnClickListener intentRevealClickListener;
    private final View.OnClickListener fullScreenPhotoClickListener;

    static {
        // Sized for the 30 binding slots. Slot 1, the content layout, includes the note message
        // layout, whose binding object is stored in slot 24.
        ViewDataBinding.IncludedLayouts bindingLayouts = new ViewDataBinding.IncludedLayouts(30);
        sIncludes = bindingLayouts;
        bindingLayouts.setIncludes(1, new String[]{"note_swiper_message"}, new int[]{24}, new int[]{R.layout.note_swiper_message});
        // The views listed here are found by id and fill slots 25 to 29 of the bindings array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362026, 25);
        sViewsWithIds.put(2131362659, 26);
        sViewsWithIds.put(2131363602, 27);
        sViewsWithIds.put(2131363878, 28);
        sViewsWithIds.put(2131363779, 29);
    }

    public SwiperProfileBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and returns the 30-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested message binding counts as pending here too, since
        // executeBindings runs it.
        if (gemMessageContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone falls inside the 0x14 mask, so the next pass refreshes every view and
            // attaches the click listeners again.
            this.mDirtyFlags = 16L;
        }
        // Invalidating the nested binding as well keeps its views in step with a full rebind of
        // the card.
        gemMessageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is treated as the nested message binding; every other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeGemMessage((SpotlightMessageBinding) object, fieldId);
    }

    @Override
    public void setFullScreenPhotoItem(FullScreenPhotoItem FullScreenPhotoItem) {
        this.mFullScreenPhotoItem = FullScreenPhotoItem;
        synchronized (this) {
            // Bit 4 is the only setter bit inside the 0x14 mask, so a new photo item is what
            // refreshes the card's views.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setUser(User User) {
        this.mUser = User;
        synchronized (this) {
            // Bit 2 gates no view update; the user is read only when the sticker is tapped.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SwiperViewModel SwiperViewModel) {
        this.mViewModel = SwiperViewModel;
        synchronized (this) {
            // Bit 8 likewise gates no view update; the view model is read in onClick at tap time.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    public final boolean onChangeGemMessage(SpotlightMessageBinding GemMessage, int fieldId) {
        // Only the whole-value change sets bit 1. That bit gates no view write in executeBindings,
        // so returning true just schedules a pass, and that pass executes the nested binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View sourceView) {
        // Callback ids come from the listeners built in the constructor; any id other than 1, 2 or
        // 3 is ignored.
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId == 3) {
                    MviViewModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        // Tapping the intent reveal badge dispatches a shared singleton action
                        // that carries no data.
                        viewModel.dispatch(SwiperAction.RevealDatingIntentTapped.INSTANCE);
                    }
                }
            } else {
                User user = this.mUser;
                MviViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // The user is passed as held, even if null; only a missing view model drops
                    // the tap.
                    viewModel.dispatch(new SwiperAction.StickerTapped(user));
                }
            }
        } else {
            FullScreenPhotoItem fullScreenPhotoItem = this.mFullScreenPhotoItem;
            MviViewModel viewModel = this.mViewModel;
            // Both must be set, so a tap before setFullScreenPhotoItem or setViewModel does
            // nothing.
            if (viewModel != null && fullScreenPhotoItem != null) {
                // The action carries only the photo URL, taken from the item at tap time.
                viewModel.dispatch(new SwiperAction.PhotoTapped(fullScreenPhotoItem.getPhotoUrl()));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets setters that run during this pass
            // set fresh bits and schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The item is read once, so the whole pass uses one item even if the setter runs
        // meanwhile.
        FullScreenPhotoItem fullScreenPhotoItem = this.mFullScreenPhotoItem;
        // 0x4 marks a changed photo item, 0x10 a full rebind
        long photoItemChanged = dirtyFlags & 0x14L;
        // Defaults to null because only the branch without a note assigns it; with a note it stays
        // null, and setBackground below clears the header background.
        Drawable userInfoHeaderBackground = null;
        String distanceText = null;
        Drawable gameHeaderBackground;
        int firstAttributeImageRes;
        float userInfoHeaderPadding;
        boolean attributeTitleVisible;
        boolean intentContainerVisible;
        boolean attributeIconVisible;
        int intentBadgeVisibility;
        boolean gameCommunityXpVisible;
        boolean stickerVisible;
        boolean infoLayoutVisible;
        boolean distanceVisible;
        boolean statusIconVisible;
        int intentRevealBadgeVisibility;
        int gameHeaderTextRes;
        boolean attributesTextVisible;
        boolean attributeImagesVisible;
        String attributeTitle;
        String nameAndAgeText;
        int secondAttributeImageRes;
        Drawable highlightBackground;
        int attributeIconRes;
        boolean attributesTextBold;
        boolean gemMessageVisible;
        String stickerUrl;
        String attributesText;
        String promptHtml;
        String intentBadgeText;
        boolean genericAttributeVisible;
        if (photoItemChanged != 0L) {
            Integer firstAttributeImage;
            boolean useWideHeaderPadding;
            Integer attributeIconResource;
            Integer secondAttributeImage;
            boolean gameHighlighted;
            // A null item leaves texts null, booleans false and visibility ints 0. For the two
            // badges set with setVisibility, 0 is View.VISIBLE.
            if (fullScreenPhotoItem != null) {
                firstAttributeImage = fullScreenPhotoItem.getFirstAttributeImage();
                useWideHeaderPadding = fullScreenPhotoItem.getUseWideHeaderPadding();
                intentContainerVisible = fullScreenPhotoItem.getIntentContainerVisible();
                attributesTextBold = fullScreenPhotoItem.getAttributesTextBold();
                attributeIconVisible = fullScreenPhotoItem.getAttributeTitleImageVisible();
                intentBadgeVisibility = fullScreenPhotoItem.getIntentBadgeVisibility();
                gemMessageVisible = fullScreenPhotoItem.getHasNote();
                gameCommunityXpVisible = fullScreenPhotoItem.getGameVisibility();
                distanceText = fullScreenPhotoItem.getDistance();
                stickerVisible = fullScreenPhotoItem.getStickerVisibility();
                stickerUrl = fullScreenPhotoItem.getStickerUrl();
                infoLayoutVisible = fullScreenPhotoItem.getInfoLayoutVisible();
                attributesText = fullScreenPhotoItem.getFirstAttributeText();
                distanceVisible = fullScreenPhotoItem.getDistanceVisible();
                statusIconVisible = fullScreenPhotoItem.getVerifiedBadgeVisibility();
                intentRevealBadgeVisibility = fullScreenPhotoItem.getIntentRevealBadgeVisibility();
                gameHeaderTextRes = fullScreenPhotoItem.getGameHeaderText();
                attributeIconResource = fullScreenPhotoItem.getAttributeTitleImageRes();
                attributeImagesVisible = fullScreenPhotoItem.getShowAttributeImages();
                attributeTitle = fullScreenPhotoItem.getAttributeTitle();
                promptHtml = fullScreenPhotoItem.getGamePromptText();
                nameAndAgeText = fullScreenPhotoItem.getNameAndAge();
                intentBadgeText = fullScreenPhotoItem.getIntentBadgeText();
                genericAttributeVisible = fullScreenPhotoItem.getAttributesVisible();
                secondAttributeImage = fullScreenPhotoItem.getSecondAttributeImage();
                gameHighlighted = fullScreenPhotoItem.getGameMutualChoice();
            } else {
                firstAttributeImage = null;
                distanceText = null;
                stickerUrl = null;
                attributesText = null;
                attributeIconResource = null;
                attributeTitle = null;
                promptHtml = null;
                nameAndAgeText = null;
                intentBadgeText = null;
                secondAttributeImage = null;
                gameHighlighted = false;
                useWideHeaderPadding = false;
                intentContainerVisible = false;
                attributesTextBold = false;
                attributeIconVisible = false;
                intentBadgeVisibility = 0;
                gemMessageVisible = false;
                gameCommunityXpVisible = false;
                stickerVisible = false;
                infoLayoutVisible = false;
                distanceVisible = false;
                statusIconVisible = false;
                intentRevealBadgeVisibility = 0;
                gameHeaderTextRes = 0;
                attributeImagesVisible = false;
                genericAttributeVisible = false;
            }
            if (photoItemChanged != 0L) {
                dirtyFlags |= useWideHeaderPadding ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= gemMessageVisible ? 4096L : 2048L;
            }
            // safeUnbox turns a null Integer into 0, so a missing image resource reaches
            // setImageResIfValid as 0.
            firstAttributeImageRes = safeUnbox(firstAttributeImage);
            // Picks between two dimension values by useWideHeaderPadding; with a null item the
            // flag is false, so the second value is used.
            userInfoHeaderPadding = userInfoHeader.getResources().getDimension(useWideHeaderPadding ? 2131165299 : 2131166364);
            // Title text and icon are mutually exclusive. For example, attributeIconVisible true
            // shows the icon and hides mboundView15.
            attributeTitleVisible = !attributeIconVisible;
            if (!gemMessageVisible) {
                userInfoHeaderBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(userInfoHeader.getContext(), 2131230950);
            }
            attributeIconRes = safeUnbox(attributeIconResource);
            // Likewise, the attributes text shows only when the two attribute images do not, so a
            // null item shows that text view empty.
            attributesTextVisible = !attributeImagesVisible;
            secondAttributeImageRes = safeUnbox(secondAttributeImage);
            // gameMutualChoice selects the first drawable of each pair for both gameHeader and
            // mboundView22, and the second otherwise. Each drawable is resolved against its own
            // view's context.
            int highlighted = 1;
            if (!gameHighlighted) {
                highlighted = 0;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= highlighted != 0 ? 320L : 160L;
            }
            Context context = gameHeader.getContext();
            gameHeaderBackground = highlighted != 0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131231478) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131231479);
            highlightBackground = highlighted != 0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView22.getContext(), 2131231478)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView22.getContext(), 2131231479);
        } else {
            // When neither bit 4 nor bit 16 is set, these defaults only satisfy Java's definite
            // assignment; the view writes below are skipped by the same mask.
            intentBadgeText = null;
            attributeTitle = null;
            gameHeaderBackground = null;
            userInfoHeaderBackground = null;
            stickerUrl = null;
            nameAndAgeText = null;
            promptHtml = null;
            highlightBackground = null;
            attributesText = null;
            userInfoHeaderPadding = 0.0F;
            intentRevealBadgeVisibility = 0;
            intentContainerVisible = false;
            intentBadgeVisibility = 0;
            genericAttributeVisible = false;
            attributeIconVisible = false;
            attributeIconRes = 0;
            distanceVisible = false;
            gemMessageVisible = false;
            gameCommunityXpVisible = false;
            attributesTextBold = false;
            gameHeaderTextRes = 0;
            attributeTitleVisible = false;
            attributeImagesVisible = false;
            firstAttributeImageRes = 0;
            secondAttributeImageRes = 0;
            attributesTextVisible = false;
            infoLayoutVisible = false;
            statusIconVisible = false;
            stickerVisible = false;
        }
        // All view writes share one guard, so a photo item change rewrites every bound view, not
        // just those whose values changed.
        if ((dirtyFlags & 0x14L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(attributeIcon, attributeIconVisible);
            ViewExtensionsKt.setImageResIfValid(attributeIcon, attributeIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(distance, distanceText);
            ViewExtensionsKt.setVisibleOrGone(distance, distanceVisible);
            ViewExtensionsKt.setVisibleOrGone(gameCommunityXp, gameCommunityXpVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(gameHeader, gameHeaderBackground);
            ViewExtensionsKt.setTextRes(gameHeader, gameHeaderTextRes);
            // gemMessageVisible drives both the nested message root and mboundView3; above, it
            // also decides whether the header gets its background.
            ViewExtensionsKt.setVisibleOrGone(gemMessageContainer.getRoot(), gemMessageVisible);
            ViewExtensionsKt.setVisibleOrGone(genericAttributeRoot, genericAttributeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(intentBadge, intentBadgeText);
            // These two take the item's visibility ints as given, unlike the boolean views that go
            // through setVisibleOrGone.
            intentBadge.setVisibility(intentBadgeVisibility);
            ViewExtensionsKt.setVisibleOrGone(intentContainer, intentContainerVisible);
            intentRevealBadge.setVisibility(intentRevealBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView15, attributeTitle);
            ViewExtensionsKt.setVisibleOrGone(mboundView15, attributeTitleVisible);
            ViewExtensionsKt.setVisibleOrGone(mboundView16, attributeImagesVisible);
            ViewExtensionsKt.setImageResIfValid(mboundView17, firstAttributeImageRes);
            ViewExtensionsKt.setImageResIfValid(mboundView18, secondAttributeImageRes);
            ViewExtensionsKt.setVisibleOrGone(mboundView19, attributesTextVisible);
            ViewExtensionsKt.setBoldStyle(mboundView19, attributesTextBold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView19, attributesText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(mboundView22, highlightBackground);
            ViewExtensionsKt.setHtmlText(mboundView23, promptHtml);
            ViewExtensionsKt.setVisibleOrGone(mboundView3, gemMessageVisible);
            ViewExtensionsKt.setVisibleOrGone(mboundView4, infoLayoutVisible);
            ViewExtensionsKt.setVisibleOrGone(mboundView9, statusIconVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameAndAge, nameAndAgeText);
            ViewExtensionsKt.setVisibleOrGone(stickerIcon, stickerVisible);
            // The sticker is loaded through the component's generic image adapter, whose component
            // the constructor checked. With a null item the url passed is null.
            mBindingComponent.getGenericImageBindingAdapter().bindPhoto(stickerIcon, null, stickerUrl, null, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(userInfoHeader, userInfoHeaderBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(userInfoHeader, userInfoHeaderPadding);
        }
        // Click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewExtensionsKt.setDebouncedClickListener(fullScreenPhoto, this.fullScreenPhotoClickListener);
            ViewExtensionsKt.setDebouncedClickListener(intentRevealBadge, this.intentRevealClickListener);
            ViewExtensionsKt.setDebouncedClickListener(stickerIcon, this.stickerClickListener);
        }
        // Runs on every pass whatever the flags, so the nested binding's own pending changes are
        // applied here.
        executeBindingsOn(this.gemMessageContainer);
    }

    private SwiperProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives views by slot; slot 24 holds the nested binding object rather
        // than a view.
        super(bindingComponent, root, 1, (ImageView) bindings[14], (Guideline) bindings[25], (TextView) bindings[7], (ImageView) bindings[2], (LinearLayout) bindings[20], (TextView) bindings[21], (SpotlightMessageBinding) bindings[24], (LinearLayout) bindings[13], (LinearLayout) bindings[26], (EmojiTextView) bindings[11], (FrameLayout) bindings[10], (ImageView) bindings[12], (TextView) bindings[8], (ImageView) bindings[5], (ImageView) bindings[27], (ConstraintLayout) bindings[29], (LinearLayout) bindings[28], (ConstraintLayout) bindings[6]);
        // Fails at construction without a binding component, since executeBindings needs its
        // generic image adapter.
        ensureBindingComponentIsNotNull(GenericImageBindingAdapter.class);
        // Each setTag(null) clears the marker that mapBindings used to find that view.
        this.attributeIcon.setTag(null);
        this.distance.setTag(null);
        this.fullScreenPhoto.setTag(null);
        this.gameCommunityXp.setTag(null);
        this.gameHeader.setTag(null);
        // Links the nested binding to this one, so its rebind requests are scheduled through this
        // binding instead of on their own.
        setContainedBinding(this.gemMessageContainer);
        this.genericAttributeRoot.setTag(null);
        this.intentBadge.setTag(null);
        this.intentContainer.setTag(null);
        this.intentRevealBadge.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        cardView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.contentLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[15];
        this.mboundView15 = textView;
        textView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[16];
        this.mboundView16 = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[17];
        this.mboundView17 = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) bindings[18];
        this.mboundView18 = imageView2;
        imageView2.setTag(null);
        TextView textView2 = (TextView) bindings[19];
        this.mboundView19 = textView2;
        textView2.setTag(null);
        View view2 = (View) bindings[22];
        this.mboundView22 = view2;
        view2.setTag(null);
        TextView textView3 = (TextView) bindings[23];
        this.mboundView23 = textView3;
        textView3.setTag(null);
        View view3 = (View) bindings[3];
        this.mboundView3 = view3;
        view3.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[4];
        this.mboundView4 = constraintLayout2;
        constraintLayout2.setTag(null);
        ImageView imageView3 = (ImageView) bindings[9];
        this.mboundView9 = imageView3;
        imageView3.setTag(null);
        this.nameAndAge.setTag(null);
        this.stickerIcon.setTag(null);
        this.userInfoHeader.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // Listeners are built before invalidateAll, whose bit 16 makes the first pass attach them.
        this.stickerClickListener = new ClickCallback(this, 2);
        this.intentRevealClickListener = new ClickCallback(this, 3);
        this.fullScreenPhotoClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
