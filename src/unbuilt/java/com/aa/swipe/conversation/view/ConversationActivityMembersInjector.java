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
import hi.a_2;
import messagedate.MessageDateParser;
import notes.spotlight.NotesSpotlightState;
import app.dispatchers.DispatcherProvider;

/**
 * Keeps one provider per dependency; the static inject methods below set only four of the
 * activity's fields.
 */
public final class ConversationActivityMembersInjector implements a_2<ConversationActivity> {
  private final Pi.a_2<SessionManager> sessionManagerProvider;

  private final Pi.a_2<RtnManager> rtnManagerProvider;

  private final Pi.a_2<MemberManager> memberManagerProvider;

  private final Pi.a_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Pi.a_2<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Pi.a_2<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Pi.a_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Pi.a_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  /**
   * Holds a DispatcherProvider despite the field name.
   */
  private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

  private final Pi.a_2<NotificationClient> notifyClientProvider;

  private final Pi.a_2<PierToPier> pierToPierProvider;

  private final Pi.a_2<UserIdProvider> userIdProvider;

  private final Pi.a_2<ProfileRepository> affinityProfileRepoProvider;

  private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final Pi.a_2<FeedbackPresenter> feedbackPresenterProvider;

  private final Pi.a_2<NotesSpotlightState> notesSpotlightConfigRepositoryProvider;

  private final Pi.a_2<AppConfiguration> appConfigurationProvider;

  private final Pi.a_2<MessageDateParser> messageReadParserProvider;

  /**
   * Only stores the providers; none is called here, so building this injector asks no provider for
   * a value. Each provider has a different type argument, so swapping two arguments fails to
   * compile.
   */
  public ConversationActivityMembersInjector(Pi.a_2<SessionManager> sessionManagerProvider,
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
      Pi.a_2<FeedbackPresenter> feedbackPresenterProvider,
      Pi.a_2<NotesSpotlightState> notesSpotlightConfigRepositoryProvider,
      Pi.a_2<AppConfiguration> appConfigurationProvider,
      Pi.a_2<MessageDateParser> messageReadParserProvider) {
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

  /**
   * Writes the activity's field directly, so that field must be visible from this package. No null
   * check; a repeat call overwrites the earlier value.
   */
  public static void injectAppConfiguration(ConversationActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Same pattern: the latest call wins, and null is stored as given.
   */
  public static void injectFeedbackPresenter(ConversationActivity instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }

  /**
   * Stores a MessageDateParser into the field named messageReadParser.
   */
  public static void injectMessageReadParser(ConversationActivity instance,
      MessageDateParser messageReadParser) {
    instance.messageReadParser = messageReadParser;
  }

  /**
   * The field is typed NotesSpotlightState; whatever is passed replaces the previous value.
   */
  public static void injectNotesSpotlightConfigRepository(ConversationActivity instance,
      NotesSpotlightState notesSpotlightConfigRepository) {
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }
}
