package com.aa.swipe.photo;

/**
 * InjectablePhotoActivity casts the object from generatedComponent() to this type.
 */
public interface PhotoComponent {
	void inject(PhotoActivity activity);
}
