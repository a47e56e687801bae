/*
 * Copies fifteen dependencies into a SeeWhoLikedYouFragment's fields. The constructor only stores
 * one javax.inject.Provider per dependency. injectMembers then calls get() on each provider once
 * per call, in a fixed order, and writes each result into the fragment. Two fields are assigned
 * inline. The rest go through public static inject methods, which let other code set a single
 * field on an existing instance without building this injector.
 */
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

public final class WhoLikedYouMembersInjector implements dagger.MembersInjector<SeeWhoLikedYouFragment> {
  /**
   * Each provider is stored as given, and nothing is resolved until injectMembers calls get().
   */
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  private final javax.inject.Provider<NavInstance> navInstanceProvider;

  private final javax.inject.Provider<BaseImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<RtnManager> rtnManagerProvider;

  private final javax.inject.Provider<UserPreferenceStore> prefsProvider;

  private final javax.inject.Provider<FeedbackPresenter> feedbackPresenterProvider;

  private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

  private final javax.inject.Provider<MemberManager> memberManagerProvider;

  private final javax.inject.Provider<InteractionsRepository> interactionsRepoProvider;

  /**
   * Yields a ProfileRepository, which is stored in the fragment's affinityProfileRepo field.
   */
  private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;

  /**
   * Yields a NotesSpotlightState, which is stored in the fragment's notesSpotlightConfigRepository
   * field.
   */
  private final javax.inject.Provider<NotesSpotlightState> notesSpotlightConfigRepositoryProvider;

  /**
   * Yields a CountsProvider object, which injectCounts stores in the fragment's field that is also
   * named countsProvider.
   */
  private final javax.inject.Provider<CountsProvider> countsProvider;

  /**
   * Yields a DispatcherProvider, which injectScope stores in the fragment's field named scope.
   */
  private final javax.inject.Provider<DispatcherProvider> scopeProvider;

  /**
   * Yields an AnalyticsEventDispatcher, which is stored in the fragment's eventTrackingManager
   * field.
   */
  private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final javax.inject.Provider<ConnectionNotesHelper> notesHelperProvider;

  /**
   * No argument is checked for null, so a missing provider only shows up later, as a
   * NullPointerException from its get() in injectMembers.
   */
  public WhoLikedYouMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider,
      javax.inject.Provider<NavInstance> navInstanceProvider, javax.inject.Provider<BaseImageLoader> imageLoaderProvider,
      javax.inject.Provider<RtnManager> rtnManagerProvider, javax.inject.Provider<UserPreferenceStore> prefsProvider,
      javax.inject.Provider<FeedbackPresenter> feedbackPresenterProvider,
      javax.inject.Provider<AppConfiguration> appConfigurationProvider,
      javax.inject.Provider<MemberManager> memberManagerProvider,
      javax.inject.Provider<InteractionsRepository> interactionsRepoProvider,
      javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider,
      javax.inject.Provider<NotesSpotlightState> notesSpotlightConfigRepositoryProvider,
      javax.inject.Provider<CountsProvider> countsProvider, javax.inject.Provider<DispatcherProvider> scopeProvider,
      javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
      javax.inject.Provider<ConnectionNotesHelper> notesHelperProvider) {
    // The parameter order here matches the assignment order in injectMembers. A new dependency
    // needs a parameter, a field and a line in injectMembers.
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
   * Every call re-reads all fifteen providers, and whether a result is new or shared depends on
   * each provider's binding. If one get() throws, the fields set earlier in this order stay set
   * and the later ones are left untouched.
   */
  @Override
  public void injectMembers(SeeWhoLikedYouFragment instance) {
    // These two fields are written directly rather than through static setters. Like every field
    // set here, they must be visible from this package, so making them private breaks this class.
    instance.userIdProvider = userIdProvider.get();
    instance.navInstance = navInstanceProvider.get();
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRtnManager(instance, rtnManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
    injectInteractionsRepo(instance, interactionsRepoProvider.get());
    injectAffinityProfileRepo(instance, affinityProfileRepoProvider.get());
    injectNotesSpotlightConfigRepository(instance, notesSpotlightConfigRepositoryProvider.get());
    injectCounts(instance, countsProvider.get());
    injectScope(instance, scopeProvider.get());
    injectEventTrackingManager(instance, eventTrackingManagerProvider.get());
    injectNotesHelper(instance, notesHelperProvider.get());
  }

  /**
   * Each static setter assigns exactly one field, leaves the others alone and stores whatever
   * value it is given, including null.
   */
  public static void injectAffinityProfileRepo(SeeWhoLikedYouFragment instance,
      ProfileRepository affinityProfileRepo) {
    instance.affinityProfileRepo = affinityProfileRepo;
  }

  public static void injectAppConfiguration(SeeWhoLikedYouFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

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

  public static void injectNotesSpotlightConfigRepository(SeeWhoLikedYouFragment instance,
      NotesSpotlightState notesSpotlightConfigRepository) {
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }

  /**
   * PopupViewMembersInjector has its own injectPrefs that sets the same-named field on a
   * SwlyPopupDialog.
   */
  public static void injectPrefs(SeeWhoLikedYouFragment instance, UserPreferenceStore prefs) {
    instance.prefs = prefs;
  }

  public static void injectRtnManager(SeeWhoLikedYouFragment instance, RtnManager rtnManager) {
    instance.rtnManager = rtnManager;
  }

  public static void injectScope(SeeWhoLikedYouFragment instance, DispatcherProvider scope) {
    instance.scope = scope;
  }
}
