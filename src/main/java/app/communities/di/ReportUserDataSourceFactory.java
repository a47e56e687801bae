/*
 * Builds a MentionSuggestionProvider from a ReportUserModule rather than CommunitiesModule2. get()
 * resolves a dispatcher, a UI kit facade and a report-user repository. The static helper passes
 * them to the module's provideReportUserRepository and rejects a null result.
 */
package app.communities.di;

import app.dispatchers.DispatcherProvider;
import com.aa.swipe.communities.repositories.MentionSuggestionProvider;
import com.aa.swipe.communities.repositories.ReportUserRepository;
import uikit.facade.UIKitFacade;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A Dagger Factory whose get() may be called many times; it never caches the value it returns.
 */
public final class ReportUserDataSourceFactory implements Factory<MentionSuggestionProvider> {
  private final ReportUserModule module;

  private final Provider<DispatcherProvider> scopeProvider;

  private final Provider<UIKitFacade> sendBirdAdapterProvider;

  private final Provider<ReportUserRepository> reportUserRepoProvider;

  public ReportUserDataSourceFactory(ReportUserModule module,
      Provider<DispatcherProvider> scopeProvider,
      Provider<UIKitFacade> sendBirdAdapterProvider,
      Provider<ReportUserRepository> reportUserRepoProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.sendBirdAdapterProvider = sendBirdAdapterProvider;
    this.reportUserRepoProvider = reportUserRepoProvider;
  }

  @Override
  public MentionSuggestionProvider get() {
    // All three providers are resolved again on each call, in constructor order.
    return provideReportUserRepository(module, scopeProvider.get(), sendBirdAdapterProvider.get(), reportUserRepoProvider.get());
  }

  public static MentionSuggestionProvider provideReportUserRepository(ReportUserModule instance,
      DispatcherProvider scope, UIKitFacade sendBirdAdapter, ReportUserRepository reportUserRepo) {
    // A null from the module method becomes a NullPointerException rather than a returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideReportUserRepository(scope, sendBirdAdapter, reportUserRepo));
  }
}
