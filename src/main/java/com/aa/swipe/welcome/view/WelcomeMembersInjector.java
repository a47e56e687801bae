/*
 * Dagger members injector that sets a WelcomeFragment's app configuration from its provider.
 */
package com.aa.swipe.welcome.view;

import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.network.id.UserIdProvider;

public final class WelcomeMembersInjector implements dagger.MembersInjector<WelcomeFragment> {
	private final javax.inject.Provider<UserIdProvider> userIdProvider;
	private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

	public WelcomeMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider, javax.inject.Provider<AppConfiguration> appConfigurationProvider) {
		this.userIdProvider = userIdProvider;
		this.appConfigurationProvider = appConfigurationProvider;
	}

	@Override
	public void injectMembers(WelcomeFragment instance) {
		// Pulls a value from appConfigurationProvider on every call and stores it on the fragment.
		setAppConfiguration(instance, appConfigurationProvider.get());
	}

	/**
	 * Static so the field can be set without constructing an injector.
	 */
	public static void setAppConfiguration(WelcomeFragment instance, AppConfiguration appConfiguration) {
		instance.appConfiguration = appConfiguration;
	}
}
