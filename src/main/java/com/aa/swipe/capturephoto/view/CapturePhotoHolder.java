/*
 * Empty final class with no members, state or behavior of its own.
 */
package com.aa.swipe.capturephoto.view;

public final class CapturePhotoHolder {
}
