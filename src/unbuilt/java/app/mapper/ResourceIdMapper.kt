package app.mapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import app.screen.IntroScreen

class ResourceIdMapper : Mapper<Any, Uri> {

    override fun map(data: Any, options: IntroScreen): Uri? {
        // A non-Number data throws ClassCastException instead of returning null.
        return toResourceUri((data as Number).toInt(), options)
    }

    fun resourceExists(data: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(data) != null
        } catch (_: Resources.NotFoundException) {
            false
        }
    }

    fun toResourceUri(data: Int, options: IntroScreen): Uri? {
        // An id not found in this app's resources yields null rather than a URI that fails later.
        if (!resourceExists(data, options.context)) return null

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data")
    }
}
