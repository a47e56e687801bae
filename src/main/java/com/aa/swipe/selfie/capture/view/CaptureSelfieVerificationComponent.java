/*
 * Declares the single call that injects a CaptureSelfieVerificationActivity's dependencies.
 */
package com.aa.swipe.selfie.capture.view;

public interface CaptureSelfieVerificationComponent {


    void injectCaptureSelfieVerificationActivity(CaptureSelfieVerificationActivity activity);

}
