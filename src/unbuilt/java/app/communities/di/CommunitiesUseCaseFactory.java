package app.communities.di;

import app.chat.connection.ChatConnectionManager;
import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.EventCallback;
import com.aa.swipe.communities.repositories.GroupSpaceRepository;
import com.aa.swipe.communities.repositories.SessionRepository;
import Pi.a_2;
import ti.d_2;
import ti.e_2;
import uikit.facade.UIKitFacade;

/**
 * Produces an EventCallback from provideCommunitiesSyncUseCase. Its inputs include the
 * SessionRepository and ChatConnectionManager bound by the CommunitiesModule factories.
 */
public final class CommunitiesUseCaseFactory implements e_2 {
  private final CommunitiesModule2 module;

  private final a_2<UIKitFacade> sendBirdAdapterProvider;

  private final a_2<SessionRepository> communitiesUserRepositoryProvider;

  private final a_2<GroupSpaceRepository> communitiesGroupSpaceRepositoryProvider;

  private final a_2<ChatConnectionManager> stateHandlerProvider;

  private final a_2<DispatcherProvider> scopeProvider;

  public CommunitiesUseCaseFactory(CommunitiesModule2 module,
      a_2<UIKitFacade> sendBirdAdapterProvider,
      a_2<SessionRepository> communitiesUserRepositoryProvider,
      a_2<GroupSpaceRepository> communitiesGroupSpaceRepositoryProvider,
      a_2<ChatConnectionManager> stateHandlerProvider,
      a_2<DispatcherProvider> scopeProvider) {
    this.module = module;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.communitiesUserRepositoryProvider = communitiesUserRepositoryProvider;
    this.communitiesGroupSpaceRepositoryProvider = communitiesGroupSpaceRepositoryProvider;
    this.stateHandlerProvider = stateHandlerProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The five parameters have distinct types, so reordering them at the call site is caught by the
   * compiler. The module call must keep this order.
   */
  public static EventCallback provideCommunitiesUseCase(CommunitiesModule2 instance,
      UIKitFacade sendBirdAdapter, SessionRepository communitiesUserRepository,
      GroupSpaceRepository communitiesGroupSpaceRepository, ChatConnectionManager stateHandler,
      DispatcherProvider scope) {
    return d_2.c(instance.provideCommunitiesSyncUseCase(sendBirdAdapter, communitiesUserRepository, communitiesGroupSpaceRepository, stateHandler, scope));
  }

  /**
   * Dependencies are requested left to right on every call, and none are held between calls.
   */
  @Override
  public EventCallback get() {
    return provideCommunitiesUseCase(module, sendBirdAdapterProvider.get(), communitiesUserRepositoryProvider.get(), communitiesGroupSpaceRepositoryProvider.get(), stateHandlerProvider.get(), scopeProvider.get());
  }
}
