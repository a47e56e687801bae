/*
 * Builds the app's analytics trackers and the objects they depend on, as plain factory functions
 * on a singleton object. Three event lists decide which event types each tracker's mapper or
 * resolver is built with: the AppsFlyer list, the "filtered" list and the "all" list. The lists
 * are separate, not subsets of one another, so an event must be added to each list whose tracker
 * should recognise it. Dependencies are created in order: provideAnalyticsConfigRepository
 * supplies the config repository that all three tracker factories take, and provideEventRepository
 * supplies the AnalyticsEventRepo that only createPmApiTracker needs.
 */
package app.analytics.di

import android.content.Context
import com.aa.swipe.analytics.domain.BaseEventTracker
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.AnalyticsEventRepo
import com.aa.swipe.analytics.repo.AnalyticsSettings
import com.aa.swipe.analytics.repo.EventDataRepository
import com.aa.swipe.analytics.trackers.appsFlyer.AppsFlyerEventMapper
import com.aa.swipe.analytics.trackers.appsFlyer.AppsFlyerEventTracker
import com.aa.swipe.analytics.trackers.pmApi.AnalyticsEventNameResolver
import com.aa.swipe.analytics.trackers.pmApi.PmApiTracker
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.analytics.service.AnalyticsService
import com.aa.swipe.network.id.AppId
import com.aa.swipe.network.id.UserIdProvider
import app.dispatchers.DispatcherProvider
import analytics.events.EventNameMapper
import analytics.events.FirebaseEventTracker
import javax.inject.Provider
import tracking.AnalyticsEventType
import app.analytics.work.AnalyticWorkerScheduler

/**
 * Holds no state; every function builds and returns new objects from its arguments. Whoever calls
 * these functions decides whether the trackers share the same repositories, scheduler and
 * dispatcher provider, because each of those arrives as a parameter.
 */
object AnalyticsModule {
    /**
     * Event types passed to AppsFlyerEventMapper in createAppsFlyerTracker. Each call builds a new
     * list with listOf, so callers can't change the set seen by later calls. SPLASH_ON_CREATE,
     * FEMALE_REGISTRATION_COMPLETED, D7_RETAINED_REGISTRATION and FIFTY_PLUS_REGISTRATION appear
     * only in this list, not in getAllEvents. As a result, the tracker built with the getAllEvents
     * list doesn't get them through its resolver. NEW_REGISTRATION_COMPLETED and
     * PURCHASE_COMPLETED appear in all three lists.
     */
    fun getAppsFlyerEvents(): List<AnalyticsEventType> =
        listOf(
            AnalyticsEventType.SPLASH_ON_CREATE,
            AnalyticsEventType.NEW_REGISTRATION_COMPLETED,
            AnalyticsEventType.PURCHASE_COMPLETED,
            AnalyticsEventType.FEMALE_REGISTRATION_COMPLETED,
            AnalyticsEventType.INTENT_SOCIAL_SELECTED,
            AnalyticsEventType.D7_RETAINED_REGISTRATION,
            AnalyticsEventType.FIFTY_PLUS_REGISTRATION,
        )

    /**
     * Event types passed to EventNameMapper for the tracker built by createLocalAnalyticsTracker.
     * The WEBSOCKET_* entries are absent from getAllEvents. So the mapper built from this list
     * receives them, but the resolver built from getAllEvents does not. SCREEN_VIEWED,
     * NEW_REGISTRATION_COMPLETED, PURCHASE_COMPLETED and APP_LAUNCH_LOAD_FAIL appear both here and
     * in getAllEvents. Like the other lists, this one is rebuilt on every call.
     */
    fun getFilteredEvents(): List<AnalyticsEventType> =
        listOf(
            AnalyticsEventType.SCREEN_VIEWED,
            AnalyticsEventType.NEW_REGISTRATION_COMPLETED,
            AnalyticsEventType.PURCHASE_COMPLETED,
            AnalyticsEventType.WEBSOCKET_AUTH_FAILURE,
            AnalyticsEventType.WEBSOCKET_SERVER_ERROR,
            AnalyticsEventType.WEBSOCKET_FALLBACK_TO_WEBSYNC,
            AnalyticsEventType.WEBSOCKET_CONNECTED,
            AnalyticsEventType.WEBSOCKET_DISCONNECTED,
            AnalyticsEventType.WEBSOCKET_TOO_MANY_REQUESTS,
            AnalyticsEventType.APP_LAUNCH_LOAD_FAIL,
        )

    /**
     * The widest event list, passed to AnalyticsEventNameResolver for the tracker built by
     * createPmApiTracker. Despite the name, it doesn't include every type named in this object.
     * SPLASH_ON_CREATE, the WEBSOCKET_* types and the registration types that only the AppsFlyer
     * list holds are missing. So "all" here means only the set this resolver is built with. A new
     * event type has to be appended here for that resolver to receive it. The order of entries is
     * kept as written, since listOf preserves insertion order.
     */
    fun getAllEvents(): List<AnalyticsEventType> =
        listOf(
            AnalyticsEventType.APP_LAUNCH,
            AnalyticsEventType.NEW_REGISTRATION_STARTED,
            AnalyticsEventType.NEW_REGISTRATION_COMPLETED,
            AnalyticsEventType.UPDATE_REGISTRATION_STARTED,
            AnalyticsEventType.UPDATE_REGISTRATION_COMPLETED,
            AnalyticsEventType.REGISTRATION_LOCATION_PROMPT,
            AnalyticsEventType.REGISTRATION_LOCATION_GRANTED,
            AnalyticsEventType.DISPLAYED_FOR_SWIPE,
            AnalyticsEventType.LOCATION_PROMPT,
            AnalyticsEventType.LOCATION_GRANTED,
            AnalyticsEventType.LOCATION_SERVICE_PROMPT,
            AnalyticsEventType.LOCATION_SERVICE_GRANTED,
            AnalyticsEventType.NOTIFICATION_TOGGLE,
            AnalyticsEventType.SWIPE_REGISTERED_YES,
            AnalyticsEventType.SWIPE_REGISTERED_NO,
            AnalyticsEventType.SWIPE_REGISTERED_LIKES_PLUS,
            AnalyticsEventType.SWIPE_REGISTER_FAILED,
            AnalyticsEventType.SOUND_TOGGLE,
            AnalyticsEventType.AD_SHOWN,
            AnalyticsEventType.AD_INTERACTION,
            AnalyticsEventType.AD_LOAD_FAILURE,
            AnalyticsEventType.NOTIFICATION_RECEIVED,
            AnalyticsEventType.NOTIFICATION_CLICKED,
            AnalyticsEventType.NOTIFICATION_DISMISSED,
            AnalyticsEventType.PAYMENT_SCREEN_VIEW,
            AnalyticsEventType.PURCHASE_INITIATED,
            AnalyticsEventType.PURCHASE_COMPLETED,
            AnalyticsEventType.PURCHASE_CANCELED,
            AnalyticsEventType.PURCHASE_FAILED,
            AnalyticsEventType.RESTORE_PURCHASE_INITIATED,
            AnalyticsEventType.RESTORE_PURCHASE_COMPLETED,
            AnalyticsEventType.RESTORE_PURCHASE_FAILED,
            AnalyticsEventType.RATE_CARD_DISMISSED,
            AnalyticsEventType.PAYMENT_DISMISSED,
            AnalyticsEventType.IAB_RECOVERY_STARTED,
            AnalyticsEventType.IAB_ACKNOWLEDGMENT_STARTED,
            AnalyticsEventType.IAB_ACKNOWLEDGMENT_SUCCESS,
            AnalyticsEventType.IAB_ACKNOWLEDGMENT_FAILURE,
            AnalyticsEventType.TUTORIAL_DISPLAYED,
            AnalyticsEventType.TUTORIAL_COMPLETED,
            AnalyticsEventType.DIALOG_DISPLAYED,
            AnalyticsEventType.DIALOG_RESPONSE,
            AnalyticsEventType.BOOST_INITIATED,
            AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_MANY_DISPLAYED,
            AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_MANY_POWER_BOOST_SELECTED,
            AnalyticsEventType.BOOST_SELECTION_MODAL_SINGLE_BOOST_SELECTED,
            AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_SINGLE_DISPLAYED,
            AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_SINGLE_POWER_BOOST_SELECTED,
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_DISPLAYED,
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_TAPPED,
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_USER_DISMISSED,
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_APP_DISMISSED,
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_MANY_BOOST_DISPLAYED,
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_MANY_BOOST_TAPPED,
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_MANY_BOOST_USER_DISMISSED,
            AnalyticsEventType.POWER_BOOST_SWIPER_CARD_MANY_BOOST_APP_DISMISSED,
            AnalyticsEventType.MUTUAL_MATCH_MESSAGE_SENT,
            AnalyticsEventType.SCREEN_VIEWED,
            AnalyticsEventType.SEE_WHO_LIKED_YOU_CTA_TAP,
            AnalyticsEventType.SEE_WHO_LIKED_YOU_SCROLL_END,
            AnalyticsEventType.SEE_WHO_LIKED_YOU_PROFILE_TAP,
            AnalyticsEventType.SEE_WHO_LIKED_YOU_NOTES_PROFILE_TAP,
            AnalyticsEventType.FEEDBACK_REQUEST_DISPLAYED,
            AnalyticsEventType.IN_HOUSE_MODAL_DISPLAYED,
            AnalyticsEventType.IN_HOUSE_MODAL_DISMISSED,
            AnalyticsEventType.IN_HOUSE_MODAL_CLICKED,
            AnalyticsEventType.FACEBOOK_ENABLED_BY_USER,
            AnalyticsEventType.FACEBOOK_PHOTO_UPLOAD_REQUESTED,
            AnalyticsEventType.FACEBOOK_SDK_INITIALIZED,
            AnalyticsEventType.FACEBOOK_OPT_OUT_ATTEMPTED,
            AnalyticsEventType.APPSFLYER_TRACKING_ENABLED,
            AnalyticsEventType.APPSFLYER_TRACKING_DISABLED,
            AnalyticsEventType.APPSFLYER_FIRST_INSTALL_ATTRIBUTION,
            AnalyticsEventType.PROFILE_EXPANDED,
            AnalyticsEventType.UNMATCH,
            AnalyticsEventType.SEE_WHO_LIKED_YOU_TOOLTIP_PRESENTED,
            AnalyticsEventType.SEE_WHO_LIKED_YOU_NAV_SELECTED,
            AnalyticsEventType.SEE_WHO_LIKED_YOU_TOOLTIP_TAPPED,
            AnalyticsEventType.SEARCH_DISTANCE_UPDATE_TAPPED,
            AnalyticsEventType.SEARCH_DISTANCE_DISMISSED_TAPPED,
            AnalyticsEventType.COVID_AWARENESS_ADD_BADGE_CTA_TAPPED,
            AnalyticsEventType.COVID_AWARENESS_SKIP_CTA_TAPPED,
            AnalyticsEventType.PROFILE_ATTRIBUTES_DIALOG_UPDATE_CTA_TAPPED,
            AnalyticsEventType.PROFILE_ATTRIBUTES_DIALOG_DISMISSED,
            AnalyticsEventType.FILTER_DIALOG_UPDATE_CTA_TAPPED,
            AnalyticsEventType.FILTER_DIALOG_DISMISSED,
            AnalyticsEventType.STICKER_INTERSTITIAL_SELECT_CTA_TAPPED,
            AnalyticsEventType.STICKER_INTERSTITIAL_MAYBE_LATER_TAPPED,
            AnalyticsEventType.PROFILE_FILTER_SELECTED,
            AnalyticsEventType.PROFILE_FILTER_OPTION_SELECTED,
            AnalyticsEventType.DISTANCE_V2_INTERRUPTER_CTA_TAPPED,
            AnalyticsEventType.CMP_ACCEPT_CTA,
            AnalyticsEventType.CMP_PERSONALIZE_CTA,
            AnalyticsEventType.EMAIL_CAPTURE_CONTINUE,
            AnalyticsEventType.EMAIL_CAPTURE_SKIP,
            AnalyticsEventType.MARKETING_SELECTION_AGREE,
            AnalyticsEventType.MARKETING_SELECTION_DISAGREE,
            AnalyticsEventType.TMG_INTRO_GET_STARTED_CTA_TAPPED,
            AnalyticsEventType.TMG_INTRO_DISMISSED,
            AnalyticsEventType.LIVESTREAM_TOS_PROCEED,
            AnalyticsEventType.LIVESTREAM_INTRO_PAGE_DISPLAYED,
            AnalyticsEventType.LIVESTREAM_INTRO_PAGE_NEXT_CTA_CLICKED,
            AnalyticsEventType.LIVESTREAM_INTRO_PAGE_SKIPPED_CTA_CLICKED,
            AnalyticsEventType.LIVESTREAM_TOS_DISMISSED,
            AnalyticsEventType.LIVESTREAM_MARQUEE_TAPPED,
            AnalyticsEventType.LIVESTREAM_MARQUEE_FAILED_TO_LOAD,
            AnalyticsEventType.LIVESTREAM_MARQUEE_EMPTY_RESULTS,
            AnalyticsEventType.LIVESTREAM_TAB_TAPPED,
            AnalyticsEventType.LIVESTREAM_PERM_OPT_OUT_TAPPED,
            AnalyticsEventType.LIVESTREAM_TEMP_OPT_OUT_TAPPED,
            AnalyticsEventType.LIVESTREAM_FOLLOW_LIVE_INDICATOR_SHOWN,
            AnalyticsEventType.LIVESTREAM_FOLLOW_LIVE_INDICATOR_TAPPED,
            AnalyticsEventType.LIVESTREAM_PRIVACY_VIEWED,
            AnalyticsEventType.LIVESTREAM_TOS_VIEWED,
            AnalyticsEventType.LIVESTREAM_SUPPLEMENTAL_TOS_VIEWED,
            AnalyticsEventType.POPULAR_LIKES_TAPPED,
            AnalyticsEventType.POPULAR_LIKES_DISMISSED,
            AnalyticsEventType.COMMUNITIES_NEW_ACTIVITY_INDICATOR_TAPPED,
            AnalyticsEventType.COMMUNITIES_INTRO_PAGE_CLOSE_TAPPED,
            AnalyticsEventType.COMMUNITIES_INTRO_PAGE_CTA_TAPPED,
            AnalyticsEventType.COMMUNITIES_INTRO_PAGE_DISPLAYED,
            AnalyticsEventType.COMMUNITIES_TERMS_AND_CONDITIONS_PAGE_CLOSE_TAPPED,
            AnalyticsEventType.COMMUNITIES_TERMS_AND_CONDITIONS_PAGE_CTA_TAPPED,
            AnalyticsEventType.COMMUNITIES_TERMS_AND_CONDITIONS_PAGE_DISPLAYED,
            AnalyticsEventType.COMMUNITIES_HOME_PAGE_DISPLAYED,
            AnalyticsEventType.SWLY_POPUP_TAPPED,
            AnalyticsEventType.SWLY_POPUP_DISMISSED,
            AnalyticsEventType.SWLY_M4_CATEGORY_TAPPED,
            AnalyticsEventType.SWLY_M4_GLOBAL_FILTER_ON,
            AnalyticsEventType.SWLY_M4_GLOBAL_FILTER_MODIFIED,
            AnalyticsEventType.SWLY_M4_EMPTY_STATE,
            AnalyticsEventType.SWLY_M4_EMPTY_STATE_BOOST,
            AnalyticsEventType.SUPERLIKES_MODAL_DISPLAYED,
            AnalyticsEventType.SUPERLIKES_MODAL_LIKE_CLICKED,
            AnalyticsEventType.SUPERLIKES_MODAL_SUPERLIKE_CLICKED,
            AnalyticsEventType.INTROPRICE_INTERSTITIAL_DISPLAYED,
            AnalyticsEventType.INTROPRICE_INTERSTITIAL_CLICKED,
            AnalyticsEventType.INTROPRICE_INTERSTITIAL_DISMISSED,
            AnalyticsEventType.PROMPTS_INTERSTITIAL_SELECT_A_PROMPT_TAPPED,
            AnalyticsEventType.PROMPTS_SELECT_WRITTEN_PROMPT_VIEWED,
            AnalyticsEventType.PROMPTS_SELECT_VOICE_PROMPT_VIEWED,
            AnalyticsEventType.PROMPTS_WRITTEN_PROMPT_SUBMITTED,
            AnalyticsEventType.PROMPTS_WRITTEN_PROMPT_DELETED,
            AnalyticsEventType.PROMPTS_VOICE_RECORDING_SUBMITTED,
            AnalyticsEventType.PROMPTS_VOICE_RECORDING_DELETED,
            AnalyticsEventType.PROMPTS_BANNER_ADD_PROMPT_TAPPED,
            AnalyticsEventType.SENDBIRD_INIT,
            AnalyticsEventType.USD_CARD_DISPLAYED,
            AnalyticsEventType.USD_SECOND_LOOK_CTA_TAPPED,
            AnalyticsEventType.USD_PROFILE_TAPPED,
            AnalyticsEventType.TIKTOK_CONNECT_CTA_TAPPED,
            AnalyticsEventType.TIKTOK_DISCONNECT_CTA_TAPPED,
            AnalyticsEventType.TIKTOK_AUTH_RECEIVED,
            AnalyticsEventType.TIKTOK_AUTH_FAILED,
            AnalyticsEventType.SPOTLIGHT_NAV_SELECTED,
            AnalyticsEventType.SPOTLIGHT_INTERSTITIAL_DISPLAYED,
            AnalyticsEventType.SPOTLIGHT_INTERSTITIAL_CTA_CICKED,
            AnalyticsEventType.SPOTLIGHT_SEND_GEM_VIEWED,
            AnalyticsEventType.SPOTLIGHT_USER_EMPTY_STATE,
            AnalyticsEventType.SPOTLIGHT_USER_ERROR_STATE,
            AnalyticsEventType.SPOTLIGHT_SWIPER_GEM_TAPPED,
            AnalyticsEventType.REWARD_VIDEO_INITIATED,
            AnalyticsEventType.REWARD_VIDEO_FINISHED,
            AnalyticsEventType.REWARD_VIDEO_LOAD_FAILED,
            AnalyticsEventType.REWARD_VIDEO_CTA_SHOWN,
            AnalyticsEventType.SWLY_ALC_INTERSTITIAL_DISPLAYED,
            AnalyticsEventType.SWLY_ALC_INTERSTITIAL_REVEAL_CLICKED,
            AnalyticsEventType.SWLY_ALC_INTERSTITIAL_DISMISSED,
            AnalyticsEventType.SWLY_ALC_SEE_MORE_PROFILES_CLICKED,
            AnalyticsEventType.SWLY_ALC_CLOSE_TAPPED,
            AnalyticsEventType.SWLY_ALC_MATCHES_TAPPED,
            AnalyticsEventType.SWLY_ALC_TIMER_DISPLAYED,
            AnalyticsEventType.SWLY_ALC_TIMER_PILL_CLICKED,
            AnalyticsEventType.SWLY_ALC_TIMER_BOX_CLICKED,
            AnalyticsEventType.SWLY_ALC_TIMER_TIMER_DISAPPEARED,
            AnalyticsEventType.PORTALS_INTERSTITIAL_VIEWED,
            AnalyticsEventType.PORTALS_INTERSTITIAL_TAPPED,
            AnalyticsEventType.PORTALS_INTERSTITIAL_DISMISSED,
            AnalyticsEventType.PORTALS_TAP_PLAY,
            AnalyticsEventType.PORTALS_TAP_PAUSE,
            AnalyticsEventType.PORTALS_RENDERED_TILL_END,
            AnalyticsEventType.PORTALS_CARDS_DISPLAYED,
            AnalyticsEventType.PORTALS_CARDS_VIEWED_DETAIL,
            AnalyticsEventType.PORTALS_PROFILE_VIEW,
            AnalyticsEventType.PORTALS_FETCH_ERROR,
            AnalyticsEventType.PORTALS_END_OF_FEED_EXIT,
            AnalyticsEventType.PORTALS_INSUFFICIENT_RESULTS,
            AnalyticsEventType.SELFIE_VERIFICATION_INTERSTITIAL_SHOWN,
            AnalyticsEventType.SELFIE_VERIFICATION_INTERSTITIAL_ACCEPTED,
            AnalyticsEventType.SELFIE_VERIFICATION_INTERSTITIAL_LATER,
            AnalyticsEventType.SELFIE_VERIFICATION_UNDER_REVIEW_SHOWN,
            AnalyticsEventType.SELFIE_VERIFICATION_VERIFIED_SHOWN,
            AnalyticsEventType.SELFIE_VERIFICATION_FAILED_SHOWN,
            AnalyticsEventType.STREAKS_TOAST_DISPLAYED,
            AnalyticsEventType.STREAKS_REWARDS_TOAST_DISPLAYED,
            AnalyticsEventType.STREAKS_REWARDS_TOAST_FINISHED,
            AnalyticsEventType.STREAKS_INTERSTITIAL_DISPLAYED,
            AnalyticsEventType.STREAKS_INTERSTITIAL_TAPPED,
            AnalyticsEventType.DISPLAYED_MISSED_MATCH_TOAST,
            AnalyticsEventType.TAPPED_MISSED_MATCH_TOAST,
            AnalyticsEventType.DISPLAYED_MISSED_MATCH_TOOLTIP,
            AnalyticsEventType.INTENT_SOCIAL_SELECTED,
            AnalyticsEventType.INTENT_DATING_SELECTED,
            AnalyticsEventType.ENABLE_LOCKED_DATING_MODE_TAPPED,
            AnalyticsEventType.UPSELL_BANNER_CLICKED,
            AnalyticsEventType.UPSELL_BANNSER_DISMISSED,
            AnalyticsEventType.CAPTURE_DATING_INTENT_SHOWN,
            AnalyticsEventType.SELECTED_DATING_INTENT,
            AnalyticsEventType.CAPTURE_FRIENDSHIP_INTENT_SHOWN,
            AnalyticsEventType.SELECTED_FRIENDSHIP_INTENT,
            AnalyticsEventType.SKIPPED_FRIENDSHIP_INTENT,
            AnalyticsEventType.SKIPPED_DATING_INTENT,
            AnalyticsEventType.CAPTURE_EDUCATION_INTENT_SHOWN,
            AnalyticsEventType.SELECTED_EDUCATION_INTENT,
            AnalyticsEventType.SKIPPED_EDUCATION_INTENT,
            AnalyticsEventType.EDUCATION_INTENT_FINISHED,
            AnalyticsEventType.DATING_INTENT_SHOWN,
            AnalyticsEventType.DATING_INTENT_DISMISSED,
            AnalyticsEventType.DATING_INTENT_TAPPED,
            AnalyticsEventType.DATING_INTENT_DONE_TAPPED,
            AnalyticsEventType.DATING_INTENT_REVEALED,
            AnalyticsEventType.ARE_YOU_SURE_SHOWN,
            AnalyticsEventType.ARE_YOU_SURE_EDIT_TAPPED,
            AnalyticsEventType.ARE_YOU_SURE_DELETE_TAPPED,
            AnalyticsEventType.ARE_YOU_SURE_SEND_TAPPED,
            AnalyticsEventType.NOTES_BUTTON_CLICKED,
            AnalyticsEventType.NOTES_INTERSTITIAL_TAPPED,
            AnalyticsEventType.NOTES_TAPPED_ON_SWIPER,
            AnalyticsEventType.NOTES_TAPPED_SWLY_CLOSE,
            AnalyticsEventType.NOTES_SWIPER_DECORATION_VIEWED,
            AnalyticsEventType.APP_LAUNCH_LOAD_FAIL,
            AnalyticsEventType.BANNER_AD_SHOWN,
            AnalyticsEventType.BANNER_AD_CLICKED,
            AnalyticsEventType.BANNER_AD_LOAD_FAILED,
            AnalyticsEventType.RELATIONSHIP_STATUS_CAPTURE_SKIP,
            AnalyticsEventType.INTENT_TUTORIAL_DISPLAYED,
            AnalyticsEventType.INTENT_TUTORIAL_DISPLAYED_PAGE_TWO,
            AnalyticsEventType.INTENT_TUTORIAL_DISPLAYED_PAGE_THREE,
            AnalyticsEventType.INTENT_TUTORIAL_COMPLETED,
            AnalyticsEventType.BACKGROUND_APP_BUTTON_PRESSED_OCCUPATION,
            AnalyticsEventType.SKIP_BUTTON_PRESSED_OCCUPATION,
            AnalyticsEventType.CONTINUE_BUTTON_PRESSED_OCCUPATION,
            AnalyticsEventType.CONTINUE_BUTTON_PRESSED_WELCOME,
            AnalyticsEventType.EXPAND_PROFILE_PHOTO_TAPPED,
            AnalyticsEventType.EMAIL_VERIFY_NEW_USER_NEW_EMAIL,
            AnalyticsEventType.EMAIL_VERIFY_NEW_USER_RESEND_CODE,
            AnalyticsEventType.EMAIL_VERIFY_NEW_USER_CONTINUE_TAPPED,
            AnalyticsEventType.EMAIL_VERIFY_EXISTING_USER_RESEND_CODE,
            AnalyticsEventType.EMAIL_VERIFY_EXISTING_USER_CARE_TAPPED,
            AnalyticsEventType.EMAIL_VERIFY_EXISTING_USER_CONTINUE_TAPPED,
            AnalyticsEventType.EMAIL_VERIFY_EXISTING_USER_CARE_PAGE_DISPLAYED,
            AnalyticsEventType.PERSONALIZE_TOOLTIP_DISPLAYED,
            AnalyticsEventType.PERSONALIZE_TOOLTIP_TAPPED,
            AnalyticsEventType.ADVANCED_FILTER_TAPPED,
            AnalyticsEventType.ADVANCED_FILTER_PREFERENCES_TAPPED,
            AnalyticsEventType.PREFERENCES_TAPPED,
            AnalyticsEventType.PRIORITY_LIKES_DRAWER_DISPLAYED,
            AnalyticsEventType.PRIORITY_LIKES_DRAWER_DISMISSED,
            AnalyticsEventType.PRIORITY_LIKES_DRAWER_TAPPED,
            AnalyticsEventType.READ_RECEIPT_BANNER_DISPLAYED,
            AnalyticsEventType.READ_RECEIPT_ICON_DISPLAYED,
            AnalyticsEventType.READ_RECEIPT_BANNER_TAPPED,
            AnalyticsEventType.READ_RECEIPT_ICON_TAPPED,
        )

    /**
     * Needs a Context in addition to the dependencies the other two tracker factories take, plus a
     * UserIdProvider that neither of them receives. The AppsFlyerEventMapper is built inside this
     * function from getAppsFlyerEvents, so callers can't supply a different event set. To change
     * the set, edit that list.
     */
    fun createAppsFlyerTracker(
        context: Context,
        configRepo: AnalyticsConfigRepository,
        scopeManager: DispatcherProvider,
        eventDataRepo: EventDataRepository,
        analyticWorkerScheduler: AnalyticWorkerScheduler,
        userIdProvider: UserIdProvider,
    ): AppsFlyerEventTracker {
        // Arguments are positional and must follow the AppsFlyerEventTracker constructor's
        // parameter order. This order differs from the other trackers: here the mapper comes first
        // and the scheduler third, while context and userIdProvider come last. Reordering the
        // parameters of this function doesn't change what is passed where.
        return AppsFlyerEventTracker(
            AppsFlyerEventMapper(getAppsFlyerEvents()),
            eventDataRepo,
            analyticWorkerScheduler,
            configRepo,
            scopeManager,
            context,
            userIdProvider,
        )
    }

    /**
     * Exposes the AppsFlyer tracker under the BaseEventTracker type. The caller must create the
     * AppsFlyer tracker first with createAppsFlyerTracker and pass it in. The same instance is
     * returned unchanged, so state held by the tracker is shared by everyone holding either type.
     */
    fun provideAnalyticsTracker(appsFlyerEventTracker: AppsFlyerEventTracker): BaseEventTracker {
        // No wrapping or copying takes place. The argument itself is returned, typed as its
        // BaseEventTracker supertype.
        return appsFlyerEventTracker
    }

    /**
     * Receives the analytics service through a javax.inject.Provider rather than as an instance.
     * The service is therefore not obtained while the repository is being built; it is obtained
     * only when the repository calls get() on the Provider. The resulting AnalyticsEventRepo is
     * the one createPmApiTracker expects, so this function must run before that tracker is
     * created.
     */
    fun provideEventRepository(
        analyticsService: Provider<AnalyticsService>,
    ): AnalyticsEventRepo {
        // The Provider is handed over as is. Any call to get(), and therefore any creation or
        // lookup of the service, happens inside AnalyticsEventRepo.
        return AnalyticsEventRepo(analyticsService)
    }

    /**
     * Builds a FirebaseEventTracker with an EventNameMapper made from getFilteredEvents, and
     * returns it typed as BaseEventTracker. It takes the same config repository, dispatcher
     * provider, event data repository and scheduler as the other tracker factories, but no
     * Context, user id or event repository. The scheduler is the first constructor argument,
     * unlike in createAppsFlyerTracker. Because all the arguments are positional, they must stay
     * in the FirebaseEventTracker constructor's order.
     */
    fun createLocalAnalyticsTracker(
        configRepo: AnalyticsConfigRepository,
        scopeManager: DispatcherProvider,
        eventDataRepo: EventDataRepository,
        analyticWorkerScheduler: AnalyticWorkerScheduler
    ): BaseEventTracker =
        FirebaseEventTracker(
            analyticWorkerScheduler,
            EventNameMapper(getFilteredEvents()),
            eventDataRepo,
            configRepo,
            scopeManager
        )

    /**
     * The only tracker factory that takes an AnalyticsEventRepo and an AppId. The event repository
     * must come from provideEventRepository, or be built the same way, before this is called. The
     * resolver is built here from getAllEvents, so the event set can't be chosen by the caller.
     * The result is returned as BaseEventTracker, the same type provideAnalyticsTracker and
     * createLocalAnalyticsTracker return. Callers therefore need to tell these trackers apart by
     * which function produced them, not by type.
     */
    fun createPmApiTracker(
        configRepo: AnalyticsConfigRepository,
        scopeManager: DispatcherProvider,
        eventDataRepo: EventDataRepository,
        eventRepo: AnalyticsEventRepo,
        appProviderId: AppId,
        analyticWorkerScheduler: AnalyticWorkerScheduler
    ): BaseEventTracker =
        PmApiTracker(
            analyticWorkerScheduler,
            AnalyticsEventNameResolver(getAllEvents()),
            eventDataRepo,
            configRepo,
            scopeManager,
            eventRepo,
            appProviderId
        )

    /**
     * Supplies AnalyticsSettings as the AnalyticsConfigRepository implementation, built from the
     * Context and AppConfiguration. Its result is the configRepo parameter that
     * createAppsFlyerTracker, createLocalAnalyticsTracker and createPmApiTracker each take, so it
     * has to be available before any tracker is built. Each call constructs a new
     * AnalyticsSettings. The trackers share one settings object only if the caller reuses a single
     * result.
     */
    fun provideAnalyticsConfigRepository(
        context: Context,
        appConfiguration: AppConfiguration,
    ): AnalyticsConfigRepository = AnalyticsSettings(context, appConfiguration)

}
