package com.aa.swipe.model

/** One image on the device: its content uri (as text), shown and picked by the photo picker. */
data class FileImage(val path: String)
