/*
 * Supplies a ChatConnectionManager by passing a SendBirdConnectionManager to
 * CommunitiesModule.provideSendBirdEventHandlerDelegate. get() resolves the one provider and
 * delegates to the static provideSendBirdEventHandler, which null-checks the module result.
 */
package app.communities.di;

import app.chat.connection.ChatConnectionManager;
import app.chat.connection.SendBirdConnectionManager;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SendBirdEventHandlerFactory2 implements Factory {
  private final CommunitiesModule module;

  private final Provider<SendBirdConnectionManager> sendBirdEventHandlerProvider;

  public SendBirdEventHandlerFactory2(CommunitiesModule module,
      Provider<SendBirdConnectionManager> sendBirdEventHandlerProvider) {
    this.module = module;
    this.sendBirdEventHandlerProvider = sendBirdEventHandlerProvider;
  }

  public static ChatConnectionManager provideSendBirdEventHandler(CommunitiesModule instance,
      SendBirdConnectionManager sendBirdEventHandler) {
    // The concrete SendBirdConnectionManager goes in, and the module's return is exposed only as
    // ChatConnectionManager, the type CommunitiesUseCaseFactory requests.
    return Preconditions.checkNotNullFromProvides(instance.provideSendBirdEventHandlerDelegate(sendBirdEventHandler));
  }

  @Override
  public ChatConnectionManager get() {
    return provideSendBirdEventHandler(module, sendBirdEventHandlerProvider.get());
  }
}
