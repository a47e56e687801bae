/*
 * Dagger factory that builds a ReportDataSourceFactory through NavModule, passing it the two
 * repository providers themselves instead of instances. Because NavModule gets the providers, it
 * decides when, or whether, each repository is actually obtained.
 */
package com.aa.swipe.nav;

import javax.inject.Provider;

import com.aa.swipe.communities.repositories.ReportUserRepository;
import com.aa.swipe.user.injection.ReportDataRepository;
import com.aa.swipe.user.injection.ReportDataSourceFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ReportUserRepositoryFactory implements Factory {
  private final Provider<ReportUserRepository> sendBirdUserReportRepositoryProvider;

  private final Provider<ReportDataRepository> coreDatingReportUserRepositoryProvider;

  public ReportUserRepositoryFactory(
      Provider<ReportUserRepository> sendBirdUserReportRepositoryProvider,
      Provider<ReportDataRepository> coreDatingReportUserRepositoryProvider) {
    this.sendBirdUserReportRepositoryProvider = sendBirdUserReportRepositoryProvider;
    this.coreDatingReportUserRepositoryProvider = coreDatingReportUserRepositoryProvider;
  }

  @Override
  public ReportDataSourceFactory get() {
    // Unlike NavConfigFactory, this calls get on neither provider; both are forwarded unchanged.
    return provideReportUserRepository(sendBirdUserReportRepositoryProvider, coreDatingReportUserRepositoryProvider);
  }

  public static ReportDataSourceFactory provideReportUserRepository(
      Provider<ReportUserRepository> sendBirdUserReportRepositoryProvider,
      Provider<ReportDataRepository> coreDatingReportUserRepositoryProvider) {
    // A null from NavModule fails here with an exception instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(NavModule.INSTANCE.createReportUserRepository(sendBirdUserReportRepositoryProvider, coreDatingReportUserRepositoryProvider));
  }
}
