// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served): a
// received message, read from the extras of the delivered intent.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val from: String? get() = bundle.getString("from")

    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { it != "from" && it != "message_type" && it != "collapse_key" && !it.startsWith("google.") && !it.startsWith("gcm.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()
}
