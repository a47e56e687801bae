/*
 * Fills seventeen dependencies of a PeopleYouMissedActivity from seventeen providers.
 * injectMembers resolves each provider once per call, in a fixed order, and writes each value
 * through a static setter. The first fourteen go through MemberFragmentMembersInjector's setters
 * and the last three through this class's own setters. Fields are written one by one, so a failure
 * part way leaves the earlier fields set and the later ones untouched.
 */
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

import dagger.MembersInjector;

public final class PeopleYouMissedActivityMembersInjector implements MembersInjector<PeopleYouMissedActivity> {
    /**
     * Each field holds a provider, not a value. get() runs on every injectMembers call, so whether
     * the activity gets a shared or a fresh object depends on how that provider was built.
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
     * Supplies a DispatcherProvider, even though the field and its setter are named for a scope
     * manager.
     */
    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

    private final javax.inject.Provider<NotificationClient> notifyClientProvider;

    private final javax.inject.Provider<PierToPier> pierToPierProvider;

    /**
     * A provider of UserIdProvider; its value is passed to
     * MemberFragmentMembersInjector.injectUserId.
     */
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;

    /**
     * Supplies an AnalyticsEventDispatcher, which is passed to injectEventTrackingManager.
     */
    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

    private final javax.inject.Provider<BaseImageLoader> imageLoaderProvider;

    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

    private final javax.inject.Provider<ConnectionNotesHelper> notesHelperProvider;

    /**
     * All seventeen parameter types are distinct, so passing providers in the wrong order fails to
     * compile instead of wiring the wrong dependency.
     */
    public PeopleYouMissedActivityMembersInjector(javax.inject.Provider<SessionManager> sessionManagerProvider,
                                                  javax.inject.Provider<RtnManager> rtnManagerProvider, javax.inject.Provider<MemberManager> memberManagerProvider,
                                                  javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
                                                  javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider,
                                                  javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
                                                  javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                                  javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
                                                  javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
                                                  javax.inject.Provider<NotificationClient> notifyClientProvider, javax.inject.Provider<PierToPier> pierToPierProvider,
                                                  javax.inject.Provider<UserIdProvider> userIdProvider,
                                                  javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider,
                                                  javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
                                                  javax.inject.Provider<BaseImageLoader> imageLoaderProvider,
                                                  javax.inject.Provider<AppConfiguration> appConfigurationProvider,
                                                  javax.inject.Provider<ConnectionNotesHelper> notesHelperProvider) {
        // The constructor only stores providers; nothing is resolved until injectMembers runs.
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
     * Calls get() once on each of the seventeen providers. Calling this twice on the same activity
     * overwrites every field with newly resolved values.
     */
    @Override
    public void injectMembers(PeopleYouMissedActivity instance) {
        // These fourteen setters belong to MemberFragmentMembersInjector and receive this
        // activity, so each setter's parameter type must accept PeopleYouMissedActivity. Changing
        // the activity's supertype can break these calls.
        com.aa.swipe.core.MemberFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectRtnManager(instance, rtnManagerProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectMemberManager(instance, memberManagerProvider.get());
        com.aa.swipe.core.MemberFragmentMembersInjector.injectOffensivePhrasesManager(instance, offensivePhrasesManagerProvider.get());
        // The three consent DAOs are resolved and written in this order: category, partner,
        // partner metadata.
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
        // The last three values go through the setters defined below, after all fourteen
        // MemberFragmentMembersInjector setters have run.
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppConfiguration(instance, appConfigurationProvider.get());
        // Written last, so if any earlier get() throws, notesHelper keeps its previous value.
        injectNotesHelper(instance, notesHelperProvider.get());
    }

    /**
     * Assigns the activity's field directly, so appConfiguration must be visible to this package;
     * the same holds for the two setters below. Being static, each setter can be called without an
     * injector instance.
     */
    public static void injectAppConfiguration(PeopleYouMissedActivity instance,
                                              AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * Stores whatever BaseImageLoader the provider returned, including null.
     */
    public static void injectImageLoader(PeopleYouMissedActivity instance, BaseImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectNotesHelper(PeopleYouMissedActivity instance,
                                         ConnectionNotesHelper notesHelper) {
        instance.notesHelper = notesHelper;
    }
}
