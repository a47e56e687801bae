// Stand-in for Play-services Vision (com.google.android.gms:play-services-vision, not served). The face model is a
// device download of Google Play services; without it (as here: no Play services on the device) a detector is not
// operational and detects no faces, which is what callers must handle on such devices.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class FaceDetector {
    public static final int FAST_MODE = 0;
    public static final int ACCURATE_MODE = 1;
    public static final int NO_LANDMARKS = 0;

    private boolean released;

    private FaceDetector() {
    }

    /** False: no face model is installed on this device. */
    public boolean isOperational() {
        return false;
    }

    public SparseArray<Face> detect(Frame frame) {
        if (released) throw new IllegalStateException("Detector released");
        if (frame == null) throw new IllegalArgumentException("No frame supplied.");
        return new SparseArray<>();
    }

    public void release() {
        released = true;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        public Builder setMode(int mode) {
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            return this;
        }

        public Builder setMinFaceSize(float proportionalMinFaceSize) {
            if (proportionalMinFaceSize < 0f || proportionalMinFaceSize > 1f) throw new IllegalArgumentException("Invalid proportional face size: " + proportionalMinFaceSize);
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }
}
