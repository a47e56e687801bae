// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served): the
// device's registration token, made once per process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val currentToken: String = UUID.randomUUID().toString()

    val token: Task<String> get() = Tasks.forResult(currentToken)

    companion object {
        private val default by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = default
    }
}
