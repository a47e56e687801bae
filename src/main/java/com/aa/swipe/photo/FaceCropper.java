package com.aa.swipe.photo;

import com.google.android.gms.vision.face.FaceDetector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import logging.Logger;

/**
 * A class with helper functions for playing with faces in a photo
 */
public class FaceCropper {
    /**
     * True only when a square of this edge fits inside bounds in both width and height; the
     * square's position is not checked. Example: bounds 300x200 with edge 250 gives false.
     */
    public static boolean isSquareWithinBounds(Rect bounds, int squareEdge) {
        Logger.d("SwipeApplication", "Square thumb is larger than limiting crop.");
        return squareEdge <= bounds.width() && squareEdge <= bounds.height();
    }

    /**
     * Finds a square crop rect around the first detected face that lies within the limiting crop
     * @param c The context where the face detector will be created
     * @param b The bitmap to search for faces
     * @param limitingCrop The rectangle defining the maximum extents.
     * @return A square rect around one of the faces, or null if one cannot be found
     */
    public static Rect findFaceCropRect(final Context c, final Bitmap b,
                                                final Rect limitingCrop) {
        // Every return path calls fd.release() first, so the detector is released on each exit.
        final FaceDetector fd = new FaceDetector.Builder(c)
                .setTrackingEnabled(false)
                .setMode(FaceDetector.ACCURATE_MODE)
                .setLandmarkType(FaceDetector.NO_LANDMARKS)
                .setMinFaceSize(0.2f)
                .build();
        if(fd.isOperational() == false) {
            fd.release();
            return null;
        }

        final com.google.android.gms.vision.Frame frame = new com.google.android.gms.vision.Frame.Builder()
                .setBitmap(b)
                .build();
        final SparseArray<com.google.android.gms.vision.face.Face> faces = fd.detect(frame);

        if(faces == null || faces.size() == 0) {
            fd.release();
            return null;
        }

        // Removal happens in place, so faces has to be checked for emptiness again below.
        removeFacesOutsideBounds(faces, limitingCrop);

        if(faces.size() < 1) {
            fd.release();
            return null;
        }

        // Takes the face at the lowest remaining key, not the largest face.
        final com.google.android.gms.vision.face.Face face = faces.get(faces.keyAt(0));

        final int faceW = (int)face.getWidth();
        final int faceH = (int)face.getHeight();
        // Start with the longer side. If that square does not fit, fall back to the shorter side.
        // Example: a 120x90 face in a 100x100 crop fails at 120 and uses 90.
        int edge = faceW;
        if(edge <= faceH) {
            edge = faceH;
        }

        if(!isSquareWithinBounds(limitingCrop, edge)) {
            if(faceW >= faceH) {
                edge = faceH;
            } else {
                edge = faceW;
            }
        }

        final int left = (int)face.getPosition().x;
        final int top = (int)face.getPosition().y;

        Rect dstRect = null;
        // dstRect stays null when even the shorter side is larger than the crop.
        if(isSquareWithinBounds(limitingCrop, edge)) {
            dstRect = new Rect(left, top, left + edge, top + edge);
        }

        // Clean up
        fd.release();
        return dstRect;
    }

    /**
     * Returns false if any part of the detected face's rectangular bounds lies outside the
     * containing crop rect.
     * @param face the detected face
     * @param limitingCrop rectangle of the containing cropping area.
     * @return true if the rectangular bounds of the face lie within the container, otherwise false
     */
    public static boolean isFaceWithinBounds(com.google.android.gms.vision.face.Face face, Rect limitingCrop) {
        // Every edge is checked even after a failure, so each violated edge is logged.
        boolean passed = true;
        if(face.getPosition().y < limitingCrop.top) {
            passed = false;
            Logger.d("SwipeApplication", "Face y is too high");
        }

        if(face.getPosition().x < limitingCrop.left) {
            passed = false;
            Logger.d("SwipeApplication", "Face x is too far left");
        }

        final int right = limitingCrop.right;
        // Face right and bottom are truncated to int before comparison, and a face touching the
        // crop edge exactly still passes.
        final int faceRight = (int)(face.getPosition().x + face.getWidth());
        if(face.getPosition().x > right || faceRight > right) {
            passed = false;
            Logger.d("SwipeApplication",
                    "Face is not contained by right boundry");
        }

        final int bottom = limitingCrop.bottom;
        final int faceBottom = (int)(face.getPosition().y + face.getHeight());
        if(face.getPosition().y > bottom || faceBottom > bottom) {
            passed = false;
            Logger.d("SwipeApplication",
                    "Face is not contained by bottom boundry");
        }

        return passed;
    }

    /**
     * Removes any face whose bounds lie outside the cropping container
     * @param faces a sparse array of detected faces
     * @param limitingCrop a rectangle defining the container bounds
     */
    public static void removeFacesOutsideBounds(SparseArray<com.google.android.gms.vision.face.Face> faces, Rect limitingCrop) {
        // A null or empty input, or a null crop, leaves faces unchanged.
        if(faces == null || faces.size() == 0 || limitingCrop == null) {
            return;
        }

        // Iterates from the end so that removing at index i does not shift entries still to be
        // visited.
        for(int i = faces.size() - 1;i >= 0;--i) {
            final com.google.android.gms.vision.face.Face face = faces.get(faces.keyAt(i));
            Logger.d("SwipeApplication",
                    "Face face: l:" + face.getPosition().x +
                    " t:" + face.getPosition().y +
                    " w:" + face.getWidth() +
                    " h:" + face.getHeight());
            if(!isFaceWithinBounds(face, limitingCrop)) {
                Logger.d("SwipeApplication", "Face removed");
                faces.remove(faces.keyAt(i));
            }
        }
    }
}
