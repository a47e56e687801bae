/*
 * Declares the single call that injects a CaptureEmailVerificationFragment.
 */
package com.aa.swipe.captureemailverification.view;

public interface EmailVerificationInjector {

    void injectEmailVerification(CaptureEmailVerificationFragment fragment);
}
