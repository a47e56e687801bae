package com.aa.swipe.upwardslowdown.peoplemissed.view;

import app.dispatchers.DispatcherProvider;
import app.notes.ConnectionNotesHelper;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.notify.NotificationClient;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;

import hi.a_2;

/**
 * Holds one provider for each of the activity's seventeen dependencies. The constructor stores
 * each one as given, without null checks.
 */
public final class PeopleYouMissedActivityMembersInjector implements a_2<PeopleYouMissedActivity> {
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

    private final Pi.a_2<BaseImageLoader> imageLoaderProvider;

    private final Pi.a_2<AppConfiguration> appConfigurationProvider;

    private final Pi.a_2<ConnectionNotesHelper> notesHelperProvider;

    /**
     * Every parameter has a distinct type argument, so reordering the arguments at a call site
     * fails to compile instead of storing the wrong provider.
     */
    public PeopleYouMissedActivityMembersInjector(Pi.a_2<SessionManager> sessionManagerProvider,
                                                  Pi.a_2<RtnManager> rtnManagerProvider, Pi.a_2<MemberManager> memberManagerProvider,
                                                  Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
                                                  Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider,
                                                  Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider,
                                                  Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                                  Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
                                                  Pi.a_2<DispatcherProvider> scopeManagerProvider,
                                                  Pi.a_2<NotificationClient> notifyClientProvider, Pi.a_2<PierToPier> pierToPierProvider,
                                                  Pi.a_2<UserIdProvider> userIdProvider,
                                                  Pi.a_2<ProfileRepository> affinityProfileRepoProvider,
                                                  Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider,
                                                  Pi.a_2<BaseImageLoader> imageLoaderProvider,
                                                  Pi.a_2<AppConfiguration> appConfigurationProvider,
                                                  Pi.a_2<ConnectionNotesHelper> notesHelperProvider) {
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
        this.imageLoaderProvider = imageLoaderProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.notesHelperProvider = notesHelperProvider;
    }

    /**
     * These static setters write straight into the activity's fields. Those fields must therefore
     * be visible from this package, and each call replaces the earlier value.
     */
    public static void injectAppConfiguration(PeopleYouMissedActivity instance,
                                              AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * The image loader is stored as passed, null included; nothing here checks it.
     */
    public static void injectImageLoader(PeopleYouMissedActivity instance, BaseImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * The notes helper follows the same rule: the last call wins and the argument is not checked.
     */
    public static void injectNotesHelper(PeopleYouMissedActivity instance,
                                         ConnectionNotesHelper notesHelper) {
        instance.notesHelper = notesHelper;
    }
}
