/*
 * Supplies an EventCallback from CommunitiesModule2.provideCommunitiesSyncUseCase, which takes the
 * chat facade, the session and group-space repositories, a ChatConnectionManager and a
 * DispatcherProvider. The five Provider fields are set once in the constructor. Each get()
 * resolves them and passes the values, with the module, to the static provideCommunitiesUseCase. A
 * null from the module is turned into an exception, so get() never returns null.
 */
package app.communities.di;

import app.chat.connection.ChatConnectionManager;
import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.EventCallback;
import com.aa.swipe.communities.repositories.GroupSpaceRepository;
import com.aa.swipe.communities.repositories.SessionRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import uikit.facade.UIKitFacade;

public final class CommunitiesUseCaseFactory implements Factory {
  private final CommunitiesModule2 module;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  private final Provider<SessionRepository> communitiesUserRepositoryProvider;

  private final Provider<GroupSpaceRepository> communitiesGroupSpaceRepositoryProvider;

  /**
   * Typed as ChatConnectionManager, so whatever the graph binds to that type is injected.
   * SendBirdEventHandlerFactory2 is one factory that yields such a value.
   */
  private final Provider<ChatConnectionManager> stateHandlerProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  public CommunitiesUseCaseFactory(CommunitiesModule2 module,
      Provider<UIKitFacade> sendBirdAdapterProvider,
      Provider<SessionRepository> communitiesUserRepositoryProvider,
      Provider<GroupSpaceRepository> communitiesGroupSpaceRepositoryProvider,
      Provider<ChatConnectionManager> stateHandlerProvider,
      Provider<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.communitiesUserRepositoryProvider = communitiesUserRepositoryProvider;
    this.communitiesGroupSpaceRepositoryProvider = communitiesGroupSpaceRepositoryProvider;
    this.stateHandlerProvider = stateHandlerProvider;
    this.scopeProvider = scopeProvider;
  }

  public static EventCallback provideCommunitiesUseCase(CommunitiesModule2 instance,
      UIKitFacade sendBirdAdapter, SessionRepository communitiesUserRepository,
      GroupSpaceRepository communitiesGroupSpaceRepository, ChatConnectionManager stateHandler,
      DispatcherProvider scope) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommunitiesSyncUseCase(sendBirdAdapter, communitiesUserRepository, communitiesGroupSpaceRepository, stateHandler, scope));
  }

  @Override
  public EventCallback get() {
    // Providers are called in the order listed, and each call triggers a fresh module call.
    return provideCommunitiesUseCase(module, sendBirdAdapterProvider.get(), communitiesUserRepositoryProvider.get(), communitiesGroupSpaceRepositoryProvider.get(), stateHandlerProvider.get(), scopeProvider.get());
  }
}
