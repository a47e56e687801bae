package com.aa.swipe.rtn;

import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;

import app.dispatchers.DispatcherProvider;

/**
 * The static setters write RtnToastView fields directly, so those fields must stay visible to this
 * package. Renaming a field breaks its setter.
 */
public final class RtnToastViewMembersInjector implements hi.a_2<RtnToastView> {
  private final Pi.a_2<BaseImageLoader> imageLoaderProvider;

  private final Pi.a_2<ProfileRepository> profileRepoProvider;

  private final Pi.a_2<InteractionsRepository> interactionsRepoProvider;

  /**
   * Typed DispatcherProvider, and injected into RtnToastView.scopeManager.
   */
  private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

  private final Pi.a_2<MemberManager> memberManagerProvider;

  public RtnToastViewMembersInjector(Pi.a_2<BaseImageLoader> imageLoaderProvider,
      Pi.a_2<ProfileRepository> profileRepoProvider,
      Pi.a_2<InteractionsRepository> interactionsRepoProvider,
      Pi.a_2<DispatcherProvider> scopeManagerProvider,
      Pi.a_2<MemberManager> memberManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.interactionsRepoProvider = interactionsRepoProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  /**
   * None of the setters checks for null. Whatever is passed is stored.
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

  public static void injectScopeManager(RtnToastView instance, DispatcherProvider scopeManager) {
    instance.scopeManager = scopeManager;
  }

  public static void injectMemberManager(RtnToastView instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }
}
