/*
 * Supplies a CommunitiesCleanupTask by resolving the single UIKitFacade provider in get() and
 * passing it to the module's provideLoginCommunitiesUserUseCase through a null-checked static
 * helper.
 */
package app.communities.di;

import com.elvodex.communities.domain.CommunitiesCleanupTask;
import uikit.facade.UIKitFacade;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a CommunitiesCleanupTask from CommunitiesModule2.provideLoginCommunitiesUserUseCase. Its
 * only dependency is a UIKitFacade.
 */
public final class LoginCommunitiesUserUseCaseFactory implements Factory<CommunitiesCleanupTask> {
  private final CommunitiesModule2 module;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  public LoginCommunitiesUserUseCaseFactory(CommunitiesModule2 module,
      Provider<UIKitFacade> sendBirdAdapterProvider) {
    this.module = module;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
  }

  @Override
  public CommunitiesCleanupTask get() {
    // The facade is fetched anew on every call; whether it is the same object each time depends on
    // the provider passed to the constructor.
    return provideLoginCommunitiesUserUseCase(module, sendBirdAdapterProvider.get());
  }

  public static CommunitiesCleanupTask provideLoginCommunitiesUserUseCase(CommunitiesModule2 instance,
      UIKitFacade sendBirdAdapter) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginCommunitiesUserUseCase(sendBirdAdapter));
  }
}
