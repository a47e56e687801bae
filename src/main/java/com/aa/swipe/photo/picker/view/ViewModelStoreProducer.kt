/*
 * Returns the activity's ViewModelStore on each invoke, so ViewModels obtained through it share
 * the activity's scope.
 */
package com.aa.swipe.photo.picker.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

final class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
