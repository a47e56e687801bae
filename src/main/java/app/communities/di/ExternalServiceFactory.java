/*
 * Supplies the UiKitFragmentFactory produced by CommunitiesModule.provideUiKitFragmentFactory.
 */
package app.communities.di;

import uikit.UiKitFragmentFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Returns whatever provideDefaultSource yields, typed UiKitFragmentFactory. Only the module is needed.
 */
public final class ExternalServiceFactory implements Factory {
  private final CommunitiesModule module;

  public ExternalServiceFactory(CommunitiesModule module) {
    this.module = module;
  }

  public static UiKitFragmentFactory provideExternalService(CommunitiesModule instance) {
    // A null from provideUiKitFragmentFactory surfaces as NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUiKitFragmentFactory());
  }

  @Override
  public UiKitFragmentFactory get() {
    // Every call goes back to the module, with nothing cached here.
    return provideExternalService(module);
  }
}
