/*
 * Dagger factory that builds a CommunitiesGroupChannelHandler. get() pulls a UIKitFacade from its
 * provider and hands it, with the stored module, to the static provideCommunitiesDomain, which
 * calls the module's provideCommunitiesDomainDelegate and rejects a null result.
 */
package app.communities.di;

import com.elvodex.communities.domain.CommunitiesGroupChannelHandler;
import uikit.facade.UIKitFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommunitiesDomainFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  public CommunitiesDomainFactory(CommunitiesModule module,
      Provider<UIKitFacade> sendBirdAdapterProvider) {
    this.module = module;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
  }

  public static CommunitiesGroupChannelHandler provideCommunitiesDomain(CommunitiesModule instance,
      UIKitFacade sendBirdAdapter) {
    // Preconditions.checkNotNull throws NullPointerException if the module method returns null, so
    // a missing handler fails at injection time rather than later.
    return Preconditions.checkNotNull(instance.provideCommunitiesDomainDelegate(sendBirdAdapter));
  }

  @Override
  public CommunitiesGroupChannelHandler get() {
    return provideCommunitiesDomain(module, sendBirdAdapterProvider.get());
  }
}
