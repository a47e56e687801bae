package com.aa.swipe.prompts.voice.record_prompt_answer.view;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.notify.NotificationClient;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.analytics.util.UserPreferenceStore;

import app.dispatchers.DispatcherProvider;

/**
 * Injector for RecordPromptAnswerActivity. It keeps one provider per dependency, fifteen in all,
 * stored in the order the constructor takes them.
 */
public final class RecordPromptAnswerActivity_MembersInjector implements hi.a_2<RecordPromptAnswerActivity> {
    private final Pi.a_2<SessionManager> sessionManagerProvider;
    private final Pi.a_2<RtnManager> rtnManagerProvider;
    private final Pi.a_2<MemberManager> memberManagerProvider;
    private final Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;
    private final Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider;
    private final Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider;
    private final Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    private final Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;
    /**
     * Typed DispatcherProvider despite its name, so wire it by type.
     */
    private final Pi.a_2<DispatcherProvider> scopeManagerProvider;
    private final Pi.a_2<NotificationClient> notifyClientProvider;
    private final Pi.a_2<PierToPier> pierToPierProvider;
    private final Pi.a_2<UserIdProvider> userIdProvider;
    /**
     * Typed ProfileRepository, so match it by type, not by name.
     */
    private final Pi.a_2<ProfileRepository> affinityProfileRepoProvider;
    /**
     * Typed AnalyticsEventDispatcher, so match it by type, not by name.
     */
    private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;
    private final Pi.a_2<UserPreferenceStore> prefsProvider;

    /**
     * All fifteen type arguments differ, so passing two providers in the wrong order fails to
     * compile rather than injecting the wrong object.
     */
    public RecordPromptAnswerActivity_MembersInjector(
        final Pi.a_2<SessionManager> sessionManagerProvider,
        final Pi.a_2<RtnManager> rtnManagerProvider,
        final Pi.a_2<MemberManager> memberManagerProvider,
        final Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
        final Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider,
        final Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider,
        final Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
        final Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
        final Pi.a_2<DispatcherProvider> scopeManagerProvider,
        final Pi.a_2<NotificationClient> notifyClientProvider,
        final Pi.a_2<PierToPier> pierToPierProvider,
        final Pi.a_2<UserIdProvider> userIdProvider,
        final Pi.a_2<ProfileRepository> affinityProfileRepoProvider,
        final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider,
        final Pi.a_2<UserPreferenceStore> prefsProvider
    ) {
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
        this.prefsProvider = prefsProvider;
    }

    /**
     * Writes the field directly, so prefs must be visible from this package. It overwrites any
     * earlier value and passes null through unchecked.
     */
    public static void injectPrefs(RecordPromptAnswerActivity instance, UserPreferenceStore prefs) {
        instance.prefs = prefs;
    }
}
