/*
 * Dagger members injector that fills seventeen fields of a GroupSpaceActivity from seventeen
 * providers held since construction. On each injectMembers call it queries every provider once, in
 * constructor-argument order, and passes each value to a setter. Fourteen of those setters are
 * static methods of MemberFragmentMembersInjector. The last three are this class's own public
 * static methods, which write the activity's connectionStateHandler, sendBirdAdapter and
 * threadedMessagesRepository fields directly.
 */
package com.aa.swipe.communities.ui.space;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.communities.repositories.ChatMessageRepository2;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;

import app.chat.connection.ChatConnection;
import app.dispatchers.DispatcherProvider;
import uikit.facade.UIKitFacade;

public final class GroupSpaceActivityMembersInjectorFactory implements dagger.MembersInjector<GroupSpaceActivity> {
    /**
     * Each field keeps a provider rather than a value, so a value is fetched on every
     * injectMembers call. Whether that value is a new object each time depends on how its binding
     * is scoped.
     */
    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;
    private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;
    private final javax.inject.Provider<ChatConnection> connectionStateHandlerProvider;
    private final javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider;
    private final javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider;
    private final javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    private final javax.inject.Provider<MemberManager> memberManagerProvider;
    private final javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;
    private final javax.inject.Provider<NotificationClient> notifyClientProvider;
    private final javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;
    private final javax.inject.Provider<PierToPier> pierToPierProvider;
    private final javax.inject.Provider<RtnManager> rtnManagerProvider;
    /**
     * Although named scopeManagerProvider, this supplies a DispatcherProvider; its value is passed
     * to injectScopeManager.
     */
    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;
    private final javax.inject.Provider<UIKitFacade> sendBirdAdapterProvider;
    private final javax.inject.Provider<SessionManager> sessionManagerProvider;
    private final javax.inject.Provider<ChatMessageRepository2> threadedMessagesRepositoryProvider;
    /**
     * This holds a javax Provider of UserIdProvider, and its value is passed to injectUserId.
     */
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    /**
     * Writes the connection straight into the activity field with no null check. The field must be
     * accessible from this package.
     */
    public static void injectConnectionStateHandler(GroupSpaceActivity groupSpaceActivity, ChatConnection chatConnection) {
        groupSpaceActivity.connectionStateHandler = chatConnection;
    }

    /**
     * Same direct write, for the UIKitFacade kept in the activity's sendBirdAdapter field.
     */
    public static void injectSendBirdAdapter(GroupSpaceActivity groupSpaceActivity, UIKitFacade sendBirdAdapter) {
        groupSpaceActivity.sendBirdAdapter = sendBirdAdapter;
    }

    /**
     * Same direct write, for the ChatMessageRepository2. Being static, it needs no instance of
     * this class, which is how injectMembers calls it.
     */
    public static void injectThreadedMessagesRepository(GroupSpaceActivity groupSpaceActivity, ChatMessageRepository2 threadedMessagesRepository) {
        groupSpaceActivity.threadedMessagesRepository = threadedMessagesRepository;
    }

    /**
     * Parameter order follows the order in which injectMembers applies values: the session manager
     * first through the event tracking manager, then the three activity-specific fields. Every
     * parameter is a Provider of a different type, so an argument in the wrong slot does not
     * compile.
     */
    public GroupSpaceActivityMembersInjectorFactory(javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<RtnManager> rtnManagerProvider, javax.inject.Provider<MemberManager> memberManagerProvider, javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider, javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider, javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider, javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider, javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider, javax.inject.Provider<DispatcherProvider> scopeManagerProvider, javax.inject.Provider<NotificationClient> notifyClientProvider, javax.inject.Provider<PierToPier> pierToPierProvider, javax.inject.Provider<UserIdProvider> userIdProvider, javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider, javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider, javax.inject.Provider<UIKitFacade> sendBirdAdapterProvider, javax.inject.Provider<ChatConnection> connectionStateHandlerProvider, javax.inject.Provider<ChatMessageRepository2> threadedMessagesRepositoryProvider) {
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
        this.sendBirdAdapterProvider = sendBirdAdapterProvider;
        this.connectionStateHandlerProvider = connectionStateHandlerProvider;
        this.threadedMessagesRepositoryProvider = threadedMessagesRepositoryProvider;
    }

    /**
     * Providers are read one at a time. If a get() throws, the exception propagates: fields set
     * before it stay set, and later ones are left untouched.
     */
    @Override
    public void injectMembers(GroupSpaceActivity instance) {
        // These fourteen calls reuse MemberFragmentMembersInjector's static setters, so
        // GroupSpaceActivity must be accepted by their parameter types.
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
        // The three values this class has its own setters for are applied last, after every
        // MemberFragmentMembersInjector call.
        injectConnectionStateHandler(instance, connectionStateHandlerProvider.get());
        injectSendBirdAdapter(instance, sendBirdAdapterProvider.get());
        injectThreadedMessagesRepository(instance, threadedMessagesRepositoryProvider.get());
    }
}
