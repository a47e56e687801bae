/*
 * Declares the single method a component exposes to inject a BaseRxFragment.
 */
package com.aa.swipe.core;

public interface BaseRxFragmentInjectorHost {
    void injectBaseRxFragment(BaseRxFragment baseRxFragment);
}
