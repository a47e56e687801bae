package com.aa.swipe.captureconsent.view;

/**
 * The result of generatedComponent() is cast to this to inject a ConsentFragment.
 */
public interface ConsentCaptureInjector {

    void injectConsent(ConsentFragment fragment);
}
