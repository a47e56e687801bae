/*
 * Copies dependencies from providers into a BrandSurveyFragment's fields. injectMembers takes a
 * fresh DispatcherProvider from scopeProvider on each call and stores it through the static
 * helper.
 */
package com.aa.swipe.onboarding.survey.view;

import com.aa.swipe.network.id.UserIdProvider;

import dagger.MembersInjector;

public final class SurveyFragment_MembersInjector implements MembersInjector<BrandSurveyFragment> {

    private final javax.inject.Provider<UserIdProvider> userIdProvider;
    private final javax.inject.Provider<app.dispatchers.DispatcherProvider> scopeProvider;

    public SurveyFragment_MembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider,
                                                    javax.inject.Provider<app.dispatchers.DispatcherProvider> scopeProvider) {
        this.userIdProvider = userIdProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public void injectMembers(BrandSurveyFragment instance) {
        injectScopeProvider(instance, scopeProvider.get());
    }

    /**
     * Assigns the field directly, so scopeProvider on BrandSurveyFragment must be visible from
     * this package.
     */
    public static void injectScopeProvider(BrandSurveyFragment instance,
                                           app.dispatchers.DispatcherProvider scopeProvider) {
        instance.scopeProvider = scopeProvider;
    }
}
