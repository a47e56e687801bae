/*
 * Renders a Drawable into a Bitmap of the given size, which defaults to the intrinsic size. A
 * BitmapDrawable whose bitmap fits the requested config is returned as is or scaled. Anything else
 * is drawn onto a new bitmap.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {
    if (this is BitmapDrawable) {
        if (bitmap == null) throw IllegalArgumentException("bitmap is null")

        // A null config accepts whatever config the bitmap has, while a different config falls
        // through to redrawing.
        if (config == null || bitmap.getConfig() == config) {
            val bitmap = bitmap
            if (width == getBitmap().getWidth() && height == getBitmap().getHeight()) {
                return bitmap
            }
            return Bitmap.createScaledBitmap(getBitmap(), width, height, true)
        }
    }

    // The bounds Rect is mutated by setBounds, so keep its values rather than the object.
    val oldBounds = bounds
    val left = oldBounds.left
    val top = oldBounds.top
    val right = oldBounds.right
    val bottom = oldBounds.bottom
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    // The bounds are set to the target size so that draw fills the whole bitmap, and they are
    // restored afterwards.
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(left, top, right, bottom)
    return bitmap
}
