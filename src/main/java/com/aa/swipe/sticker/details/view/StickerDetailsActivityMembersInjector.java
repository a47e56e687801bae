/*
 * Fills a StickerDetailsActivity's app configuration, image loader and notes helper fields from
 * providers held by the injector. The constructor takes seventeen providers and stores each in a
 * matching final field; injectMembers takes a value from the app configuration, image loader and
 * notes helper providers and passes each to its own static setter, in that order.
 */
package com.aa.swipe.sticker.details.view;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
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

import app.dispatchers.DispatcherProvider;
import app.notes.ConnectionNotesHelper;

public final class StickerDetailsActivityMembersInjector implements
    dagger.MembersInjector<StickerDetailsActivity> {
  /**
   * Each provider field is final and set once by the constructor, so one injector always draws
   * from the same providers.
   */
  private final javax.inject.Provider<SessionManager> sessionManagerProvider;

  private final javax.inject.Provider<RtnManager> rtnManagerProvider;

  private final javax.inject.Provider<MemberManager> memberManagerProvider;

  private final javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  private final javax.inject.Provider<NotificationClient> notifyClientProvider;

  private final javax.inject.Provider<PierToPier> pierToPierProvider;

  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;

  private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  private final javax.inject.Provider<BaseImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

  private final javax.inject.Provider<ConnectionNotesHelper> notesHelperProvider;

  /**
   * Takes the providers in a fixed order matching the fields; their types all differ, so a
   * misordered call fails to compile rather than mixing bindings up.
   */
  public StickerDetailsActivityMembersInjector(
      javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<RtnManager> rtnManagerProvider,
      javax.inject.Provider<MemberManager> memberManagerProvider,
      javax.inject.Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      javax.inject.Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      javax.inject.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      javax.inject.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      javax.inject.Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
      javax.inject.Provider<NotificationClient> notifyClientProvider,
      javax.inject.Provider<PierToPier> pierToPierProvider,
      javax.inject.Provider<UserIdProvider> userIdProvider,
      javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider,
      javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider,
      javax.inject.Provider<BaseImageLoader> imageLoaderProvider,
      javax.inject.Provider<AppConfiguration> appConfigurationProvider,
      javax.inject.Provider<ConnectionNotesHelper> notesHelperProvider) {
    // No provider is called here; values are fetched only when injectMembers runs.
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
   * Each get runs once per injection, so injecting two activities asks each provider twice, and
   * whether they share instances depends on the provider.
   */
  @Override
  public void injectMembers(StickerDetailsActivity instance) {
    // Order matters if a get throws: with appConfiguration set first, a failure in the image
    // loader provider leaves appConfiguration set and imageLoader and notesHelper unset.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectNotesHelper(instance, notesHelperProvider.get());
  }

  /**
   * Static so one field can be set without building the injector; it writes the field directly, so
   * appConfiguration must stay visible to this package, and a null value is stored as is.
   */
  public static void injectAppConfiguration(StickerDetailsActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Same direct write as the other setters; a null instance throws NullPointerException before
   * anything is stored.
   */
  public static void injectImageLoader(StickerDetailsActivity instance,
      BaseImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Last of the three writes in injectMembers, so notesHelper is set only when both earlier
   * providers returned without throwing.
   */
  public static void injectNotesHelper(StickerDetailsActivity instance,
      ConnectionNotesHelper notesHelper) {
    instance.notesHelper = notesHelper;
  }
}
