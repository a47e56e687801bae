/*
 * Fills five fields of RtnToastView. injectMembers resolves each provider once per call, in field
 * order, and writes each value through a matching public static helper. Each helper assigns its
 * field directly, so the fields must be visible from this package. The helpers can also be called
 * on their own with values obtained elsewhere.
 */
package com.aa.swipe.rtn;

import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;

import app.dispatchers.DispatcherProvider;

public final class RtnToastViewMembersInjector implements dagger.MembersInjector<RtnToastView> {
  private final javax.inject.Provider<BaseImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepoProvider;

  private final javax.inject.Provider<InteractionsRepository> interactionsRepoProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  private final javax.inject.Provider<MemberManager> memberManagerProvider;

  /**
   * Stores the providers unchecked. A null provider surfaces only as a NullPointerException once
   * injectMembers calls get() on it.
   */
  public RtnToastViewMembersInjector(javax.inject.Provider<BaseImageLoader> imageLoaderProvider,
      javax.inject.Provider<ProfileRepository> profileRepoProvider,
      javax.inject.Provider<InteractionsRepository> interactionsRepoProvider,
      javax.inject.Provider<DispatcherProvider> scopeManagerProvider,
      javax.inject.Provider<MemberManager> memberManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.interactionsRepoProvider = interactionsRepoProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public void injectMembers(RtnToastView instance) {
    // If a get() throws, earlier fields stay set and later ones stay unset, leaving the view
    // partly injected.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectProfileRepo(instance, profileRepoProvider.get());
    injectInteractionsRepo(instance, interactionsRepoProvider.get());
    injectScopeManager(instance, scopeManagerProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
  }

  /**
   * No null check: a null argument is stored as is, as in the other four helpers.
   */
  public static void injectImageLoader(RtnToastView instance, BaseImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectProfileRepo(RtnToastView instance, ProfileRepository profileRepo) {
    instance.profileRepo = profileRepo;
  }

  public static void injectInteractionsRepo(RtnToastView instance,
      InteractionsRepository interactionsRepo) {
    instance.interactionsRepo = interactionsRepo;
  }

  /**
   * Stores a DispatcherProvider in the field named scopeManager.
   */
  public static void injectScopeManager(RtnToastView instance, DispatcherProvider scopeManager) {
    instance.scopeManager = scopeManager;
  }

  public static void injectMemberManager(RtnToastView instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }
}
