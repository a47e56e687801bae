package com.aa.swipe.analytics.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/** Photo helpers of the upload flow: size rule, default crop, EXIF orientation, local copies. */
class ImageUtil(private val context: Context) {
    /** Photos smaller than [MIN_EDGE] on either side are not accepted. */
    fun isInvalidSize(width: Int, height: Int): Boolean = width < MIN_EDGE || height < MIN_EDGE

    /** The default crop: the largest centred rect of the profile photo's 4:5 shape. */
    fun getCropRect(resolver: ContentResolver, width: Int, height: Int, uri: String): Rect {
        val cropWidth = minOf(width, height * 4 / 5)
        val cropHeight = cropWidth * 5 / 4
        val left = (width - cropWidth) / 2
        val top = (height - cropHeight) / 2
        return Rect(left, top, left + cropWidth, top + cropHeight)
    }

    /** The rotation in degrees the photo's EXIF data asks for (0 when none or unreadable). */
    fun getOrientation(uri: String): Int = try {
        val parsed = Uri.parse(uri)
        val exif = if (parsed.scheme == null || parsed.scheme == ContentResolver.SCHEME_FILE) {
            ExifInterface(parsed.path ?: uri)
        } else {
            context.contentResolver.openInputStream(parsed)?.use { ExifInterface(it) }
        }
        exif?.rotationDegrees ?: 0
    } catch (e: Exception) {
        0
    }

    /** [bitmap] turned upright by the EXIF rotation of [uri]. */
    fun correctOrientation(bitmap: Bitmap?, uri: String, resolver: ContentResolver): Bitmap? {
        bitmap ?: return null
        val degrees = getOrientation(uri)
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** The photo at [uri] decoded at a power-of-two scale whose sides stay at or above [minSize] (null if unreadable). */
    fun loadBitmap(resolver: ContentResolver, uri: String, minSize: Int): Bitmap? = try {
        val parsed = Uri.parse(uri)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(parsed)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= minSize && bounds.outHeight / (sample * 2) >= minSize) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        resolver.openInputStream(parsed)?.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        null
    }

    /** Writes [bitmap] as a JPEG into the cache and returns its file Uri. */
    fun saveBitmap(bitmap: Bitmap): Uri {
        val file = File.createTempFile("photo", ".jpg", context.cacheDir)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return Uri.fromFile(file)
    }

    companion object {
        const val MIN_EDGE = 320
        private const val JPEG_QUALITY = 90
    }
}
