/*
 * Makes a square bitmap with sides equal to the source's shorter side and paints a circle into it,
 * using the centred source as the shader. The width and height arguments are not used.
 */
package imagetransform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader

/** Cuts the largest centred circle out of the image (the match screen's round profile photo). */
object CircleCrop : BitmapTransformation {
    override fun transform(source: Bitmap, width: Int?, height: Int?): Bitmap {
        val size = minOf(source.width, source.height)
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            // Shifts the source so its centre falls in the square; for example, a 300×200 image
            // gives size 200 and offsets of -50 in x and 0 in y.
            setLocalMatrix(Matrix().apply { setTranslate(-(source.width - size) / 2f, -(source.height - size) / 2f) })
        }
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader })
        return output
    }

    /**
     * The key is constant because the result depends only on the source.
     */
    override fun key(): String = "circleCrop"
}
