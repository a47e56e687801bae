/*
 * Fills the imageLoader field of a PhotoCropActivityV2 for Dagger. The constructor stores fifteen
 * providers, one per dependency type, without calling any of them. injectMembers then draws a
 * BaseImageLoader from imageLoaderProvider and hands it to the static injectImageLoader, which
 * writes the field. This split lets a caller that already holds a loader set the field through the
 * static method alone.
 */
package com.aa.swipe.cropphoto.view;

import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import app.dispatchers.DispatcherProvider;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.session.manager.SessionManager;

public final class PhotoCropActivityMembersInjector implements dagger.MembersInjector<PhotoCropActivityV2> {
  /**
   * Each field holds a provider rather than a value, so no dependency is obtained until that
   * provider's get is called.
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

  /**
   * Every parameter has a distinct type, so an argument in the wrong position fails to compile.
   * Nulls are not checked here and would only surface when that provider is used.
   */
  public PhotoCropActivityMembersInjector(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<RtnManager> rtnManagerProvider,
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
      javax.inject.Provider<BaseImageLoader> imageLoaderProvider) {
    // Only assignments happen here; building the injector calls none of the providers.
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
  }

  @Override
  public void injectMembers(PhotoCropActivityV2 instance) {
    // Calls get on each injection, so injecting two activities makes two requests; whether they
    // share one loader depends on how imageLoaderProvider is scoped. A null imageLoaderProvider
    // throws NullPointerException here.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so imageLoader on PhotoCropActivityV2 cannot be private for this
   * same-package access to compile.
   */
  public static void injectImageLoader(PhotoCropActivityV2 instance, BaseImageLoader imageLoader) {
    // Replaces any loader already set. A null instance throws NullPointerException, while a null
    // loader is stored as given.
    instance.imageLoader = imageLoader;
  }
}
