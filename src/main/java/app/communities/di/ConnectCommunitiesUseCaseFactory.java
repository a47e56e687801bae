/*
 * Produces a SyncFlagStore for Dagger. get() resolves six providers and hands the results, in the
 * same order, to the module's provideConnectionUseCase through a static helper. The helper wraps
 * the module call in a null check, so a null return becomes an exception instead of a stored null.
 * The fields keep providers, so construction resolves nothing. The SessionResetter and
 * CommunitiesCleanupTask, types that InitializeCommunitiesUseCaseFactory and
 * LoginCommunitiesUserUseCaseFactory also supply, are only requested when get() is called.
 */
package app.communities.di;

import app.chat.connection.ChatConnection;
import app.dispatchers.DispatcherProvider;
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;
import com.elvodex.communities.domain.CommunitiesCleanupTask;
import com.elvodex.communities.domain.SessionResetter;
import com.elvodex.communities.domain.SyncFlagStore;
import com.aa.swipe.network.id.UserIdProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SyncFlagStore from CommunitiesModule2.provideConnectionUseCase. It combines a
 * SessionResetter and a CommunitiesCleanupTask with a ChatConnection, a DispatcherProvider, a
 * UserIdProvider and an AnalyticsEventDispatcher.
 */
public final class ConnectCommunitiesUseCaseFactory implements Factory<SyncFlagStore> {
  private final CommunitiesModule2 module;

  /**
   * Asked first in get(); a failure here stops the other five providers from being resolved.
   */
  private final Provider<SessionResetter> initializeCommunitiesUseCaseProvider;

  private final Provider<CommunitiesCleanupTask> loginCommunitiesUserUseCaseProvider;

  private final Provider<ChatConnection> connectionStateHandlerProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<UserIdProvider> userIdProvider;

  private final Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

  public ConnectCommunitiesUseCaseFactory(CommunitiesModule2 module,
      Provider<SessionResetter> initializeCommunitiesUseCaseProvider,
      Provider<CommunitiesCleanupTask> loginCommunitiesUserUseCaseProvider,
      Provider<ChatConnection> connectionStateHandlerProvider,
      Provider<DispatcherProvider> scopeProvider, Provider<UserIdProvider> userIdProvider,
      Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider) {
    this.module = module;
    this.initializeCommunitiesUseCaseProvider = initializeCommunitiesUseCaseProvider;
    this.loginCommunitiesUserUseCaseProvider = loginCommunitiesUserUseCaseProvider;
    this.connectionStateHandlerProvider = connectionStateHandlerProvider;
    this.scopeProvider = scopeProvider;
    this.userIdProvider = userIdProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
  }

  @Override
  public SyncFlagStore get() {
    // Arguments are resolved left to right, so this order fixes the order in which the six
    // dependencies are looked up on each call.
    return provideConnectionUseCase(module, initializeCommunitiesUseCaseProvider.get(), loginCommunitiesUserUseCaseProvider.get(), connectionStateHandlerProvider.get(), scopeProvider.get(), userIdProvider.get(), eventTrackingManagerProvider.get());
  }

  public static SyncFlagStore provideConnectionUseCase(CommunitiesModule2 instance,
      SessionResetter initializeCommunitiesUseCase,
      CommunitiesCleanupTask loginCommunitiesUserUseCase,
      ChatConnection connectionStateHandler, DispatcherProvider scope, UserIdProvider userId,
      AnalyticsEventDispatcher eventTrackingManager) {
    // Passing the module's result through checkNotNullFromProvides makes get() fail with a
    // NullPointerException rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionUseCase(initializeCommunitiesUseCase, loginCommunitiesUserUseCase, connectionStateHandler, scope, userId, eventTrackingManager));
  }
}
