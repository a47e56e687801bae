// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): no Firebase
// project stands behind it, so a fetch brings no values and activates nothing; a key without a value
// reads as the empty string, as the library's default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val activated = mutableMapOf<String, String>()

    /** True when fetched values were activated; with no remote project there are none. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = activated[key] ?: ""

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
