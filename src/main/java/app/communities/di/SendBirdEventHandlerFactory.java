/*
 * Dagger factory for ChatConnection. get() resolves a SendBirdConnectionManager and passes it
 * through the static provideEventHandler to the module's provideEventHandlerAdapter, rejecting a
 * null result with NullPointerException.
 */
package app.communities.di;

import app.chat.connection.ChatConnection;
import app.chat.connection.SendBirdConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendBirdEventHandlerFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<SendBirdConnectionManager> sendBirdEventHandlerProvider;

  /**
   * Only the provider is stored. No SendBirdConnectionManager is obtained until get() runs.
   */
  public SendBirdEventHandlerFactory(CommunitiesModule module,
      Provider<SendBirdConnectionManager> sendBirdEventHandlerProvider) {
    this.module = module;
    this.sendBirdEventHandlerProvider = sendBirdEventHandlerProvider;
  }

  public static ChatConnection provideEventHandler(CommunitiesModule instance,
      SendBirdConnectionManager sendBirdEventHandler) {
    return Preconditions.checkNotNull(instance.provideEventHandlerAdapter(sendBirdEventHandler));
  }

  @Override
  public ChatConnection get() {
    return provideEventHandler(module, sendBirdEventHandlerProvider.get());
  }
}
