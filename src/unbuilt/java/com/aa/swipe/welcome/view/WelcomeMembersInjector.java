package com.aa.swipe.welcome.view;

import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.network.id.UserIdProvider;

public final class WelcomeMembersInjector implements hi.a_2<WelcomeFragment> {
	private final Pi.a_2<UserIdProvider> userIdProvider;
	private final Pi.a_2<AppConfiguration> appConfigurationProvider;

	public WelcomeMembersInjector(Pi.a_2<UserIdProvider> userIdProvider, Pi.a_2<AppConfiguration> appConfigurationProvider) {
		this.userIdProvider = userIdProvider;
		this.appConfigurationProvider = appConfigurationProvider;
	}

	/**
	 * Writes the field directly, so WelcomeFragment.appConfiguration must stay visible from this
	 * package.
	 */
	public static void setAppConfiguration(WelcomeFragment instance, AppConfiguration appConfiguration) {
		instance.appConfiguration = appConfiguration;
	}
}
