package com.aa.swipe.captureaboutme.view;

/**
 * The fragment component, as generatedComponent() returns it, injects a CaptureAboutMeFragment
 * through this (Hilt's generated injector for the fragment's @Inject fields).
 */
public interface CaptureAboutMeFragment_GeneratedInjector {

    void injectCaptureAboutMeFragment(CaptureAboutMeFragment fragment);
}
