package com.aa.swipe.capturephoto.view;

import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.network.id.UserIdProvider;

/**
 * Holds three providers, but the static inject methods write fragment fields directly without
 * them.
 */
public final class PhotoCaptureMembersInjector implements hi.a_2<CapturePhotoFragment> {
  private final Pi.a_2<UserIdProvider> userIdProvider;

  private final Pi.a_2<AppConfiguration> appConfigurationProvider;

  private final Pi.a_2<BaseImageLoader> imageLoaderProvider;

  public PhotoCaptureMembersInjector(
      Pi.a_2<UserIdProvider> userIdProvider,
      Pi.a_2<AppConfiguration> appConfigurationProvider,
      Pi.a_2<BaseImageLoader> imageLoaderProvider) {
    this.userIdProvider = userIdProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectAppConfiguration(CapturePhotoFragment instance,
                                            AppConfiguration appConfiguration) {
    // This is a direct field write, so appConfiguration must stay visible within this package on
    // the fragment.
    instance.appConfiguration = appConfiguration;
  }

  public static void injectImageLoader(CapturePhotoFragment instance,
                                       BaseImageLoader imageLoader) {
    // The same rule applies to imageLoader; a null argument is stored as is.
    instance.imageLoader = imageLoader;
  }
}
