package com.aa.swipe.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Helpers for the view models' LiveData.
 */
object LiveDataUtils {
    /**
     * Sets the value at once on the main thread; other threads post it.
     */
    @JvmStatic
    fun <T> set(liveData: MutableLiveData<T>, value: T) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }
}
