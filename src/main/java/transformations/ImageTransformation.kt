package transformations

import android.content.Context
import android.graphics.Bitmap
import com.aa.swipe.util.blur.BlurHelper

/**
 * The blur of blurred profile thumbnails: the bitmap scaled down by [sampling], then box-blurred with
 * [radius] pixels (three passes, close to a gaussian blur). [context] is the caller's; the blur needs
 * no resources.
 */
class ImageTransformation(private val context: Context, private val radius: Int, private val sampling: Int) {

    fun key(): String = "blur-$radius-$sampling"

    /** The blurred copy of [source], or null when it cannot be made (an empty bitmap). */
    fun transform(source: Bitmap): Bitmap? = BlurHelper.blurred(source, key()) { blur(source) }

    private fun blur(source: Bitmap): Bitmap? {
        val width = source.width / sampling.coerceAtLeast(1)
        val height = source.height / sampling.coerceAtLeast(1)
        if (width <= 0 || height <= 0) return null
        val scaled = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(3) {
            boxBlur(pixels, width, height, horizontal = true)
            boxBlur(pixels, width, height, horizontal = false)
        }
        scaled.setPixels(pixels, 0, width, 0, 0, width, height)
        return scaled
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in (i - radius).coerceAtLeast(0)..(i + radius).coerceAtMost(length - 1)) {
                    val c = line[k]
                    a += c ushr 24; r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff; n++
                }
                pixels[if (horizontal) l * width + i else i * width + l] =
                    (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }
}
