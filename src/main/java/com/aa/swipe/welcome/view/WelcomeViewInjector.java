/*
 * Component entry point that injects members into a WelcomeFragment.
 */
package com.aa.swipe.welcome.view;

public interface WelcomeViewInjector {
	void injectView(WelcomeFragment fragment);
}
