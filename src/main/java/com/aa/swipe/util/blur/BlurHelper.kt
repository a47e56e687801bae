package com.aa.swipe.util.blur

import android.graphics.Bitmap
import java.util.Collections
import java.util.WeakHashMap

/**
 * The blurred images made while the app is in the foreground, by source image and blur
 * (transformations.ImageTransformation keeps them here); [reset] drops them when the app goes to the
 * background (AppStartupObserver; its older twin AppLifecycleListener calls this the blur cache).
 */
object BlurHelper {
    private val blurred = Collections.synchronizedMap(WeakHashMap<Bitmap, MutableMap<String, Bitmap?>>())

    fun blurred(source: Bitmap, key: String, blur: () -> Bitmap?): Bitmap? {
        val bySource = blurred.getOrPut(source) { HashMap() }
        return synchronized(bySource) { bySource.getOrPut(key, blur) }
    }

    fun reset() = blurred.clear()
}
