/*
 * Final class declaring no fields or methods; it carries no behavior.
 */
package com.aa.swipe.capturephoto.view;

public final class CapturePhotoTag {
}
