/*
 * Implements Picasso's Transformation so that loaded images come out round. key returns a fixed
 * name, which Picasso uses to tell this transformation's results apart in its cache.
 */
package com.aa.swipe.communities.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Crops a loaded profile image to the circle of its centre square (Picasso transformation). */
class CircleCropTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // The side is the shorter dimension, and the square is cut from the centre. For example, a
        // 300x200 image gives size 200, taken from x 50, y 0.
        val size = minOf(source.width, source.height)
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // Keeps the source's pixel config and falls back to ARGB_8888 when the source has none.
        val output = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        // createBitmap can hand back the source itself when the square covers all of it, so the
        // square is recycled only when it is a separate bitmap. The source is recycled because a
        // new bitmap is returned in its place.
        if (square != source) square.recycle()
        source.recycle()
        return output
    }

    override fun key(): String = "circle"
}
