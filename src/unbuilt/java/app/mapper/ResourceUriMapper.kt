package app.mapper

import android.content.ContentResolver
import android.net.Uri
import app.screen.IntroScreen

class ResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: IntroScreen): Uri? {
        if (!data.isAndroidResourceUri()) return null

        // Uri.getAuthority() is never null for android.resource scheme Uris.
        val authority = data.authority ?: ""
        val resources = options.context.packageManager.getResourcesForApplication(authority)

        val (type, name) = data.pathSegments
        val resId = resources.getIdentifier(name, type, authority)
        check(resId != 0) { "Invalid android.resource URI: $data" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId")
    }

    /**
     * Uris whose scheme is not android.resource, whose authority is blank, or that do not have
     * exactly two path segments make map return null.
     */
    private fun Uri.isAndroidResourceUri(): Boolean {
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                !authority.isNullOrBlank() &&
                pathSegments.size == 2
    }
}
