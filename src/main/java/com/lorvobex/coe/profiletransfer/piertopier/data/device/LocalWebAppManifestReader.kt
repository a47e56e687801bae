package com.lorvobex.coe.profiletransfer.piertopier.data.device

import java.nio.file.Files
import java.nio.file.Path
import org.json.JSONObject

/** Reads a web app's manifest.json: the files the web app consists of. */
class LocalWebAppManifestReader {
    /** Null when the manifest is missing or unreadable. */
    fun readFiles(webAppPath: Path): List<String>? = try {
        val files = JSONObject(String(Files.readAllBytes(webAppPath.resolve(MANIFEST)))).getJSONArray("files")
        List(files.length()) { files.getString(it) }
    } catch (e: Exception) {
        null
    }

    companion object {
        const val MANIFEST = "manifest.json"
    }
}
