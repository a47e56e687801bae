/*
 * Supplies the UIKitFacade by calling CommunitiesModule.provideSendBirdAdapter with no other
 * inputs. A null result throws instead of being returned.
 */
package app.communities.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import uikit.facade.UIKitFacade;

public final class SendBirdAdapterFactory2 implements Factory {
  private final CommunitiesModule module;

  public SendBirdAdapterFactory2(CommunitiesModule module) {
    this.module = module;
  }

  public static UIKitFacade provideSendBirdAdapter(CommunitiesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendBirdAdapter());
  }

  @Override
  public UIKitFacade get() {
    // Every call asks the module anew.
    return provideSendBirdAdapter(module);
  }
}
