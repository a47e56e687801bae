package imagetransform

import android.graphics.Bitmap

/** A bitmap change applied by the image loaders; [key] names it in the image caches. */
interface BitmapTransformation {
    fun transform(source: Bitmap, width: Int?, height: Int?): Bitmap

    fun key(): String
}
