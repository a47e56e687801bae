package com.aa.swipe.nav;

import Pi.a_2;

import com.aa.swipe.communities.repositories.ReportUserRepository;
import com.aa.swipe.user.injection.ReportDataRepository;
import com.aa.swipe.user.injection.ReportRepository;

import ti.d_2;
import ti.e_2;

public final class ReportUserRepositoryFactory implements e_2 {
  private final a_2<ReportUserRepository> sendBirdUserReportRepositoryProvider;

  private final a_2<ReportDataRepository> coreDatingReportUserRepositoryProvider;

  public ReportUserRepositoryFactory(
      a_2<ReportUserRepository> sendBirdUserReportRepositoryProvider,
      a_2<ReportDataRepository> coreDatingReportUserRepositoryProvider) {
    this.sendBirdUserReportRepositoryProvider = sendBirdUserReportRepositoryProvider;
    this.coreDatingReportUserRepositoryProvider = coreDatingReportUserRepositoryProvider;
  }

  @Override
  public ReportRepository get() {
    // Passes the providers themselves, not their values, so NavModule decides which repository to
    // obtain, and when.
    return provideReportUserRepository(sendBirdUserReportRepositoryProvider, coreDatingReportUserRepositoryProvider);
  }

  public static ReportRepository provideReportUserRepository(
      a_2<ReportUserRepository> sendBirdUserReportRepositoryProvider,
      a_2<ReportDataRepository> coreDatingReportUserRepositoryProvider) {
    // Neither provider is called here; any resolution happens inside createReportUserRepository.
    return d_2.c(NavModule.INSTANCE.createReportUserRepository(sendBirdUserReportRepositoryProvider, coreDatingReportUserRepositoryProvider));
  }
}
