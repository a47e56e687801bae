package com.aa.swipe.swipe.modal.view;

/** HiltModalFragment casts its fragment component to this to inject the existing users' tutorial. */
public interface BaseSummaryFragment_GeneratedInjector {
    void injectExistingUserEducationalModalFragment(ExistingUserEducationalModalFragment fragment);
}
