/*
 * Sets the two dependency fields of a MessageNotificationDismissService. The providers come in
 * through the constructor. injectMembers calls each provider's get() once per call and assigns the
 * results through the two static helpers, which subclasses or other code can also use directly.
 */
package com.aa.swipe.push.message;

import app.dispatchers.DispatcherProvider;

import com.aa.swipe.network.domains.interactions.service.MatchInteractionsService;

public final class MessageNotificationDismissService_MembersInjector implements dagger.MembersInjector<MessageNotificationDismissService> {
  private final javax.inject.Provider<MatchInteractionsService> interactionsServiceProvider;

  private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

  public MessageNotificationDismissService_MembersInjector(
      javax.inject.Provider<MatchInteractionsService> interactionsServiceProvider,
      javax.inject.Provider<DispatcherProvider> scopeManagerProvider) {
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public void injectMembers(MessageNotificationDismissService instance) {
    injectInteractionsService(instance, interactionsServiceProvider.get());
    // Each helper writes exactly one field, so the order of these two calls has no effect on the
    // result.
    injectScopeManager(instance, scopeManagerProvider.get());
  }

  public static void injectInteractionsService(MessageNotificationDismissService instance,
      MatchInteractionsService interactionsService) {
    instance.interactionsService = interactionsService;
  }

  /**
   * Writes the given DispatcherProvider into the service's scopeManager field as is; nothing here
   * checks for null.
   */
  public static void injectScopeManager(MessageNotificationDismissService instance,
      DispatcherProvider scopeManager) {
    instance.scopeManager = scopeManager;
  }
}
