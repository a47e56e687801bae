package imagetransform

import android.graphics.Bitmap
import imagesize.ImageSize

/**
 * Each implementation pairs an identifying key with a suspending Bitmap transform.
 */
interface Transformation {

    /**
     * @return la clave que identifica esta transformación
     */
    fun getKey(): String

    /**
     * @param input Bitmap a transformar
     * @param size tamaño de la imagen
     * @return el bitmap ya transformado
     */
    suspend fun transform(input: Bitmap, size: ImageSize): Bitmap
}
