/*
 * Sets PhotoActivity's imageLoader field from a provider; each injectMembers call takes a new
 * value from imageLoaderProvider and assigns it through the static helper.
 */
package com.aa.swipe.photo;

import com.aa.swipe.image.BaseImageLoader;

/**
 * Injector for photo activity
 */
public final class PhotoActivity_MembersInjector implements dagger.MembersInjector<PhotoActivity> {
    private final javax.inject.Provider<BaseImageLoader> imageLoaderProvider;

    public PhotoActivity_MembersInjector(javax.inject.Provider<BaseImageLoader> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(PhotoActivity instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * Writes the field directly, so imageLoader must be visible to this package.
     */
    public static void injectImageLoader(PhotoActivity instance, BaseImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
