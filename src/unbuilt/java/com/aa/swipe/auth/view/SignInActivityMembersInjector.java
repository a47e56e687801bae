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
import networkclient.NetworkClient;
import networkconfig.NetworkConfigBuilder;

/**
 * Each static setter assigns one SignInActivity field directly, so those fields must be reachable
 * from this package.
 */
public final class SignInActivityMembersInjector implements hi.a_2<SignInActivity> {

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

    private final Pi.a_2<TrackingComplianceManager> trackingComplianceManagerProvider;

    private final Pi.a_2<ABTestStore> testManagerProvider;

    private final Pi.a_2<NetworkConfigBuilder> networkConfigBuilderProvider;

    private final Pi.a_2<NetworkClient> networkClientProvider;

    private final Pi.a_2<BaseImageLoader> imageLoaderProvider;

    /**
     * Providers are only stored here; none is called, so no dependency is created when the
     * injector is built.
     */
    public SignInActivityMembersInjector(Pi.a_2<SessionManager>
            sessionManagerProvider, Pi.a_2<RtnManager> rtnManagerProvider,
            Pi.a_2<MemberManager> memberManagerProvider,
            Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider,
            Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider,
            Pi.a_2<ConsentPartnerMetadataDao>
            consentPartnerMetadataDaoProvider,
            Pi.a_2<NavMenuOptionUpdateDispatcher>
            navMenuOptionUpdateDispatcherProvider,
            Pi.a_2<DispatcherProvider> scopeManagerProvider,
            Pi.a_2<NotificationClient> notifyClientProvider,
            Pi.a_2<PierToPier> pierToPierProvider,
            Pi.a_2<UserIdProvider> userIdProvider,
            Pi.a_2<ProfileRepository> affinityProfileRepoProvider,
            Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider,
            Pi.a_2<TrackingComplianceManager>
            trackingComplianceManagerProvider,
            Pi.a_2<ABTestStore> testManagerProvider,
            Pi.a_2<NetworkConfigBuilder> networkConfigBuilderProvider,
            Pi.a_2<NetworkClient> networkClientProvider,
            Pi.a_2<BaseImageLoader> imageLoaderProvider) {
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
     * Setters take a value, not a provider, and assign it without a null check. A null argument
     * leaves the field null.
     */
    public static void injectImageLoader(SignInActivity instance, BaseImageLoader
            imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectNetworkClient(SignInActivity instance, NetworkClient
            networkClient) {
        instance.networkClient = networkClient;
    }

    public static void injectNetworkConfigBuilder(SignInActivity instance,
            NetworkConfigBuilder networkConfigBuilder) {
        instance.networkConfigBuilder = networkConfigBuilder;
    }

    /**
     * The field is typed ABTestStore even though the name says manager; the type decides what is
     * injected.
     */
    public static void injectTestManager(SignInActivity instance, ABTestStore
            testManager) {
        instance.testManager = testManager;
    }

    public static void injectTrackingComplianceManager(SignInActivity instance,
            TrackingComplianceManager trackingComplianceManager) {
        instance.trackingComplianceManager =
            trackingComplianceManager;
    }
}
