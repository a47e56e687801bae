/*
 * Maps a flag name to a drawable resource id: the name is lowercased, looked up in a memo map, and
 * on a miss resolved by reading the same-named static int field of the app's drawable class
 * through reflection.
 */
package app.flags

import logging.Logger
import app.res.DrawableIds

data object FlagResourceUtil {
    private val flagMap: MutableMap<String, Int> = mutableMapOf()
    fun getFlagResourceId(name: String): Int {
        val lowerCaseName = name.lowercase()

        flagMap[lowerCaseName]?.let {
            return it
        }

        // Whatever lookupResourceId returns is cached, including the fallback id after a failure,
        // so a missing name is not looked up again; "US" and "us" share one entry.
        return lookupResourceId(lowerCaseName).also {
            flagMap[lowerCaseName] = it
        }
    }

    private fun lookupResourceId(name: String): Int {
        val lowerCaseName = name.lowercase()
        return try {
            // The build's own drawable table (DrawableIds holds another build's numbering).
            val idsClass = com.aa.swipe.R.drawable::class.java
            val field = idsClass.getField(lowerCaseName)
            field.getInt(null) // Static field, no instance associated
        } catch (e: Exception) {
            Logger.logError("getResourceIdFromName", e, "Failure to get drawable id.")
            // Fallback drawable id
            com.aa.swipe.R.drawable.drawable_0x7f0805f8
        }
    }
}
