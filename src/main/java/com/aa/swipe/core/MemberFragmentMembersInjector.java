/*
 * Fills fourteen dependency fields on a BaseSwipeActivity from javax.inject Providers handed in at
 * construction. The constructor only stores each Provider. injectMembers then calls get() on each
 * Provider once and passes the result to a matching public static setter, which writes the
 * activity field directly. Because the setters are static, the same assignments can be made
 * without an injector instance.
 */
package com.aa.swipe.core;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.notify.NotificationClient;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import app.dispatchers.DispatcherProvider;

public final class MemberFragmentMembersInjector implements dagger.MembersInjector<BaseSwipeActivity> {
    /**
     * Providers are held instead of resolved values, so nothing is obtained until injectMembers
     * runs.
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
     * Supplies a DispatcherProvider, which ends up in the activity's scopeManager field.
     */
    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

    private final javax.inject.Provider<NotificationClient> notifyClientProvider;

    private final javax.inject.Provider<PierToPier> pierToPierProvider;

    /**
     * Supplies the UserIdProvider object itself, stored in the field of the same name.
     */
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    /**
     * Supplies a ProfileRepository, stored in the activity's affinityProfileRepo field.
     */
    private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;

    /**
     * Supplies an AnalyticsEventDispatcher, stored in the activity's eventTrackingManager field.
     */
    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

    /**
     * Parameters map one-to-one onto fields in this order. No Provider is called or null-checked
     * here, so a null Provider only fails with a NullPointerException once injectMembers calls its
     * get().
     */
    public MemberFragmentMembersInjector(javax.inject.Provider<SessionManager> sessionManagerProvider,
            javax.inject.Provider<RtnManager> rtnManagerProvider,
            javax.inject.Provider<MemberManager> memberManagerProvider,
            javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider,
            javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
            javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
            javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
            javax.inject.Provider<DispatcherProvider> scopeManagerProvider, javax.inject.Provider<NotificationClient> notifyClientProvider,
            javax.inject.Provider<PierToPier> pierToPierProvider,
            javax.inject.Provider<UserIdProvider> userIdProvider,
            javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider,
            javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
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
    }

    @Override
    public void injectMembers(BaseSwipeActivity instance) {
        // Fields are filled in this listed order, and each get() runs just before its setter. If a
        // Provider throws, the fields set before it stay filled and the later ones stay untouched.
        injectSessionManager(instance, sessionManagerProvider.get());
        injectRtnManager(instance, rtnManagerProvider.get());
        injectMemberManager(instance, memberManagerProvider.get());
        injectOffensivePhrasesManager(instance, offensivePhrasesManagerProvider.get());
        injectConsentCategoryDao(instance, consentCategoryDaoProvider.get());
        injectConsentPartnerDao(instance, consentPartnerDaoProvider.get());
        injectConsentPartnerMetadataDao(instance, consentPartnerMetadataDaoProvider.get());
        injectNavMenuOptionUpdateDispatcher(instance, navMenuOptionUpdateDispatcherProvider.get());
        // The DispatcherProvider goes through injectScopeManager because the target field is named
        // scopeManager.
        injectScopeManager(instance, scopeManagerProvider.get());
        injectNotifyClient(instance, notifyClientProvider.get());
        injectPierToPier(instance, pierToPierProvider.get());
        injectUserId(instance, userIdProvider.get());
        // The ProfileRepository goes into affinityProfileRepo, and the AnalyticsEventDispatcher on
        // the next line goes into eventTrackingManager.
        injectAffinityProfileRepo(instance, affinityProfileRepoProvider.get());
        injectEventTrackingManager(instance, eventTrackingManagerProvider.get());
    }

    /**
     * Each setter overwrites whatever the field already holds, so running injection twice keeps
     * only the values from the latest run.
     */
    public static void injectAffinityProfileRepo(BaseSwipeActivity instance,
            ProfileRepository affinityProfileRepo) {
        // The field is written without a null check, so a Provider that returns null leaves the
        // field null.
        instance.affinityProfileRepo = affinityProfileRepo;
    }

    public static void injectConsentCategoryDao( BaseSwipeActivity instance,
            ConsentCategoryDao consentCategoryDao) {
        instance.consentCategoryDao = consentCategoryDao;
    }

    public static void injectConsentPartnerDao(BaseSwipeActivity instance,
            ConsentPartnerDao consentPartnerDao) {
        instance.consentPartnerDao = consentPartnerDao;
    }

    public static void injectConsentPartnerMetadataDao(BaseSwipeActivity instance,
            ConsentPartnerMetadataDao consentPartnerMetadataDao) {
        instance.consentPartnerMetadataDao = consentPartnerMetadataDao;
    }

    public static void injectEventTrackingManager(BaseSwipeActivity instance,
            AnalyticsEventDispatcher eventTrackingManager) {
        instance.eventTrackingManager = eventTrackingManager;
    }

    public static void injectMemberManager( BaseSwipeActivity instance,
            MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    public static void injectNavMenuOptionUpdateDispatcher(BaseSwipeActivity instance,
            NavMenuOptionUpdateDispatcher navMenuOptionUpdateDispatcher) {
        instance.navMenuOptionUpdateDispatcher = navMenuOptionUpdateDispatcher;
    }

    public static void injectNotifyClient( BaseSwipeActivity instance,
            NotificationClient notifyClient) {
        instance.notifyClient = notifyClient;
    }

    public static void injectOffensivePhrasesManager( BaseSwipeActivity instance,
            OffensivePhrasesManager offensivePhrasesManager) {
        instance.offensivePhrasesManager = offensivePhrasesManager;
    }

    public static void injectPierToPier( BaseSwipeActivity instance,
            PierToPier pierToPier) {
        instance.pierToPier = pierToPier;
    }

    public static void injectRtnManager( BaseSwipeActivity instance,
            RtnManager rtnManager) {
        instance.rtnManager = rtnManager;
    }

    public static void injectScopeManager( BaseSwipeActivity instance,
            DispatcherProvider scopeManager) {
        // Writes the DispatcherProvider into the field named scopeManager.
        instance.scopeManager = scopeManager;
    }

    public static void injectSessionManager( BaseSwipeActivity instance,
            SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectUserId( BaseSwipeActivity instance,
            UserIdProvider userIdProvider) {
        // Writes the provider object, not a resolved user id, into the userIdProvider field.
        instance.userIdProvider = userIdProvider;
    }
}
