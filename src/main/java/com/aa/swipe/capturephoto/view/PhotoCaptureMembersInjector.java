/*
 * Fills a CapturePhotoFragment's fields from providers. injectMembers resolves the app
 * configuration and then the image loader, pulling each from its provider on every call. It
 * assigns them through the static helpers, which write the fields directly, so those fields must
 * be visible within this package.
 */
package com.aa.swipe.capturephoto.view;

import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.network.id.UserIdProvider;

public final class PhotoCaptureMembersInjector implements dagger.MembersInjector<CapturePhotoFragment> {
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

  private final javax.inject.Provider<BaseImageLoader> imageLoaderProvider;

  public PhotoCaptureMembersInjector(
      javax.inject.Provider<UserIdProvider> userIdProvider,
      javax.inject.Provider<AppConfiguration> appConfigurationProvider,
      javax.inject.Provider<BaseImageLoader> imageLoaderProvider) {
    this.userIdProvider = userIdProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CapturePhotoFragment instance) {
    // The configuration is resolved and set before the image loader, so any provider side effects
    // happen in that order.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Usable without an instance when a caller already holds the value.
   */
  public static void injectAppConfiguration(CapturePhotoFragment instance,
                                            AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectImageLoader(CapturePhotoFragment instance,
                                       BaseImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
