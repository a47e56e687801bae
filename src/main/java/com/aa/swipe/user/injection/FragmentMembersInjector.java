/*
 * Dagger members injector that fills a ReportDialogFragment's user-id provider and image loader
 * fields from two providers.
 */
package com.aa.swipe.user.injection;

import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.network.id.UserIdProvider;

public final class FragmentMembersInjector implements dagger.MembersInjector<ReportDialogFragment> {
	private final javax.inject.Provider<UserIdProvider> userIdProvider;
	private final javax.inject.Provider<BaseImageLoader> imageLoaderProvider;

	public FragmentMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider, javax.inject.Provider<BaseImageLoader> imageLoaderProvider) {
		this.userIdProvider = userIdProvider;
		this.imageLoaderProvider = imageLoaderProvider;
	}

	@Override
	public void injectMembers(ReportDialogFragment instance) {
		injectUserIdProvider(instance, userIdProvider.get());
		injectImageLoader(instance, imageLoaderProvider.get());
	}

	/**
	 * Static setters assign one field each and can be called without an injector instance.
	 */
	public static void injectUserIdProvider(
			ReportDialogFragment instance, UserIdProvider userIdProvider) {
		instance.userIdProvider = userIdProvider;
	}

    public static void injectImageLoader(ReportDialogFragment instance, BaseImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
    }
}
