/*
 * Declares the single call that injects a GenderFragment.
 */
package com.aa.swipe.capturegender.view;

public interface GenderInjector {

    void injectGender(GenderFragment fragment);
}
