/*
 * Fills the injected fields of a CommunitiesContainerFragment from four providers. injectMembers
 * asks each provider for a value in a fixed order and assigns it. The user id provider is set
 * directly, and the other three go through public static helpers, which let other code set a
 * single field without building the whole injector.
 */
package com.aa.swipe.communities.ui.container;

import com.elvodex.communities.domain.SyncFlagStore;
import com.aa.swipe.core.configuration.ConfigManager;
import com.aa.swipe.network.id.UserIdProvider;

import uikit.facade.UIKitFacade;

public final class CommunitiesContainerFragmentMembersInjector implements dagger.MembersInjector<CommunitiesContainerFragment> {
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  private final javax.inject.Provider<UIKitFacade> sendBirdAdapterProvider;

  private final javax.inject.Provider<SyncFlagStore> joinCommunitiesUseCaseProvider;

  private final javax.inject.Provider<ConfigManager> configManagerProvider;

  public CommunitiesContainerFragmentMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider,
      javax.inject.Provider<UIKitFacade> sendBirdAdapterProvider,
      javax.inject.Provider<SyncFlagStore> joinCommunitiesUseCaseProvider,
      javax.inject.Provider<ConfigManager> configManagerProvider) {
    this.userIdProvider = userIdProvider;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.joinCommunitiesUseCaseProvider = joinCommunitiesUseCaseProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public void injectMembers(CommunitiesContainerFragment instance) {
    // Each call to injectMembers requests a value from every provider; whether that is a new
    // instance depends on how each provider is scoped.
    instance.userIdProvider = userIdProvider.get();
    injectSendBirdAdapter(instance, sendBirdAdapterProvider.get());
    injectJoinCommunitiesUseCase(instance, joinCommunitiesUseCaseProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Writes the field with no check, so a null argument is stored as given.
   */
  public static void injectConfigManager(CommunitiesContainerFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectJoinCommunitiesUseCase(CommunitiesContainerFragment instance,
      SyncFlagStore joinCommunitiesUseCase) {
    instance.joinCommunitiesUseCase = joinCommunitiesUseCase;
  }

  public static void injectSendBirdAdapter(CommunitiesContainerFragment instance,
      UIKitFacade sendBirdAdapter) {
    instance.sendBirdAdapter = sendBirdAdapter;
  }
}
