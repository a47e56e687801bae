package com.aa.swipe.analytics.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.Base64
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

    /** The power-of-two sample size that brings the photo at [uri] down to at most [maxSize] px on its longer side (1 if unreadable). */
    fun getScaledSize(resolver: ContentResolver, uri: String, maxSize: Int): Int = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSize) sample *= 2
        sample
    } catch (e: Exception) {
        1
    }

    /** Where the scaled upload copy of [uri] is written (in the cache's "rotated_images" folder). */
    fun getScaledPath(context: Context, uri: String): String =
        File(File(context.cacheDir, ROTATED_IMAGES).apply { mkdirs() }, "scaled_${uri.hashCode().toUInt()}.jpg").absolutePath

    /** The photo at [uri] decoded with [sampleSize], turned by [rotation] degrees, saved as a JPEG at [scaledPath] (null if unreadable). */
    fun getScaledBitmap(resolver: ContentResolver, uri: String, scaledPath: String?, sampleSize: Int, rotation: Int): Bitmap? = try {
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        var bitmap = resolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it, null, options) }
        if (bitmap != null && rotation != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        if (bitmap != null && scaledPath != null) {
            FileOutputStream(scaledPath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        }
        bitmap
    } catch (e: Exception) {
        null
    }

    /** The bytes at [uri], Base64 encoded as the upload's "data" (empty if unreadable). */
    fun encodeFile(uri: Uri): String = try {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
        Base64.encodeToString(bytes, Base64.NO_WRAP)
    } catch (e: Exception) {
        ""
    }

    /** Deletes the cache folder [folder] and the copies in it. */
    fun clearCache(folder: String) {
        File(context.cacheDir, folder).deleteRecursively()
    }

    companion object {
        private const val ROTATED_IMAGES = "rotated_images"
        const val MIN_EDGE = 320
        private const val JPEG_QUALITY = 90
    }
}
