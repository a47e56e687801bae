/*
 * Declares the single method a component exposes to inject a BaseScreen.
 */
package com.aa.swipe.core;

public interface GroupInjectorHost {
    void injectGroup(BaseScreen baseScreen);
}
