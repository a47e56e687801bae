package app.communities.di;

import app.chat.connection.ChatConnectionManager;
import app.chat.connection.SendBirdConnectionManager;
import Pi.a_2;
import ti.d_2;
import ti.e_2;

/**
 * Takes a SendBirdConnectionManager and returns a ChatConnectionManager from
 * provideSendBirdEventHandlerDelegate. CommunitiesUseCaseFactory consumes that type as its
 * stateHandler.
 */
public final class SendBirdEventHandlerFactory2 implements e_2 {
  private final CommunitiesModule module;

  private final a_2<SendBirdConnectionManager> sendBirdEventHandlerProvider;

  public SendBirdEventHandlerFactory2(CommunitiesModule module,
      a_2<SendBirdConnectionManager> sendBirdEventHandlerProvider) {
    this.module = module;
    this.sendBirdEventHandlerProvider = sendBirdEventHandlerProvider;
  }

  public static ChatConnectionManager provideSendBirdEventHandler(CommunitiesModule instance,
      SendBirdConnectionManager sendBirdEventHandler) {
    return d_2.c(instance.provideSendBirdEventHandlerDelegate(sendBirdEventHandler));
  }

  @Override
  public ChatConnectionManager get() {
    return provideSendBirdEventHandler(module, sendBirdEventHandlerProvider.get());
  }
}
