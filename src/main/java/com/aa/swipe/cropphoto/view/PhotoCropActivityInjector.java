/*
 * Contract a component fulfils to fill in a PhotoCropActivityV2's dependencies.
 */
package com.aa.swipe.cropphoto.view;

public interface PhotoCropActivityInjector {
  void injectPhotoCropActivity(PhotoCropActivityV2 photoCropActivityV2);
}
