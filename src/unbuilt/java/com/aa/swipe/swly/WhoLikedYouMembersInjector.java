package com.aa.swipe.swly;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.analytics.util.UserPreferenceStore;

import app.dispatchers.DispatcherProvider;
import feedback.FeedbackPresenter;
import navigation.NavInstance;
import app.notes.ConnectionNotesHelper;
import notes.spotlight.NotesSpotlightState;

/**
 * Sets the dependencies of a SeeWhoLikedYouFragment by writing its fields directly. Every target
 * field must therefore stay non-private, visible from this package, and keep the type used here.
 */
public final class WhoLikedYouMembersInjector implements hi.a_2<SeeWhoLikedYouFragment> {
  private final Pi.a_2<UserIdProvider> userIdProvider;

  private final Pi.a_2<NavInstance> navInstanceProvider;

  private final Pi.a_2<BaseImageLoader> imageLoaderProvider;

  private final Pi.a_2<RtnManager> rtnManagerProvider;

  private final Pi.a_2<UserPreferenceStore> prefsProvider;

  private final Pi.a_2<FeedbackPresenter> feedbackPresenterProvider;

  private final Pi.a_2<AppConfiguration> appConfigurationProvider;

  private final Pi.a_2<MemberManager> memberManagerProvider;

  private final Pi.a_2<InteractionsRepository> interactionsRepoProvider;

  private final Pi.a_2<ProfileRepository> affinityProfileRepoProvider;

  private final Pi.a_2<NotesSpotlightState> notesSpotlightConfigRepositoryProvider;

  private final Pi.a_2<CountsProvider> countsProvider;

  private final Pi.a_2<DispatcherProvider> scopeProvider;

  private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final Pi.a_2<ConnectionNotesHelper> notesHelperProvider;

  /**
   * Only stores the providers. Nothing is fetched from them here, so building this object creates
   * no dependencies.
   */
  public WhoLikedYouMembersInjector(Pi.a_2<UserIdProvider> userIdProvider,
      Pi.a_2<NavInstance> navInstanceProvider, Pi.a_2<BaseImageLoader> imageLoaderProvider,
      Pi.a_2<RtnManager> rtnManagerProvider, Pi.a_2<UserPreferenceStore> prefsProvider,
      Pi.a_2<FeedbackPresenter> feedbackPresenterProvider,
      Pi.a_2<AppConfiguration> appConfigurationProvider,
      Pi.a_2<MemberManager> memberManagerProvider,
      Pi.a_2<InteractionsRepository> interactionsRepoProvider,
      Pi.a_2<ProfileRepository> affinityProfileRepoProvider,
      Pi.a_2<NotesSpotlightState> notesSpotlightConfigRepositoryProvider,
      Pi.a_2<CountsProvider> countsProvider, Pi.a_2<DispatcherProvider> scopeProvider,
      Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider,
      Pi.a_2<ConnectionNotesHelper> notesHelperProvider) {
    this.userIdProvider = userIdProvider;
    this.navInstanceProvider = navInstanceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.rtnManagerProvider = rtnManagerProvider;
    this.prefsProvider = prefsProvider;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.interactionsRepoProvider = interactionsRepoProvider;
    this.affinityProfileRepoProvider = affinityProfileRepoProvider;
    this.notesSpotlightConfigRepositoryProvider = notesSpotlightConfigRepositoryProvider;
    this.countsProvider = countsProvider;
    this.scopeProvider = scopeProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.notesHelperProvider = notesHelperProvider;
  }

  /**
   * Each injectX method assigns exactly one field and checks nothing. Passing null leaves that
   * field null, and calling one twice overwrites the earlier value. They touch separate fields, so
   * their order does not matter.
   */
  public static void injectAffinityProfileRepo(SeeWhoLikedYouFragment instance,
      ProfileRepository affinityProfileRepo) {
    instance.affinityProfileRepo = affinityProfileRepo;
  }

  public static void injectAppConfiguration(SeeWhoLikedYouFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * The method is named injectCounts, but what it writes is the fragment's countsProvider field.
   */
  public static void injectCounts(SeeWhoLikedYouFragment instance, CountsProvider countsProvider) {
    instance.countsProvider = countsProvider;
  }

  public static void injectEventTrackingManager(SeeWhoLikedYouFragment instance,
      AnalyticsEventDispatcher eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }

  public static void injectFeedbackPresenter(SeeWhoLikedYouFragment instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }

  public static void injectImageLoader(SeeWhoLikedYouFragment instance,
      BaseImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectInteractionsRepo(SeeWhoLikedYouFragment instance,
      InteractionsRepository interactionsRepo) {
    instance.interactionsRepo = interactionsRepo;
  }

  public static void injectMemberManager(SeeWhoLikedYouFragment instance,
      MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectNotesHelper(SeeWhoLikedYouFragment instance,
      ConnectionNotesHelper notesHelper) {
    instance.notesHelper = notesHelper;
  }

  /**
   * A NotesSpotlightState is stored in the field named notesSpotlightConfigRepository; the field's
   * name does not match its type.
   */
  public static void injectNotesSpotlightConfigRepository(SeeWhoLikedYouFragment instance,
      NotesSpotlightState notesSpotlightConfigRepository) {
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }

  public static void injectPrefs(SeeWhoLikedYouFragment instance, UserPreferenceStore prefs) {
    instance.prefs = prefs;
  }

  public static void injectRtnManager(SeeWhoLikedYouFragment instance, RtnManager rtnManager) {
    instance.rtnManager = rtnManager;
  }

  /**
   * The scope field is typed DispatcherProvider, so whatever dispatcher provider is passed here is
   * what the fragment receives as scope.
   */
  public static void injectScope(SeeWhoLikedYouFragment instance, DispatcherProvider scope) {
    instance.scope = scope;
  }
}
