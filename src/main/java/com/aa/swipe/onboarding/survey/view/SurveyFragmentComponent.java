package com.aa.swipe.onboarding.survey.view;

/**
 * Injector interface for BrandSurveyFragment
 */
public interface SurveyFragmentComponent {
        /**
         * Called by InjectableSurveyFragment.inject(), whose injected flag keeps this to once per
         * fragment.
         */
        void inject(BrandSurveyFragment fragment);
}
