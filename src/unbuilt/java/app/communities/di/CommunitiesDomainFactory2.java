package app.communities.di;

import android.content.Context;
import app.dispatchers.DispatcherProvider;
import com.elvodex.communities.domain.CommunityTask;
import com.aa.swipe.communities.repositories.GroupSpaceRepository;
import Pi.a_2;
import ti.d_2;
import ti.e_2;
import uikit.facade.UIKitFacade;

/**
 * Builds a CommunityTask from CommunitiesModule2.provideCachedGroupSpacesUseCase. That method
 * needs an Android Context as well as the facade, dispatcher and group-space repository.
 */
public final class CommunitiesDomainFactory2 implements e_2 {
  private final CommunitiesModule2 module;

  private final a_2<Context> contextProvider;

  private final a_2<UIKitFacade> sendBirdAdapterProvider;

  private final a_2<DispatcherProvider> scopeProvider;

  private final a_2<GroupSpaceRepository> getGroupSpacesProvider;

  public CommunitiesDomainFactory2(CommunitiesModule2 module,
      a_2<Context> contextProvider, a_2<UIKitFacade> sendBirdAdapterProvider,
      a_2<DispatcherProvider> scopeProvider,
      a_2<GroupSpaceRepository> getGroupSpacesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.scopeProvider = scopeProvider;
    this.getGroupSpacesProvider = getGroupSpacesProvider;
  }

  /**
   * The argument order must match the module method: context, facade, dispatcher, repository.
   */
  public static CommunityTask provideCommunitiesDomain(CommunitiesModule2 instance,
      Context context, UIKitFacade sendBirdAdapter, DispatcherProvider scope,
      GroupSpaceRepository getGroupSpaces) {
    return d_2.c(instance.provideCachedGroupSpacesUseCase(context, sendBirdAdapter, scope, getGroupSpaces));
  }

  @Override
  public CommunityTask get() {
    return provideCommunitiesDomain(module, contextProvider.get(), sendBirdAdapterProvider.get(), scopeProvider.get(), getGroupSpacesProvider.get());
  }
}
