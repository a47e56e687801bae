package camera

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The camera's output file (in the app's pictures folder) and the capture intent that writes to it. */
object CameraImageFileHelper {

    /** A new empty JPEG file, or null when it can't be created. */
    @JvmStatic
    fun createImageFile(context: Context): File? = try {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        File.createTempFile("JPEG_${stamp}_", ".jpg", context.getExternalFilesDir("Pictures") ?: context.filesDir)
    } catch (e: IOException) {
        null
    }

    @JvmStatic
    fun createCaptureIntent(context: Context, file: File): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
}
