/*
 * Keeps one provider per dependency of SignInActivity. In injectMembers it takes a value from each
 * provider and stores it on the activity. The first fourteen values go through static setters in
 * MemberFragmentMembersInjector. The last five go through this class's own static setters, which
 * assign SignInActivity fields directly. Each value comes from Provider.get at injection time, so
 * whether two activities share an instance depends on each provider, not on this class.
 */
package com.aa.swipe.auth.view;

import app.abtest.ABTestStore;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.datacollection.TrackingComplianceManager;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.notify.NotificationClient;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import app.dispatchers.DispatcherProvider;
import network.NetworkClient;
import app.network.config.NetworkConfigUpdater;

/**
 * As a dagger.MembersInjector, it fills fields on an activity that already exists rather than
 * constructing one.
 */
public final class SignInActivityMembersInjector implements dagger.MembersInjector<SignInActivity> {

    /**
     * Every field holds a javax.inject.Provider, not a value, so nothing is resolved until
     * injectMembers runs.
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
     * Supplies a DispatcherProvider under this field name; injectMembers passes it to
     * injectScopeManager.
     */
    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

    private final javax.inject.Provider<NotificationClient> notifyClientProvider;

    private final javax.inject.Provider<PierToPier> pierToPierProvider;

    /**
     * A Provider whose get() yields the UserIdProvider object that injectUserId stores.
     */
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    /**
     * Supplies a ProfileRepository, passed on to injectAffinityProfileRepo.
     */
    private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;

    /**
     * Supplies an AnalyticsEventDispatcher, passed on to injectEventTrackingManager.
     */
    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

    private final javax.inject.Provider<TrackingComplianceManager> trackingComplianceManagerProvider;

    /**
     * Supplies an ABTestStore, stored into the activity's testManager field.
     */
    private final javax.inject.Provider<ABTestStore> testManagerProvider;

    /**
     * Supplies a NetworkConfigUpdater, stored into the activity's networkConfigBuilder field.
     */
    private final javax.inject.Provider<NetworkConfigUpdater> networkConfigBuilderProvider;

    private final javax.inject.Provider<NetworkClient> networkClientProvider;

    private final javax.inject.Provider<BaseImageLoader> imageLoaderProvider;

    /**
     * Takes nineteen providers, one per field, and stores each without calling it, so building the
     * injector resolves no dependency.
     */
    public SignInActivityMembersInjector(javax.inject.Provider<SessionManager>
            sessionManagerProvider, javax.inject.Provider<RtnManager> rtnManagerProvider,
            javax.inject.Provider<MemberManager> memberManagerProvider,
            javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider,
            javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
            javax.inject.Provider<ConsentPartnerMetadataDao>
            consentPartnerMetadataDaoProvider,
            javax.inject.Provider<NavMenuOptionUpdateDispatcher>
            navMenuOptionUpdateDispatcherProvider,
            javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
            javax.inject.Provider<NotificationClient> notifyClientProvider,
            javax.inject.Provider<PierToPier> pierToPierProvider,
            javax.inject.Provider<UserIdProvider> userIdProvider,
            javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider,
            javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
            javax.inject.Provider<TrackingComplianceManager>
            trackingComplianceManagerProvider,
            javax.inject.Provider<ABTestStore> testManagerProvider,
            javax.inject.Provider<NetworkConfigUpdater> networkConfigBuilderProvider,
            javax.inject.Provider<NetworkClient> networkClientProvider,
            javax.inject.Provider<BaseImageLoader> imageLoaderProvider) {
        // Plain assignments with no null checks; a null provider only fails later, when
        // injectMembers calls get on it.
        this.sessionManagerProvider = sessionManagerProvider;
        this.rtnManagerProvider = rtnManagerProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.offensivePhrasesManagerProvider = offensivePhrasesManagerProvider;
        this.consentCategoryDaoProvider = consentCategoryDaoProvider;
        this.consentPartnerDaoProvider = consentPartnerDaoProvider;
        this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
        this.navMenuOptionUpdateDispatcherProvider =
                navMenuOptionUpdateDispatcherProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.notifyClientProvider = notifyClientProvider;
        this.pierToPierProvider = pierToPierProvider;
        this.userIdProvider = userIdProvider;
        this.affinityProfileRepoProvider = affinityProfileRepoProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.trackingComplianceManagerProvider = trackingComplianceManagerProvider;
        this.testManagerProvider = testManagerProvider;
        this.networkConfigBuilderProvider = networkConfigBuilderProvider;
        this.networkClientProvider = networkClientProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Calls get on each provider once per call, in the fixed order below. If a provider throws,
     * the fields after it are left unset.
     */
    @Override
    public void injectMembers(SignInActivity instance) {
        // These fourteen setters belong to MemberFragmentMembersInjector and take the activity as
        // their first argument.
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
        // The remaining five values go into fields declared on SignInActivity, set through this
        // class's static setters.
        injectImageLoader(instance, imageLoaderProvider.get());
        injectNetworkClient(instance, networkClientProvider.get());
        injectNetworkConfigBuilder(instance, networkConfigBuilderProvider.get());
        injectTestManager(instance, testManagerProvider.get());
        injectTrackingComplianceManager(instance, trackingComplianceManagerProvider.get());
    }

    /**
     * Static, so a caller can set this one field without building an injector; it assigns whatever
     * it is given, including null.
     */
    public static void injectImageLoader(SignInActivity instance, BaseImageLoader
            imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Assigns the given NetworkClient unchanged to the activity's networkClient field.
     */
    public static void injectNetworkClient(SignInActivity instance, NetworkClient
            networkClient) {
        instance.networkClient = networkClient;
    }

    /**
     * Stores the NetworkConfigUpdater into the field named networkConfigBuilder.
     */
    public static void injectNetworkConfigBuilder(SignInActivity instance,
            NetworkConfigUpdater networkConfigBuilder) {
        instance.networkConfigBuilder = networkConfigBuilder;
    }

    /**
     * Stores the ABTestStore into the field named testManager.
     */
    public static void injectTestManager(SignInActivity instance, ABTestStore
            testManager) {
        instance.testManager = testManager;
    }

    /**
     * Assigns the given TrackingComplianceManager directly, with no check on the value.
     */
    public static void injectTrackingComplianceManager(SignInActivity instance,
            TrackingComplianceManager trackingComplianceManager) {
        instance.trackingComplianceManager =
            trackingComplianceManager;
    }
}
