/*
 * Contract a component fulfills to inject a CapturePhotoFragment's members.
 */
package com.aa.swipe.capturephoto.view;

public interface PhotoCaptureInjector {
  void injectFragment(CapturePhotoFragment fragment);
}
