/*
 * Lazily builds a FirebaseAnalytics from the app context on the first read of Firebase.analytics
 * and returns that same instance on later reads.
 */
package app.analytics

import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()

internal val Firebase.analytics: FirebaseAnalytics
    @JvmSynthetic
    get() {
        if (instance == null) {
            synchronized(lock) {
                // Checked again under the lock so that threads racing past the first check create
                // only one instance.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }

        return instance!!
    }
