/*
 * Abstract binding for the edit-profile layout. It holds final references to each bound view, plus
 * nested bindings for the photo slots, the prompts and the toolbar, and eight protected view-model
 * slots. The constructor only stores the views it is given, and a concrete subclass supplies them.
 * Each view model has an abstract setter that the subclass must implement and a getter that
 * returns the stored field. Apart from those getters, nothing in this class reads a view model or
 * touches a view after construction.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.drarirex.EditProfileDrariRexViewModel;
import app.jalsavex.EditProfileJalsaVexViewModel;
import com.aa.swipe.capturegender.view.CaptureGenderView;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;
import com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel;
import com.aa.swipe.editprofile.photos.viewmodel.EditUserPhotosViewModel;
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel;
import com.aa.swipe.rtn.RtnToastView;
import com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel;
import com.elvodex.tiktok.viewmodel.TikTokAuthViewModel;

public abstract class EditProfileBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView aboutMeLabel;
    @NonNull
    public final TextView basicLabel;
    @NonNull
    public final TextView birthdayLabel;
    @NonNull
    public final TextView connectedAccounts;
    @NonNull
    public final ConstraintLayout content;
    /**
     * This is a CaptureGenderView rather than a plain layout, so callers can use that view's own
     * methods on it.
     */
    @NonNull
    public final CaptureGenderView contentCaptureGenderView;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final TextView currentEducationLabel;
    @NonNull
    public final TextView currentOccupationLabel;
    @NonNull
    public final LinearLayout editProfileRoot;
    @NonNull
    public final ScrollView editProfileScrollview;
    @NonNull
    public final TextView faithStatementLabel;
    @NonNull
    public final TextView genderLabel;
    /**
     * importantProfileAttributes and importantProfileAttributes2 are separate LinearLayouts that
     * share the same type, so make sure you use the one you mean.
     */
    @NonNull
    public final LinearLayout importantProfileAttributes;
    @NonNull
    public final LinearLayout importantProfileAttributes2;
    /**
     * This is a nested EditProfileDrariRexBinding, not a view, so its child views are reached
     * through that binding.
     */
    @NonNull
    public final EditProfileDrariRexBinding includeVoicePrompt;
    @NonNull
    public final LinearLayout integrationsLayout;
    @NonNull
    public final LinearLayout lookingForAttribute;
    @NonNull
    public final TextView myBirthdayLabel;
    @NonNull
    public final LinearLayout photoContainerOne;
    /**
     * Six photo slots, each a nested EditPhotoItemBinding; photoPrime is one of the six.
     * Declaration order is Five, Four, Prime, Six, Three, Two, and the constructor follows the
     * same order.
     */
    @NonNull
    public final EditPhotoItemBinding photoFive;
    @NonNull
    public final EditPhotoItemBinding photoFour;
    @NonNull
    public final EditPhotoItemBinding photoPrime;
    @NonNull
    public final EditPhotoItemBinding photoSix;
    @NonNull
    public final EditPhotoItemBinding photoThree;
    @NonNull
    public final EditPhotoItemBinding photoTwo;
    /**
     * The dividers are typed as plain View.
     */
    @NonNull
    public final View photosDivider;
    @NonNull
    public final LinearLayout profileAttributes;
    @NonNull
    public final LinearLayout promptsContainer;
    @NonNull
    public final ConstraintLayout rootContainer;
    /**
     * An RtnToastView held as its own type.
     */
    @NonNull
    public final RtnToastView rtnToastLayout;
    @NonNull
    public final View showOnMyProfileDivider;
    @NonNull
    public final FrameLayout showOnMyProfileView;
    /**
     * The RadioGroup for the show-profile choice, held with the other views in userShowProfile's
     * section of the constructor list.
     */
    @NonNull
    public final RadioGroup showProfileRadioGroup;
    @NonNull
    public final ImageView stickerDeleteImage;
    @NonNull
    public final ImageView stickerImage;
    @NonNull
    public final ImageView stickerPlaceholder;
    @NonNull
    public final LinearLayout stickersLayout;
    @NonNull
    public final TextView tiktokAuthButton;
    @NonNull
    public final ImageView tiktokAuthIcon;
    @NonNull
    public final ConstraintLayout tiktokAuthLayout;
    /**
     * This is a nested ToolbarBinding, not a view.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView tryItTxt;
    @NonNull
    public final RelativeLayout userAboutMe;
    @NonNull
    public final RelativeLayout userEducation;
    @NonNull
    public final RelativeLayout userFaithStatement;
    @NonNull
    public final RelativeLayout userOccupation;
    @NonNull
    public final RelativeLayout userPhotos;
    @NonNull
    public final LinearLayout userShowProfile;
    @NonNull
    public final TextView voicePromptHeader;
    /**
     * The drariRex container and divider are the only fields typed ConstraintLayout and View in
     * this stretch of the list, so their types tell them apart from the labels.
     */
    @NonNull
    public final ConstraintLayout drariRexContainer;
    @NonNull
    public final View drariRexDivider;
    @NonNull
    public final TextView writtenPromptHeader;
    /**
     * The three written prompts share the EditProfileJalsaVexBinding type and are declared One,
     * Three, Two. The constructor takes them in that order, so swapping two compiles but binds the
     * wrong prompt.
     */
    @NonNull
    public final EditProfileJalsaVexBinding writtenPromptOne;
    @NonNull
    public final EditProfileJalsaVexBinding writtenPromptThree;
    @NonNull
    public final EditProfileJalsaVexBinding writtenPromptTwo;
    @NonNull
    public final ConstraintLayout jalsaVexContainer;
    @NonNull
    public final View jalsaVexDivider;

    /**
     * The view-model slots are protected, so subclass setters can write them. Each starts as null.
     */
    protected EditUserViewModel mEditUserViewModel;


    protected TikTokAuthViewModel mTikTokAuthViewModel;


    protected EditUserPhotosViewModel mEditUserPhotoViewModel;


    protected EditProfileJalsaVexViewModel mEditProfileJalsaVexViewModel;


    protected EditProfileStickerViewModel mEditProfileStickerViewModel;


    protected EditProfileDrariRexViewModel mEditProfileDrariRexViewModel;


    /**
     * This field is named for showing user attributes but holds a ProfileAttributesViewModel, so
     * search by type when tracing it.
     */
    protected ProfileAttributesViewModel mShowUserAttributesViewModel;


    protected CaptureGenderViewModel mCaptureGenderViewModel;


    /**
     * localFieldCount goes to ViewDataBinding unchanged. The view arguments are positional and
     * many share a type, such as TextView or LinearLayout, so arguments passed in the wrong order
     * still compile but bind the wrong views.
     */
    public EditProfileBinding(Object bindingComponent, View root, int localFieldCount
        , TextView aboutMeLabel
        , TextView basicLabel
        , TextView birthdayLabel
        , TextView connectedAccounts
        , ConstraintLayout content
        , CaptureGenderView contentCaptureGenderView
        , ConstraintLayout contentContainer
        , TextView currentEducationLabel
        , TextView currentOccupationLabel
        , LinearLayout editProfileRoot
        , ScrollView editProfileScrollview
        , TextView faithStatementLabel
        , TextView genderLabel
        , LinearLayout importantProfileAttributes
        , LinearLayout importantProfileAttributes2
        , EditProfileDrariRexBinding includeVoicePrompt
        , LinearLayout integrationsLayout
        , LinearLayout lookingForAttribute
        , TextView myBirthdayLabel
        , LinearLayout photoContainerOne
        , EditPhotoItemBinding photoFive
        , EditPhotoItemBinding photoFour
        , EditPhotoItemBinding photoPrime
        , EditPhotoItemBinding photoSix
        , EditPhotoItemBinding photoThree
        , EditPhotoItemBinding photoTwo
        , View photosDivider
        , LinearLayout profileAttributes
        , LinearLayout promptsContainer
        , ConstraintLayout rootContainer
        , RtnToastView rtnToastLayout
        , View showOnMyProfileDivider
        , FrameLayout showOnMyProfileView
        , RadioGroup showProfileRadioGroup
        , ImageView stickerDeleteImage
        , ImageView stickerImage
        , ImageView stickerPlaceholder
        , LinearLayout stickersLayout
        , TextView tiktokAuthButton
        , ImageView tiktokAuthIcon
        , ConstraintLayout tiktokAuthLayout
        , ToolbarBinding toolbar
        , TextView tryItTxt
        , RelativeLayout userAboutMe
        , RelativeLayout userEducation
        , RelativeLayout userFaithStatement
        , RelativeLayout userOccupation
        , RelativeLayout userPhotos
        , LinearLayout userShowProfile
        , TextView voicePromptHeader
        , ConstraintLayout drariRexContainer
        , View drariRexDivider
        , TextView writtenPromptHeader
        , EditProfileJalsaVexBinding writtenPromptOne
        , EditProfileJalsaVexBinding writtenPromptThree
        , EditProfileJalsaVexBinding writtenPromptTwo
        , ConstraintLayout jalsaVexContainer
        , View jalsaVexDivider
    ) {
        // bindingComponent is typed Object here and passed to the superclass without change.
        super(bindingComponent, root, localFieldCount);
        this.aboutMeLabel = aboutMeLabel;
        this.basicLabel = basicLabel;
        this.birthdayLabel = birthdayLabel;
        this.connectedAccounts = connectedAccounts;
        this.content = content;
        this.contentCaptureGenderView = contentCaptureGenderView;
        this.contentContainer = contentContainer;
        this.currentEducationLabel = currentEducationLabel;
        this.currentOccupationLabel = currentOccupationLabel;
        this.editProfileRoot = editProfileRoot;
        this.editProfileScrollview = editProfileScrollview;
        this.faithStatementLabel = faithStatementLabel;
        this.genderLabel = genderLabel;
        this.importantProfileAttributes = importantProfileAttributes;
        this.importantProfileAttributes2 = importantProfileAttributes2;
        // Nested bindings are stored just like views; this class adds no handling for them.
        this.includeVoicePrompt = includeVoicePrompt;
        this.integrationsLayout = integrationsLayout;
        this.lookingForAttribute = lookingForAttribute;
        this.myBirthdayLabel = myBirthdayLabel;
        this.photoContainerOne = photoContainerOne;
        this.photoFive = photoFive;
        this.photoFour = photoFour;
        this.photoPrime = photoPrime;
        this.photoSix = photoSix;
        this.photoThree = photoThree;
        this.photoTwo = photoTwo;
        this.photosDivider = photosDivider;
        this.profileAttributes = profileAttributes;
        this.promptsContainer = promptsContainer;
        this.rootContainer = rootContainer;
        this.rtnToastLayout = rtnToastLayout;
        this.showOnMyProfileDivider = showOnMyProfileDivider;
        this.showOnMyProfileView = showOnMyProfileView;
        this.showProfileRadioGroup = showProfileRadioGroup;
        this.stickerDeleteImage = stickerDeleteImage;
        this.stickerImage = stickerImage;
        this.stickerPlaceholder = stickerPlaceholder;
        this.stickersLayout = stickersLayout;
        this.tiktokAuthButton = tiktokAuthButton;
        this.tiktokAuthIcon = tiktokAuthIcon;
        this.tiktokAuthLayout = tiktokAuthLayout;
        this.toolbar = toolbar;
        this.tryItTxt = tryItTxt;
        this.userAboutMe = userAboutMe;
        this.userEducation = userEducation;
        this.userFaithStatement = userFaithStatement;
        this.userOccupation = userOccupation;
        this.userPhotos = userPhotos;
        this.userShowProfile = userShowProfile;
        this.voicePromptHeader = voicePromptHeader;
        this.drariRexContainer = drariRexContainer;
        this.drariRexDivider = drariRexDivider;
        this.writtenPromptHeader = writtenPromptHeader;
        this.writtenPromptOne = writtenPromptOne;
        this.writtenPromptThree = writtenPromptThree;
        this.writtenPromptTwo = writtenPromptTwo;
        this.jalsaVexContainer = jalsaVexContainer;
        this.jalsaVexDivider = jalsaVexDivider;
    }
    /**
     * The subclass defines how the value is stored and when views refresh. The getter below just
     * returns mEditUserViewModel, which is null until something writes it.
     */
    public abstract void setEditUserViewModel(@Nullable EditUserViewModel EditUserViewModel);

    public EditUserViewModel getEditUserViewModel() {
        return mEditUserViewModel;
    }
    /**
     * TikTok auth view model; the getter returns the stored field.
     */
    public abstract void setTikTokAuthViewModel(@Nullable TikTokAuthViewModel TikTokAuthViewModel);

    public TikTokAuthViewModel getTikTokAuthViewModel() {
        return mTikTokAuthViewModel;
    }
    /**
     * The setter and field say EditUserPhotoViewModel while the type is EditUserPhotosViewModel,
     * so the names differ by one letter.
     */
    public abstract void setEditUserPhotoViewModel(@Nullable EditUserPhotosViewModel EditUserPhotoViewModel);

    public EditUserPhotosViewModel getEditUserPhotoViewModel() {
        return mEditUserPhotoViewModel;
    }
    /**
     * jalsaVex view-model pair; it is independent of the three writtenPrompt bindings as far as
     * this class goes.
     */
    public abstract void setEditProfileJalsaVexViewModel(@Nullable EditProfileJalsaVexViewModel EditProfileJalsaVexViewModel);

    public EditProfileJalsaVexViewModel getEditProfileJalsaVexViewModel() {
        return mEditProfileJalsaVexViewModel;
    }
    /**
     * Sticker view-model pair; this class itself does nothing with the sticker views.
     */
    public abstract void setEditProfileStickerViewModel(@Nullable EditProfileStickerViewModel EditProfileStickerViewModel);

    public EditProfileStickerViewModel getEditProfileStickerViewModel() {
        return mEditProfileStickerViewModel;
    }
    /**
     * drariRex view-model pair, stored separately from the includeVoicePrompt binding.
     */
    public abstract void setEditProfileDrariRexViewModel(@Nullable EditProfileDrariRexViewModel EditProfileDrariRexViewModel);

    public EditProfileDrariRexViewModel getEditProfileDrariRexViewModel() {
        return mEditProfileDrariRexViewModel;
    }
    /**
     * The setter and getter use the ShowUserAttributes name, matching the field rather than the
     * type.
     */
    public abstract void setShowUserAttributesViewModel(@Nullable ProfileAttributesViewModel ShowUserAttributesViewModel);

    public ProfileAttributesViewModel getShowUserAttributesViewModel() {
        return mShowUserAttributesViewModel;
    }
    /**
     * Capture-gender view-model pair; the getter returns the field as stored.
     */
    public abstract void setCaptureGenderViewModel(@Nullable CaptureGenderViewModel CaptureGenderViewModel);

    public CaptureGenderViewModel getCaptureGenderViewModel() {
        return mCaptureGenderViewModel;
    }
}
