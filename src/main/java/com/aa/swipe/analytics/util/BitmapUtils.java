/*
 * Decodes image files at a reduced sample size, rotates them to their EXIF orientation plus an
 * optional extra angle, and writes them as JPEG, with helpers for image bounds, image URLs and
 * compressed-copy paths. Saving flows from saveScaledBitmapAsync or saveScaledBitmap into
 * writeScaledBitmap, then decodeSampledBitmap, correctOrientation and rotateBitmap. A scale can
 * come from calculateSampleSizeForFile, which reads only the header through getImageDimensions and
 * passes the size to calculateInSampleSize. writeScaledBitmap logs IOExceptions instead of
 * throwing them.
 */
package com.aa.swipe.analytics.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.aa.swipe.core.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import app.network.config.NetworkConfig;
import logging.Logger;

@Deprecated
public class BitmapUtils {

    /**
     * Shared 1x1 placeholder that writeScaledBitmap returns when decoding fails; every such caller
     * gets this same instance.
     */
    public static final Bitmap DEFAULT_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public static final int MAX_IMAGE_SIZE = 1024;
    private static final String TAG = "com.aa.swipe.util.p";

    /**
     * Write out a scaled bitmap
     *
     * @param outPath the absolute path where the bitmap will be written
     */
    public static Bitmap saveScaledBitmap(final ContentResolver contentResolver,
                                          final String imagePath, final String outPath, final int scale, final int rotation) {
        return writeScaledBitmap(contentResolver, imagePath, outPath, scale, rotation);

    }

    /**
     * Takes log base 0.5 of reqDimension over the larger side, rounds it to the nearest integer
     * and returns 2 to that power. For 4000x3000 and 1024 the ratio 0.256 gives about 1.97, so the
     * result is 4 and decoding yields 1000x750; the rounding can leave a side above reqDimension,
     * as a side of 1100 gives 1.
     */
    public static int calculateInSampleSize(int width, int height, int reqDimension) {
        //Uses max of width and height
        int imageDimension;
        if (height > reqDimension || width > reqDimension) {

            double ratio = (double) reqDimension / Math.max(height, width);
            int logBase = (int) Math.round(Math.log(ratio) / Math.log(0.5));
            imageDimension = (int) Math.pow(2, logBase);
        } else {
            imageDimension = 1;
        }

        return imageDimension;
    }

    /**
     * Names the copy COMPRESSED_ plus the original file name inside the app's files directory, so
     * /a/photo.jpg and /b/photo.jpg map to the same path.
     */
    public static String getCompressedFilePath(final Context context, final String originalFilePath) {
        final String compressedFileName = String.format("COMPRESSED_%s", new File(originalFilePath).getName());
        Logger.d("SwipeApplication", String.format("Filename: %s", compressedFileName));
        final File compressedFile = new File(context.getFilesDir(), compressedFileName);
        return compressedFile.getPath();
    }

    /**
     * Decodes at inSampleSize scale, then applies the file's EXIF orientation, which may recycle
     * the decoded bitmap and return a new one.
     */
    public static Bitmap decodeSampledBitmap(ContentResolver contentResolver, String imagePath, int scale) throws IOException {
        final Uri imageUri = Uri.fromFile(new File(imagePath));

        InputStream imageStream = null;
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = scale;
        try {
            bitmap = BitmapFactory.decodeFile(imageUri.getPath(), opts);

        } catch (Throwable t) {
            // Because Throwable is caught, even an Error from decoding by path falls back to
            // decoding a stream opened through the ContentResolver.
            Logger.e("SwipeApplication", t, t.getMessage());
            imageStream = contentResolver.openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(imageStream, null, opts);
            imageStream.close();
            imageStream = null;
        }

        if (bitmap == null) {
            throw new IOException("Unable to decode image");
        }
        //Correct orientation
        bitmap = correctOrientation(bitmap, imagePath);
        return bitmap;
    }

    /**
     * Returns DEFAULT_BITMAP if decoding throws IOException; if only opening or writing the output
     * fails, the decoded bitmap is still returned. The extra rotation is applied after the EXIF
     * correction, and output is JPEG at quality 90.
     */
    public static Bitmap writeScaledBitmap(ContentResolver contentResolver, final String filePath, final String outPath, int scale, int rotation) {
        FileOutputStream finalfileOutStream = null;
        Bitmap returnValue = DEFAULT_BITMAP;

        try {
            returnValue = decodeSampledBitmap(contentResolver, filePath, scale);
            // Skipping zero avoids a needless copy and recycle in rotateBitmap.
            if (rotation != 0) {
                returnValue = rotateBitmap(returnValue, rotation);
            }
            finalfileOutStream = new FileOutputStream(new File(outPath));
            returnValue.compress(Bitmap.CompressFormat.JPEG, 90, finalfileOutStream);
        } catch (IOException e) {
            Logger.e("SwipeApplication", e, "decodeBitmap failed");
        } finally {
            try {
                if (finalfileOutStream != null) {
                    finalfileOutStream.close();
                }
            } catch (IOException e) {
                Logger.e("SwipeApplication", e, "Could not close FileOutputStream");
            }
        }

        return returnValue;
    }


    /**
     * inJustDecodeBounds reads only the header, so no pixels are allocated; any exception gives
     * null instead of a pair.
     */
    public static androidx.core.util.Pair<Integer, Integer> getImageDimensions(ContentResolver contentResolver, String imagePath) {
        Uri imageUri = Uri.fromFile(new File(imagePath));
        androidx.core.util.Pair<Integer, Integer> result = null;
        InputStream stream = null;
        try {
            stream = contentResolver.openInputStream(imageUri);
            BitmapFactory.Options optionsReturned = new BitmapFactory.Options();
            optionsReturned.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, optionsReturned);
            stream.close();
            stream = null;
            result = new androidx.core.util.Pair<>(optionsReturned.outWidth, optionsReturned.outHeight);
        } catch (Exception e) {
            Logger.e("SwipeApplication", e, String.format("unable to retrieve image dimensions %s", imagePath));
        }
        return result;
    }

    /**
     * Paths starting with http, which includes https, are kept; others are appended to the base
     * URL with no separator added, so /img/a.jpg becomes baseUrl + /img/a.jpg.
     */
    @NonNull
    public static String buildImageUrl(final String urlPath) {
        String fullUrl = urlPath;

        if (urlPath != null && urlPath.indexOf("http") != 0) {

            String baseUrl = new NetworkConfig().getBaseUrl();
            fullUrl = baseUrl + urlPath;
        }
        return fullUrl;
    }

    /**
     * Unreadable dimensions give 1, meaning no downsampling.
     */
    public static int calculateSampleSizeForFile(ContentResolver contentResolver, String imagePath, int reqSize) {
        androidx.core.util.Pair<Integer, Integer> imageSize = getImageDimensions(contentResolver, imagePath);
        int calcSize = 1;
        if (imageSize != null) {
            calcSize = BitmapUtils.calculateInSampleSize(
                    imageSize.first, imageSize.second, reqSize);
        }
        return calcSize;
    }

    /**
     * The input is recycled, so callers must use only the returned bitmap afterwards.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        Bitmap rotatedImage;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        rotatedImage = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotatedImage;
    }

    /**
     * A missing orientation tag counts as normal; mirrored and other values leave the bitmap
     * unrotated. An unreadable file makes the ExifInterface constructor throw IOException.
     */
    public static Bitmap correctOrientation(Bitmap bitmap, String bitmapFilePath) throws IOException {
        final Uri imageUri = Uri.fromFile(new File(bitmapFilePath));
        //read the rotation from the EXIF data
        final ExifInterface exif = new ExifInterface(imageUri.getPath());
        int orientation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90);
                break;
        }
        return bitmap;
    }

    /**
     * Single.defer delays the decode and write until subscription and reruns them for each
     * subscriber, on the subscribing thread.
     */
    public static io.reactivex.Single<Bitmap> saveScaledBitmapAsync(final ContentResolver contentResolver, final String imagePath, final String outPath, final int scale, final int rotation) {
        try {
            return io.reactivex.Single.defer(
                    new Callable<io.reactivex.SingleSource<? extends Bitmap>>() {
                        @Override
                        public io.reactivex.SingleSource<? extends Bitmap> call() throws Exception {
                            Bitmap saveBitmap = saveScaledBitmap(contentResolver, imagePath, outPath, scale, rotation);
                            return io.reactivex.Single.just(saveBitmap);
                        }
                    });
        } catch (Exception e) {
            io.reactivex.Single.error(e);

        }
        return io.reactivex.Single.just(DEFAULT_BITMAP);
    }
}
