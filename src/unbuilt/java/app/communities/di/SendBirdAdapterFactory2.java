package app.communities.di;

import ti.d_2;
import ti.e_2;
import uikit.facade.UIKitFacade;

/**
 * Has no dependencies. Each get() calls provideSendBirdAdapter on the module again.
 */
public final class SendBirdAdapterFactory2 implements e_2 {
  private final CommunitiesModule module;

  public SendBirdAdapterFactory2(CommunitiesModule module) {
    this.module = module;
  }

  public static UIKitFacade provideSendBirdAdapter(CommunitiesModule instance) {
    return d_2.c(instance.provideSendBirdAdapter());
  }

  @Override
  public UIKitFacade get() {
    return provideSendBirdAdapter(module);
  }
}
