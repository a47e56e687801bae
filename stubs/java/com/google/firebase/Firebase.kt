// Stand-in for Firebase core KTX (com.google.firebase:firebase-common-ktx, not served): the
// Firebase entry object and its default app.
package com.google.firebase

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
