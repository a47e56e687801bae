/*
 * Dagger factory that produces a MutableChannelStatus by calling the module's
 * provideNewTagRepository with four dependencies. get() resolves a ChannelStatusInfo, a
 * SettingsManager, a DispatcherProvider and a TosRepository from its providers and forwards them
 * through the static provideSettingsRepository, which adds a non-null check on the result. The
 * static method takes ready-made arguments, so it can be used without constructing the factory.
 */
package app.communities.di;

import com.aa.swipe.communities.repositories.TosRepository;
import com.aa.swipe.communities.repositories.MutableChannelStatus;
import com.aa.swipe.communities.repositories.ChannelStatusInfo;
import com.aa.swipe.database.settings.manager.SettingsManager;
import app.dispatchers.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommunitiesSettingsRepositoryFactory implements Factory {
  private final CommunitiesModule module;

  private final Provider<ChannelStatusInfo> dataSourceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<TosRepository> termsRepoProvider;

  public CommunitiesSettingsRepositoryFactory(CommunitiesModule module,
      Provider<ChannelStatusInfo> dataSourceProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<DispatcherProvider> scopeProvider,
      Provider<TosRepository> termsRepoProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.scopeProvider = scopeProvider;
    this.termsRepoProvider = termsRepoProvider;
  }

  public static MutableChannelStatus provideSettingsRepository(CommunitiesModule instance,
      ChannelStatusInfo dataSource, SettingsManager settingsManager, DispatcherProvider scope,
      TosRepository termsRepo) {
    // Arguments pass straight through in the order they arrive, and a null result raises
    // NullPointerException from checkNotNull.
    return Preconditions.checkNotNull(instance.provideNewTagRepository(dataSource, settingsManager, scope, termsRepo));
  }

  @Override
  public MutableChannelStatus get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order:
    // data source, settings manager, dispatcher, then terms repository.
    return provideSettingsRepository(module, dataSourceProvider.get(), settingsManagerProvider.get(), scopeProvider.get(), termsRepoProvider.get());
  }
}
