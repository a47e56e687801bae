/*
 * Supplies a CommunityTask from CommunitiesModule2.provideCachedGroupSpacesUseCase, fed with a
 * Context, a UIKitFacade, a DispatcherProvider and a GroupSpaceRepository. get() resolves the four
 * Provider fields and delegates to the static provideCommunitiesDomain, which calls the module and
 * rejects a null result.
 */
package app.communities.di;

import android.content.Context;
import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.CommunityTask;
import com.aa.swipe.communities.repositories.GroupSpaceRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import uikit.facade.UIKitFacade;

public final class CommunitiesDomainFactory2 implements Factory {
  private final CommunitiesModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<GroupSpaceRepository> getGroupSpacesProvider;

  public CommunitiesDomainFactory2(CommunitiesModule2 module,
      Provider<Context> contextProvider, Provider<UIKitFacade> sendBirdAdapterProvider,
      Provider<DispatcherProvider> scopeProvider,
      Provider<GroupSpaceRepository> getGroupSpacesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.scopeProvider = scopeProvider;
    this.getGroupSpacesProvider = getGroupSpacesProvider;
  }

  /**
   * Arguments reach the module unchanged. If provideCachedGroupSpacesUseCase returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static CommunityTask provideCommunitiesDomain(CommunitiesModule2 instance,
      Context context, UIKitFacade sendBirdAdapter, DispatcherProvider scope,
      GroupSpaceRepository getGroupSpaces) {
    return Preconditions.checkNotNullFromProvides(instance.provideCachedGroupSpacesUseCase(context, sendBirdAdapter, scope, getGroupSpaces));
  }

  @Override
  public CommunityTask get() {
    // Each call resolves all four providers afresh in argument order and asks the module again.
    // Nothing is cached in this class.
    return provideCommunitiesDomain(module, contextProvider.get(), sendBirdAdapterProvider.get(), scopeProvider.get(), getGroupSpacesProvider.get());
  }
}
