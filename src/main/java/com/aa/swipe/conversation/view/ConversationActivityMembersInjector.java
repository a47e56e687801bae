/*
 * Fills fields of a ConversationActivity from javax.inject providers. The constructor stores one
 * provider per dependency. injectMembers then pulls a value from four of them (app configuration,
 * feedback presenter, notes spotlight state and message date parser) and passes each to a matching
 * static setter. The setters assign the activity's fields directly, so they can also be called on
 * their own with ready values.
 */
package com.aa.swipe.conversation.view;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.notify.NotificationClient;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;

import feedback.FeedbackPresenter;
import dagger.MembersInjector;
import messagedate.MessageDateParser;
import notes.spotlight.NotesSpotlightState;
import app.dispatchers.DispatcherProvider;

/**
 * Each instance is bound to one set of providers, and injectMembers can be applied to any number
 * of activities.
 */
public final class ConversationActivityMembersInjector implements MembersInjector<ConversationActivity> {
  /**
   * Each field holds a provider rather than a value, so each get() call asks the binding afresh.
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
   * The name says scope manager, but the field provides a DispatcherProvider.
   */
  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  private final javax.inject.Provider<NotificationClient> notifyClientProvider;

  private final javax.inject.Provider<PierToPier> pierToPierProvider;

  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  /**
   * The name says affinity profile repo, but the field provides ProfileRepository.
   */
  private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;

  private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final javax.inject.Provider<FeedbackPresenter> feedbackPresenterProvider;

  private final javax.inject.Provider<NotesSpotlightState> notesSpotlightConfigRepositoryProvider;

  private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

  /**
   * The name says message read parser, but the field provides a MessageDateParser.
   */
  private final javax.inject.Provider<MessageDateParser> messageReadParserProvider;

  /**
   * This takes eighteen providers in a fixed order that callers must match, since several share no
   * type check beyond their generic parameter.
   */
  public ConversationActivityMembersInjector(javax.inject.Provider<SessionManager> sessionManagerProvider,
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
      javax.inject.Provider<FeedbackPresenter> feedbackPresenterProvider,
      javax.inject.Provider<NotesSpotlightState> notesSpotlightConfigRepositoryProvider,
      javax.inject.Provider<AppConfiguration> appConfigurationProvider,
      javax.inject.Provider<MessageDateParser> messageReadParserProvider) {
    // Assignments only store the providers; nothing is requested from them here, so construction
    // does not create any dependency.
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
    this.feedbackPresenterProvider = feedbackPresenterProvider;
    this.notesSpotlightConfigRepositoryProvider = notesSpotlightConfigRepositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.messageReadParserProvider = messageReadParserProvider;
  }

  @Override
  public void injectMembers(ConversationActivity instance) {
    // The order is fixed. If the feedback presenter provider throws, appConfiguration is already
    // set but the notes spotlight and message parser fields stay unset.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
    injectNotesSpotlightConfigRepository(instance, notesSpotlightConfigRepositoryProvider.get());
    injectMessageReadParser(instance, messageReadParserProvider.get());
  }

  /**
   * Like every setter here, this writes the field directly, so the field on ConversationActivity
   * must not be private; a null argument is stored as is.
   */
  public static void injectAppConfiguration(ConversationActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectFeedbackPresenter(ConversationActivity instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }

  /**
   * This writes the MessageDateParser into the activity's messageReadParser field.
   */
  public static void injectMessageReadParser(ConversationActivity instance,
      MessageDateParser messageReadParser) {
    instance.messageReadParser = messageReadParser;
  }

  /**
   * The NotesSpotlightState value goes into a field named notesSpotlightConfigRepository.
   */
  public static void injectNotesSpotlightConfigRepository(ConversationActivity instance,
      NotesSpotlightState notesSpotlightConfigRepository) {
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }
}
