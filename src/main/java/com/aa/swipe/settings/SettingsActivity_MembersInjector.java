/*
 * Fills a SettingsActivity's dependencies from twenty-four javax.inject providers held since
 * construction. injectMembers resolves each provider with get and writes the result into the
 * activity: the first fourteen through the static setters of
 * com.aa.swipe.core.MemberFragmentMembersInjector, the remaining ten through this class's own
 * static methods. Those static methods are public and take ready objects, so single members can be
 * set without any provider. Providers are only stored at construction, so no dependency is
 * resolved until injectMembers runs.
 */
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
 * Implements dagger.MembersInjector for SettingsActivity; it keeps only final providers and no
 * per-activity state, so one instance can inject any number of activities.
 */
public final class SettingsActivity_MembersInjector implements dagger.MembersInjector<SettingsActivity> {
    /**
     * The first fourteen providers, through eventTrackingManagerProvider, feed
     * MemberFragmentMembersInjector; the rest feed this class's own setters.
     */
    private final javax.inject.Provider<SessionManager> sessionManagerProvider;

    private final javax.inject.Provider<RtnManager> rtnManagerProvider;

    private final javax.inject.Provider<MemberManager> memberManagerProvider;

    private final javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider;

    private final javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider;

    private final javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    /**
     * Typed DispatcherProvider; its value reaches the activity through
     * MemberFragmentMembersInjector.injectScopeManager.
     */
    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

    private final javax.inject.Provider<NotificationClient> notifyClientProvider;

    private final javax.inject.Provider<PierToPier> pierToPierProvider;

    /**
     * Provider of a UserIdProvider object, not of an id; its value is passed to injectUserId.
     */
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    /**
     * Supplies the ProfileRepository handed to injectAffinityProfileRepo.
     */
    private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;

    /**
     * Supplies the AnalyticsEventDispatcher handed to injectEventTrackingManager.
     */
    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

    private final javax.inject.Provider<SwipeCountManager> swipeCountManagerProvider;

    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

    private final javax.inject.Provider<LocationClient> locationClientProvider;

    private final javax.inject.Provider<BillingClient> billingClientProvider;

    private final javax.inject.Provider<AdvancedFiltersRepository> advancedFiltersRepositoryProvider;

    private final javax.inject.Provider<PowerBoostSwiperCardVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider;

    private final javax.inject.Provider<UserPreferenceStore> prefsProvider;

    private final javax.inject.Provider<StopLiveSettingsOption> stopLiveSettingsOptionProvider;

    /**
     * Supplies the ContentPolicy that injectContentPolicy passes to the activity's
     * setLiveIndicatorRepo.
     */
    private final javax.inject.Provider<ContentPolicy> contentPolicyProvider;

    /**
     * Supplies the EventCallback that injectCommunitiesManager passes to setCommunitiesLogout.
     */
    private final javax.inject.Provider<EventCallback> communitiesLogoutProvider;

    /**
     * Every parameter has a distinct Provider type, so a caller passing them in the wrong order
     * fails to compile rather than swapping dependencies.
     */
    public SettingsActivity_MembersInjector(javax.inject.Provider<SessionManager> sessionManagerProvider,
                                            javax.inject.Provider<RtnManager> rtnManagerProvider,
                                            javax.inject.Provider<MemberManager> memberManagerProvider,
                                            javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
                                            javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider,
                                            javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
                                            javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                            javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
                                            javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
                                            javax.inject.Provider<NotificationClient> notifyClientProvider,
                                            javax.inject.Provider<PierToPier> pierToPierProvider,
                                            javax.inject.Provider<UserIdProvider> userIdProvider,
                                            javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider,
                                            javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
                                            javax.inject.Provider<SwipeCountManager> swipeCountManagerProvider,
                                            javax.inject.Provider<AppConfiguration> appConfigurationProvider,
                                            javax.inject.Provider<LocationClient> locationClientProvider,
                                            javax.inject.Provider<BillingClient> billingClientProvider,
                                            javax.inject.Provider<AdvancedFiltersRepository> advancedFiltersRepositoryProvider,
                                            javax.inject.Provider<PowerBoostSwiperCardVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider,
                                            javax.inject.Provider<UserPreferenceStore> prefsProvider,
                                            javax.inject.Provider<StopLiveSettingsOption> stopLiveSettingsOptionProvider,
                                            javax.inject.Provider<ContentPolicy> contentPolicyProvider,
                                            javax.inject.Provider<EventCallback> communitiesLogoutProvider) {
        // Only stores the providers and calls none of them, so constructing this injector resolves
        // no dependency; every get happens later inside injectMembers.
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
     * Each provider's get is called exactly once per call, and javax.inject leaves it to the
     * binding whether that returns a new object or a shared one, so two injected activities may or
     * may not share instances. An exception thrown by any get stops injection partway and leaves
     * the later members unset.
     */
    @Override
    public void injectMembers(SettingsActivity instance) {
        // The first fourteen members are set through the static setters of
        // MemberFragmentMembersInjector, which accept this SettingsActivity; how those members are
        // stored is decided there, not in this class.
        com.aa.swipe.core.MemberFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectRtnManager(instance, rtnManagerProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectMemberManager(instance, memberManagerProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectOffensivePhrasesManager(instance, offensivePhrasesManagerProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectConsentCategoryDao(instance, consentCategoryDaoProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectConsentPartnerDao(instance, consentPartnerDaoProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectConsentPartnerMetadataDao(instance, consentPartnerMetadataDaoProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectNavMenuOptionUpdateDispatcher(instance, navMenuOptionUpdateDispatcherProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectScopeManager(instance, scopeManagerProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectNotifyClient(instance, notifyClientProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectPierToPier(instance, pierToPierProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectUserId(instance, userIdProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectAffinityProfileRepo(instance, affinityProfileRepoProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectEventTrackingManager(instance, eventTrackingManagerProvider.get());
        // From here on, this class's own static setters write the remaining ten members; the call
        // order here, not the field order, decides which get runs first.
        injectAppConfiguration(instance, appConfigurationProvider.get());
        injectAdvancedFiltersRepository(instance, advancedFiltersRepositoryProvider.get());
        injectSwipeCountManager(instance, swipeCountManagerProvider.get());
        injectLocationClient(instance, locationClientProvider.get());
        injectBillingClient(instance, billingClientProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectPowerBoostSwiperCardVisibleFacade(instance, powerBoostSwiperCardVisibleFacadeProvider.get());
        injectCommunitiesManager(instance, communitiesLogoutProvider.get());
        injectContentPolicy(instance, contentPolicyProvider.get());
        injectStopLiveSettingsOption(instance, stopLiveSettingsOptionProvider.get());
    }

    /**
     * Writes the field directly, so SettingsActivity.advancedFiltersRepository must stay
     * accessible from this package; a null argument is stored as is.
     */
    public static void injectAdvancedFiltersRepository(SettingsActivity instance,
                                                       AdvancedFiltersRepository advancedFiltersRepository) {
        instance.advancedFiltersRepository = advancedFiltersRepository;
    }

    /**
     * Plain field assignment like the other direct setters; calling it again replaces the earlier
     * AppConfiguration.
     */
    public static void injectAppConfiguration(SettingsActivity instance,
                                              AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * Assigns billingClient with no null check, so the activity holds the very reference passed
     * in.
     */
    public static void injectBillingClient(SettingsActivity instance, BillingClient billingClient) {
        instance.billingClient = billingClient;
    }

    /**
     * Same direct-assignment pattern for locationClient; renaming the activity's field requires
     * changing this method.
     */
    public static void injectLocationClient(SettingsActivity instance,
                                            LocationClient locationClient) {
        instance.locationClient = locationClient;
    }

    /**
     * Stores the PowerBoostSwiperCardVisibleFacade reference in the activity's field of the same
     * name.
     */
    public static void injectPowerBoostSwiperCardVisibleFacade(SettingsActivity instance,
                                                               PowerBoostSwiperCardVisibleFacade powerBoostSwiperCardVisibleFacade) {
        instance.powerBoostSwiperCardVisibleFacade = powerBoostSwiperCardVisibleFacade;
    }

    /**
     * The UserPreferenceStore lands in the activity field named prefs.
     */
    public static void injectPrefs(SettingsActivity instance, UserPreferenceStore prefs) {
        instance.prefs = prefs;
    }

    /**
     * Routes the EventCallback through setCommunitiesLogout rather than a field write, so whatever
     * that setter does runs during injection.
     */
    public static void injectCommunitiesManager(SettingsActivity instance,
                                                EventCallback communitiesLogout) {
        instance.setCommunitiesLogout(communitiesLogout);
    }

    /**
     * Routes the ContentPolicy through setLiveIndicatorRepo rather than a field write; within this
     * injector, this is the only path by which the ContentPolicy reaches the activity.
     */
    public static void injectContentPolicy(SettingsActivity instance, ContentPolicy contentPolicy) {
        instance.setLiveIndicatorRepo(contentPolicy);
    }

    /**
     * Has the same signature shape as the other setters, and calling it changes nothing on the
     * instance, whatever is passed, including null.
     */
    public static void injectStopLiveSettingsOption(SettingsActivity instance,
                                                    StopLiveSettingsOption stopLiveSettingsOption) {
        // The activity does not keep this option.
    }

    /**
     * Direct assignment of swipeCountManager; injectMembers calls it third among this class's own
     * setters.
     */
    public static void injectSwipeCountManager(SettingsActivity instance,
                                               SwipeCountManager swipeCountManager) {
        instance.swipeCountManager = swipeCountManager;
    }
}
