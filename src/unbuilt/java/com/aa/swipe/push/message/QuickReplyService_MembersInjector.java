/*
 * Fills a QuickReplyService's dependencies from Dagger providers: injectMembers takes one value
 * from each provider and passes it to the matching static setter, which writes the field directly.
 * The setters can also be called alone.
 */
package com.aa.swipe.push.message;

import app.dispatchers.DispatcherProvider;

import com.aa.swipe.network.domains.interactions.service.MatchInteractionsService;

/**
 * Same shape as the dismiss-service injector. The static setters assign QuickReplyService fields
 * directly, so those fields must be visible from this package.
 */
public final class QuickReplyService_MembersInjector implements dagger.MembersInjector<QuickReplyService> {
  private final javax.inject.Provider<MatchInteractionsService> serviceProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  public QuickReplyService_MembersInjector(javax.inject.Provider<MatchInteractionsService> serviceProvider,
      javax.inject.Provider<DispatcherProvider> scopeManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public void injectMembers(QuickReplyService instance) {
    // Calls get() on each provider at injection time; whether the values are shared depends on
    // provider scope. service is set before scopeManager.
    injectService(instance, serviceProvider.get());
    injectScopeManager(instance, scopeManagerProvider.get());
  }

  public static void injectScopeManager(QuickReplyService instance, DispatcherProvider scopeManager)
      {
    // No null check: a null argument is stored as is.
    instance.scopeManager = scopeManager;
  }

  public static void injectService(QuickReplyService instance,
      MatchInteractionsService service) {
    instance.service = service;
  }
}
