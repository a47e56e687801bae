package com.aa.swipe.onboarding.survey.view;

import com.aa.swipe.network.id.UserIdProvider;

import hi.a_2;

public final class SurveyFragment_MembersInjector implements a_2<BrandSurveyFragment> {

    private final Pi.a_2<UserIdProvider> userIdProvider;
    private final Pi.a_2<H4.a_2> scopeProvider;

    public SurveyFragment_MembersInjector(Pi.a_2<UserIdProvider> userIdProvider,
                                                    Pi.a_2<H4.a_2> scopeProvider) {
        this.userIdProvider = userIdProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Assigns the field directly, so scopeProvider on BrandSurveyFragment must stay visible from
     * this package and never be private.
     */
    public static void injectScopeProvider(BrandSurveyFragment instance,
                                           H4.a_2 scopeProvider) {
        instance.scopeProvider = scopeProvider;
    }
}
