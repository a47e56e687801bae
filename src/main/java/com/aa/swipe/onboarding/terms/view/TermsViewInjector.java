package com.aa.swipe.onboarding.terms.view;

/**
 * Implemented by the fragment component that injects the terms-update step (InjectableTermsFragment casts
 * its generated component to it).
 */
public interface TermsViewInjector {
    void inject(TermsUpdateFragment fragment);
}
