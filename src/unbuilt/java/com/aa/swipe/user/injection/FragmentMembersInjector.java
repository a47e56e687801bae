package com.aa.swipe.user.injection;

import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.network.id.UserIdProvider;

/**
 * The static setters assign ReportDialogFragment fields directly, so those fields must stay
 * visible from this package.
 */
public final class FragmentMembersInjector implements hi.a_2<ReportDialogFragment> {
	private final Pi.a_2<UserIdProvider> userIdProvider;
	private final Pi.a_2<BaseImageLoader> imageLoaderProvider;

	public FragmentMembersInjector(Pi.a_2<UserIdProvider> userIdProvider, Pi.a_2<BaseImageLoader> imageLoaderProvider) {
		this.userIdProvider = userIdProvider;
		this.imageLoaderProvider = imageLoaderProvider;
	}

	/**
	 * No null check is made; a later call overwrites the earlier value.
	 */
	public static void injectUserIdProvider(
			ReportDialogFragment instance, UserIdProvider userIdProvider) {
		instance.userIdProvider = userIdProvider;
	}

    public static void injectImageLoader(ReportDialogFragment instance, BaseImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
    }
}
