package com.aa.swipe.settings;

import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.analytics.util.UserPreferenceStore;
import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.billing.client.BillingClient;
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.elvodex.communities.domain.EventCallback;
import com.elvodex.piertopier.domain.PierToPier;

import app.dispatchers.DispatcherProvider;
import app.swipe.ContentPolicy;

/**
 * Keeps one provider per SettingsActivity dependency and offers static helpers that each set a
 * single dependency on a given activity.
 */
public final class SettingsActivity_MembersInjector implements hi.a_2<SettingsActivity> {
    private final Pi.a_2<SessionManager> sessionManagerProvider;

    private final Pi.a_2<RtnManager> rtnManagerProvider;

    private final Pi.a_2<MemberManager> memberManagerProvider;

    private final Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider;

    private final Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider;

    private final Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

    private final Pi.a_2<NotificationClient> notifyClientProvider;

    private final Pi.a_2<PierToPier> pierToPierProvider;

    private final Pi.a_2<UserIdProvider> userIdProvider;

    private final Pi.a_2<ProfileRepository> affinityProfileRepoProvider;

    private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;

    private final Pi.a_2<SwipeCountManager> swipeCountManagerProvider;

    private final Pi.a_2<AppConfiguration> appConfigurationProvider;

    private final Pi.a_2<LocationClient> locationClientProvider;

    private final Pi.a_2<BillingClient> billingClientProvider;

    private final Pi.a_2<AdvancedFiltersRepository> advancedFiltersRepositoryProvider;

    private final Pi.a_2<PowerBoostSwiperCardVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider;

    private final Pi.a_2<UserPreferenceStore> prefsProvider;

    private final Pi.a_2<StopLiveSettingsOption> stopLiveSettingsOptionProvider;

    private final Pi.a_2<ContentPolicy> contentPolicyProvider;

    private final Pi.a_2<EventCallback> communitiesLogoutProvider;

    /**
     * Stores all 24 providers without calling any of them, so no dependency is created at
     * construction. Nothing is null-checked, and a null argument is stored as is. Each parameter
     * has its own type, so a swapped pair fails to compile.
     */
    public SettingsActivity_MembersInjector(Pi.a_2<SessionManager> sessionManagerProvider,
                                            Pi.a_2<RtnManager> rtnManagerProvider,
                                            Pi.a_2<MemberManager> memberManagerProvider,
                                            Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
                                            Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider,
                                            Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider,
                                            Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                            Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
                                            Pi.a_2<DispatcherProvider> scopeManagerProvider,
                                            Pi.a_2<NotificationClient> notifyClientProvider,
                                            Pi.a_2<PierToPier> pierToPierProvider,
                                            Pi.a_2<UserIdProvider> userIdProvider,
                                            Pi.a_2<ProfileRepository> affinityProfileRepoProvider,
                                            Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider,
                                            Pi.a_2<SwipeCountManager> swipeCountManagerProvider,
                                            Pi.a_2<AppConfiguration> appConfigurationProvider,
                                            Pi.a_2<LocationClient> locationClientProvider,
                                            Pi.a_2<BillingClient> billingClientProvider,
                                            Pi.a_2<AdvancedFiltersRepository> advancedFiltersRepositoryProvider,
                                            Pi.a_2<PowerBoostSwiperCardVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider,
                                            Pi.a_2<UserPreferenceStore> prefsProvider,
                                            Pi.a_2<StopLiveSettingsOption> stopLiveSettingsOptionProvider,
                                            Pi.a_2<ContentPolicy> contentPolicyProvider,
                                            Pi.a_2<EventCallback> communitiesLogoutProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.rtnManagerProvider = rtnManagerProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.offensivePhrasesManagerProvider = offensivePhrasesManagerProvider;
        this.consentCategoryDaoProvider = consentCategoryDaoProvider;
        this.consentPartnerDaoProvider = consentPartnerDaoProvider;
        this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
        this.navMenuOptionUpdateDispatcherProvider = navMenuOptionUpdateDispatcherProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.notifyClientProvider = notifyClientProvider;
        this.pierToPierProvider = pierToPierProvider;
        this.userIdProvider = userIdProvider;
        this.affinityProfileRepoProvider = affinityProfileRepoProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.swipeCountManagerProvider = swipeCountManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.locationClientProvider = locationClientProvider;
        this.billingClientProvider = billingClientProvider;
        this.advancedFiltersRepositoryProvider = advancedFiltersRepositoryProvider;
        this.powerBoostSwiperCardVisibleFacadeProvider = powerBoostSwiperCardVisibleFacadeProvider;
        this.prefsProvider = prefsProvider;
        this.stopLiveSettingsOptionProvider = stopLiveSettingsOptionProvider;
        this.contentPolicyProvider = contentPolicyProvider;
        this.communitiesLogoutProvider = communitiesLogoutProvider;
    }

    /**
     * Writes the field directly, so the field in SettingsActivity cannot be private. The argument
     * is not checked, and null replaces any earlier value.
     */
    public static void injectAdvancedFiltersRepository(SettingsActivity instance,
                                                       AdvancedFiltersRepository advancedFiltersRepository) {
        instance.advancedFiltersRepository = advancedFiltersRepository;
    }

    /**
     * Writes the field directly with no null check. A second call overwrites the first value.
     */
    public static void injectAppConfiguration(SettingsActivity instance,
                                              AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * Writes the field directly. The last call wins.
     */
    public static void injectBillingClient(SettingsActivity instance, BillingClient billingClient) {
        instance.billingClient = billingClient;
    }

    /**
     * Writes the field directly with no null check.
     */
    public static void injectLocationClient(SettingsActivity instance,
                                            LocationClient locationClient) {
        instance.locationClient = locationClient;
    }

    /**
     * Writes the field directly. A later call replaces the earlier value.
     */
    public static void injectPowerBoostSwiperCardVisibleFacade(SettingsActivity instance,
                                                               PowerBoostSwiperCardVisibleFacade powerBoostSwiperCardVisibleFacade) {
        instance.powerBoostSwiperCardVisibleFacade = powerBoostSwiperCardVisibleFacade;
    }

    /**
     * Writes the field directly with no null check.
     */
    public static void injectPrefs(SettingsActivity instance, UserPreferenceStore prefs) {
        instance.prefs = prefs;
    }

    /**
     * Unlike the field writers above, this goes through the activity's setCommunitiesLogout
     * setter, so any logic in that setter runs at injection time.
     */
    public static void injectCommunitiesManager(SettingsActivity instance,
                                                EventCallback communitiesLogout) {
        instance.setCommunitiesLogout(communitiesLogout);
    }

    /**
     * Passes the ContentPolicy to setLiveIndicatorRepo rather than to a field named after the
     * type. Any logic in that setter runs here.
     */
    public static void injectContentPolicy(SettingsActivity instance, ContentPolicy contentPolicy) {
        instance.setLiveIndicatorRepo(contentPolicy);
    }

    public static void injectStopLiveSettingsOption(SettingsActivity instance,
                                                    StopLiveSettingsOption stopLiveSettingsOption) {
        // The activity does not keep this option.
    }

    /**
     * Writes the field directly, and the last call wins.
     */
    public static void injectSwipeCountManager(SettingsActivity instance,
                                               SwipeCountManager swipeCountManager) {
        instance.swipeCountManager = swipeCountManager;
    }
}
