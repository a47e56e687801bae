/*
 * Gathers the injection interfaces for screens, fragments, views and bottom sheets from account,
 * sign-up capture, communities, consent, onboarding, spotlight, swiping and other features into
 * one abstract type that is also Hilt's FragmentComponent. It declares no members of its own and
 * inherits every method those interfaces declare, so a concrete subclass must supply all of them
 * together. Changing any listed interface changes what that subclass must implement. Two of the
 * interfaces come from this package: GroupInjectorHost adds injectGroup(BaseScreen), and
 * BaseRxFragmentInjectorHost adds injectBaseRxFragment(BaseRxFragment). The Hilt entry points for
 * default fragment view-model factories and for the view-with-fragment component builder are mixed
 * in as well, so a fragment's component can be cast to either one.
 */
package com.aa.swipe.core;

import com.aa.swipe.account.view.AccountFragmentInjector;
import com.aa.swipe.auth.sms.view.SmsFragmentInjectorComponent;
import com.aa.swipe.auth.sms.view.SmsScreenInjectorComponent;
import com.aa.swipe.boost.ui.selection.BoostSelectionFragmentComponent;
import com.aa.swipe.capturePronouns.view.PronounsCaptureInjector;
import com.aa.swipe.captureaboutme.view.AboutMeCaptureInjector;
import com.aa.swipe.capturebirthday.view.BirthdayCaptureInjector;
import com.aa.swipe.captureconsent.view.ConsentCaptureInjector;
import com.aa.swipe.capturedenominations.view.DenominationsCaptureInjector;
import com.aa.swipe.captureemail.view.EmailCaptureInjector;
import com.aa.swipe.captureemailverification.view.EmailVerificationInjector;
import com.aa.swipe.capturegender.view.GenderInjector;
import com.aa.swipe.captureintention.view.IntentionInjector;
import com.aa.swipe.capturelocation.view.LocationCaptureInjector;
import com.aa.swipe.capturename.view.NameInjector;
import com.aa.swipe.capturenotification.view.NotificationInjector;
import com.aa.swipe.captureoccupation.view.OccupationCaptureInjector;
import com.aa.swipe.capturephoto.view.PhotoCaptureInjector;
import com.aa.swipe.capturerelationship.view.RelationshipCaptureInjector;
import com.aa.swipe.captureroots.view.RootsCaptureInjector;
import com.aa.swipe.captureseeking.view.SeekingCaptureInjector;
import com.aa.swipe.communities.ui.container.CommunitiesContainerComponent;
import com.aa.swipe.communities.ui.home.CommunitiesHomeComponent;
import com.aa.swipe.communities.ui.inappnotifications.InAppNotificationsComponent;
import com.aa.swipe.communities.ui.space.BottomSheetComponent;
import com.aa.swipe.communities.ui.space.BottomSheetFragmentComponent;
import com.aa.swipe.communities.ui.space.FragmentComponent;
import com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationComponent;
import com.aa.swipe.communities.ui.space.photopicker.PhotoPickerComponent;
import com.aa.swipe.communities.ui.spacedetails.SpaceDetailsComponent;
import com.aa.swipe.communities.ui.tos.TosComponent;
import com.aa.swipe.communities.ui.userdetails.UserDetailsComponent;
import com.aa.swipe.connections.ConnectionsFragmentComponent;
import com.aa.swipe.consent.partner.view.PartnerFragmentInjector;
import com.aa.swipe.consent.settings.view.SettingsFragmentInjector;
import com.aa.swipe.conversation.areyousure.view.AreYouSureInjector;
import com.aa.swipe.distance.interrupter.view.DistanceInterrupterFragmentInjector;
import com.elvodex.interstitial.InterstitialFragmentInjector;
import com.elvodex.interstitial.SurveyInterstitialInjector;
import com.aa.swipe.messagemoderation.view.MessageModerationFragmentComponent;
import com.aa.swipe.onboarding.intent.view.IntentActivityInjector;
import com.aa.swipe.onboarding.intent.view.IntentFragmentInjector;
import com.aa.swipe.onboarding.intent.view.IntentViewInjector;
import com.aa.swipe.onboarding.intent.view.IntentHostInjector;
import com.aa.swipe.onboarding.survey.view.SurveyFragmentComponent;
import com.aa.swipe.onboarding.terms.view.TermsFragmentComponent;
import com.aa.swipe.profile.setting.view.slider.fragment.SliderFragmentComponent;
import com.aa.swipe.profile.setting.view.slider.fragment.SliderInjector;
import com.aa.swipe.registeruser.view.RegisterUserFragmentInjector;
import com.aa.swipe.showmyprofile.view.ShowMyProfileInjector;
import com.aa.swipe.spotlight.interstitial.view.SpotlightInterstitialInjector;
import com.elvodex.spotlight.main.view.SpotlightMainComponent;
import com.aa.swipe.spotlight.notesratecard.view.NotesRateCardInjector;
import com.aa.swipe.sticker.interstitial.view.StickerInterstitialInjector;
import com.aa.swipe.streaks.interstitial.view.StreaksInterstitialInjector;
import com.aa.swipe.superlikes.modal.view.SuperLikesModalInjector;
import com.aa.swipe.swipe.modal.view.SwipeModalComponent;
import com.aa.swipe.swiper.view.SwiperFragmentComponent;
import com.aa.swipe.swly.WhoLikedYouFragmentComponent;
import com.aa.swipe.swly.fennolia.view.FennoLiaFragmentComponent;
import com.aa.swipe.swly.popup.view.PopupViewComponent;
import com.aa.swipe.ui.UiComponent;
import com.aa.swipe.user.BFragmentInjector;
import com.aa.swipe.user.HFragmentInjector;
import com.aa.swipe.user.MFragmentInjector;
import com.aa.swipe.user.VFragmentInjector;
import com.aa.swipe.user.injection.FragmentInjector;
import com.aa.swipe.welcome.view.WelcomeViewInjector;
import messageinteraction.MessageInteractionComponent;
import reactions.ReactionsComponent;
import reaction.ReactionComponent;
import fragments.UiFragmentInjector;

/**
 * Three different types are named FragmentComponent. The imported one comes from the communities
 * space package. The consent category version and the Hilt version are written with full package
 * names because the short name already belongs to the import. Dropping either qualifier would make
 * the name point at the communities type instead. If two listed interfaces declare the same method
 * signature with incompatible return types, this class will not compile, so check any newly added
 * interface for method name clashes.
 */
public abstract class ScreenContractBase implements AccountFragmentInjector, SmsFragmentInjectorComponent, SmsScreenInjectorComponent, BoostSelectionFragmentComponent, PronounsCaptureInjector, AboutMeCaptureInjector, BirthdayCaptureInjector, ConsentCaptureInjector, DenominationsCaptureInjector, EmailCaptureInjector, EmailVerificationInjector, GenderInjector, IntentionInjector, LocationCaptureInjector, NameInjector, NotificationInjector, OccupationCaptureInjector, PhotoCaptureInjector, RelationshipCaptureInjector, RootsCaptureInjector, SeekingCaptureInjector, CommunitiesContainerComponent, CommunitiesHomeComponent, InAppNotificationsComponent, FragmentComponent, BottomSheetFragmentComponent, BottomSheetComponent, MessageInteractionComponent, MessageModerationComponent, PhotoPickerComponent, ReactionsComponent, ReactionComponent, SpaceDetailsComponent, TosComponent, UserDetailsComponent, ConnectionsFragmentComponent, com.aa.swipe.consent.category.view.FragmentComponent, PartnerFragmentInjector, SettingsFragmentInjector, AreYouSureInjector, GroupInjectorHost, BaseRxFragmentInjectorHost, DistanceInterrupterFragmentInjector, InterstitialFragmentInjector, SurveyInterstitialInjector, MessageModerationFragmentComponent, UiFragmentInjector, IntentActivityInjector, IntentFragmentInjector, IntentViewInjector, IntentHostInjector, SurveyFragmentComponent, TermsFragmentComponent, SliderFragmentComponent, SliderInjector, RegisterUserFragmentInjector, ShowMyProfileInjector, SpotlightInterstitialInjector, SpotlightMainComponent, NotesRateCardInjector, StickerInterstitialInjector, StreaksInterstitialInjector, SuperLikesModalInjector, SwipeModalComponent, SwiperFragmentComponent, WhoLikedYouFragmentComponent, FennoLiaFragmentComponent, PopupViewComponent, UiComponent, BFragmentInjector, HFragmentInjector, MFragmentInjector, VFragmentInjector, FragmentInjector, WelcomeViewInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
