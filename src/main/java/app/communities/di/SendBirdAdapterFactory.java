/*
 * Dagger factory that converts a UIKitFacade into a SendBirdConnectionManager. get() resolves the
 * facade and passes it through the static provideSendBirdClient to the module's
 * provideSendBirdEventHandler, with a null check on the result.
 */
package app.communities.di;

import app.chat.connection.SendBirdConnectionManager;
import uikit.facade.UIKitFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendBirdAdapterFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  public SendBirdAdapterFactory(CommunitiesModule module,
      Provider<UIKitFacade> sendBirdAdapterProvider) {
    this.module = module;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
  }

  public static SendBirdConnectionManager provideSendBirdClient(CommunitiesModule instance,
      UIKitFacade sendBirdAdapter) {
    // SendBirdEventHandlerFactory takes a SendBirdConnectionManager, the type produced here, as
    // its only input.
    return Preconditions.checkNotNull(instance.provideSendBirdEventHandler(sendBirdAdapter));
  }

  @Override
  public SendBirdConnectionManager get() {
    return provideSendBirdClient(module, sendBirdAdapterProvider.get());
  }
}
