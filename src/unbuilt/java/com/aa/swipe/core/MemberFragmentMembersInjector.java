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

/**
 * Despite the class name, every target is a BaseSwipeActivity. Each static method writes exactly
 * one field directly, so those fields must stay visible to this package; none checks for null, and
 * since no setter touches another's field, they can run in any order.
 */
public final class MemberFragmentMembersInjector implements hi.a_2<BaseSwipeActivity> {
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

    /**
     * Only stores the fourteen providers; nothing is resolved here, so building this object
     * reaches no session, database or network code.
     */
    public MemberFragmentMembersInjector(Pi.a_2<SessionManager> sessionManagerProvider,
            Pi.a_2<RtnManager> rtnManagerProvider,
            Pi.a_2<MemberManager> memberManagerProvider,
            Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider,
            Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider,
            Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
            Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
            Pi.a_2<DispatcherProvider> scopeManagerProvider, Pi.a_2<NotificationClient> notifyClientProvider,
            Pi.a_2<PierToPier> pierToPierProvider,
            Pi.a_2<UserIdProvider> userIdProvider,
            Pi.a_2<ProfileRepository> affinityProfileRepoProvider,
            Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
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

    public static void injectAffinityProfileRepo(BaseSwipeActivity instance,
            ProfileRepository affinityProfileRepo) {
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

    /**
     * The name is the field's, not the type's: eventTrackingManager receives an
     * AnalyticsEventDispatcher.
     */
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

    /**
     * Likewise, scopeManager holds a DispatcherProvider; renaming the activity field means
     * renaming this setter's assignment too.
     */
    public static void injectScopeManager( BaseSwipeActivity instance,
            DispatcherProvider scopeManager) {
        instance.scopeManager = scopeManager;
    }

    public static void injectSessionManager( BaseSwipeActivity instance,
            SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    /**
     * Named for the user id, but the field it sets is userIdProvider; renaming either side must
     * keep the pair in step.
     */
    public static void injectUserId( BaseSwipeActivity instance,
            UserIdProvider userIdProvider) {
        instance.userIdProvider = userIdProvider;
    }
}
