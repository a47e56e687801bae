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

/**
 * Holds seventeen providers for GroupSpaceActivity; the static setters write single fields without
 * using them.
 */
public final class GroupSpaceActivityMembersInjectorFactory implements hi.a_2<GroupSpaceActivity> {
    private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;
    private final Pi.a_2<ProfileRepository> affinityProfileRepoProvider;
    private final Pi.a_2<ChatConnection> connectionStateHandlerProvider;
    private final Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider;
    private final Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider;
    private final Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    private final Pi.a_2<MemberManager> memberManagerProvider;
    private final Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;
    private final Pi.a_2<NotificationClient> notifyClientProvider;
    private final Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;
    private final Pi.a_2<PierToPier> pierToPierProvider;
    private final Pi.a_2<RtnManager> rtnManagerProvider;
    private final Pi.a_2<DispatcherProvider> scopeManagerProvider;
    private final Pi.a_2<UIKitFacade> sendBirdAdapterProvider;
    private final Pi.a_2<SessionManager> sessionManagerProvider;
    private final Pi.a_2<ChatMessageRepository2> threadedMessagesRepositoryProvider;
    private final Pi.a_2<UserIdProvider> userIdProvider;

    /**
     * Direct field assignment, so the target field must stay visible in this package; a null
     * argument is stored unchanged.
     */
    public static void injectConnectionStateHandler(GroupSpaceActivity groupSpaceActivity, ChatConnection chatConnection) {
        groupSpaceActivity.connectionStateHandler = chatConnection;
    }

    public static void injectSendBirdAdapter(GroupSpaceActivity groupSpaceActivity, UIKitFacade sendBirdAdapter) {
        groupSpaceActivity.sendBirdAdapter = sendBirdAdapter;
    }

    public static void injectThreadedMessagesRepository(GroupSpaceActivity groupSpaceActivity, ChatMessageRepository2 threadedMessagesRepository) {
        groupSpaceActivity.threadedMessagesRepository = threadedMessagesRepository;
    }

    /**
     * Parameter order differs from field declaration order, so callers must follow this signature.
     * Every provider has a distinct type argument, so passing two in the wrong order fails to
     * compile instead of wiring the wrong dependency.
     */
    public GroupSpaceActivityMembersInjectorFactory(Pi.a_2<SessionManager> sessionManagerProvider, Pi.a_2<RtnManager> rtnManagerProvider, Pi.a_2<MemberManager> memberManagerProvider, Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider, Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider, Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider, Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider, Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider, Pi.a_2<DispatcherProvider> scopeManagerProvider, Pi.a_2<NotificationClient> notifyClientProvider, Pi.a_2<PierToPier> pierToPierProvider, Pi.a_2<UserIdProvider> userIdProvider, Pi.a_2<ProfileRepository> affinityProfileRepoProvider, Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider, Pi.a_2<UIKitFacade> sendBirdAdapterProvider, Pi.a_2<ChatConnection> connectionStateHandlerProvider, Pi.a_2<ChatMessageRepository2> threadedMessagesRepositoryProvider) {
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
}
