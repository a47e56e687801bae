/*
 * Assembles a CommunityHomeFeed. get() resolves each of the six providers once per call, in
 * constructor order. The static helper forwards the values unchanged to the module's
 * provideGroupSpaceUpdateUseCase and throws a NullPointerException if that returns null. Nothing
 * is resolved at construction time.
 */
package app.communities.di;

import android.content.Context;
import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.CommunityHomeFeed;
import com.elvodex.communities.domain.CommunitiesGroupChannelHandler;
import com.aa.swipe.communities.repositories.GroupSpaceRepository;
import com.aa.swipe.communities.repositories.SpaceRepository;
import uikit.facade.UIKitFacade;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a CommunityHomeFeed from CommunitiesModule2.provideGroupSpaceUpdateUseCase. It is built
 * from six providers, including a Context and a UIKitFacade.
 */
public final class GroupSpaceUseCaseFactory2 implements Factory<CommunityHomeFeed> {
  /**
   * The same module object serves every call; its method runs again each time get() is invoked.
   */
  private final CommunitiesModule2 module;

  /**
   * The factory does not inspect which kind of Context this provider yields and passes it straight
   * through.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<GroupSpaceRepository> groupSpaceRepositoryProvider;

  private final Provider<SpaceRepository> activeCounterRepositoryProvider;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  /**
   * Resolved last, so it is only requested after the five earlier providers have returned without
   * throwing.
   */
  private final Provider<CommunitiesGroupChannelHandler> groupSpaceHandlerProvider;

  public GroupSpaceUseCaseFactory2(CommunitiesModule2 module,
      Provider<Context> contextProvider, Provider<DispatcherProvider> scopeProvider,
      Provider<GroupSpaceRepository> groupSpaceRepositoryProvider,
      Provider<SpaceRepository> activeCounterRepositoryProvider,
      Provider<UIKitFacade> sendBirdAdapterProvider,
      Provider<CommunitiesGroupChannelHandler> groupSpaceHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.groupSpaceRepositoryProvider = groupSpaceRepositoryProvider;
    this.activeCounterRepositoryProvider = activeCounterRepositoryProvider;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.groupSpaceHandlerProvider = groupSpaceHandlerProvider;
  }

  @Override
  public CommunityHomeFeed get() {
    // Each call repeats all six lookups; the factory keeps no cached CommunityHomeFeed of its own.
    return provideGroupSpaceUpdateUseCase(module, contextProvider.get(), scopeProvider.get(), groupSpaceRepositoryProvider.get(), activeCounterRepositoryProvider.get(), sendBirdAdapterProvider.get(), groupSpaceHandlerProvider.get());
  }

  public static CommunityHomeFeed provideGroupSpaceUpdateUseCase(CommunitiesModule2 instance,
      Context context, DispatcherProvider scope, GroupSpaceRepository groupSpaceRepository,
      SpaceRepository activeCounterRepository, UIKitFacade sendBirdAdapter,
      CommunitiesGroupChannelHandler groupSpaceHandler) {
    // The module method runs before the null check, so any exception the module throws propagates
    // out of get() unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupSpaceUpdateUseCase(context, scope, groupSpaceRepository, activeCounterRepository, sendBirdAdapter, groupSpaceHandler));
  }
}
