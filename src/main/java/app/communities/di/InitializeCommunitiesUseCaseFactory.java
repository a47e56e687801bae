/*
 * Creates a SessionResetter. get() resolves a Context, a MutableChannelStatus, a
 * SessionRepository, a ChatConnectionManager, a UIKitFacade and a UiKitFragmentFactory. It then
 * calls the module's provideInitializeCommunitiesUseCase through a static helper that rejects a
 * null result. The fields hold providers only, so the six dependencies are looked up on each get()
 * call, not at construction.
 */
package app.communities.di;

import android.content.Context;
import app.chat.connection.ChatConnectionManager;
import com.elvodex.communities.domain.SessionResetter;
import com.aa.swipe.communities.repositories.MutableChannelStatus;
import com.aa.swipe.communities.repositories.SessionRepository;
import uikit.UiKitFragmentFactory;
import uikit.facade.UIKitFacade;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SessionResetter from CommunitiesModule2.provideInitializeCommunitiesUseCase.
 * ConnectCommunitiesUseCaseFactory also takes a SessionResetter provider, so a failure in this
 * binding can surface when that one is built.
 */
public final class InitializeCommunitiesUseCaseFactory implements Factory<SessionResetter> {
  private final CommunitiesModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved second, right after the Context, and passed as the module method's second argument.
   */
  private final Provider<MutableChannelStatus> communitiesConfigRepositoryProvider;

  private final Provider<SessionRepository> communitiesUserRepositoryProvider;

  /**
   * Resolved fourth; a throw from it leaves the facade and fragment factory providers unasked.
   */
  private final Provider<ChatConnectionManager> stateHandlerProvider;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  private final Provider<UiKitFragmentFactory> uiKitFragmentFactoryProvider;

  public InitializeCommunitiesUseCaseFactory(CommunitiesModule2 module,
      Provider<Context> contextProvider,
      Provider<MutableChannelStatus> communitiesConfigRepositoryProvider,
      Provider<SessionRepository> communitiesUserRepositoryProvider,
      Provider<ChatConnectionManager> stateHandlerProvider,
      Provider<UIKitFacade> sendBirdAdapterProvider,
      Provider<UiKitFragmentFactory> uiKitFragmentFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.communitiesConfigRepositoryProvider = communitiesConfigRepositoryProvider;
    this.communitiesUserRepositoryProvider = communitiesUserRepositoryProvider;
    this.stateHandlerProvider = stateHandlerProvider;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.uiKitFragmentFactoryProvider = uiKitFragmentFactoryProvider;
  }

  @Override
  public SessionResetter get() {
    // Each call resolves all six providers again, so repeated get() calls hand the module fresh or
    // shared instances depending on the providers supplied.
    return provideInitializeCommunitiesUseCase(module, contextProvider.get(), communitiesConfigRepositoryProvider.get(), communitiesUserRepositoryProvider.get(), stateHandlerProvider.get(), sendBirdAdapterProvider.get(), uiKitFragmentFactoryProvider.get());
  }

  public static SessionResetter provideInitializeCommunitiesUseCase(CommunitiesModule2 instance,
      Context context, MutableChannelStatus communitiesConfigRepository,
      SessionRepository communitiesUserRepository, ChatConnectionManager stateHandler,
      UIKitFacade sendBirdAdapter, UiKitFragmentFactory uiKitFragmentFactory) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so this
    // binding never yields null to anything that asks it for a SessionResetter.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeCommunitiesUseCase(context, communitiesConfigRepository, communitiesUserRepository, stateHandler, sendBirdAdapter, uiKitFragmentFactory));
  }
}
