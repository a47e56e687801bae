/*
 * Declares the single call that injects a CaptureNameFragment.
 */
package com.aa.swipe.capturename.view;

public interface NameInjector {

    void injectName(CaptureNameFragment fragment);
}
