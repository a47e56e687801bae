/*
 * Fills the dependency fields of a RecordPromptAnswerActivity. Fifteen providers arrive through
 * the constructor and are only stored there. injectMembers passes the first fourteen, in the same
 * order, to a MemberFragmentMembersInjector that handles those fields. It then sets prefs itself
 * from the fifteenth provider. No provider's get() runs until injection, so dependencies are
 * resolved per activity, not when the injector is built.
 */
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

public final class RecordPromptAnswerActivity_MembersInjector implements dagger.MembersInjector<RecordPromptAnswerActivity> {
    private final javax.inject.Provider<SessionManager> sessionManagerProvider;
    private final javax.inject.Provider<RtnManager> rtnManagerProvider;
    private final javax.inject.Provider<MemberManager> memberManagerProvider;
    private final javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;
    private final javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider;
    private final javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider;
    private final javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    private final javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;
    /**
     * Holds a DispatcherProvider provider under this field name; it travels in the ninth argument
     * position to MemberFragmentMembersInjector.
     */
    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;
    private final javax.inject.Provider<NotificationClient> notifyClientProvider;
    private final javax.inject.Provider<PierToPier> pierToPierProvider;
    private final javax.inject.Provider<UserIdProvider> userIdProvider;
    /**
     * Holds the ProfileRepository provider; it is forwarded as the thirteenth argument in
     * injectMembers.
     */
    private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;
    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;
    /**
     * The one provider not forwarded to MemberFragmentMembersInjector; injectMembers uses it
     * directly for the prefs field.
     */
    private final javax.inject.Provider<UserPreferenceStore> prefsProvider;

    /**
     * Only stores the providers without calling any of them, so building this injector creates no
     * dependency objects; the parameter order here is the order later forwarded to
     * MemberFragmentMembersInjector.
     */
    public RecordPromptAnswerActivity_MembersInjector(
        final javax.inject.Provider<SessionManager> sessionManagerProvider,
        final javax.inject.Provider<RtnManager> rtnManagerProvider,
        final javax.inject.Provider<MemberManager> memberManagerProvider,
        final javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
        final javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider,
        final javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
        final javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
        final javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
        final javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
        final javax.inject.Provider<NotificationClient> notifyClientProvider,
        final javax.inject.Provider<PierToPier> pierToPierProvider,
        final javax.inject.Provider<UserIdProvider> userIdProvider,
        final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider,
        final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
        final javax.inject.Provider<UserPreferenceStore> prefsProvider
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

    @Override
    public void injectMembers(RecordPromptAnswerActivity instance) {
        // A fresh MemberFragmentMembersInjector is built on every call from the same fourteen
        // provider instances and runs first; prefsProvider is left out of its arguments because
        // this class sets that field on the next line.
        new com.aa.swipe.core.MemberFragmentMembersInjector(sessionManagerProvider, rtnManagerProvider, memberManagerProvider,
            offensivePhrasesManagerProvider, consentCategoryDaoProvider, consentPartnerDaoProvider, consentPartnerMetadataDaoProvider,
            navMenuOptionUpdateDispatcherProvider, scopeManagerProvider, notifyClientProvider, pierToPierProvider, userIdProvider,
            affinityProfileRepoProvider, eventTrackingManagerProvider).injectMembers(instance);
        // prefsProvider.get() is called once per injected activity, so whether activities share
        // one UserPreferenceStore depends on how that provider is scoped.
        injectPrefs(instance, prefsProvider.get());
    }

    /**
     * Static so the assignment can be applied without an injector instance; it writes whatever
     * value it is given straight into the activity's prefs field.
     */
    public static void injectPrefs(RecordPromptAnswerActivity instance, UserPreferenceStore prefs) {
        instance.prefs = prefs;
    }
}
