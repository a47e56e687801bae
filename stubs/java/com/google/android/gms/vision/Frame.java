// Stand-in for Play-services Vision (com.google.android.gms:play-services-vision, not served): the image a detector looks at.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

/**
 * Holds only a bitmap; the library's Frame also takes raw image buffers and rotation.
 */
public class Frame {
    private final Bitmap bitmap;

    private Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            if (bitmap == null) throw new IllegalStateException("Missing image data");
            return new Frame(bitmap);
        }
    }
}
