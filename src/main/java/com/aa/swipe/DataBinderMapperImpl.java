/*
 * Maps inflated layout roots to their generated data-binding classes, and maps binding variable
 * ids and root tags back to names and layout resources. A view's R.layout id is first turned into
 * a small local id through INTERNAL_LAYOUT_ID_LOOKUP. Integer division of that local id picks one
 * of six range methods, and each range method checks the root view's tag string before it
 * constructs the matching binding. The local ids in the static puts, the case labels with their
 * tag strings, and the reverse tag table in InnerLayoutIdLookup must all agree. The tables are
 * filled in static initializers, and the two nested tables load only on first use.
 */
package com.aa.swipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.databinding.ActionProgressBinding;
import com.elvodex.databinding.ReportDialogBinding;
import com.elvodex.databinding.SettingsRateCardBinding;
import com.elvodex.databinding.MembershipBinding;
import com.elvodex.databinding.AdContainerBinding;
import com.elvodex.databinding.GroupSpaceCameraButtonBinding;
import com.elvodex.databinding.FloatingActionButtonBinding;
import com.elvodex.databinding.ItemNewConnectionBindingImpl;
import com.elvodex.databinding.ItemUserBioBinding;
import com.elvodex.databinding.NewSwipeAdBinding;
import com.elvodex.databinding.ViewSelfieHowItWorksBindingImpl;
import com.elvodex.databinding.FragmentCapturephotoV2BindingImpl;
import com.elvodex.databinding.SwlyBoostBinding;
import com.elvodex.databinding.ShowMeToggleBinding;
import com.elvodex.databinding.NotesIntroInterstitialBinding;
import com.elvodex.databinding.ImageFrameBinding;
import com.elvodex.databinding.GroupSpacePhotoPickerBinding;
import com.elvodex.databinding.FileSizeCtaBinding;
import com.elvodex.databinding.TextRowsBinding;
import com.elvodex.databinding.EssayItemBinding;
import com.elvodex.databinding.SpotlightMessageBindingImpl;
import com.elvodex.databinding.SelfieInterstitialBindingImpl;
import com.elvodex.databinding.CaptureRootsBindingImpl;
import com.elvodex.databinding.ShowMyProfileBindingImpl;
import com.elvodex.databinding.GroupSpacePhotoPreviewBinding;
import com.elvodex.databinding.PrimaryFrameBinding;
import com.elvodex.databinding.SmsVerificationBinding;
import com.elvodex.databinding.UserDetailsActionsBinding;
import com.elvodex.databinding.PlaceholderBinding;
import com.elvodex.databinding.ConnectionItemBinding;
import com.elvodex.databinding.SwiperProfileBinding;
import com.elvodex.databinding.ConnectionsNotesBinding;
import com.elvodex.databinding.ShowOnProfileSwitchBinding;
import com.elvodex.databinding.FragmentConnectionsBindingImpl;
import com.elvodex.databinding.FragmentSpotlightBindingImpl;
import com.elvodex.databinding.GemMessageBindingImpl;
import com.elvodex.databinding.PeopleMissedBinding;
import com.elvodex.databinding.SmsAuthPhoneBindingImpl;
import com.elvodex.databinding.UserDetailsDescriptionBindingImpl;
import com.elvodex.databinding.SingleViewBindingImpl;
import com.elvodex.databinding.ItemNotificationToggleBindingImpl;
import com.elvodex.databinding.SwiperPhotoBinding;
import com.elvodex.databinding.EditUserPhotoItemBinding;
import com.elvodex.databinding.ProfileSettingRadioBinding;
import com.elvodex.databinding.FragmentConsentCategoryDetailsBindingImpl;
import com.elvodex.databinding.SpotlightInterstitialBinding;
import com.elvodex.databinding.ImageOnlyBinding;
import com.elvodex.databinding.PhotoCropBindingImpl;
import com.elvodex.databinding.VerifyingBindingImpl;
import com.elvodex.databinding.CommunitiesStatusBinding;
import com.elvodex.databinding.AccountBinding;
import com.elvodex.databinding.ItemOptionBinding;
import com.elvodex.databinding.ItemUserPhotoPagerBindingImpl;
import com.elvodex.databinding.PopularLikesClusterViewBindingImpl;
import com.elvodex.databinding.StreakToastBinding;
import com.elvodex.databinding.AccountViewBinding;
import com.elvodex.databinding.FragmentConsentPartnerDetailsBindingImpl;
import com.elvodex.databinding.ContainerBinding;
import com.elvodex.databinding.SurveyFullDialogBinding;
import com.elvodex.databinding.ActivityPhotoPickerBinding;
import com.elvodex.databinding.ProfileAvatarBinding;
import com.elvodex.databinding.CommunitiesTosInterstitialLayoutBindingImpl;
import com.elvodex.databinding.AccountDetailsBinding;
import com.elvodex.databinding.PortalsCardBinding;
import com.elvodex.databinding.ItemUserProfileAttributesBindingImpl;
import com.elvodex.databinding.PortalsFullDialogBindingImpl;
import com.elvodex.databinding.ViewStreaksToastBinding;
import com.elvodex.databinding.AccountFragmentBindingImpl;
import com.elvodex.databinding.ConsentPromptBindingImpl;
import com.elvodex.databinding.StickerBottomSheetBindingImpl;
import com.elvodex.databinding.SurveyInterstitialBindingImpl;
import com.elvodex.databinding.PortalsScreenBindingImpl;
import com.elvodex.databinding.AvatarNewConversationBindingImpl;
import com.elvodex.databinding.CommunitiesTosRuleLayoutBindingImpl;
import com.elvodex.databinding.LastCardBinding;
import com.elvodex.databinding.UserAttributesBinding;
import com.elvodex.databinding.PersonalizeCategoryBinding;
import com.elvodex.databinding.AccountBoostBinding;
import com.elvodex.databinding.FragmentConsentSettingsBindingImpl;
import com.elvodex.databinding.StickerInterstitialBinding;
import com.elvodex.databinding.PowerBoostSwiperCardLayoutBinding;
import com.elvodex.databinding.SurveyMediumDialogBinding;
import com.elvodex.databinding.ActivityPushNotificationSettingsBinding;
import com.elvodex.databinding.BottomSheetReplaceDeletePromptBinding;
import com.elvodex.databinding.CommunitiesUserDetailsLayoutBindingImpl;
import com.elvodex.databinding.ItemProgressBindingImpl;
import com.elvodex.databinding.SwiperCardBinding;
import com.elvodex.databinding.SwiperToggleBinding;
import com.elvodex.databinding.FragmentAreYouSureBindingImpl;
import com.elvodex.databinding.RecyclerContainerBinding;
import com.elvodex.databinding.StickerBottomSheetBinding;
import com.elvodex.databinding.AccountPageBinding;
import com.elvodex.databinding.SwlyALCInterstitialBinding;
import com.elvodex.databinding.ActivityRecordPromptAnswerBindingImpl;
import com.elvodex.databinding.ContentLayoutBinding;
import com.elvodex.databinding.UserDetailsBlockBinding;
import com.elvodex.databinding.CardWithImagesBinding;
import com.elvodex.databinding.PromptCardBinding;
import com.elvodex.databinding.AccountTierBinding;
import com.elvodex.databinding.ViewSwiperToggleItemBindingImpl;
import com.elvodex.databinding.StreakProgressBinding;
import com.elvodex.databinding.SwiperTutorialBinding;
import com.elvodex.databinding.FragmentStreaksInterstitialBindingImpl;
import com.elvodex.databinding.AccountTiersBinding;
import com.elvodex.databinding.CategoriesBinding;
import com.elvodex.databinding.ProgressIndicatorBinding;
import com.elvodex.databinding.PartnerConsentItemBinding;
import com.elvodex.databinding.ItemReportBlockBindingImpl;
import com.elvodex.databinding.TextPromptBinding;
import com.elvodex.databinding.PremiumCarouselBindingSw400dpImpl;
import com.elvodex.databinding.ViewSwiperToggleRootBindingImpl;
import com.elvodex.databinding.ConstraintImageTextBinding;
import com.elvodex.databinding.BoostActiveBinding;
import com.elvodex.databinding.FragmentDatingIntentBindingImpl;
import com.elvodex.databinding.SurveyInterstitialBinding;
import com.elvodex.databinding.ProfileHeaderBinding;
import com.elvodex.databinding.BubbleLabelBindingImpl;
import com.elvodex.databinding.ContentCaptureGenderBindingImpl;
import com.elvodex.databinding.ItemReportBlockLayoutTwoBindingImpl;
import com.elvodex.databinding.ItemUserVoicePromptBindingImpl;
import com.elvodex.databinding.UpsellComparisonBinding;
import com.elvodex.databinding.PremiumCarouselV2BindingImpl;
import com.elvodex.databinding.ViewSwiperToggleSelectedBindingImpl;
import com.elvodex.databinding.ToolbarContainerBinding;
import com.elvodex.databinding.ScrollContentBinding;
import com.elvodex.databinding.FragmentDistanceInterrupterBindingImpl;
import com.elvodex.databinding.FragmentSwiperBindingImpl;
import com.elvodex.databinding.SwlyConnectionsButtonBindingImpl;
import com.elvodex.databinding.CaptureNotificationBinding;
import com.elvodex.databinding.AvatarCardBinding;
import com.elvodex.databinding.PromptBinding;
import com.elvodex.databinding.TwoButtonsBinding;
import com.elvodex.databinding.PremiumBinding3;
import com.elvodex.databinding.DateModeBinding;
import com.elvodex.databinding.ActivitySelectPromptBindingImpl;
import com.elvodex.databinding.BrandSurveyFragmentBinding;
import com.elvodex.databinding.FragmentDistanceInterstitialBindingImpl;
import com.elvodex.databinding.SuperLikesModalBinding;
import com.elvodex.databinding.SwlyPopupClusterViewBinding;
import com.elvodex.databinding.CarouselGamepadBinding;
import com.elvodex.databinding.ContextMenuItemAlcBinding;
import com.elvodex.databinding.MessageInteractionBarLayoutBinding;
import com.elvodex.databinding.ProfileHeaderBinding3;
import com.elvodex.databinding.RootContainerBinding;
import com.elvodex.databinding.SendNoteBinding;
import com.elvodex.databinding.CaptureAboutMeBinding;
import com.elvodex.databinding.FragmentEliteInterstitialBindingImpl;
import com.elvodex.databinding.SwlyAlcInterstitialBinding;
import com.elvodex.databinding.StickerItemBinding;
import com.elvodex.databinding.ToolbarBindingImpl;
import com.elvodex.databinding.ActivitySendNoteEditModeBindingImpl;
import com.elvodex.databinding.ProfileDescriptionBinding;
import com.elvodex.databinding.BoostCardBinding;
import com.elvodex.databinding.ProfileEditBinding;
import com.elvodex.databinding.MessageEmojiBinding;
import com.elvodex.databinding.ReactedUserListEmojiLayoutBindingImpl;
import com.elvodex.databinding.ProfilePreviewBinding;
import com.elvodex.databinding.AvatarThumbnailBinding;
import com.elvodex.databinding.FragmentCaptureBirthdayBindingImpl;
import com.elvodex.databinding.ProfileSectionsBinding;
import com.elvodex.databinding.GlobalFiltersBinding;
import com.elvodex.databinding.StickerCategoryBinding;
import com.elvodex.databinding.UnifiedNativeViewBindingImpl;
import com.elvodex.databinding.ActivitySettingsBindingImpl;
import com.elvodex.databinding.CommunitiesContainerLayoutBindingImpl;
import com.elvodex.databinding.SwiperRewindBinding;
import com.elvodex.databinding.GroupSpaceMessageInteractionBinding;
import com.elvodex.databinding.GroupSpaceHeaderBinding;
import com.elvodex.databinding.UserContainerBinding;
import com.elvodex.databinding.CaptureIntentBinding;
import com.elvodex.databinding.EmailPassFormBinding;
import com.elvodex.databinding.FragmentSwlyPopupBindingImpl;
import com.elvodex.databinding.CardItemBinding;
import com.elvodex.databinding.ViewAdVideoControlsBindingImpl;
import com.elvodex.databinding.ViewVideoAdBindingImpl;
import com.elvodex.databinding.SceneRootBinding;
import com.elvodex.databinding.CommunitiesEmptySpaceLayoutBindingImpl;
import com.elvodex.databinding.SwiperSettingsItemBinding;
import com.elvodex.databinding.ReportMessageBinding;
import com.elvodex.databinding.ReactedUserBinding;
import com.elvodex.databinding.ActivityConsentSettingsBindingImpl;
import com.elvodex.databinding.FragmentCaptureEducationBindingImpl;
import com.elvodex.databinding.ActionButtonsBinding;
import com.elvodex.databinding.UpdateTermsFragmentBinding;
import com.elvodex.databinding.ViewConsentCategoryBindingImpl;
import com.elvodex.databinding.SwiperOverlayBindingImpl;
import com.elvodex.databinding.GroupSpaceDetailsBindingImpl;
import com.elvodex.databinding.CaptureBirthdayBindingImpl;
import com.elvodex.databinding.ReportCategoryBindingImpl;
import com.elvodex.databinding.GroupSpaceHeaderBindingImpl;
import com.elvodex.databinding.ActivityConversationBindingImpl;
import com.elvodex.databinding.FragmentCaptureEmailBindingImpl;
import com.elvodex.databinding.RangeSliderBinding;
import com.elvodex.databinding.ItemSwlyAdBindingImpl;
import com.elvodex.databinding.ViewConsentPartnerBindingImpl;
import com.elvodex.databinding.CardLayoutBinding;
import com.elvodex.databinding.GroupSpaceItemBinding;
import com.elvodex.databinding.DateMmddyyyyBindingImpl;
import com.elvodex.databinding.BackToTopBinding;
import com.elvodex.databinding.NavItemBinding;
import com.elvodex.databinding.ReactionItemBinding;
import com.elvodex.databinding.ActivityCreateUserBindingImpl;
import com.elvodex.databinding.ActivityTutorialBindingImpl;
import com.elvodex.databinding.FragmentCaptureFriendshipBindingImpl;
import com.elvodex.databinding.SliderBinding;
import com.elvodex.databinding.ItemSwlyBindingImpl;
import com.elvodex.databinding.ConsentCategoryItemBinding;
import com.elvodex.databinding.FrameContainerBinding;
import com.elvodex.databinding.CommunitiesHomepageLayoutBindingImpl;
import com.elvodex.databinding.ImageTextRowBinding;
import com.elvodex.databinding.ItemBackToTopLayoutTwoBindingImpl;
import com.elvodex.databinding.NotificationBadgeBinding;
import com.elvodex.databinding.ReactionLibraryTitleLayoutBindingImpl;
import com.elvodex.databinding.EditProfileBindingImpl;
import com.elvodex.databinding.CheckmarkRowBinding;
import com.elvodex.databinding.FragmentCaptureGenderBindingImpl;
import com.elvodex.databinding.FragmentInterstitialBindingImpl;
import com.elvodex.databinding.MaterialCardBinding;
import com.elvodex.databinding.StickerDetailsBottomSheetBinding;
import com.elvodex.databinding.SpaceCategoryTitleBinding;
import com.elvodex.databinding.VoicePromptPlayBinding;
import com.elvodex.databinding.ItemBrandSurveyOptionBindingImpl;
import com.elvodex.databinding.NavItemConnectionBinding;
import com.elvodex.databinding.RootsItemBinding;
import com.elvodex.databinding.ViewLookingForAttributeBinding;
import com.elvodex.databinding.FragmentCaptureNameBindingImpl;
import com.elvodex.databinding.NotesRateCardBindingImpl;
import com.elvodex.databinding.StickerSearchBindingImpl;
import com.elvodex.databinding.CommunitiesHomepageYourSpacesItemBindingImpl;
import com.elvodex.databinding.EditUserPromptBinding;
import com.elvodex.databinding.ItemConversationBindingImpl;
import com.elvodex.databinding.ItemSwlyFiltersCategoryBindingImpl;
import com.elvodex.databinding.NavItemConnectionDotBindingImpl;
import com.elvodex.databinding.SbViewOgtagBindingImpl;
import com.elvodex.databinding.ProfileSettingItemBinding;
import com.elvodex.databinding.FragmentCapturePronounsBindingImpl;
import com.elvodex.databinding.PobUpsellBindingImpl;
import com.elvodex.databinding.GemMatchBindingImpl;
import com.elvodex.databinding.SwlyCarouselBindingImpl;
import com.elvodex.databinding.CommunitiesInAppNotificationsBindingImpl;
import com.elvodex.databinding.DialogDevSettingsBindingImpl;
import com.elvodex.databinding.SimpleItemBinding;
import com.elvodex.databinding.GlobalFilterBinding;
import com.elvodex.databinding.BoostThumbBindingImpl;
import com.elvodex.databinding.SignInFragmentBindingImpl;
import com.elvodex.databinding.CategoryTitleBindingImpl;
import com.elvodex.databinding.FragmentCaptureRelationshipBindingImpl;
import com.elvodex.databinding.FragmentPopularLikesBindingImpl;
import com.elvodex.databinding.GemMatchBinding;
import com.elvodex.databinding.TikTokWebBindingImpl;
import com.elvodex.databinding.CommunitiesInAppNotificationBindingImpl;
import com.elvodex.databinding.SwitchSettingsBindingImpl;
import com.elvodex.databinding.LaunchImageBindingImpl;
import com.elvodex.databinding.TikTokVideoItemBindingImpl;
import com.elvodex.databinding.NavSpotlightBindingImpl;
import com.elvodex.databinding.ProfileFilterItemBinding;
import com.elvodex.databinding.CaptureSeekingBinding;
import com.elvodex.databinding.LaterPromptBinding;
import com.elvodex.databinding.VoicePromptEditorBinding;
import com.elvodex.databinding.SettingsListBinding;
import com.elvodex.databinding.CommunitiesTosCtaBinding;
import com.elvodex.databinding.SingleTextItemBinding;
import com.elvodex.databinding.LottieAnimationBinding;
import com.elvodex.databinding.NavSwipeBindingImpl;
import com.elvodex.databinding.ViewRateLimitCard2BindingImpl;
import com.elvodex.databinding.FragmentCapturedenominationsBindingImpl;
import com.elvodex.databinding.PromptsBottomSheetBinding;
import com.elvodex.databinding.WrittenPromptBinding;
import com.elvodex.databinding.NavBannerBinding;
import com.elvodex.databinding.UsdIntroBinding;
import com.elvodex.databinding.MessageReportIntroBinding;
import com.elvodex.databinding.SelfieVerificationStatusBindingImpl;
import com.elvodex.databinding.ConversationMessageBindingImpl;
import com.elvodex.databinding.TwoLineTextBindingImpl;
import com.elvodex.databinding.NavSwipeBadgeBindingImpl;
import com.elvodex.databinding.SearchPreferencesBinding;
import com.elvodex.databinding.FragmentCapturelocationBindingImpl;
import com.elvodex.databinding.RegisterUserBinding;
import com.elvodex.databinding.SettingsUpsellBinding;
import com.elvodex.databinding.MutualMatchBindingImpl;
import com.elvodex.databinding.WritePromptAnswerBindingImpl;
import com.elvodex.databinding.GroupSpaceBindingImpl;
import com.elvodex.databinding.SelfieVerificationInterstitialBinding;
import com.elvodex.databinding.ImageTextItemBinding;
import com.elvodex.databinding.ImageTitleBinding;
import com.elvodex.databinding.NavigationMenuBinding;
import com.elvodex.databinding.SettingsRatecardButtonsBindingSw300dpImpl;
import com.elvodex.databinding.ViewSelfieGetVerifiedBindingImpl;
import com.elvodex.databinding.SelfieCaptureLoadingBinding;
import com.elvodex.databinding.NotificationEmailBinding;
import com.elvodex.databinding.ItemStreaksToastBindingImpl;
import com.elvodex.databinding.EmojiTextBinding;
import com.elvodex.databinding.FeatureFlagBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the module's layout-to-binding registry for the data binding runtime, which calls
 * getDataBinder with a resource id and an inflated root. It holds no instance state; every table
 * is static and is written only during class initialization, so instances are interchangeable and
 * lookups only read shared data. Adding a layout means adding a constant, a put in the static
 * block, a case with its tag in the right range method, and a reverse entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 and never use 0, because SparseIntArray.get returns 0 for a key that
     * was never put, and getDataBinder reads any result of 0 or less as an unknown layout. The
     * switch cases below repeat these numbers as literals rather than naming the constants, so
     * renumbering a layout here must be copied into its put in the static block, its case label
     * and, near a multiple of 50, the choice of range method.
     */
    private static final int LAYOUT_ACTIVITYBOOSTBOTTOMSHEETSETTINGS = 1;
    private static final int LAYOUT_ACTIVITYCAPTURESELFIE = 2;
    private static final int LAYOUT_ACTIVITYCONSENTSETTINGS = 3;
    private static final int LAYOUT_ACTIVITYCONVERSATION = 4;
    private static final int LAYOUT_ACTIVITYCREATEUSER = 5;
    private static final int LAYOUT_ACTIVITYEDITUSER = 6;
    private static final int LAYOUT_ACTIVITYEMAILNOTIFICATIONSSETTINGS = 7;
    private static final int LAYOUT_ACTIVITYGEMMATCH = 8;
    private static final int LAYOUT_ACTIVITYGEMMATCHEDITMODE = 9;
    private static final int LAYOUT_ACTIVITYGENERICPICKER = 10;
    private static final int LAYOUT_ACTIVITYMAIN = 11;
    private static final int LAYOUT_ACTIVITYMATCH = 12;
    private static final int LAYOUT_ACTIVITYMEMBERSHIPDETAILS = 13;
    private static final int LAYOUT_ACTIVITYNOTESINTRO = 14;
    private static final int LAYOUT_ACTIVITYONBOARDING = 15;
    private static final int LAYOUT_ACTIVITYPEOPLEYOUMISSED = 16;
    private static final int LAYOUT_ACTIVITYPHOTOCROPV2 = 17;
    private static final int LAYOUT_ACTIVITYPHOTOPICKER = 18;
    private static final int LAYOUT_ACTIVITYPORTALS = 19;
    private static final int LAYOUT_ACTIVITYPUSHNOTIFICATIONSETTINGS = 20;
    private static final int LAYOUT_ACTIVITYRECORDPROMPTANSWER = 21;
    private static final int LAYOUT_ACTIVITYRSO = 22;
    private static final int LAYOUT_ACTIVITYSEEWHOLIKEDYOU = 23;
    private static final int LAYOUT_ACTIVITYSELECTPROMPT = 24;
    private static final int LAYOUT_ACTIVITYSENDNOTE = 25;
    private static final int LAYOUT_ACTIVITYSENDNOTEEDITMODE = 26;
    private static final int LAYOUT_ACTIVITYSETTINGS = 27;
    private static final int LAYOUT_ACTIVITYSIGNIN = 28;
    private static final int LAYOUT_ACTIVITYSINGLEUSER = 29;
    private static final int LAYOUT_ACTIVITYSLIDERATTRIBUTE = 30;
    private static final int LAYOUT_ACTIVITYSMSAUTH = 31;
    private static final int LAYOUT_ACTIVITYSTICKERDETAILS = 32;
    private static final int LAYOUT_ACTIVITYSTICKERSEARCH = 33;
    private static final int LAYOUT_ACTIVITYSWLYCAROUSEL = 34;
    private static final int LAYOUT_ACTIVITYTIKTOKVIDEOWEB = 35;
    private static final int LAYOUT_ACTIVITYTUTORIAL = 36;
    private static final int LAYOUT_ACTIVITYUSDINTRO = 37;
    private static final int LAYOUT_ACTIVITYWRITEPROMPTANSWER = 38;
    private static final int LAYOUT_ADMANAGERADVIEW = 39;
    private static final int LAYOUT_AUTHLOGOINCLUDE = 40;
    private static final int LAYOUT_AUTHSMSCODE = 41;
    private static final int LAYOUT_AUTHSMSPHONE = 42;
    private static final int LAYOUT_AUTHVERIFYINGINCLUDE = 43;
    private static final int LAYOUT_AVATARNEW = 44;
    private static final int LAYOUT_AVATARNEWCONVERSATION = 45;
    private static final int LAYOUT_BOTTOMSHEETREPLACEDELETEPROMPT = 46;
    private static final int LAYOUT_BOTTOMSHEETWRITTENPROMPT = 47;
    private static final int LAYOUT_BRANDSURVEYLOADING = 48;
    private static final int LAYOUT_BUBBLELABEL = 49;
    /**
     * 50 is the last id of the first range: (50 - 1) / 50 = 0 routes it to bindLayouts1To50, while
     * 51 gives (51 - 1) / 50 = 1. If a layout's number moves across such a boundary, its case has
     * to move into the neighbouring range method as well. Otherwise getDataBinder reaches a switch
     * that has no case for it, falls to the default branch and returns null for a layout that is
     * registered.
     */
    private static final int LAYOUT_CAPTURENOTIFICATIONLAYOUT = 50;
    /**
     * First id of the second range; (51 - 1) / 50 = 1 selects bindLayouts51To100. Subtracting 1
     * before dividing is what keeps 50 in the first group and 51 in the second, instead of
     * splitting them at 49 and 50.
     */
    private static final int LAYOUT_CAROUSELGAMEPAD = 51;
    private static final int LAYOUT_CHANNELMENTIONLAYOUT = 52;
    private static final int LAYOUT_COMMUNITIESCONTAINERLAYOUT = 53;
    private static final int LAYOUT_COMMUNITIESEMPTYSPACELAYOUT = 54;
    private static final int LAYOUT_COMMUNITIESGROUPSPACEDETAILSLAYOUT = 55;
    private static final int LAYOUT_COMMUNITIESHOMEPAGEALLSPACESITEM = 56;
    private static final int LAYOUT_COMMUNITIESHOMEPAGELAYOUT = 57;
    private static final int LAYOUT_COMMUNITIESHOMEPAGETITLEITEM = 58;
    private static final int LAYOUT_COMMUNITIESHOMEPAGEYOURSPACESITEM = 59;
    private static final int LAYOUT_COMMUNITIESINAPPNOTIFICATIONFRAGMENTLAYOUT = 60;
    private static final int LAYOUT_COMMUNITIESINAPPNOTIFICATIONITEM = 61;
    private static final int LAYOUT_COMMUNITIESINTROCTABUTTONLAYOUT = 62;
    private static final int LAYOUT_COMMUNITIESMESSAGEREPORTINTROLAYOUT = 63;
    private static final int LAYOUT_COMMUNITIESPHOTOITEM = 64;
    private static final int LAYOUT_COMMUNITIESPHOTOPICKERCAMERALAYOUT = 65;
    private static final int LAYOUT_COMMUNITIESPHOTOPICKERLAYOUT = 66;
    private static final int LAYOUT_COMMUNITIESPRIVACYANDSUPPORTLIST = 67;
    private static final int LAYOUT_COMMUNITIESPRIVACYGENERICCONFIRMATIONDIALOG = 68;
    private static final int LAYOUT_COMMUNITIESSPACESTATUSLAYOUT = 69;
    private static final int LAYOUT_COMMUNITIESTOSINTERSTITIALLAYOUT = 70;
    private static final int LAYOUT_COMMUNITIESTOSRULELAYOUT = 71;
    private static final int LAYOUT_COMMUNITIESUSERDETAILSLAYOUT = 72;
    private static final int LAYOUT_CONFIRMBLOCKUSERDIALOG = 73;
    private static final int LAYOUT_CONSENTPARTNERDETAILSITEM = 74;
    /**
     * The View[] overload of getDataBinder tests for the literal 75 rather than this constant, so
     * changing the value here requires the same change there as well as in the put and in case 75
     * of bindLayouts51To100. No other local id is accepted by that overload.
     */
    private static final int LAYOUT_CONTENTCAPTUREGENDER = 75;
    private static final int LAYOUT_CONTENTRTNSHADE = 76;
    private static final int LAYOUT_CONTEXTMENUITEMALC = 77;
    private static final int LAYOUT_CONTEXTMENUITEMBOOST = 78;
    private static final int LAYOUT_CONTEXTMENUITEMREWIND = 79;
    private static final int LAYOUT_CONTEXTMENUITEMSETTINGS = 80;
    private static final int LAYOUT_DATEDDMMYYYY = 81;
    private static final int LAYOUT_DATEMMDDYYYY = 82;
    private static final int LAYOUT_DENOMINATIONSITEM = 83;
    private static final int LAYOUT_DETAILSPROMPTVOICE = 84;
    private static final int LAYOUT_DETAILSPROMPTWRITTEN = 85;
    private static final int LAYOUT_DIALOGDEVSETTINGS = 86;
    private static final int LAYOUT_DIALOGOVERRIDEOPTIONS = 87;
    private static final int LAYOUT_DIALOGOVERRIDEOPTIONSLISTITEM = 88;
    private static final int LAYOUT_DIALOGSELFIEVERIFICATIONFAILED = 89;
    private static final int LAYOUT_DIALOGSELFIEVERIFICATIONINTERSTITIAL = 90;
    private static final int LAYOUT_DISTANCETOASTINTERRUPTER = 91;
    private static final int LAYOUT_FILETOOLARGEDIALOG = 92;
    private static final int LAYOUT_FOLLOWLIVEINDICATOR = 93;
    private static final int LAYOUT_FOLLOWLIVEINDICATORPOPUP = 94;
    /**
     * Four resource variants share local id 95. The static block holds a single
     * R.layout.fragment_account key for them, and case 95 tells them apart only by the folder
     * qualifier written into the root's tag, such as layout-sw360dp or layout-sw400dp,
     * constructing a different binding class for each.
     */
    private static final int LAYOUT_FRAGMENTACCOUNT = 95;
    private static final int LAYOUT_FRAGMENTACTIVATEBOOSTBOTTOMSHEET = 96;
    private static final int LAYOUT_FRAGMENTAREYOUSURE = 97;
    private static final int LAYOUT_FRAGMENTBLKVOICEOPTIN = 98;
    private static final int LAYOUT_FRAGMENTBOOSTACTIVEDIALOGFRAGMENT = 99;
    /**
     * Closes the second range: (100 - 1) / 50 = 1, so 100 is still handled by bindLayouts51To100
     * and not by the method that starts at 101.
     */
    private static final int LAYOUT_FRAGMENTBOOSTSUMMARYDIALOGFRAGMENT = 100;
    /**
     * (101 - 1) / 50 = 2, the first id that getDataBinder sends to bindLayouts101To150.
     */
    private static final int LAYOUT_FRAGMENTBRANDSURVEY = 101;
    private static final int LAYOUT_FRAGMENTCAPTUREABOUTME = 102;
    private static final int LAYOUT_FRAGMENTCAPTUREBIRTHDAY = 103;
    private static final int LAYOUT_FRAGMENTCAPTUREDATING = 104;
    private static final int LAYOUT_FRAGMENTCAPTUREEDUCATION = 105;
    private static final int LAYOUT_FRAGMENTCAPTUREEMAIL = 106;
    private static final int LAYOUT_FRAGMENTCAPTUREFRIENDSHIP = 107;
    private static final int LAYOUT_FRAGMENTCAPTUREGENDER = 108;
    private static final int LAYOUT_FRAGMENTCAPTURENAME = 109;
    private static final int LAYOUT_FRAGMENTCAPTUREPRONOUNS = 110;
    private static final int LAYOUT_FRAGMENTCAPTURERELATIONSHIP = 111;
    private static final int LAYOUT_FRAGMENTCAPTURESEEKING = 112;
    private static final int LAYOUT_FRAGMENTCAPTUREDENOMINATIONS = 113;
    private static final int LAYOUT_FRAGMENTCAPTURELOCATION = 114;
    private static final int LAYOUT_FRAGMENTCAPTUREPHOTO = 115;
    private static final int LAYOUT_FRAGMENTCAPTUREPHOTOV2 = 116;
    private static final int LAYOUT_FRAGMENTCAPTUREROOTS = 117;
    private static final int LAYOUT_FRAGMENTCONNECTIONS = 118;
    private static final int LAYOUT_FRAGMENTCONSENTCATEGORYDETAILS = 119;
    private static final int LAYOUT_FRAGMENTCONSENTPARTNERDETAILS = 120;
    private static final int LAYOUT_FRAGMENTCONSENTPROMPT = 121;
    private static final int LAYOUT_FRAGMENTCONSENTSETTINGS = 122;
    private static final int LAYOUT_FRAGMENTCOUNTRYCODE = 123;
    private static final int LAYOUT_FRAGMENTCOVIDINTERSTITIAL = 124;
    private static final int LAYOUT_FRAGMENTDATINGINTENT = 125;
    private static final int LAYOUT_FRAGMENTDISTANCEINTERRUPTER = 126;
    private static final int LAYOUT_FRAGMENTDISTANCEINTERSTITIAL = 127;
    /**
     * Shared by three tag variants of one resource: the plain layout folder, layout-sw300dp and
     * layout-sw400dp. Case 128 gives each its own binding class, and a tag from any other folder
     * throws.
     */
    private static final int LAYOUT_FRAGMENTELITEINTERSTITIAL = 128;
    private static final int LAYOUT_FRAGMENTEMAILPASSAUTH = 129;
    private static final int LAYOUT_FRAGMENTFILTERINTERSTITIAL = 130;
    private static final int LAYOUT_FRAGMENTHEIGHTRANGESLIDERATTRIBUTE = 131;
    private static final int LAYOUT_FRAGMENTHEIGHTSLIDERATTRIBUTE = 132;
    private static final int LAYOUT_FRAGMENTINTERSTITIAL = 133;
    private static final int LAYOUT_FRAGMENTNOTERATECARD = 134;
    private static final int LAYOUT_FRAGMENTPOBUPSELL = 135;
    private static final int LAYOUT_FRAGMENTPOPULARLIKES = 136;
    private static final int LAYOUT_FRAGMENTPROFILEEDITINTERSTITIAL = 137;
    private static final int LAYOUT_FRAGMENTRECORDPROMPTSBOTTOMSHEET = 138;
    private static final int LAYOUT_FRAGMENTREGISTERUSER = 139;
    private static final int LAYOUT_FRAGMENTREPORTDIALOG = 140;
    private static final int LAYOUT_FRAGMENTSEEWHOLIKEDYOU = 141;
    private static final int LAYOUT_FRAGMENTSHOWMYPROFILE = 142;
    private static final int LAYOUT_FRAGMENTSPOTLIGHT = 143;
    private static final int LAYOUT_FRAGMENTSPOTLIGHTINTERSTITIAL = 144;
    private static final int LAYOUT_FRAGMENTSPOTLIGHTLEARNMORE = 145;
    private static final int LAYOUT_FRAGMENTSTICKERDETAILSBOTTOMSHEET = 146;
    private static final int LAYOUT_FRAGMENTSTICKERINTERSTITIAL = 147;
    private static final int LAYOUT_FRAGMENTSTICKERSEARCHBOTTOMSHEET = 148;
    private static final int LAYOUT_FRAGMENTSTREAKSINTERSTITIAL = 149;
    /**
     * Last id of the third range; (150 - 1) / 50 = 2 keeps it in bindLayouts101To150.
     */
    private static final int LAYOUT_FRAGMENTSURVEYINTERSTITIAL = 150;
    /**
     * (151 - 1) / 50 = 3 selects bindLayouts151To200, the fourth range method, since range indexes
     * count from 0.
     */
    private static final int LAYOUT_FRAGMENTSWIPER = 151;
    private static final int LAYOUT_FRAGMENTSWIPERSUPERLIKES = 152;
    private static final int LAYOUT_FRAGMENTSWLYALC = 153;
    private static final int LAYOUT_FRAGMENTSWLYGLOBALFILTER = 154;
    private static final int LAYOUT_FRAGMENTSWLYPOPUP = 155;
    private static final int LAYOUT_FRAGMENTUPDATETERMS = 156;
    private static final int LAYOUT_ITEMBACKTOTOP = 157;
    private static final int LAYOUT_ITEMBACKTOTOPLAYOUTTWO = 158;
    private static final int LAYOUT_ITEMBRANDSURVEYOPTION = 159;
    private static final int LAYOUT_ITEMCONVERSATION = 160;
    private static final int LAYOUT_ITEMCOUNTRYCODE = 161;
    private static final int LAYOUT_ITEMLAUNCHMEDIA = 162;
    private static final int LAYOUT_ITEMLOTTIESTREAKSTOAST = 163;
    private static final int LAYOUT_ITEMMESSAGE = 164;
    private static final int LAYOUT_ITEMNAVREORDERVIEWHOLDER = 165;
    private static final int LAYOUT_ITEMNEWCONNECTION = 166;
    private static final int LAYOUT_ITEMNOTEPACKAGE = 167;
    private static final int LAYOUT_ITEMNOTESAVAILABLE = 168;
    private static final int LAYOUT_ITEMNOTIFICATIONTOGGLE = 169;
    private static final int LAYOUT_ITEMOPTION = 170;
    private static final int LAYOUT_ITEMPORTALS = 171;
    private static final int LAYOUT_ITEMPORTALSLASTCARD = 172;
    private static final int LAYOUT_ITEMPROGRESS = 173;
    private static final int LAYOUT_ITEMPYMPROFILE = 174;
    private static final int LAYOUT_ITEMREPORTBLOCK = 175;
    private static final int LAYOUT_ITEMREPORTBLOCKLAYOUTTWO = 176;
    private static final int LAYOUT_ITEMSELECTPROMPT = 177;
    private static final int LAYOUT_ITEMSTICKERCARD = 178;
    private static final int LAYOUT_ITEMSTICKERCATEGORY = 179;
    private static final int LAYOUT_ITEMSTICKERPROFILE = 180;
    private static final int LAYOUT_ITEMSTREAKSTOAST = 181;
    private static final int LAYOUT_ITEMSWLY = 182;
    private static final int LAYOUT_ITEMSWLYAD = 183;
    private static final int LAYOUT_ITEMSWLYCAROUSELRECAP = 184;
    private static final int LAYOUT_ITEMSWLYFILTERSCATEGORY = 185;
    private static final int LAYOUT_ITEMSWLYFILTERSGLOBAL = 186;
    private static final int LAYOUT_ITEMTIKTOKVIDEOS = 187;
    private static final int LAYOUT_ITEMUPSELLCOMPARISON = 188;
    private static final int LAYOUT_ITEMUPSELLCOMPARISONHEADER = 189;
    private static final int LAYOUT_ITEMUPSELLFEATURE = 190;
    private static final int LAYOUT_ITEMUSERBIO = 191;
    private static final int LAYOUT_ITEMUSERESSAY = 192;
    private static final int LAYOUT_ITEMUSERFULLSCREENPHOTO = 193;
    private static final int LAYOUT_ITEMUSERPHOTOITEM = 194;
    private static final int LAYOUT_ITEMUSERPHOTOPAGER = 195;
    private static final int LAYOUT_ITEMUSERPROFILEATTRIBUTES = 196;
    private static final int LAYOUT_ITEMUSERPROFILEATTRIBUTESLAYOUTTWO = 197;
    private static final int LAYOUT_ITEMUSERSWIPERVIEW = 198;
    private static final int LAYOUT_ITEMUSERTEXTPROMPT = 199;
    /**
     * (200 - 1) / 50 = 3, so 200 is the last id handled by bindLayouts151To200.
     */
    private static final int LAYOUT_ITEMUSERTEXTPROMPTLAYOUTTWO = 200;
    /**
     * (201 - 1) / 50 = 4 selects bindLayouts201To250.
     */
    private static final int LAYOUT_ITEMUSERVOICEPROMPT = 201;
    private static final int LAYOUT_LOCATIONPROMPT = 202;
    private static final int LAYOUT_MESSAGEINTERACTIONBARLAYOUT = 203;
    private static final int LAYOUT_MESSAGEINTERACTIONEMOJIITEMLAYOUT = 204;
    private static final int LAYOUT_MESSAGEINTERACTIONITEMLAYOUT = 205;
    private static final int LAYOUT_MESSAGEMODERATIONDIALOGLAYOUT = 206;
    private static final int LAYOUT_MESSAGEMODERATIONITEMLAYOUT = 207;
    private static final int LAYOUT_NAVITEMCOMMUNITIES = 208;
    private static final int LAYOUT_NAVITEMCOMMUNITIESINAPPNOTIFICATIONS = 209;
    private static final int LAYOUT_NAVITEMCONNECTION = 210;
    private static final int LAYOUT_NAVITEMCONNECTIONDOT = 211;
    private static final int LAYOUT_NAVITEMPROFILEAVATAR = 212;
    private static final int LAYOUT_NAVITEMSPOTLIGHT = 213;
    private static final int LAYOUT_NAVITEMSWIPER = 214;
    private static final int LAYOUT_NAVITEMSWLY = 215;
    private static final int LAYOUT_NAVSWIPE2 = 216;
    private static final int LAYOUT_NEWSWIPEAD = 217;
    /**
     * The values here do not follow declaration order: this constant is 219 while the next one is
     * 218. The static block registers note_swiper_message as 218 and notes_connections_button as
     * 219, and cases 218 and 219 check the matching tags, so only the numbers have to line up, not
     * the order of these declarations.
     */
    private static final int LAYOUT_NOTESCONNECTIONSBUTTON = 219;
    private static final int LAYOUT_NOTESWIPERMESSAGE = 218;
    private static final int LAYOUT_PHOTOEDIT = 220;
    private static final int LAYOUT_POPULARLIKESCLUSTERVIEW = 221;
    private static final int LAYOUT_PORTALSFULLDIALOG = 222;
    private static final int LAYOUT_POWERBOOSTSWIPERCARDLAYOUT = 223;
    /**
     * Four tag variants of premium_carousel share this id, each mapped to its own binding class by
     * case 224; the single put for R.layout.premium_carousel is enough because the variants are
     * told apart by tag, not by resource id.
     */
    private static final int LAYOUT_PREMIUMCAROUSEL = 224;
    private static final int LAYOUT_PREMIUMCAROUSELV2 = 225;
    private static final int LAYOUT_PREMIUMFEATURES = 226;
    private static final int LAYOUT_PROFILEHEADER = 227;
    private static final int LAYOUT_REACTEDUSERLISTEMOJILAYOUT = 228;
    private static final int LAYOUT_REACTEDUSERLISTLAYOUT = 229;
    private static final int LAYOUT_REACTEDUSERLISTUSERLAYOUT = 230;
    private static final int LAYOUT_REACTIONLIBRARYLAYOUT = 231;
    private static final int LAYOUT_REACTIONLIBRARYREACTIONITEMLAYOUT = 232;
    private static final int LAYOUT_REACTIONLIBRARYTITLELAYOUT = 233;
    private static final int LAYOUT_ROOTSITEM = 234;
    private static final int LAYOUT_SBVIEWOGTAG = 235;
    private static final int LAYOUT_SCENESIGNINEND = 236;
    private static final int LAYOUT_SELECTPROMPTVOICE = 237;
    private static final int LAYOUT_SELECTPROMPTWRITTEN = 238;
    /**
     * Three tag variants share this id: layout-sw360dp, layout-sw300dp and the plain folder. Case
     * 239 has no sw400dp branch, so a root carrying a sw400dp tag for this layout ends in
     * IllegalArgumentException.
     */
    private static final int LAYOUT_SETTINGSRATECARDBUTTONS = 239;
    private static final int LAYOUT_SETTINGSVISIBILITYITEM = 240;
    private static final int LAYOUT_SMALLPHOTOPREVIEWLAYOUT = 241;
    private static final int LAYOUT_SPOTLIGHTMESSAGEVIEW = 242;
    private static final int LAYOUT_SUPERLIKEINDICATOR = 243;
    private static final int LAYOUT_SURVEYFULLDIALOG = 244;
    private static final int LAYOUT_SURVEYFULLSWIPERIMAGE = 245;
    private static final int LAYOUT_SURVEYMEDIUMDIALOG = 246;
    private static final int LAYOUT_SWLYALCSWIPERINTERSTITIAL = 247;
    private static final int LAYOUT_SWLYCATEGORIES = 248;
    /**
     * Value order differs from line order again: the connections button is 250 and the connection
     * shade, declared next, is 249. Case 250 is the last one that bindLayouts201To250 handles,
     * since (250 - 1) / 50 = 4.
     */
    private static final int LAYOUT_SWLYCONNECTIONSBUTTON = 250;
    private static final int LAYOUT_SWLYCONNECTIONSHADE = 249;
    /**
     * (251 - 1) / 50 = 5 selects bindLayouts251To283. By the same arithmetic that method would
     * receive any local id up to 300, but the static block registers nothing above 284, and ids
     * 285 to 300 would reach its default branch and return null.
     */
    private static final int LAYOUT_SWLYPOPUPCLUSTERVIEW = 251;
    private static final int LAYOUT_TOOLBAR = 252;
    private static final int LAYOUT_UNIFIEDNATIVEVIEW = 253;
    private static final int LAYOUT_VIEWADVIDEOCONTROLS = 254;
    private static final int LAYOUT_VIEWCONSENTCATEGORY = 255;
    private static final int LAYOUT_VIEWCONSENTPARTNER = 256;
    private static final int LAYOUT_VIEWDONOTSELLCONSENT = 257;
    /**
     * 282 and 283 are declared here by name order but numerically follow 281; cases 282 and 283
     * sit at the end of the last switch, just before the empty_states case.
     */
    private static final int LAYOUT_VIEWHOLDERFEATUREFLAGS = 282;
    private static final int LAYOUT_VIEWHOLDERGENERICPICKER = 283;
    private static final int LAYOUT_VIEWLOOKINGFORATTRIBUTE = 258;
    private static final int LAYOUT_VIEWPROFILEATTRIBUTE = 259;
    private static final int LAYOUT_VIEWPROFILEATTRIBUTECATEGORY = 260;
    private static final int LAYOUT_VIEWPROFILEFILTER = 261;
    private static final int LAYOUT_VIEWRATELIMITCARD2 = 262;
    private static final int LAYOUT_VIEWSEARCHPREFERENCES = 263;
    private static final int LAYOUT_VIEWSELFIEGETVERIFIED = 264;
    private static final int LAYOUT_VIEWSELFIEHOWITWORKS = 265;
    private static final int LAYOUT_VIEWSELFIEHOWITWORKSPAGETWO = 266;
    private static final int LAYOUT_VIEWSHOWATTRIBUTEONPROFILEFOOTER = 267;
    private static final int LAYOUT_VIEWSINGLERADIOBUTTON = 268;
    private static final int LAYOUT_VIEWSTREAKSREWARDSTOAST = 269;
    private static final int LAYOUT_VIEWSTREAKSTOAST = 270;
    private static final int LAYOUT_VIEWSTRICTLYNECESSARYCONSENT = 271;
    private static final int LAYOUT_VIEWSWIPERTOGGLE = 272;
    private static final int LAYOUT_VIEWSWIPERTOGGLEITEM = 273;
    private static final int LAYOUT_VIEWSWIPERTOGGLEROOT = 274;
    private static final int LAYOUT_VIEWSWIPERTOGGLESELECTED = 275;
    private static final int LAYOUT_VIEWTOGGLEDATINGTURNON = 276;
    private static final int LAYOUT_VIEWTOGGLEITEM = 277;
    private static final int LAYOUT_VIEWUSERCIRCLEIMAGEVIEW = 278;
    private static final int LAYOUT_VIEWUSERIMAGE = 279;
    private static final int LAYOUT_VIEWUSERPROFILEATTRIBUTERESPONSE = 280;
    /**
     * 281 is the highest id in the plain numbered run before 282 and 283; cases above it are only
     * those two and the empty_states entry.
     */
    private static final int LAYOUT_VIEWVIDEOAD = 281;
    /** The space's status layer (GroupSpaceView), mapped after the first commit's layouts. */
    private static final int LAYOUT_EMPTYSTATES = 284;
    /**
     * Keys are R.layout resource ids, values are the local ids declared above. SparseIntArray
     * keeps its keys sorted and finds them by binary search, and get returns 0 for a missing key;
     * that 0 is what lets getDataBinder reject a layout id it was never given. The capacity of 284
     * equals the highest local id and is only a starting size; the array grows if more entries are
     * put.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(284);

    static {
        // Each put pairs a resource with the local id whose case expects roots inflated from it.
        // For this entry, a view from activity_boost_bottom_sheet_settings resolves to 1, (1 - 1)
        // / 50 = 0 selects bindLayouts1To50, and case 1 builds ProfilePreviewBinding when the tag
        // is layout/activity_boost_bottom_sheet_settings_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boost_bottom_sheet_settings, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture_selfie, 2);
        // The resource name and the tag name differ here: R.layout.consent_main is registered as
        // 3, case 3 expects the tag layout/activity_consent_settings_0, and InnerLayoutIdLookup
        // maps that same tag back to R.layout.consent_main. Renaming either the resource or the
        // tag means changing all three places together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_main, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_user, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user, 6);
        // Another pair whose names differ: a root inflated from R.layout.email_notification gets
        // local id 7 and must carry the tag layout/activity_email_notifications_settings_0,
        // otherwise case 7 throws IllegalArgumentException.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_notification, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gem_match, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gem_match_edit_mode, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_picker, 10);
        // R.layout.main_nav resolves to 11; (11 - 1) / 50 = 0 sends it to bindLayouts1To50, where
        // case 11 expects layout/activity_main_0 and builds NavBannerBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_nav, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_membership_details, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes_intro, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_people_you_missed, 16);
        // R.layout.crop_photos resolves to 17, and case 17 expects the tag
        // layout/activity_photo_crop_v2_0 before building PhotoCropBindingImpl; the reverse table
        // pairs that tag with crop_photos again.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_photos, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_picker, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_portals, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_settings, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_prompt_answer, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rso, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_who_liked_you, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_prompt, 24);
        // R.layout.send_note_v2 is registered as 25, and case 25 checks for
        // layout/activity_send_note_0; the resource and tag names differ, but both tables here
        // pair them the same way.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_note_v2, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_note_edit_mode, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_user, 29);
        // R.layout.activity_component_host resolves to 30, whose case expects
        // layout/activity_slider_attribute_0 and builds CardLayoutBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_component_host, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_auth, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_details, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_search, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tik_tok_video_web, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usd_intro, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.write_prompt_answer, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_manager_ad_view, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_logo_include, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_sms_code, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_sms_phone, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_verifying_include, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avatar_new, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avatar_new_conversation, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_replace_delete_prompt, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_written_prompt, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_survey_loading, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bubble_label, 49);
        // R.layout.notification_capture is the last entry of the first range: (50 - 1) / 50 = 0,
        // and case 50 expects layout/capture_notification_layout_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_capture, 50);
        // R.layout.yes_no starts the second range at 51; case 51 in bindLayouts51To100 expects the
        // tag layout/carousel_gamepad_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yes_no, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_summary, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communities_container_layout, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communities_empty_space_layout, 54);
        // R.layout.space_details resolves to 55, and case 55 expects
        // layout/communities_group_space_details_layout_0, building GroupSpaceDetailsBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.space_details, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_group_spaces, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_space_cateogry, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spaces_item, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_app_notifications, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_app_notification_item, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communities_intro_cta_button_layout, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_intro, 63);
        // R.layout.communities_space maps to 64, whose case expects the tag
        // layout/communities_photo_item_0 and builds GroupSpaceBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communities_space, 64);
        // R.layout.group_space maps to 65, whose case expects
        // layout/communities_photo_picker_camera_layout_0 and builds
        // GroupSpaceCameraButtonBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_space, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_picker, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_details, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_details_2, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communities_space_status_layout, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_communities_tos, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communities_tos_binding, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communities_user_details_layout, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_user, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_partner_details_item, 74);
        // Local id 75 can be reached from both getDataBinder overloads: the single-view overload
        // through case 75 in bindLayouts51To100, and the View[] overload directly, each checking
        // the same tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_capture_gender, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_rtn_shade, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_menu_item_alc, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_menu_item_boost, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_menu_item_rewind, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_menu_item_settings, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_ddmmyyyy, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_mmddyyyy, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.denominations_item, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_prompt_voice, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_prompt_written, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dev_settings, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_override_options, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_override_options_list_item, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selfie_verification_failed, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selfie_verification_interstitial, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distance_toast_interrupter, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_too_large_dialog, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_live_indicator, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_live_indicator_popup, 94);
        // Registered once even though four tag variants exist. SparseIntArray holds one value per
        // key, so a second put for the same resource would overwrite the first rather than add a
        // variant; the qualifier in the root's tag is what case 95 uses to tell them apart.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_boost_bottom_sheet, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_are_you_sure, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blk_voice_opt_in, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boost_active_dialog_fragment, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.boost_summary, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_survey, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_about_me, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_birthday, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_dating, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_education, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_email, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_friendship, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_gender, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_name, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_pronouns, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_relationship, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_seeking_fragment, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_denominations, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_location, 114);
        // R.layout.fragment_capturephoto maps to 115 with the tag layout/fragment_capturephoto_0,
        // which case 115 turns into ActionProgressBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capturephoto, 115);
        // R.layout.capture_photo maps to 116, whose case expects
        // layout/fragment_capturephoto_v2_0; this differs from the neighbouring entry, where the
        // resource fragment_capturephoto keeps its own name in the tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_photo, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_roots, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connections, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_category_details, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_partner_details, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_prompt, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_settings, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_code, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_covid_interstitial, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dating_intent, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distance_interrupter, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distance_interstitial, 127);
        // One key for the three fragment_elite_interstitial variants; (128 - 1) / 50 = 2 routes
        // all of them to bindLayouts101To150, where the tag's qualifier picks the class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elite_interstitial, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emailpass_auth, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_interstitial, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_height_range_slider_attribute, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_height_slider_attribute, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interstitial, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_rate_card, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pob_upsell, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular_likes, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edit_interstitial, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_prompts_bottom_sheet, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_user, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_dialog, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_who_liked_you, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_my_profile, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spotlight, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spotlight_interstitial, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spotlight_learn_more, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_details_bottom_sheet, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_interstitial, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_search_preview, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streaks_interstitial, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_interstitial, 150);
        // R.layout.fragment_swiper resolves to 151, the first id of bindLayouts151To200 since (151
        // - 1) / 50 = 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swiper, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swiper_super_likes, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_swly_alc_interstitial, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swly_global_filter, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swly_popup, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_terms, 156);
        // R.layout.back_to_top_divider maps to 157, and case 157 expects layout/item_back_to_top_0
        // before building BackToTopBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_to_top_divider, 157);
        // R.layout.swiper_2 maps to 158 and must carry layout/item_back_to_top_layout_two_0; the
        // similarly named R.layout.swiper is registered separately as 198 with a different tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swiper_2, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_survey_response, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_code, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_launch_media, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lottie_streaks_toast, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_reorder_viewholder, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_connection, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_package, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notes_available, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_toggle, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_portals, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_portals_last_card, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pym_profile, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_block, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_block_2, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_prompt, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_card, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_category, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_profile, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_streaks_toast, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swly, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swly_ad, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swly_carousel_recap, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swly_filters_category, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swly_filters_global, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tik_tok_videos_item, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upsell_comparison, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upsell_comparison_header, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upsell_feature, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bio_item, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.essay_bio, 192);
        // R.layout.swipe_card_overlay maps to 193, whose case expects
        // layout/item_user_full_screen_photo_0 and builds SwiperProfileBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_card_overlay, 193);
        // R.layout.full_screen_photo maps to 194, and case 194 expects
        // layout/item_user_photo_item_0, not the full-screen-photo tag used by 193. The pairing is
        // set by these ids, so swapping either number would route each root to the other's tag
        // check and throw.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_photo, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_photos, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_profile_attributes, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_attributes, 197);
        // R.layout.swiper resolves to 198 and is bound by SwiperCardBinding only when its tag is
        // layout/item_user_swiper_view_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swiper, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_text_prompt, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_text_prompt_layout_two, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_prompt_3, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_prompt, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_interaction_bar, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_message, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interaction, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_moderation_dialog_layout, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_moderation_item_layout, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_item_communities, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_item_communities_in_app_notifications, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_item_connection, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_item_connection_dot, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_item_profile_avatar, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_item_spotlight, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_item_swiper, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_item_swly, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_swipe2, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_item, 217);
        // The puts follow value order, 218 then 219, while the constants above were declared 219
        // first; the static block and the case labels use the literals, so only the values matter.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_swiper_message, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_connections_button, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_edit, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_likes_cluster_view, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portals_full_dialog, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.power_boost_swiper_card_layout, 223);
        // A single key for all four premium_carousel variants; (224 - 1) / 50 = 4 routes them to
        // bindLayouts201To250, where case 224 picks one of four binding classes by qualifier.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_carousel, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_carousel_v2, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_features, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_header_2, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_count, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reaction_list, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reacted_user_item, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reaction_library, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reaction_library_reaction_item_layout, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reaction_category, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roots_item, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_view_ogtag, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_signin_end, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_prompt_voice, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_prompt_written, 238);
        // One key for the three settings_ratecard_buttons variants; they all reach case 239.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_ratecard_buttons, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_visibility_item, 240);
        // R.layout.group_space_fragment maps to 241, whose case expects
        // layout/small_photo_preview_layout_0 and builds GroupSpacePhotoPreviewBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_space_fragment, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotlight_message_view, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_like_indicator, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_full_dialog, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_medium_dialog, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swly_alc_swiper_interstitial, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swly_categories, 248);
        // Registered as 249 before swly_connections_button as 250, matching the values rather than
        // the declaration order of their constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swly_connection_shade, 249);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swly_connections_button, 250);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swly_popup_cluster_view, 251);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, 252);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_native_view, 253);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ad_video_controls, 254);
        // R.layout.consent_category_permission maps to 255 with the tag
        // layout/view_consent_category_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_category_permission, 255);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_partner, 256);
        // R.layout.consent_category maps to 257, not 255: its case expects
        // layout/view_do_not_sell_consent_0 and builds ConsentCategoryItemBinding. The resource
        // whose name ends in category and the tag view_consent_category belong to different ids.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_category, 257);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_looking_for_attribute, 258);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_attribute, 259);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_attribute_category, 260);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_filter, 261);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_limit_card, 262);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_preferences, 263);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selfie_get_verified, 264);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selfie_how_it_works, 265);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selfie_how_it_works_page_two, 266);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_on_profile_settings, 267);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_single_radio_button, 268);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_streaks_rewards_toast, 269);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_streaks_toast, 270);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_category_required, 271);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swiper_toggle, 272);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swiper_toggle_item, 273);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swiper_toggle_root, 274);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swiper_toggle_selected, 275);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toggle_dating_turn_on, 276);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toggle_item, 277);
        // R.layout.thumbnail_gender maps to 278, whose case expects
        // layout/view_user_circle_imageview_0 and builds AvatarThumbnailBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thumbnail_gender, 278);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_image, 279);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_profile_attribute_response, 280);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_ad, 281);
        // 282 and 283 come after 281 in these puts even though their constants were declared
        // earlier.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_feature_flags, 282);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_generic_picker, 283);
        // The only put that names its constant instead of a literal, and case LAYOUT_EMPTYSTATES
        // uses the same constant, so this number lives in one place. (284 - 1) / 50 = 5 sends it
        // to bindLayouts251To283 despite that method's name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_states, LAYOUT_EMPTYSTATES);
    }

    /**
     * Lists other mappers that the data binding runtime should consult besides this one, so
     * variable names and layouts this class answers with null or 0 may still be resolved by the
     * base adapters mapper. A new list and a new mapper instance are created on every call;
     * nothing is cached here.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the one mapper added next.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a single inflated root to its binding. layoutId is an R.layout resource id, not a
     * local id, and is translated through INTERNAL_LAYOUT_ID_LOOKUP first. There are three
     * outcomes: null when the layout is not registered or its local id has no range method, a new
     * binding when the root's tag equals the expected string, and an exception when the tag is
     * missing or does not match.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an unregistered resource the lookup yields 0, the value reserved by starting local
        // ids at 1.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Tests for 0 or less rather than only 0; no put stores a negative value, so both mean the
        // resource is not one of these layouts.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only the root view's tag is read. The tag is an Object, not necessarily a String; the
        // range methods compare it with string constants, so a tag of any other type fails every
        // check and ends in the IllegalArgumentException path.
        Object tag = view.getTag();
        if (tag != null) {
            // Layouts are split into groups of 50 per binding method
            int localizedLayoutId2 = (localizedLayoutId - 1) / 50;
            if (localizedLayoutId2 == 0) {
                return bindLayouts1To50(component, view, localizedLayoutId, tag);
            }
            if (localizedLayoutId2 == 1) {
                return bindLayouts51To100(component, view, localizedLayoutId, tag);
            }
            if (localizedLayoutId2 == 2) {
                return bindLayouts101To150(component, view, localizedLayoutId, tag);
            }
            if (localizedLayoutId2 == 3) {
                return bindLayouts151To200(component, view, localizedLayoutId, tag);
            }
            if (localizedLayoutId2 == 4) {
                return bindLayouts201To250(component, view, localizedLayoutId, tag);
            }
            if (localizedLayoutId2 == 5) {
                return bindLayouts251To283(component, view, localizedLayoutId, tag);
            }
            // Reached only for a group index of 6 or more, meaning local ids from 301 upward; the
            // static block registers none, so this is a fallback.
            return null;
        }
        // A registered layout whose root has no tag cannot be checked against its expected string,
        // so this throws a RuntimeException instead of returning null. A caller therefore gets
        // null only for layouts unknown to this mapper, never for a missing tag.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Handles bindings built from several root views given as an array. Only local id 75 is
     * supported; any other registered layout yields null, as do a null array, an empty array and
     * an unregistered layoutId.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int localizedLayoutId;
        // The local id is assigned inside the condition, and || short-circuits, so the lookup runs
        // only after the array has been checked to be non-null and non-empty; reading views[0]
        // below relies on that order.
        if (views == null || views.length == 0 || (localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) <= 0) {
            return null;
        }
        // Only the first root's tag is checked; the other views are handed to the binding
        // constructor without inspection.
        Object tag = views[0].getTag();
        // Same rule as the single-view overload: a missing tag on the first root throws rather
        // than returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Literal 75 must match LAYOUT_CONTENTCAPTUREGENDER and the put for
        // R.layout.content_capture_gender; there is no range routing in this overload.
        if (localizedLayoutId == 75) {
            if ("layout/content_capture_gender_0".equals(tag)) {
                return new ContentCaptureGenderBindingImpl(component, views);
            }
            // A registered array layout whose first root carries another tag throws, just as case
            // 75 does in the single-view path.
            throw new IllegalArgumentException("The tag for content_capture_gender is invalid. Received: " + tag);
        }
        // Every other registered local id falls through to null here, even ids whose single-view
        // case would succeed.
        return null;
    }

    /**
     * Builds the binding for local ids 1 to 50. layoutId here is already the local id, and tag is
     * the root's non-null tag. Each case compares the tag with the single string expected for that
     * layout and constructs its binding from the component and the root view; a mismatch throws
     * IllegalArgumentException naming the layout. Because the method is public, a caller passing
     * an id outside 1 to 50 gets null from the default branch.
     */
    public final ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            case 1:
                // The string constant is the receiver of equals, so a tag of another type, or a
                // string with a different folder prefix or index suffix, simply compares false.
                if ("layout/activity_boost_bottom_sheet_settings_0".equals(tag)) {
                    // The class built need not share the layout's name; this line alone fixes
                    // which binding type a root from this layout becomes.
                    return new ProfilePreviewBinding(component, view);
                }
                // The message joins the tag with +, which goes through String.valueOf, so a
                // non-string tag shows up by its toString value.
                throw new IllegalArgumentException("The tag for activity_boost_bottom_sheet_settings is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_capture_selfie_0".equals(tag)) {
                    return new SelfieCaptureLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_capture_selfie is invalid. Received: " + tag);
            case 3:
                // The tag names activity_consent_settings while the registered resource is
                // consent_main; this check passes only for roots whose tag carries the
                // activity_consent_settings name.
                if ("layout/activity_consent_settings_0".equals(tag)) {
                    return new ActivityConsentSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_consent_settings is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_conversation_0".equals(tag)) {
                    return new ActivityConversationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_create_user_0".equals(tag)) {
                    return new ActivityCreateUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_user is invalid. Received: " + tag);
            case 6:
                // activity_edit_user roots become EditProfileBindingImpl; the resource key
                // R.layout.activity_edit_user and the tag share the same name here.
                if ("layout/activity_edit_user_0".equals(tag)) {
                    return new EditProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_email_notifications_settings_0".equals(tag)) {
                    return new NotificationEmailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_email_notifications_settings is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_gem_match_0".equals(tag)) {
                    return new GemMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gem_match is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_gem_match_edit_mode_0".equals(tag)) {
                    return new GemMatchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gem_match_edit_mode is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_generic_picker_0".equals(tag)) {
                    return new SettingsListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_generic_picker is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_main_0".equals(tag)) {
                    // Roots inflated from R.layout.main_nav carry this activity_main tag and
                    // become NavBannerBinding.
                    return new NavBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_match_0".equals(tag)) {
                    return new MutualMatchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_match is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_membership_details_0".equals(tag)) {
                    return new MembershipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_membership_details is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_notes_intro_0".equals(tag)) {
                    return new NotesIntroInterstitialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notes_intro is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new PrimaryFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_people_you_missed_0".equals(tag)) {
                    return new PeopleMissedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_people_you_missed is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_photo_crop_v2_0".equals(tag)) {
                    return new PhotoCropBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo_crop_v2 is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_photo_picker_0".equals(tag)) {
                    return new ActivityPhotoPickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo_picker is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_portals_0".equals(tag)) {
                    return new PortalsScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_portals is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_push_notification_settings_0".equals(tag)) {
                    return new ActivityPushNotificationSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_push_notification_settings is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_record_prompt_answer_0".equals(tag)) {
                    return new ActivityRecordPromptAnswerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_record_prompt_answer is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_rso_0".equals(tag)) {
                    return new ConstraintImageTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rso is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_see_who_liked_you_0".equals(tag)) {
                    return new ToolbarContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_see_who_liked_you is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_select_prompt_0".equals(tag)) {
                    return new ActivitySelectPromptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_prompt is invalid. Received: " + tag);
            case 25:
                // Roots from R.layout.send_note_v2 reach this case as local id 25 and must carry
                // the activity_send_note tag.
                if ("layout/activity_send_note_0".equals(tag)) {
                    return new SendNoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_send_note is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_send_note_edit_mode_0".equals(tag)) {
                    return new ActivitySendNoteEditModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_send_note_edit_mode is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_signin_0".equals(tag)) {
                    return new SceneRootBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_single_user_0".equals(tag)) {
                    return new SwiperOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_single_user is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_slider_attribute_0".equals(tag)) {
                    return new CardLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_slider_attribute is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_sms_auth_0".equals(tag)) {
                    return new FrameContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sms_auth is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_sticker_details_0".equals(tag)) {
                    return new StickerDetailsBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sticker_details is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_sticker_search_0".equals(tag)) {
                    return new StickerSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sticker_search is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_swly_carousel_0".equals(tag)) {
                    return new SwlyCarouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_swly_carousel is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_tik_tok_video_web_0".equals(tag)) {
                    return new TikTokWebBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tik_tok_video_web is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_tutorial_0".equals(tag)) {
                    return new ActivityTutorialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_usd_intro_0".equals(tag)) {
                    return new UsdIntroBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_usd_intro is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_write_prompt_answer_0".equals(tag)) {
                    return new WritePromptAnswerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_write_prompt_answer is invalid. Received: " + tag);
            case 39:
                if ("layout/ad_manager_ad_view_0".equals(tag)) {
                    return new AdContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ad_manager_ad_view is invalid. Received: " + tag);
            case 40:
                if ("layout/auth_logo_include_0".equals(tag)) {
                    return new ImageFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for auth_logo_include is invalid. Received: " + tag);
            case 41:
                if ("layout/auth_sms_code_0".equals(tag)) {
                    return new SmsVerificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for auth_sms_code is invalid. Received: " + tag);
            case 42:
                if ("layout/auth_sms_phone_0".equals(tag)) {
                    return new SmsAuthPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for auth_sms_phone is invalid. Received: " + tag);
            case 43:
                if ("layout/auth_verifying_include_0".equals(tag)) {
                    return new VerifyingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for auth_verifying_include is invalid. Received: " + tag);
            case 44:
                if ("layout/avatar_new_0".equals(tag)) {
                    return new ProfileAvatarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for avatar_new is invalid. Received: " + tag);
            case 45:
                if ("layout/avatar_new_conversation_0".equals(tag)) {
                    return new AvatarNewConversationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for avatar_new_conversation is invalid. Received: " + tag);
            case 46:
                if ("layout/bottom_sheet_replace_delete_prompt_0".equals(tag)) {
                    return new BottomSheetReplaceDeletePromptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_replace_delete_prompt is invalid. Received: " + tag);
            case 47:
                if ("layout/bottom_sheet_written_prompt_0".equals(tag)) {
                    return new ContentLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_written_prompt is invalid. Received: " + tag);
            case 48:
                if ("layout/brand_survey_loading_0".equals(tag)) {
                    return new ProgressIndicatorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for brand_survey_loading is invalid. Received: " + tag);
            case 49:
                if ("layout/bubble_label_0".equals(tag)) {
                    return new BubbleLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bubble_label is invalid. Received: " + tag);
            case 50:
                // Case 50 is the top of this method's range; 51 belongs to bindLayouts51To100.
                if ("layout/capture_notification_layout_0".equals(tag)) {
                    return new CaptureNotificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for capture_notification_layout is invalid. Received: " + tag);
            // Reached for local ids outside 1 to 50; getDataBinder does not send those here,
            // because its division picks the range first.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for local ids 51 to 100, in the same check-then-construct form as the
     * first range method. Two cases differ from the simple form: 75 wraps the root in a
     * one-element array, and 95 accepts four tag variants, each with its own binding class.
     * layoutId must be the local id from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout value.
     */
    public final ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            case 51:
                // Reached for roots from R.layout.yes_no, which the static block registers as 51.
                if ("layout/carousel_gamepad_0".equals(tag)) {
                    return new CarouselGamepadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for carousel_gamepad is invalid. Received: " + tag);
            case 52:
                // Roots from R.layout.profile_summary arrive as 52 and must carry the
                // channel_mention_layout tag to become ProfileDescriptionBinding.
                if ("layout/channel_mention_layout_0".equals(tag)) {
                    return new ProfileDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for channel_mention_layout is invalid. Received: " + tag);
            case 53:
                if ("layout/communities_container_layout_0".equals(tag)) {
                    return new CommunitiesContainerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_container_layout is invalid. Received: " + tag);
            case 54:
                if ("layout/communities_empty_space_layout_0".equals(tag)) {
                    return new CommunitiesEmptySpaceLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_empty_space_layout is invalid. Received: " + tag);
            case 55:
                if ("layout/communities_group_space_details_layout_0".equals(tag)) {
                    return new GroupSpaceDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_group_space_details_layout is invalid. Received: " + tag);
            case 56:
                // R.layout.item_space arrives here as 56; its tag must name
                // communities_homepage_all_spaces_item.
                if ("layout/communities_homepage_all_spaces_item_0".equals(tag)) {
                    return new GroupSpaceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_homepage_all_spaces_item is invalid. Received: " + tag);
            case 57:
                if ("layout/communities_homepage_layout_0".equals(tag)) {
                    return new CommunitiesHomepageLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_homepage_layout is invalid. Received: " + tag);
            case 58:
                if ("layout/communities_homepage_title_item_0".equals(tag)) {
                    return new SpaceCategoryTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_homepage_title_item is invalid. Received: " + tag);
            case 59:
                if ("layout/communities_homepage_your_spaces_item_0".equals(tag)) {
                    return new CommunitiesHomepageYourSpacesItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_homepage_your_spaces_item is invalid. Received: " + tag);
            case 60:
                if ("layout/communities_in_app_notification_fragment_layout_0".equals(tag)) {
                    return new CommunitiesInAppNotificationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_in_app_notification_fragment_layout is invalid. Received: " + tag);
            case 61:
                if ("layout/communities_in_app_notification_item_0".equals(tag)) {
                    return new CommunitiesInAppNotificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_in_app_notification_item is invalid. Received: " + tag);
            case 62:
                if ("layout/communities_intro_cta_button_layout_0".equals(tag)) {
                    return new CommunitiesTosCtaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_intro_cta_button_layout is invalid. Received: " + tag);
            case 63:
                if ("layout/communities_message_report_intro_layout_0".equals(tag)) {
                    return new MessageReportIntroBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_message_report_intro_layout is invalid. Received: " + tag);
            case 64:
                if ("layout/communities_photo_item_0".equals(tag)) {
                    // R.layout.communities_space arrives as 64 with the communities_photo_item
                    // tag.
                    return new GroupSpaceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_photo_item is invalid. Received: " + tag);
            case 65:
                if ("layout/communities_photo_picker_camera_layout_0".equals(tag)) {
                    return new GroupSpaceCameraButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_photo_picker_camera_layout is invalid. Received: " + tag);
            case 66:
                if ("layout/communities_photo_picker_layout_0".equals(tag)) {
                    return new GroupSpacePhotoPickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_photo_picker_layout is invalid. Received: " + tag);
            case 67:
                if ("layout/communities_privacy_and_support_list_0".equals(tag)) {
                    return new UserDetailsActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_privacy_and_support_list is invalid. Received: " + tag);
            case 68:
                if ("layout/communities_privacy_generic_confirmation_dialog_0".equals(tag)) {
                    return new UserDetailsDescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_privacy_generic_confirmation_dialog is invalid. Received: " + tag);
            case 69:
                if ("layout/communities_space_status_layout_0".equals(tag)) {
                    return new CommunitiesStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_space_status_layout is invalid. Received: " + tag);
            case 70:
                if ("layout/communities_tos_interstitial_layout_0".equals(tag)) {
                    return new CommunitiesTosInterstitialLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_tos_interstitial_layout is invalid. Received: " + tag);
            case 71:
                if ("layout/communities_tos_rule_layout_0".equals(tag)) {
                    return new CommunitiesTosRuleLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_tos_rule_layout is invalid. Received: " + tag);
            case 72:
                if ("layout/communities_user_details_layout_0".equals(tag)) {
                    return new CommunitiesUserDetailsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for communities_user_details_layout is invalid. Received: " + tag);
            case 73:
                if ("layout/confirm_block_user_dialog_0".equals(tag)) {
                    return new UserDetailsBlockBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for confirm_block_user_dialog is invalid. Received: " + tag);
            case 74:
                if ("layout/consent_partner_details_item_0".equals(tag)) {
                    return new PartnerConsentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for consent_partner_details_item is invalid. Received: " + tag);
            case 75:
                if ("layout/content_capture_gender_0".equals(tag)) {
                    // ContentCaptureGenderBindingImpl is built from a View array in both getDataBinder
                    // overloads, so the single root is wrapped in a one-element array. Both paths
                    // must keep building the same class with the same tag check.
                    return new ContentCaptureGenderBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for content_capture_gender is invalid. Received: " + tag);
            case 76:
                if ("layout/content_rtn_shade_0".equals(tag)) {
                    return new AvatarCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_rtn_shade is invalid. Received: " + tag);
            case 77:
                if ("layout/context_menu_item_alc_0".equals(tag)) {
                    return new ContextMenuItemAlcBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for context_menu_item_alc is invalid. Received: " + tag);
            case 78:
                if ("layout/context_menu_item_boost_0".equals(tag)) {
                    return new BoostCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for context_menu_item_boost is invalid. Received: " + tag);
            case 79:
                if ("layout/context_menu_item_rewind_0".equals(tag)) {
                    return new SwiperRewindBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for context_menu_item_rewind is invalid. Received: " + tag);
            case 80:
                if ("layout/context_menu_item_settings_0".equals(tag)) {
                    return new SwiperSettingsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for context_menu_item_settings is invalid. Received: " + tag);
            case 81:
                if ("layout/date_ddmmyyyy_0".equals(tag)) {
                    // date_ddmmyyyy roots become CaptureBirthdayBindingImpl, while the
                    // neighbouring date_mmddyyyy layout at 82 has its own binding class; the two
                    // date orders are never bound by the same type.
                    return new CaptureBirthdayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for date_ddmmyyyy is invalid. Received: " + tag);
            case 82:
                if ("layout/date_mmddyyyy_0".equals(tag)) {
                    // Local id 82 pairs R.layout.date_mmddyyyy with this tag and
                    // DateMmddyyyyBindingImpl.
                    return new DateMmddyyyyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for date_mmddyyyy is invalid. Received: " + tag);
            case 83:
                if ("layout/denominations_item_0".equals(tag)) {
                    return new ImageTextRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for denominations_item is invalid. Received: " + tag);
            case 84:
                if ("layout/details_prompt_voice_0".equals(tag)) {
                    return new VoicePromptPlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for details_prompt_voice is invalid. Received: " + tag);
            case 85:
                if ("layout/details_prompt_written_0".equals(tag)) {
                    return new EditUserPromptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for details_prompt_written is invalid. Received: " + tag);
            case 86:
                if ("layout/dialog_dev_settings_0".equals(tag)) {
                    return new DialogDevSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_dev_settings is invalid. Received: " + tag);
            case 87:
                if ("layout/dialog_override_options_0".equals(tag)) {
                    return new SwitchSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_override_options is invalid. Received: " + tag);
            case 88:
                if ("layout/dialog_override_options_list_item_0".equals(tag)) {
                    return new SingleTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_override_options_list_item is invalid. Received: " + tag);
            case 89:
                if ("layout/dialog_selfie_verification_failed_0".equals(tag)) {
                    return new SelfieVerificationStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_selfie_verification_failed is invalid. Received: " + tag);
            case 90:
                if ("layout/dialog_selfie_verification_interstitial_0".equals(tag)) {
                    return new SelfieVerificationInterstitialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_selfie_verification_interstitial is invalid. Received: " + tag);
            case 91:
                if ("layout/distance_toast_interrupter_0".equals(tag)) {
                    return new FloatingActionButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for distance_toast_interrupter is invalid. Received: " + tag);
            case 92:
                if ("layout/file_too_large_dialog_0".equals(tag)) {
                    return new FileSizeCtaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for file_too_large_dialog is invalid. Received: " + tag);
            case 93:
                if ("layout/follow_live_indicator_0".equals(tag)) {
                    return new PlaceholderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for follow_live_indicator is invalid. Received: " + tag);
            case 94:
                if ("layout/follow_live_indicator_popup_0".equals(tag)) {
                    return new SingleViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for follow_live_indicator_popup is invalid. Received: " + tag);
            // The four checks are exact string comparisons, so their order does not change the
            // result: at most one tag can match. Android picks the resource folder at inflation,
            // and the folder's name in the tag picks the class: layout-sw360dp gives
            // AccountDetailsBinding, layout-sw300dp AccountViewBinding, plain layout
            // AccountBinding and layout-sw400dp AccountFragmentBindingImpl.
            case 95:
                // For example, on a device where the sw360dp folder is chosen, the root's tag
                // starts with layout-sw360dp, this branch matches first and the other three are
                // not tested.
                if ("layout-sw360dp/fragment_account_0".equals(tag)) {
                    return new AccountDetailsBinding(component, view);
                }
                if ("layout-sw300dp/fragment_account_0".equals(tag)) {
                    return new AccountViewBinding(component, view);
                }
                if ("layout/fragment_account_0".equals(tag)) {
                    return new AccountBinding(component, view);
                }
                if ("layout-sw400dp/fragment_account_0".equals(tag)) {
                    return new AccountFragmentBindingImpl(component, view);
                }
                // Thrown when the tag names none of the four folders, for instance a tag written
                // for a different layout or a qualifier without a branch here.
                throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
            case 96:
                if ("layout/fragment_activate_boost_bottom_sheet_0".equals(tag)) {
                    return new AccountBoostBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_activate_boost_bottom_sheet is invalid. Received: " + tag);
            case 97:
                if ("layout/fragment_are_you_sure_0".equals(tag)) {
                    return new FragmentAreYouSureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_are_you_sure is invalid. Received: " + tag);
            case 98:
                if ("layout/fragment_blk_voice_opt_in_0".equals(tag)) {
                    return new StreakProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_blk_voice_opt_in is invalid. Received: " + tag);
            case 99:
                if ("layout/fragment_boost_active_dialog_fragment_0".equals(tag)) {
                    return new BoostActiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_boost_active_dialog_fragment is invalid. Received: " + tag);
            case 100:
                if ("layout/fragment_boost_summary_dialog_fragment_0".equals(tag)) {
                    return new ScrollContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_boost_summary_dialog_fragment is invalid. Received: " + tag);
            // Reached only for local ids outside 51 to 100.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for local ids 101 to 150, mostly one tag per id; case 128 is the
     * exception, with three folder variants. The capture screens from 102 to 117 each get their
     * own case, and 115 and 116 are kept distinct by their tags even though their names are close.
     */
    public final ViewDataBinding bindLayouts101To150(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            case 101:
                if ("layout/fragment_brand_survey_0".equals(tag)) {
                    return new BrandSurveyFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_brand_survey is invalid. Received: " + tag);
            case 102:
                if ("layout/fragment_capture_about_me_0".equals(tag)) {
                    return new CaptureAboutMeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_about_me is invalid. Received: " + tag);
            case 103:
                if ("layout/fragment_capture_birthday_0".equals(tag)) {
                    return new FragmentCaptureBirthdayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_birthday is invalid. Received: " + tag);
            case 104:
                if ("layout/fragment_capture_dating_0".equals(tag)) {
                    return new CaptureIntentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_dating is invalid. Received: " + tag);
            case 105:
                if ("layout/fragment_capture_education_0".equals(tag)) {
                    return new FragmentCaptureEducationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_education is invalid. Received: " + tag);
            case 106:
                if ("layout/fragment_capture_email_0".equals(tag)) {
                    return new FragmentCaptureEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_email is invalid. Received: " + tag);
            case 107:
                if ("layout/fragment_capture_friendship_0".equals(tag)) {
                    return new FragmentCaptureFriendshipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_friendship is invalid. Received: " + tag);
            case 108:
                if ("layout/fragment_capture_gender_0".equals(tag)) {
                    return new FragmentCaptureGenderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_gender is invalid. Received: " + tag);
            case 109:
                if ("layout/fragment_capture_name_0".equals(tag)) {
                    return new FragmentCaptureNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_name is invalid. Received: " + tag);
            case 110:
                if ("layout/fragment_capture_pronouns_0".equals(tag)) {
                    return new FragmentCapturePronounsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_pronouns is invalid. Received: " + tag);
            case 111:
                if ("layout/fragment_capture_relationship_0".equals(tag)) {
                    return new FragmentCaptureRelationshipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_relationship is invalid. Received: " + tag);
            case 112:
                if ("layout/fragment_capture_seeking_0".equals(tag)) {
                    return new CaptureSeekingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_seeking is invalid. Received: " + tag);
            case 113:
                if ("layout/fragment_capturedenominations_0".equals(tag)) {
                    return new FragmentCapturedenominationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capturedenominations is invalid. Received: " + tag);
            case 114:
                if ("layout/fragment_capturelocation_0".equals(tag)) {
                    return new FragmentCapturelocationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capturelocation is invalid. Received: " + tag);
            case 115:
                // Local id 115 accepts only the fragment_capturephoto tag; the v2 tag belongs to
                // 116, so a v2 root resolved to 115 would throw here.
                if ("layout/fragment_capturephoto_0".equals(tag)) {
                    return new ActionProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capturephoto is invalid. Received: " + tag);
            case 116:
                // Roots from R.layout.capture_photo arrive as 116 and must carry this
                // fragment_capturephoto_v2 tag.
                if ("layout/fragment_capturephoto_v2_0".equals(tag)) {
                    return new FragmentCapturephotoV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capturephoto_v2 is invalid. Received: " + tag);
            case 117:
                if ("layout/fragment_captureroots_0".equals(tag)) {
                    return new CaptureRootsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_captureroots is invalid. Received: " + tag);
            case 118:
                if ("layout/fragment_connections_0".equals(tag)) {
                    return new FragmentConnectionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_connections is invalid. Received: " + tag);
            case 119:
                if ("layout/fragment_consent_category_details_0".equals(tag)) {
                    return new FragmentConsentCategoryDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consent_category_details is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_consent_partner_details_0".equals(tag)) {
                    return new FragmentConsentPartnerDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consent_partner_details is invalid. Received: " + tag);
            case 121:
                if ("layout/fragment_consent_prompt_0".equals(tag)) {
                    return new ConsentPromptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consent_prompt is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_consent_settings_0".equals(tag)) {
                    return new FragmentConsentSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consent_settings is invalid. Received: " + tag);
            case 123:
                if ("layout/fragment_country_code_0".equals(tag)) {
                    return new RecyclerContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_country_code is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_covid_interstitial_0".equals(tag)) {
                    return new SwiperTutorialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_covid_interstitial is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_dating_intent_0".equals(tag)) {
                    return new FragmentDatingIntentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dating_intent is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_distance_interrupter_0".equals(tag)) {
                    return new FragmentDistanceInterrupterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_distance_interrupter is invalid. Received: " + tag);
            case 127:
                if ("layout/fragment_distance_interstitial_0".equals(tag)) {
                    return new FragmentDistanceInterstitialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_distance_interstitial is invalid. Received: " + tag);
            // Three exact checks for one layout: layout-sw400dp gives ProfileSectionsBinding, the
            // plain folder FragmentEliteInterstitialBindingImpl and layout-sw300dp
            // ProfileEditBinding. Their order does not matter, since each string can match only
            // itself.
            case 128:
                if ("layout-sw400dp/fragment_elite_interstitial_0".equals(tag)) {
                    return new ProfileSectionsBinding(component, view);
                }
                if ("layout/fragment_elite_interstitial_0".equals(tag)) {
                    return new FragmentEliteInterstitialBindingImpl(component, view);
                }
                if ("layout-sw300dp/fragment_elite_interstitial_0".equals(tag)) {
                    return new ProfileEditBinding(component, view);
                }
                // A fragment_elite_interstitial tag from any other folder, such as sw360dp, has no
                // branch and ends here.
                throw new IllegalArgumentException("The tag for fragment_elite_interstitial is invalid. Received: " + tag);
            case 129:
                if ("layout/fragment_emailpass_auth_0".equals(tag)) {
                    return new EmailPassFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_emailpass_auth is invalid. Received: " + tag);
            case 130:
                if ("layout/fragment_filter_interstitial_0".equals(tag)) {
                    return new ActionButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_filter_interstitial is invalid. Received: " + tag);
            case 131:
                if ("layout/fragment_height_range_slider_attribute_0".equals(tag)) {
                    return new RangeSliderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_height_range_slider_attribute is invalid. Received: " + tag);
            case 132:
                if ("layout/fragment_height_slider_attribute_0".equals(tag)) {
                    return new SliderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_height_slider_attribute is invalid. Received: " + tag);
            case 133:
                if ("layout/fragment_interstitial_0".equals(tag)) {
                    return new FragmentInterstitialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_interstitial is invalid. Received: " + tag);
            case 134:
                if ("layout/fragment_note_rate_card_0".equals(tag)) {
                    return new NotesRateCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_note_rate_card is invalid. Received: " + tag);
            case 135:
                if ("layout/fragment_pob_upsell_0".equals(tag)) {
                    return new PobUpsellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pob_upsell is invalid. Received: " + tag);
            case 136:
                if ("layout/fragment_popular_likes_0".equals(tag)) {
                    return new FragmentPopularLikesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_popular_likes is invalid. Received: " + tag);
            case 137:
                if ("layout/fragment_profile_edit_interstitial_0".equals(tag)) {
                    return new LaterPromptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_edit_interstitial is invalid. Received: " + tag);
            case 138:
                if ("layout/fragment_record_prompts_bottom_sheet_0".equals(tag)) {
                    return new PromptsBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_record_prompts_bottom_sheet is invalid. Received: " + tag);
            case 139:
                if ("layout/fragment_register_user_0".equals(tag)) {
                    return new RegisterUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_user is invalid. Received: " + tag);
            case 140:
                if ("layout/fragment_report_dialog_0".equals(tag)) {
                    return new ReportDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_report_dialog is invalid. Received: " + tag);
            case 141:
                if ("layout/fragment_see_who_liked_you_0".equals(tag)) {
                    return new SwlyBoostBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_see_who_liked_you is invalid. Received: " + tag);
            case 142:
                if ("layout/fragment_show_my_profile_0".equals(tag)) {
                    return new ShowMyProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_show_my_profile is invalid. Received: " + tag);
            case 143:
                if ("layout/fragment_spotlight_0".equals(tag)) {
                    return new FragmentSpotlightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_spotlight is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_spotlight_interstitial_0".equals(tag)) {
                    return new SpotlightInterstitialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_spotlight_interstitial is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_spotlight_learn_more_0".equals(tag)) {
                    return new ContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_spotlight_learn_more is invalid. Received: " + tag);
            case 146:
                if ("layout/fragment_sticker_details_bottom_sheet_0".equals(tag)) {
                    return new StickerBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker_details_bottom_sheet is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_sticker_interstitial_0".equals(tag)) {
                    return new StickerInterstitialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker_interstitial is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_sticker_search_bottom_sheet_0".equals(tag)) {
                    return new StickerBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker_search_bottom_sheet is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_streaks_interstitial_0".equals(tag)) {
                    return new FragmentStreaksInterstitialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_streaks_interstitial is invalid. Received: " + tag);
            case 150:
                if ("layout/fragment_survey_interstitial_0".equals(tag)) {
                    return new SurveyInterstitialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_survey_interstitial is invalid. Received: " + tag);
            // Reached only for local ids outside 101 to 150.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for local ids 151 to 200, one tag per id. Several resources here are
     * registered under names that differ from their tags, for instance swiper_2 as
     * item_back_to_top_layout_two and swipe_card_overlay as item_user_full_screen_photo, so the
     * expected tag must be read from the case, not guessed from the resource name.
     */
    public final ViewDataBinding bindLayouts151To200(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            case 151:
                // First case of this range: (151 - 1) / 50 = 3 brings fragment_swiper here.
                if ("layout/fragment_swiper_0".equals(tag)) {
                    return new FragmentSwiperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_swiper is invalid. Received: " + tag);
            case 152:
                if ("layout/fragment_swiper_super_likes_0".equals(tag)) {
                    return new SuperLikesModalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_swiper_super_likes is invalid. Received: " + tag);
            case 153:
                if ("layout/fragment_swly_alc_0".equals(tag)) {
                    return new SwlyAlcInterstitialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_swly_alc is invalid. Received: " + tag);
            case 154:
                if ("layout/fragment_swly_global_filter_0".equals(tag)) {
                    return new GlobalFiltersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_swly_global_filter is invalid. Received: " + tag);
            case 155:
                if ("layout/fragment_swly_popup_0".equals(tag)) {
                    return new FragmentSwlyPopupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_swly_popup is invalid. Received: " + tag);
            case 156:
                if ("layout/fragment_update_terms_0".equals(tag)) {
                    return new UpdateTermsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_update_terms is invalid. Received: " + tag);
            case 157:
                if ("layout/item_back_to_top_0".equals(tag)) {
                    return new BackToTopBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_back_to_top is invalid. Received: " + tag);
            // Roots from R.layout.swiper_2 arrive as 158 and need this tag; the resource named
            // swiper is bound at 198 instead.
            case 158:
                if ("layout/item_back_to_top_layout_two_0".equals(tag)) {
                    return new ItemBackToTopLayoutTwoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_back_to_top_layout_two is invalid. Received: " + tag);
            case 159:
                if ("layout/item_brand_survey_option_0".equals(tag)) {
                    return new ItemBrandSurveyOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_brand_survey_option is invalid. Received: " + tag);
            case 160:
                if ("layout/item_conversation_0".equals(tag)) {
                    return new ItemConversationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
            case 161:
                if ("layout/item_country_code_0".equals(tag)) {
                    return new SimpleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_country_code is invalid. Received: " + tag);
            case 162:
                if ("layout/item_launch_media_0".equals(tag)) {
                    return new LaunchImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_launch_media is invalid. Received: " + tag);
            case 163:
                if ("layout/item_lottie_streaks_toast_0".equals(tag)) {
                    return new LottieAnimationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_lottie_streaks_toast is invalid. Received: " + tag);
            case 164:
                if ("layout/item_message_0".equals(tag)) {
                    return new ConversationMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
            case 165:
                if ("layout/item_nav_reorder_viewholder_0".equals(tag)) {
                    return new ImageTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_nav_reorder_viewholder is invalid. Received: " + tag);
            case 166:
                if ("layout/item_new_connection_0".equals(tag)) {
                    return new ItemNewConnectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_new_connection is invalid. Received: " + tag);
            case 167:
                if ("layout/item_note_package_0".equals(tag)) {
                    return new TextRowsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_note_package is invalid. Received: " + tag);
            case 168:
                if ("layout/item_notes_available_0".equals(tag)) {
                    return new ConnectionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notes_available is invalid. Received: " + tag);
            case 169:
                if ("layout/item_notification_toggle_0".equals(tag)) {
                    return new ItemNotificationToggleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notification_toggle is invalid. Received: " + tag);
            case 170:
                if ("layout/item_option_0".equals(tag)) {
                    return new ItemOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
            case 171:
                if ("layout/item_portals_0".equals(tag)) {
                    return new PortalsCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_portals is invalid. Received: " + tag);
            case 172:
                if ("layout/item_portals_last_card_0".equals(tag)) {
                    return new LastCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_portals_last_card is invalid. Received: " + tag);
            case 173:
                if ("layout/item_progress_0".equals(tag)) {
                    return new ItemProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
            case 174:
                if ("layout/item_pym_profile_0".equals(tag)) {
                    return new CardWithImagesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pym_profile is invalid. Received: " + tag);
            case 175:
                if ("layout/item_report_block_0".equals(tag)) {
                    return new ItemReportBlockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_report_block is invalid. Received: " + tag);
            case 176:
                if ("layout/item_report_block_layout_two_0".equals(tag)) {
                    return new ItemReportBlockLayoutTwoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_report_block_layout_two is invalid. Received: " + tag);
            case 177:
                if ("layout/item_select_prompt_0".equals(tag)) {
                    return new PromptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_select_prompt is invalid. Received: " + tag);
            case 178:
                if ("layout/item_sticker_card_0".equals(tag)) {
                    return new StickerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sticker_card is invalid. Received: " + tag);
            case 179:
                if ("layout/item_sticker_category_0".equals(tag)) {
                    return new StickerCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sticker_category is invalid. Received: " + tag);
            case 180:
                if ("layout/item_sticker_profile_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sticker_profile is invalid. Received: " + tag);
            case 181:
                if ("layout/item_streaks_toast_0".equals(tag)) {
                    return new ItemStreaksToastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_streaks_toast is invalid. Received: " + tag);
            case 182:
                if ("layout/item_swly_0".equals(tag)) {
                    return new ItemSwlyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_swly is invalid. Received: " + tag);
            case 183:
                if ("layout/item_swly_ad_0".equals(tag)) {
                    return new ItemSwlyAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_swly_ad is invalid. Received: " + tag);
            case 184:
                if ("layout/item_swly_carousel_recap_0".equals(tag)) {
                    return new MaterialCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_swly_carousel_recap is invalid. Received: " + tag);
            case 185:
                if ("layout/item_swly_filters_category_0".equals(tag)) {
                    return new ItemSwlyFiltersCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_swly_filters_category is invalid. Received: " + tag);
            case 186:
                if ("layout/item_swly_filters_global_0".equals(tag)) {
                    return new GlobalFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_swly_filters_global is invalid. Received: " + tag);
            case 187:
                if ("layout/item_tiktok_videos_0".equals(tag)) {
                    return new TikTokVideoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tiktok_videos is invalid. Received: " + tag);
            case 188:
                if ("layout/item_upsell_comparison_0".equals(tag)) {
                    return new UpsellComparisonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_upsell_comparison is invalid. Received: " + tag);
            case 189:
                if ("layout/item_upsell_comparison_header_0".equals(tag)) {
                    return new TwoLineTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_upsell_comparison_header is invalid. Received: " + tag);
            case 190:
                if ("layout/item_upsell_feature_0".equals(tag)) {
                    return new ImageTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_upsell_feature is invalid. Received: " + tag);
            case 191:
                if ("layout/item_user_bio_0".equals(tag)) {
                    return new ItemUserBioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_bio is invalid. Received: " + tag);
            case 192:
                if ("layout/item_user_essay_0".equals(tag)) {
                    return new EssayItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_essay is invalid. Received: " + tag);
            // Reached by roots from R.layout.swipe_card_overlay; the full-screen-photo tag belongs
            // to this id, not to the resource named full_screen_photo.
            case 193:
                if ("layout/item_user_full_screen_photo_0".equals(tag)) {
                    return new SwiperProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_full_screen_photo is invalid. Received: " + tag);
            // Reached by roots from R.layout.full_screen_photo, which must carry the
            // item_user_photo_item tag.
            case 194:
                if ("layout/item_user_photo_item_0".equals(tag)) {
                    return new SwiperPhotoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_photo_item is invalid. Received: " + tag);
            case 195:
                if ("layout/item_user_photo_pager_0".equals(tag)) {
                    return new ItemUserPhotoPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_photo_pager is invalid. Received: " + tag);
            case 196:
                if ("layout/item_user_profile_attributes_0".equals(tag)) {
                    return new ItemUserProfileAttributesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_profile_attributes is invalid. Received: " + tag);
            case 197:
                if ("layout/item_user_profile_attributes_layout_two_0".equals(tag)) {
                    return new UserAttributesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_profile_attributes_layout_two is invalid. Received: " + tag);
            case 198:
                if ("layout/item_user_swiper_view_0".equals(tag)) {
                    return new SwiperCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_swiper_view is invalid. Received: " + tag);
            case 199:
                if ("layout/item_user_text_prompt_0".equals(tag)) {
                    return new PromptCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_text_prompt is invalid. Received: " + tag);
            case 200:
                if ("layout/item_user_text_prompt_layout_two_0".equals(tag)) {
                    return new TextPromptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_text_prompt_layout_two is invalid. Received: " + tag);
            // Reached only for local ids outside 151 to 200.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for local ids 201 to 250. Cases 224 and 239 accept several folder
     * variants of one layout; the rest expect a single tag. Ids 218 and 219 and ids 249 and 250
     * are matched by value, regardless of how their constants were declared.
     */
    public final ViewDataBinding bindLayouts201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            case 201:
                if ("layout/item_user_voice_prompt_0".equals(tag)) {
                    return new ItemUserVoicePromptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_voice_prompt is invalid. Received: " + tag);
            case 202:
                if ("layout/location_prompt_0".equals(tag)) {
                    return new TwoButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for location_prompt is invalid. Received: " + tag);
            case 203:
                if ("layout/message_interaction_bar_layout_0".equals(tag)) {
                    return new MessageInteractionBarLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_interaction_bar_layout is invalid. Received: " + tag);
            case 204:
                if ("layout/message_interaction_emoji_item_layout_0".equals(tag)) {
                    return new MessageEmojiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_interaction_emoji_item_layout is invalid. Received: " + tag);
            case 205:
                if ("layout/message_interaction_item_layout_0".equals(tag)) {
                    return new GroupSpaceMessageInteractionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_interaction_item_layout is invalid. Received: " + tag);
            case 206:
                if ("layout/message_moderation_dialog_layout_0".equals(tag)) {
                    return new ReportMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_moderation_dialog_layout is invalid. Received: " + tag);
            case 207:
                if ("layout/message_moderation_item_layout_0".equals(tag)) {
                    return new ReportCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_moderation_item_layout is invalid. Received: " + tag);
            case 208:
                if ("layout/nav_item_communities_0".equals(tag)) {
                    return new NavItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_item_communities is invalid. Received: " + tag);
            case 209:
                if ("layout/nav_item_communities_in_app_notifications_0".equals(tag)) {
                    return new NotificationBadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_item_communities_in_app_notifications is invalid. Received: " + tag);
            case 210:
                if ("layout/nav_item_connection_0".equals(tag)) {
                    return new NavItemConnectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_item_connection is invalid. Received: " + tag);
            case 211:
                if ("layout/nav_item_connection_dot_0".equals(tag)) {
                    return new NavItemConnectionDotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_item_connection_dot is invalid. Received: " + tag);
            case 212:
                if ("layout/nav_item_profile_avatar_0".equals(tag)) {
                    return new BoostThumbBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_item_profile_avatar is invalid. Received: " + tag);
            case 213:
                if ("layout/nav_item_spotlight_0".equals(tag)) {
                    return new NavSpotlightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_item_spotlight is invalid. Received: " + tag);
            case 214:
                if ("layout/nav_item_swiper_0".equals(tag)) {
                    return new NavSwipeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_item_swiper is invalid. Received: " + tag);
            case 215:
                if ("layout/nav_item_swly_0".equals(tag)) {
                    return new NavSwipeBadgeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_item_swly is invalid. Received: " + tag);
            case 216:
                if ("layout/nav_swipe2_0".equals(tag)) {
                    return new NavigationMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_swipe2 is invalid. Received: " + tag);
            case 217:
                if ("layout/new_swipe_ad_0".equals(tag)) {
                    return new NewSwipeAdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for new_swipe_ad is invalid. Received: " + tag);
            // Local id 218 belongs to note_swiper_message even though its constant is declared
            // after the 219 one.
            case 218:
                if ("layout/note_swiper_message_0".equals(tag)) {
                    return new SpotlightMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for note_swiper_message is invalid. Received: " + tag);
            // Local id 219, notes_connections_button, builds ConnectionsNotesBinding.
            case 219:
                if ("layout/notes_connections_button_0".equals(tag)) {
                    return new ConnectionsNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for notes_connections_button is invalid. Received: " + tag);
            case 220:
                if ("layout/photo_edit_0".equals(tag)) {
                    return new EditUserPhotoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for photo_edit is invalid. Received: " + tag);
            case 221:
                if ("layout/popular_likes_cluster_view_0".equals(tag)) {
                    return new PopularLikesClusterViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popular_likes_cluster_view is invalid. Received: " + tag);
            case 222:
                if ("layout/portals_full_dialog_0".equals(tag)) {
                    return new PortalsFullDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for portals_full_dialog is invalid. Received: " + tag);
            case 223:
                if ("layout/power_boost_swiper_card_layout_0".equals(tag)) {
                    return new PowerBoostSwiperCardLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for power_boost_swiper_card_layout is invalid. Received: " + tag);
            // Four exact checks: layout-sw300dp gives AccountTierBinding, layout-sw360dp
            // AccountTiersBinding, the plain folder AccountPageBinding and layout-sw400dp
            // PremiumCarouselBindingSw400dpImpl. Only one can match a given tag, so their order is
            // free.
            case 224:
                if ("layout-sw300dp/premium_carousel_0".equals(tag)) {
                    return new AccountTierBinding(component, view);
                }
                if ("layout-sw360dp/premium_carousel_0".equals(tag)) {
                    return new AccountTiersBinding(component, view);
                }
                if ("layout/premium_carousel_0".equals(tag)) {
                    return new AccountPageBinding(component, view);
                }
                if ("layout-sw400dp/premium_carousel_0".equals(tag)) {
                    return new PremiumCarouselBindingSw400dpImpl(component, view);
                }
                // A premium_carousel tag from a folder not listed above has no class to build and
                // ends here.
                throw new IllegalArgumentException("The tag for premium_carousel is invalid. Received: " + tag);
            case 225:
                if ("layout/premium_carousel_v2_0".equals(tag)) {
                    return new PremiumCarouselV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for premium_carousel_v2 is invalid. Received: " + tag);
            case 226:
                if ("layout/premium_features_0".equals(tag)) {
                    return new PremiumBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for premium_features is invalid. Received: " + tag);
            case 227:
                if ("layout/profile_header_0".equals(tag)) {
                    return new ProfileHeaderBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_header is invalid. Received: " + tag);
            case 228:
                if ("layout/reacted_user_list_emoji_layout_0".equals(tag)) {
                    return new ReactedUserListEmojiLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reacted_user_list_emoji_layout is invalid. Received: " + tag);
            case 229:
                if ("layout/reacted_user_list_layout_0".equals(tag)) {
                    return new GroupSpaceHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reacted_user_list_layout is invalid. Received: " + tag);
            case 230:
                if ("layout/reacted_user_list_user_layout_0".equals(tag)) {
                    return new ReactedUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reacted_user_list_user_layout is invalid. Received: " + tag);
            case 231:
                if ("layout/reaction_library_layout_0".equals(tag)) {
                    return new GroupSpaceHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reaction_library_layout is invalid. Received: " + tag);
            case 232:
                if ("layout/reaction_library_reaction_item_layout_0".equals(tag)) {
                    return new ReactionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reaction_library_reaction_item_layout is invalid. Received: " + tag);
            case 233:
                if ("layout/reaction_library_title_layout_0".equals(tag)) {
                    return new ReactionLibraryTitleLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reaction_library_title_layout is invalid. Received: " + tag);
            case 234:
                if ("layout/roots_item_0".equals(tag)) {
                    return new RootsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for roots_item is invalid. Received: " + tag);
            case 235:
                if ("layout/sb_view_ogtag_0".equals(tag)) {
                    return new SbViewOgtagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sb_view_ogtag is invalid. Received: " + tag);
            case 236:
                if ("layout/scene_signin_end_0".equals(tag)) {
                    return new SignInFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for scene_signin_end is invalid. Received: " + tag);
            case 237:
                if ("layout/select_prompt_voice_0".equals(tag)) {
                    return new VoicePromptEditorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for select_prompt_voice is invalid. Received: " + tag);
            case 238:
                if ("layout/select_prompt_written_0".equals(tag)) {
                    return new WrittenPromptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for select_prompt_written is invalid. Received: " + tag);
            // Three checks for three folders; there is no layout-sw400dp branch, and the reverse
            // table has no such tag either. The sw360dp variant builds SettingsRateCardBinding,
            // sw300dp SettingsRatecardButtonsBindingSw300dpImpl and the plain folder
            // SettingsUpsellBinding.
            case 239:
                if ("layout-sw360dp/settings_ratecard_buttons_0".equals(tag)) {
                    return new SettingsRateCardBinding(component, view);
                }
                if ("layout-sw300dp/settings_ratecard_buttons_0".equals(tag)) {
                    return new SettingsRatecardButtonsBindingSw300dpImpl(component, view);
                }
                if ("layout/settings_ratecard_buttons_0".equals(tag)) {
                    return new SettingsUpsellBinding(component, view);
                }
                // Also reached by a sw400dp tag for this layout, since no branch handles that
                // folder.
                throw new IllegalArgumentException("The tag for settings_ratecard_buttons is invalid. Received: " + tag);
            case 240:
                if ("layout/settings_visibility_item_0".equals(tag)) {
                    return new ShowMeToggleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_visibility_item is invalid. Received: " + tag);
            case 241:
                if ("layout/small_photo_preview_layout_0".equals(tag)) {
                    return new GroupSpacePhotoPreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for small_photo_preview_layout is invalid. Received: " + tag);
            case 242:
                if ("layout/spotlight_message_view_0".equals(tag)) {
                    return new GemMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for spotlight_message_view is invalid. Received: " + tag);
            case 243:
                if ("layout/super_like_indicator_0".equals(tag)) {
                    return new ImageOnlyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for super_like_indicator is invalid. Received: " + tag);
            case 244:
                if ("layout/survey_full_dialog_0".equals(tag)) {
                    return new SurveyFullDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for survey_full_dialog is invalid. Received: " + tag);
            case 245:
                if ("layout/survey_full_swiper_image_0".equals(tag)) {
                    return new SurveyInterstitialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for survey_full_swiper_image is invalid. Received: " + tag);
            case 246:
                if ("layout/survey_medium_dialog_0".equals(tag)) {
                    return new SurveyMediumDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for survey_medium_dialog is invalid. Received: " + tag);
            case 247:
                if ("layout/swly_alc_swiper_interstitial_0".equals(tag)) {
                    return new SwlyALCInterstitialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for swly_alc_swiper_interstitial is invalid. Received: " + tag);
            case 248:
                if ("layout/swly_categories_0".equals(tag)) {
                    return new CategoriesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for swly_categories is invalid. Received: " + tag);
            // Local id 249, the connection shade, is handled before 250 even though its constant
            // is declared after the 250 one.
            case 249:
                if ("layout/swly_connection_shade_0".equals(tag)) {
                    return new ProfileHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for swly_connection_shade is invalid. Received: " + tag);
            case 250:
                if ("layout/swly_connections_button_0".equals(tag)) {
                    return new SwlyConnectionsButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for swly_connections_button is invalid. Received: " + tag);
            // Reached only for local ids outside 201 to 250.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for local ids 251 to 281, 282, 283 and also 284, the empty_states entry,
     * which getDataBinder routes here because (284 - 1) / 50 = 5. Ids from 285 to 300 would also
     * arrive here and return null from the default branch.
     */
    public final ViewDataBinding bindLayouts251To283(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            case 251:
                if ("layout/swly_popup_cluster_view_0".equals(tag)) {
                    return new SwlyPopupClusterViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for swly_popup_cluster_view is invalid. Received: " + tag);
            case 252:
                if ("layout/toolbar_0".equals(tag)) {
                    return new ToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            case 253:
                if ("layout/unified_native_view_0".equals(tag)) {
                    return new UnifiedNativeViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for unified_native_view is invalid. Received: " + tag);
            case 254:
                if ("layout/view_ad_video_controls_0".equals(tag)) {
                    return new ViewAdVideoControlsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_ad_video_controls is invalid. Received: " + tag);
            case 255:
                if ("layout/view_consent_category_0".equals(tag)) {
                    return new ViewConsentCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_consent_category is invalid. Received: " + tag);
            case 256:
                if ("layout/view_consent_partner_0".equals(tag)) {
                    return new ViewConsentPartnerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_consent_partner is invalid. Received: " + tag);
            // Roots from R.layout.consent_category arrive as 257 and must carry the
            // view_do_not_sell_consent tag; the view_consent_category tag belongs to 255.
            case 257:
                if ("layout/view_do_not_sell_consent_0".equals(tag)) {
                    return new ConsentCategoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_do_not_sell_consent is invalid. Received: " + tag);
            case 258:
                if ("layout/view_looking_for_attribute_0".equals(tag)) {
                    return new ViewLookingForAttributeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_looking_for_attribute is invalid. Received: " + tag);
            case 259:
                if ("layout/view_profile_attribute_0".equals(tag)) {
                    return new ProfileSettingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_profile_attribute is invalid. Received: " + tag);
            case 260:
                if ("layout/view_profile_attribute_category_0".equals(tag)) {
                    return new CategoryTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_profile_attribute_category is invalid. Received: " + tag);
            case 261:
                if ("layout/view_profile_filter_0".equals(tag)) {
                    return new ProfileFilterItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_profile_filter is invalid. Received: " + tag);
            case 262:
                if ("layout/view_rate_limit_card2_0".equals(tag)) {
                    return new ViewRateLimitCard2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_rate_limit_card2 is invalid. Received: " + tag);
            case 263:
                if ("layout/view_search_preferences_0".equals(tag)) {
                    return new SearchPreferencesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_preferences is invalid. Received: " + tag);
            case 264:
                if ("layout/view_selfie_get_verified_0".equals(tag)) {
                    return new ViewSelfieGetVerifiedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_selfie_get_verified is invalid. Received: " + tag);
            case 265:
                if ("layout/view_selfie_how_it_works_0".equals(tag)) {
                    return new ViewSelfieHowItWorksBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_selfie_how_it_works is invalid. Received: " + tag);
            case 266:
                if ("layout/view_selfie_how_it_works_page_two_0".equals(tag)) {
                    return new SelfieInterstitialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_selfie_how_it_works_page_two is invalid. Received: " + tag);
            case 267:
                if ("layout/view_show_attribute_on_profile_footer_0".equals(tag)) {
                    return new ShowOnProfileSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_show_attribute_on_profile_footer is invalid. Received: " + tag);
            case 268:
                if ("layout/view_single_radio_button_0".equals(tag)) {
                    return new ProfileSettingRadioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_single_radio_button is invalid. Received: " + tag);
            case 269:
                if ("layout/view_streaks_rewards_toast_0".equals(tag)) {
                    return new StreakToastBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_streaks_rewards_toast is invalid. Received: " + tag);
            case 270:
                if ("layout/view_streaks_toast_0".equals(tag)) {
                    return new ViewStreaksToastBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_streaks_toast is invalid. Received: " + tag);
            case 271:
                if ("layout/view_strictly_necessary_consent_0".equals(tag)) {
                    return new PersonalizeCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_strictly_necessary_consent is invalid. Received: " + tag);
            case 272:
                if ("layout/view_swiper_toggle_0".equals(tag)) {
                    return new SwiperToggleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_swiper_toggle is invalid. Received: " + tag);
            case 273:
                if ("layout/view_swiper_toggle_item_0".equals(tag)) {
                    return new ViewSwiperToggleItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_swiper_toggle_item is invalid. Received: " + tag);
            case 274:
                if ("layout/view_swiper_toggle_root_0".equals(tag)) {
                    return new ViewSwiperToggleRootBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_swiper_toggle_root is invalid. Received: " + tag);
            case 275:
                if ("layout/view_swiper_toggle_selected_0".equals(tag)) {
                    return new ViewSwiperToggleSelectedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_swiper_toggle_selected is invalid. Received: " + tag);
            case 276:
                if ("layout/view_toggle_dating_turn_on_0".equals(tag)) {
                    return new DateModeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_toggle_dating_turn_on is invalid. Received: " + tag);
            case 277:
                if ("layout/view_toggle_item_0".equals(tag)) {
                    return new RootContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_toggle_item is invalid. Received: " + tag);
            case 278:
                if ("layout/view_user_circle_imageview_0".equals(tag)) {
                    return new AvatarThumbnailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_circle_imageview is invalid. Received: " + tag);
            case 279:
                if ("layout/view_user_image_0".equals(tag)) {
                    return new UserContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_image is invalid. Received: " + tag);
            case 280:
                if ("layout/view_user_profile_attribute_response_0".equals(tag)) {
                    return new EmojiTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_profile_attribute_response is invalid. Received: " + tag);
            case 281:
                if ("layout/view_video_ad_0".equals(tag)) {
                    return new ViewVideoAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_video_ad is invalid. Received: " + tag);
            // 282 and 283 follow 281 here in value order.
            case 282:
                if ("layout/viewholder_feature_flags_0".equals(tag)) {
                    return new FeatureFlagBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_feature_flags is invalid. Received: " + tag);
            case 283:
                if ("layout/viewholder_generic_picker_0".equals(tag)) {
                    return new CheckmarkRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_generic_picker is invalid. Received: " + tag);
            // Labelled with the constant, as is the put for R.layout.empty_states, so both sides
            // share one definition of 284.
            case LAYOUT_EMPTYSTATES:
                if ("layout/empty_states_0".equals(tag)) {
                    // Written with the full package name because this class has no import line at
                    // the top of the file.
                    return new com.elvodex.databinding.EmptyStatesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_states is invalid. Received: " + tag);
            // Reached for local ids outside 251 to 284, such as 285 to 300.
            default:
                return null;
        }
    }

    /**
     * Turns a binding variable id into its name through InnerBrLookup; the first call loads that
     * nested class and runs its static block. An id with no entry, including the numbers skipped
     * between registered ones, comes back as null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, which is passed straight to the caller.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Reverse of the tag checks: takes a root tag string and returns the R.layout resource id it
     * belongs to, or 0 when the tag is null or unknown. Several folder-qualified tags return the
     * same resource, so the qualifier is lost in this direction; for example all four
     * fragment_account tags give R.layout.fragment_account.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return means a null tag never loads InnerLayoutIdLookup; HashMap accepts a
        // null key and would also give no value, so the result is 0 either way.
        if (tag == null) {
            return 0;
        }
        // Held as Integer because HashMap.get returns null for an unknown tag; unboxing it
        // directly would throw.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // 0 means no layout, the same sentinel INTERNAL_LAYOUT_ID_LOOKUP uses for resources it
        // does not know.
        return layoutId == null ? 0 : layoutId;
    }

    /** BR ids to their names. */
    private static class InnerBrLookup {
        /**
         * Keys are binding variable ids, values are their names. The keys skip some numbers, such
         * as 3, 4 and 7, and those ids resolve to null. 113 is only a starting size; SparseArray
         * grows when more entries are put.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(113);

        static {
            // Id 0 is the _all name. The names are case-sensitive strings, so viewModel and
            // viewmodel further down are two separate variables with ids 136 and 137.
            sKeys.put(0, "_all");
            sKeys.put(1, "activityIndicator");
            sKeys.put(2, "advancedFilters");
            // 3 and 4 are skipped between 2 and 5, so convertBrIdToString(3) returns null.
            sKeys.put(5, "avatarViewModel");
            sKeys.put(6, "baseMessage");
            sKeys.put(8, "blockUserId");
            sKeys.put(9, "blur");
            sKeys.put(10, "brandSurveyViewModel");
            sKeys.put(11, "captureGenderViewModel");
            sKeys.put(12, "captureIntentViewModel");
            sKeys.put(13, "category");
            sKeys.put(14, "categoryList");
            sKeys.put(15, "categoryName");
            sKeys.put(17, "communitiesStatusState");
            sKeys.put(19, "consentViewModel");
            sKeys.put(20, "context");
            sKeys.put(21, "contextualMenusEnabled");
            sKeys.put(22, "contextualMenusNotesYuzuEnabled");
            sKeys.put(23, "customizer");
            sKeys.put(24, "descMovementMethod");
            sKeys.put(25, "description");
            sKeys.put(26, "descriptionText");
            sKeys.put(27, "developerViewModel");
            sKeys.put(28, "displayOrder");
            sKeys.put(30, "editProfileStickerViewModel");
            sKeys.put(31, "editProfileViewModel");
            sKeys.put(32, "editProfileJalsaVexViewModel");
            sKeys.put(33, "editUserPhotoViewModel");
            sKeys.put(35, "editUserViewModel");
            sKeys.put(37, "emojiCount");
            sKeys.put(38, "emojiKey");
            sKeys.put(39, "error");
            sKeys.put(40, "essayItem");
            sKeys.put(42, "fileSizeMB");
            sKeys.put(43, "followerCountPlural");
            sKeys.put(44, "fullScreenPhotoItem");
            sKeys.put(45, "gender");
            sKeys.put(46, "gradientColors");
            sKeys.put(47, "groupSpaceViewModel");
            sKeys.put(48, "gsViewModel");
            sKeys.put(49, "id");
            sKeys.put(50, "imageLoader");
            sKeys.put(52, "interactionType");
            sKeys.put(53, "interactor");
            sKeys.put(55, "isAdvancedFilteringEnabled");
            sKeys.put(57, "isMoreEmojiIcon");
            sKeys.put(58, "isUserCard");
            sKeys.put(59, "item");
            sKeys.put(60, "label");
            sKeys.put(64, "memberInfoViewModel");
            sKeys.put(65, "messageCategory");
            sKeys.put(66, "messageItem");
            sKeys.put(67, "model");
            sKeys.put(68, "moderatedMessageIdentifier");
            sKeys.put(69, "mviViewModel");
            sKeys.put(70, "name");
            sKeys.put(71, "navViewModel");
            sKeys.put(72, "newTagEnabled");
            sKeys.put(74, "notification");
            sKeys.put(75, "notificationViewModel");
            sKeys.put(76, "onReplaceOrDeletePromptTapped");
            sKeys.put(77, "onVoicePromptPauseTapped");
            sKeys.put(78, "onVoicePromptPlayTapped");
            sKeys.put(79, "onVoicePromptTapped");
            sKeys.put(81, "option");
            sKeys.put(82, "partner");
            sKeys.put(83, "photo");
            sKeys.put(84, "photoItem");
            sKeys.put(85, "position");
            sKeys.put(86, "profileAttribute");
            sKeys.put(87, "profileFilter");
            sKeys.put(88, "profileHeader");
            sKeys.put(89, "prompt");
            sKeys.put(92, "reportBlockItem");
            sKeys.put(94, "reportMessageViewModel");
            sKeys.put(95, "responseVisible");
            sKeys.put(97, "searchType");
            sKeys.put(98, "selected");
            sKeys.put(99, "selfieStatusViewModel");
            sKeys.put(100, "selfieVerificationViewModel");
            sKeys.put(101, "settingsViewModel");
            sKeys.put(102, "shouldBlurThumbnails");
            sKeys.put(103, "showAdvancedFiltersUpsellDivider");
            sKeys.put(105, "showGroupSpaces");
            sKeys.put(106, "showProfileFiltersViewModel");
            sKeys.put(107, "showToggle");
            sKeys.put(108, "showUserAttributesViewModel");
            sKeys.put(109, "signInViewModel");
            sKeys.put(111, "state");
            sKeys.put(112, "sticker");
            sKeys.put(113, "streakAchieved");
            sKeys.put(114, "streaksViewModel");
            sKeys.put(115, "surveyViewModel");
            sKeys.put(116, "swiperViewModel");
            sKeys.put(118, "swlyFiltersViewModel");
            sKeys.put(119, "swlyViewModel");
            sKeys.put(120, "textPrompt");
            sKeys.put(121, "thumbnail");
            sKeys.put(122, "thumbnailOne");
            sKeys.put(123, "thumbnailThree");
            sKeys.put(124, "thumbnailTwo");
            sKeys.put(125, "tikTokAuthViewModel");
            sKeys.put(126, "tikTokVideosItem");
            sKeys.put(127, "tiktokTooltipViewModel");
            sKeys.put(128, "timestampText");
            sKeys.put(129, "title");
            sKeys.put(130, "tosViewModel");
            sKeys.put(131, "user");
            sKeys.put(132, "userCountPlural");
            sKeys.put(133, "userDetailsViewModel");
            sKeys.put(135, "userVisibility");
            // viewModel and viewmodel differ only in case and have separate ids, 136 and 137; a
            // layout variable spelled one way does not resolve to the other's id.
            sKeys.put(136, "viewModel");
            sKeys.put(137, "viewmodel");
            // 138 is the highest registered id; any larger id returns null.
            sKeys.put(138, "voicePrompt");
        }
    }

    /** Root tags to layout ids, the reverse of the switch above. */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the full root tag, including the layout folder and the index suffix, and valued
         * by R.layout ids. A requested capacity of 293 makes HashMap allocate 512 buckets, and
         * with the default 0.75 load factor it resizes only after 384 entries.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(293);

        static {
            // Each key must be exactly the string the matching case compares with; if the two
            // differ, getLayoutId returns 0 for a tag that getDataBinder accepts, or the reverse.
            sKeys.put("layout/activity_boost_bottom_sheet_settings_0", R.layout.activity_boost_bottom_sheet_settings);
            sKeys.put("layout/activity_capture_selfie_0", R.layout.activity_capture_selfie);
            // The activity_consent_settings tag resolves to R.layout.consent_main, matching the
            // put that registers consent_main as 3.
            sKeys.put("layout/activity_consent_settings_0", R.layout.consent_main);
            sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
            sKeys.put("layout/activity_create_user_0", R.layout.activity_create_user);
            sKeys.put("layout/activity_edit_user_0", R.layout.activity_edit_user);
            sKeys.put("layout/activity_email_notifications_settings_0", R.layout.email_notification);
            sKeys.put("layout/activity_gem_match_0", R.layout.activity_gem_match);
            sKeys.put("layout/activity_gem_match_edit_mode_0", R.layout.activity_gem_match_edit_mode);
            sKeys.put("layout/activity_generic_picker_0", R.layout.activity_generic_picker);
            sKeys.put("layout/activity_main_0", R.layout.main_nav);
            sKeys.put("layout/activity_match_0", R.layout.activity_match);
            sKeys.put("layout/activity_membership_details_0", R.layout.activity_membership_details);
            sKeys.put("layout/activity_notes_intro_0", R.layout.activity_notes_intro);
            sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            sKeys.put("layout/activity_people_you_missed_0", R.layout.activity_people_you_missed);
            sKeys.put("layout/activity_photo_crop_v2_0", R.layout.crop_photos);
            sKeys.put("layout/activity_photo_picker_0", R.layout.activity_photo_picker);
            sKeys.put("layout/activity_portals_0", R.layout.activity_portals);
            sKeys.put("layout/activity_push_notification_settings_0", R.layout.notification_settings);
            sKeys.put("layout/activity_record_prompt_answer_0", R.layout.activity_record_prompt_answer);
            sKeys.put("layout/activity_rso_0", R.layout.activity_rso);
            sKeys.put("layout/activity_see_who_liked_you_0", R.layout.activity_see_who_liked_you);
            sKeys.put("layout/activity_select_prompt_0", R.layout.activity_select_prompt);
            sKeys.put("layout/activity_send_note_0", R.layout.send_note_v2);
            sKeys.put("layout/activity_send_note_edit_mode_0", R.layout.activity_send_note_edit_mode);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_signin_0", R.layout.activity_signin);
            sKeys.put("layout/activity_single_user_0", R.layout.activity_single_user);
            sKeys.put("layout/activity_slider_attribute_0", R.layout.activity_component_host);
            sKeys.put("layout/activity_sms_auth_0", R.layout.activity_sms_auth);
            sKeys.put("layout/activity_sticker_details_0", R.layout.sticker_details);
            sKeys.put("layout/activity_sticker_search_0", R.layout.sticker_search);
            sKeys.put("layout/activity_swly_carousel_0", R.layout.carousel);
            sKeys.put("layout/activity_tik_tok_video_web_0", R.layout.activity_tik_tok_video_web);
            sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
            sKeys.put("layout/activity_usd_intro_0", R.layout.activity_usd_intro);
            sKeys.put("layout/activity_write_prompt_answer_0", R.layout.write_prompt_answer);
            sKeys.put("layout/ad_manager_ad_view_0", R.layout.ad_manager_ad_view);
            sKeys.put("layout/auth_logo_include_0", R.layout.auth_logo_include);
            sKeys.put("layout/auth_sms_code_0", R.layout.auth_sms_code);
            sKeys.put("layout/auth_sms_phone_0", R.layout.auth_sms_phone);
            sKeys.put("layout/auth_verifying_include_0", R.layout.auth_verifying_include);
            sKeys.put("layout/avatar_new_0", R.layout.avatar_new);
            sKeys.put("layout/avatar_new_conversation_0", R.layout.avatar_new_conversation);
            sKeys.put("layout/bottom_sheet_replace_delete_prompt_0", R.layout.bottom_sheet_replace_delete_prompt);
            sKeys.put("layout/bottom_sheet_written_prompt_0", R.layout.bottom_sheet_written_prompt);
            sKeys.put("layout/brand_survey_loading_0", R.layout.brand_survey_loading);
            sKeys.put("layout/bubble_label_0", R.layout.bubble_label);
            sKeys.put("layout/capture_notification_layout_0", R.layout.notification_capture);
            sKeys.put("layout/carousel_gamepad_0", R.layout.yes_no);
            sKeys.put("layout/channel_mention_layout_0", R.layout.profile_summary);
            sKeys.put("layout/communities_container_layout_0", R.layout.communities_container_layout);
            sKeys.put("layout/communities_empty_space_layout_0", R.layout.communities_empty_space_layout);
            sKeys.put("layout/communities_group_space_details_layout_0", R.layout.space_details);
            sKeys.put("layout/communities_homepage_all_spaces_item_0", R.layout.item_space);
            sKeys.put("layout/communities_homepage_layout_0", R.layout.home_group_spaces);
            sKeys.put("layout/communities_homepage_title_item_0", R.layout.home_item_space_cateogry);
            sKeys.put("layout/communities_homepage_your_spaces_item_0", R.layout.spaces_item);
            sKeys.put("layout/communities_in_app_notification_fragment_layout_0", R.layout.in_app_notifications);
            sKeys.put("layout/communities_in_app_notification_item_0", R.layout.in_app_notification_item);
            sKeys.put("layout/communities_intro_cta_button_layout_0", R.layout.communities_intro_cta_button_layout);
            sKeys.put("layout/communities_message_report_intro_layout_0", R.layout.report_intro);
            sKeys.put("layout/communities_photo_item_0", R.layout.communities_space);
            sKeys.put("layout/communities_photo_picker_camera_layout_0", R.layout.group_space);
            sKeys.put("layout/communities_photo_picker_layout_0", R.layout.photo_picker);
            sKeys.put("layout/communities_privacy_and_support_list_0", R.layout.user_details);
            sKeys.put("layout/communities_privacy_generic_confirmation_dialog_0", R.layout.user_details_2);
            sKeys.put("layout/communities_space_status_layout_0", R.layout.communities_space_status_layout);
            sKeys.put("layout/communities_tos_interstitial_layout_0", R.layout.layout_communities_tos);
            sKeys.put("layout/communities_tos_rule_layout_0", R.layout.communities_tos_binding);
            sKeys.put("layout/communities_user_details_layout_0", R.layout.communities_user_details_layout);
            sKeys.put("layout/confirm_block_user_dialog_0", R.layout.block_user);
            sKeys.put("layout/consent_partner_details_item_0", R.layout.consent_partner_details_item);
            sKeys.put("layout/content_capture_gender_0", R.layout.content_capture_gender);
            sKeys.put("layout/content_rtn_shade_0", R.layout.content_rtn_shade);
            sKeys.put("layout/context_menu_item_alc_0", R.layout.context_menu_item_alc);
            sKeys.put("layout/context_menu_item_boost_0", R.layout.context_menu_item_boost);
            sKeys.put("layout/context_menu_item_rewind_0", R.layout.context_menu_item_rewind);
            sKeys.put("layout/context_menu_item_settings_0", R.layout.context_menu_item_settings);
            sKeys.put("layout/date_ddmmyyyy_0", R.layout.date_ddmmyyyy);
            sKeys.put("layout/date_mmddyyyy_0", R.layout.date_mmddyyyy);
            sKeys.put("layout/denominations_item_0", R.layout.denominations_item);
            sKeys.put("layout/details_prompt_voice_0", R.layout.details_prompt_voice);
            sKeys.put("layout/details_prompt_written_0", R.layout.details_prompt_written);
            sKeys.put("layout/dialog_dev_settings_0", R.layout.dialog_dev_settings);
            sKeys.put("layout/dialog_override_options_0", R.layout.dialog_override_options);
            sKeys.put("layout/dialog_override_options_list_item_0", R.layout.dialog_override_options_list_item);
            sKeys.put("layout/dialog_selfie_verification_failed_0", R.layout.dialog_selfie_verification_failed);
            sKeys.put("layout/dialog_selfie_verification_interstitial_0", R.layout.dialog_selfie_verification_interstitial);
            sKeys.put("layout/distance_toast_interrupter_0", R.layout.distance_toast_interrupter);
            sKeys.put("layout/file_too_large_dialog_0", R.layout.file_too_large_dialog);
            sKeys.put("layout/follow_live_indicator_0", R.layout.follow_live_indicator);
            sKeys.put("layout/follow_live_indicator_popup_0", R.layout.follow_live_indicator_popup);
            // All four fragment_account folder variants map to the same resource; each tag here
            // matches one branch of case 95.
            sKeys.put("layout-sw360dp/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout-sw300dp/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout-sw400dp/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout/fragment_activate_boost_bottom_sheet_0", R.layout.fragment_activate_boost_bottom_sheet);
            sKeys.put("layout/fragment_are_you_sure_0", R.layout.fragment_are_you_sure);
            sKeys.put("layout/fragment_blk_voice_opt_in_0", R.layout.fragment_blk_voice_opt_in);
            sKeys.put("layout/fragment_boost_active_dialog_fragment_0", R.layout.fragment_boost_active_dialog_fragment);
            sKeys.put("layout/fragment_boost_summary_dialog_fragment_0", R.layout.boost_summary);
            sKeys.put("layout/fragment_brand_survey_0", R.layout.brand_survey);
            sKeys.put("layout/fragment_capture_about_me_0", R.layout.fragment_capture_about_me);
            sKeys.put("layout/fragment_capture_birthday_0", R.layout.capture_birthday);
            sKeys.put("layout/fragment_capture_dating_0", R.layout.capture_dating);
            sKeys.put("layout/fragment_capture_education_0", R.layout.fragment_capture_education);
            sKeys.put("layout/fragment_capture_email_0", R.layout.capture_email);
            sKeys.put("layout/fragment_capture_friendship_0", R.layout.fragment_capture_friendship);
            sKeys.put("layout/fragment_capture_gender_0", R.layout.fragment_capture_gender);
            sKeys.put("layout/fragment_capture_name_0", R.layout.capture_name);
            sKeys.put("layout/fragment_capture_pronouns_0", R.layout.capture_pronouns);
            sKeys.put("layout/fragment_capture_relationship_0", R.layout.fragment_capture_relationship);
            sKeys.put("layout/fragment_capture_seeking_0", R.layout.capture_seeking_fragment);
            sKeys.put("layout/fragment_capturedenominations_0", R.layout.capture_denominations);
            sKeys.put("layout/fragment_capturelocation_0", R.layout.capture_location);
            sKeys.put("layout/fragment_capturephoto_0", R.layout.fragment_capturephoto);
            sKeys.put("layout/fragment_capturephoto_v2_0", R.layout.capture_photo);
            sKeys.put("layout/fragment_captureroots_0", R.layout.capture_roots);
            sKeys.put("layout/fragment_connections_0", R.layout.connections);
            sKeys.put("layout/fragment_consent_category_details_0", R.layout.fragment_consent_category_details);
            sKeys.put("layout/fragment_consent_partner_details_0", R.layout.fragment_consent_partner_details);
            sKeys.put("layout/fragment_consent_prompt_0", R.layout.fragment_consent_prompt);
            sKeys.put("layout/fragment_consent_settings_0", R.layout.fragment_consent_settings);
            sKeys.put("layout/fragment_country_code_0", R.layout.fragment_country_code);
            sKeys.put("layout/fragment_covid_interstitial_0", R.layout.fragment_covid_interstitial);
            sKeys.put("layout/fragment_dating_intent_0", R.layout.fragment_dating_intent);
            sKeys.put("layout/fragment_distance_interrupter_0", R.layout.fragment_distance_interrupter);
            sKeys.put("layout/fragment_distance_interstitial_0", R.layout.fragment_distance_interstitial);
            // Three elite interstitial tags, sw400dp, plain and sw300dp, all return
            // R.layout.fragment_elite_interstitial, matching the three branches of case 128.
            sKeys.put("layout-sw400dp/fragment_elite_interstitial_0", R.layout.fragment_elite_interstitial);
            sKeys.put("layout/fragment_elite_interstitial_0", R.layout.fragment_elite_interstitial);
            sKeys.put("layout-sw300dp/fragment_elite_interstitial_0", R.layout.fragment_elite_interstitial);
            sKeys.put("layout/fragment_emailpass_auth_0", R.layout.fragment_emailpass_auth);
            sKeys.put("layout/fragment_filter_interstitial_0", R.layout.fragment_filter_interstitial);
            sKeys.put("layout/fragment_height_range_slider_attribute_0", R.layout.fragment_height_range_slider_attribute);
            sKeys.put("layout/fragment_height_slider_attribute_0", R.layout.fragment_height_slider_attribute);
            sKeys.put("layout/fragment_interstitial_0", R.layout.fragment_interstitial);
            sKeys.put("layout/fragment_note_rate_card_0", R.layout.fragment_note_rate_card);
            sKeys.put("layout/fragment_pob_upsell_0", R.layout.fragment_pob_upsell);
            sKeys.put("layout/fragment_popular_likes_0", R.layout.fragment_popular_likes);
            sKeys.put("layout/fragment_profile_edit_interstitial_0", R.layout.fragment_profile_edit_interstitial);
            sKeys.put("layout/fragment_record_prompts_bottom_sheet_0", R.layout.fragment_record_prompts_bottom_sheet);
            sKeys.put("layout/fragment_register_user_0", R.layout.fragment_register_user);
            sKeys.put("layout/fragment_report_dialog_0", R.layout.fragment_report_dialog);
            sKeys.put("layout/fragment_see_who_liked_you_0", R.layout.fragment_see_who_liked_you);
            sKeys.put("layout/fragment_show_my_profile_0", R.layout.fragment_show_my_profile);
            sKeys.put("layout/fragment_spotlight_0", R.layout.fragment_spotlight);
            sKeys.put("layout/fragment_spotlight_interstitial_0", R.layout.fragment_spotlight_interstitial);
            sKeys.put("layout/fragment_spotlight_learn_more_0", R.layout.fragment_spotlight_learn_more);
            sKeys.put("layout/fragment_sticker_details_bottom_sheet_0", R.layout.sticker_details_bottom_sheet);
            sKeys.put("layout/fragment_sticker_interstitial_0", R.layout.fragment_sticker_interstitial);
            sKeys.put("layout/fragment_sticker_search_bottom_sheet_0", R.layout.sticker_search_preview);
            sKeys.put("layout/fragment_streaks_interstitial_0", R.layout.fragment_streaks_interstitial);
            sKeys.put("layout/fragment_survey_interstitial_0", R.layout.fragment_survey_interstitial);
            sKeys.put("layout/fragment_swiper_0", R.layout.fragment_swiper);
            sKeys.put("layout/fragment_swiper_super_likes_0", R.layout.fragment_swiper_super_likes);
            sKeys.put("layout/fragment_swly_alc_0", R.layout.base_swly_alc_interstitial);
            sKeys.put("layout/fragment_swly_global_filter_0", R.layout.fragment_swly_global_filter);
            sKeys.put("layout/fragment_swly_popup_0", R.layout.fragment_swly_popup);
            sKeys.put("layout/fragment_update_terms_0", R.layout.fragment_update_terms);
            sKeys.put("layout/item_back_to_top_0", R.layout.back_to_top_divider);
            sKeys.put("layout/item_back_to_top_layout_two_0", R.layout.swiper_2);
            sKeys.put("layout/item_brand_survey_option_0", R.layout.brand_survey_response);
            sKeys.put("layout/item_conversation_0", R.layout.item_conversation);
            sKeys.put("layout/item_country_code_0", R.layout.item_country_code);
            sKeys.put("layout/item_launch_media_0", R.layout.item_launch_media);
            sKeys.put("layout/item_lottie_streaks_toast_0", R.layout.item_lottie_streaks_toast);
            sKeys.put("layout/item_message_0", R.layout.item_message);
            sKeys.put("layout/item_nav_reorder_viewholder_0", R.layout.item_nav_reorder_viewholder);
            sKeys.put("layout/item_new_connection_0", R.layout.item_new_connection);
            sKeys.put("layout/item_note_package_0", R.layout.item_note_package);
            sKeys.put("layout/item_notes_available_0", R.layout.item_notes_available);
            sKeys.put("layout/item_notification_toggle_0", R.layout.item_notification_toggle);
            sKeys.put("layout/item_option_0", R.layout.item_option);
            sKeys.put("layout/item_portals_0", R.layout.item_portals);
            sKeys.put("layout/item_portals_last_card_0", R.layout.item_portals_last_card);
            sKeys.put("layout/item_progress_0", R.layout.item_progress);
            sKeys.put("layout/item_pym_profile_0", R.layout.item_pym_profile);
            sKeys.put("layout/item_report_block_0", R.layout.report_block);
            sKeys.put("layout/item_report_block_layout_two_0", R.layout.report_block_2);
            sKeys.put("layout/item_select_prompt_0", R.layout.item_select_prompt);
            sKeys.put("layout/item_sticker_card_0", R.layout.item_sticker_card);
            sKeys.put("layout/item_sticker_category_0", R.layout.item_sticker_category);
            sKeys.put("layout/item_sticker_profile_0", R.layout.item_sticker_profile);
            sKeys.put("layout/item_streaks_toast_0", R.layout.item_streaks_toast);
            sKeys.put("layout/item_swly_0", R.layout.item_swly);
            sKeys.put("layout/item_swly_ad_0", R.layout.item_swly_ad);
            sKeys.put("layout/item_swly_carousel_recap_0", R.layout.item_swly_carousel_recap);
            sKeys.put("layout/item_swly_filters_category_0", R.layout.item_swly_filters_category);
            sKeys.put("layout/item_swly_filters_global_0", R.layout.item_swly_filters_global);
            sKeys.put("layout/item_tiktok_videos_0", R.layout.tik_tok_videos_item);
            sKeys.put("layout/item_upsell_comparison_0", R.layout.item_upsell_comparison);
            sKeys.put("layout/item_upsell_comparison_header_0", R.layout.item_upsell_comparison_header);
            sKeys.put("layout/item_upsell_feature_0", R.layout.item_upsell_feature);
            sKeys.put("layout/item_user_bio_0", R.layout.bio_item);
            sKeys.put("layout/item_user_essay_0", R.layout.essay_bio);
            // The item_user_full_screen_photo tag resolves to R.layout.swipe_card_overlay, the
            // same pairing as the put for 193.
            sKeys.put("layout/item_user_full_screen_photo_0", R.layout.swipe_card_overlay);
            // The item_user_photo_item tag resolves to R.layout.full_screen_photo, matching the
            // put for 194.
            sKeys.put("layout/item_user_photo_item_0", R.layout.full_screen_photo);
            sKeys.put("layout/item_user_photo_pager_0", R.layout.profile_photos);
            sKeys.put("layout/item_user_profile_attributes_0", R.layout.item_user_profile_attributes);
            sKeys.put("layout/item_user_profile_attributes_layout_two_0", R.layout.user_profile_attributes);
            sKeys.put("layout/item_user_swiper_view_0", R.layout.swiper);
            sKeys.put("layout/item_user_text_prompt_0", R.layout.item_user_text_prompt);
            sKeys.put("layout/item_user_text_prompt_layout_two_0", R.layout.item_user_text_prompt_layout_two);
            sKeys.put("layout/item_user_voice_prompt_0", R.layout.voice_prompt_3);
            sKeys.put("layout/location_prompt_0", R.layout.location_prompt);
            sKeys.put("layout/message_interaction_bar_layout_0", R.layout.message_interaction_bar);
            sKeys.put("layout/message_interaction_emoji_item_layout_0", R.layout.emoji_message);
            sKeys.put("layout/message_interaction_item_layout_0", R.layout.interaction);
            sKeys.put("layout/message_moderation_dialog_layout_0", R.layout.message_moderation_dialog_layout);
            sKeys.put("layout/message_moderation_item_layout_0", R.layout.message_moderation_item_layout);
            sKeys.put("layout/nav_item_communities_0", R.layout.nav_item_communities);
            sKeys.put("layout/nav_item_communities_in_app_notifications_0", R.layout.nav_item_communities_in_app_notifications);
            sKeys.put("layout/nav_item_connection_0", R.layout.nav_item_connection);
            sKeys.put("layout/nav_item_connection_dot_0", R.layout.nav_item_connection_dot);
            sKeys.put("layout/nav_item_profile_avatar_0", R.layout.nav_item_profile_avatar);
            sKeys.put("layout/nav_item_spotlight_0", R.layout.nav_item_spotlight);
            sKeys.put("layout/nav_item_swiper_0", R.layout.nav_item_swiper);
            sKeys.put("layout/nav_item_swly_0", R.layout.nav_item_swly);
            sKeys.put("layout/nav_swipe2_0", R.layout.nav_swipe2);
            sKeys.put("layout/new_swipe_ad_0", R.layout.ad_item);
            sKeys.put("layout/note_swiper_message_0", R.layout.note_swiper_message);
            sKeys.put("layout/notes_connections_button_0", R.layout.notes_connections_button);
            sKeys.put("layout/photo_edit_0", R.layout.photo_edit);
            sKeys.put("layout/popular_likes_cluster_view_0", R.layout.popular_likes_cluster_view);
            sKeys.put("layout/portals_full_dialog_0", R.layout.portals_full_dialog);
            sKeys.put("layout/power_boost_swiper_card_layout_0", R.layout.power_boost_swiper_card_layout);
            // Four premium_carousel tags, one per folder, all return R.layout.premium_carousel,
            // matching the four branches of case 224.
            sKeys.put("layout-sw300dp/premium_carousel_0", R.layout.premium_carousel);
            sKeys.put("layout-sw360dp/premium_carousel_0", R.layout.premium_carousel);
            sKeys.put("layout/premium_carousel_0", R.layout.premium_carousel);
            sKeys.put("layout-sw400dp/premium_carousel_0", R.layout.premium_carousel);
            sKeys.put("layout/premium_carousel_v2_0", R.layout.premium_carousel_v2);
            sKeys.put("layout/premium_features_0", R.layout.premium_features);
            sKeys.put("layout/profile_header_0", R.layout.profile_header_2);
            sKeys.put("layout/reacted_user_list_emoji_layout_0", R.layout.emoji_count);
            sKeys.put("layout/reacted_user_list_layout_0", R.layout.reaction_list);
            sKeys.put("layout/reacted_user_list_user_layout_0", R.layout.reacted_user_item);
            sKeys.put("layout/reaction_library_layout_0", R.layout.reaction_library);
            sKeys.put("layout/reaction_library_reaction_item_layout_0", R.layout.reaction_library_reaction_item_layout);
            sKeys.put("layout/reaction_library_title_layout_0", R.layout.reaction_category);
            sKeys.put("layout/roots_item_0", R.layout.roots_item);
            sKeys.put("layout/sb_view_ogtag_0", R.layout.sb_view_ogtag);
            sKeys.put("layout/scene_signin_end_0", R.layout.scene_signin_end);
            sKeys.put("layout/select_prompt_voice_0", R.layout.select_prompt_voice);
            sKeys.put("layout/select_prompt_written_0", R.layout.select_prompt_written);
            // Three settings_ratecard_buttons tags map to one resource; like case 239, there is no
            // sw400dp entry, so such a tag would give 0.
            sKeys.put("layout-sw360dp/settings_ratecard_buttons_0", R.layout.settings_ratecard_buttons);
            sKeys.put("layout-sw300dp/settings_ratecard_buttons_0", R.layout.settings_ratecard_buttons);
            sKeys.put("layout/settings_ratecard_buttons_0", R.layout.settings_ratecard_buttons);
            sKeys.put("layout/settings_visibility_item_0", R.layout.settings_visibility_item);
            // The small_photo_preview_layout tag resolves to R.layout.group_space_fragment,
            // consistent with the put registering that resource as 241.
            sKeys.put("layout/small_photo_preview_layout_0", R.layout.group_space_fragment);
            sKeys.put("layout/spotlight_message_view_0", R.layout.spotlight_message_view);
            sKeys.put("layout/super_like_indicator_0", R.layout.super_like_indicator);
            sKeys.put("layout/survey_full_dialog_0", R.layout.survey_full_dialog);
            sKeys.put("layout/survey_full_swiper_image_0", R.layout.survey);
            sKeys.put("layout/survey_medium_dialog_0", R.layout.survey_medium_dialog);
            sKeys.put("layout/swly_alc_swiper_interstitial_0", R.layout.swly_alc_swiper_interstitial);
            sKeys.put("layout/swly_categories_0", R.layout.swly_categories);
            sKeys.put("layout/swly_connection_shade_0", R.layout.swly_connection_shade);
            sKeys.put("layout/swly_connections_button_0", R.layout.swly_connections_button);
            sKeys.put("layout/swly_popup_cluster_view_0", R.layout.swly_popup_cluster_view);
            sKeys.put("layout/toolbar_0", R.layout.toolbar);
            sKeys.put("layout/unified_native_view_0", R.layout.unified_native_view);
            sKeys.put("layout/view_ad_video_controls_0", R.layout.view_ad_video_controls);
            sKeys.put("layout/view_consent_category_0", R.layout.consent_category_permission);
            sKeys.put("layout/view_consent_partner_0", R.layout.consent_partner);
            // The view_do_not_sell_consent tag resolves to R.layout.consent_category, while the
            // view_consent_category tag above maps to consent_category_permission; the names
            // cross, but both tables agree.
            sKeys.put("layout/view_do_not_sell_consent_0", R.layout.consent_category);
            sKeys.put("layout/view_looking_for_attribute_0", R.layout.view_looking_for_attribute);
            sKeys.put("layout/view_profile_attribute_0", R.layout.view_profile_attribute);
            sKeys.put("layout/view_profile_attribute_category_0", R.layout.view_profile_attribute_category);
            sKeys.put("layout/view_profile_filter_0", R.layout.view_profile_filter);
            sKeys.put("layout/view_rate_limit_card2_0", R.layout.rate_limit_card);
            sKeys.put("layout/view_search_preferences_0", R.layout.view_search_preferences);
            sKeys.put("layout/view_selfie_get_verified_0", R.layout.view_selfie_get_verified);
            sKeys.put("layout/view_selfie_how_it_works_0", R.layout.view_selfie_how_it_works);
            sKeys.put("layout/view_selfie_how_it_works_page_two_0", R.layout.view_selfie_how_it_works_page_two);
            sKeys.put("layout/view_show_attribute_on_profile_footer_0", R.layout.show_on_profile_settings);
            sKeys.put("layout/view_single_radio_button_0", R.layout.view_single_radio_button);
            sKeys.put("layout/view_streaks_rewards_toast_0", R.layout.view_streaks_rewards_toast);
            sKeys.put("layout/view_streaks_toast_0", R.layout.view_streaks_toast);
            sKeys.put("layout/view_strictly_necessary_consent_0", R.layout.consent_category_required);
            sKeys.put("layout/view_swiper_toggle_0", R.layout.view_swiper_toggle);
            sKeys.put("layout/view_swiper_toggle_item_0", R.layout.view_swiper_toggle_item);
            sKeys.put("layout/view_swiper_toggle_root_0", R.layout.view_swiper_toggle_root);
            sKeys.put("layout/view_swiper_toggle_selected_0", R.layout.view_swiper_toggle_selected);
            sKeys.put("layout/view_toggle_dating_turn_on_0", R.layout.view_toggle_dating_turn_on);
            sKeys.put("layout/view_toggle_item_0", R.layout.view_toggle_item);
            sKeys.put("layout/view_user_circle_imageview_0", R.layout.thumbnail_gender);
            sKeys.put("layout/view_user_image_0", R.layout.view_user_image);
            sKeys.put("layout/view_user_profile_attribute_response_0", R.layout.view_user_profile_attribute_response);
            sKeys.put("layout/view_video_ad_0", R.layout.view_video_ad);
            sKeys.put("layout/viewholder_feature_flags_0", R.layout.viewholder_feature_flags);
            sKeys.put("layout/viewholder_generic_picker_0", R.layout.viewholder_generic_picker);
            // Last entry; its tag matches the case labelled LAYOUT_EMPTYSTATES, and its resource
            // matches the put that uses the same constant.
            sKeys.put("layout/empty_states_0", R.layout.empty_states);
        }
    }
}
