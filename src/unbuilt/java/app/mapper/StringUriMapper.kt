/*
 * Parses any string into a Uri with Uri.parse; options unused.
 */
package app.mapper

import android.net.Uri
import app.screen.IntroScreen

class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: IntroScreen): Uri = Uri.parse(data)
}
