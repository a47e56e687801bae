/*
 * Maps a DownloadLink to the String from its toString; options are unused.
 */
package app.mapper

import app.link.DownloadLink
import app.screen.IntroScreen

class HttpUrlMapper : Mapper<DownloadLink, String> {

    override fun map(data: DownloadLink, options: IntroScreen): String {
        return data.toString()
    }
}
