/*
 * Supplies ViewModel creation extras. The optional producer's result is used when non-null, and
 * the activity's default extras are used when the producer is absent or returns null.
 */
package com.aa.swipe.photo.picker.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

final class CreationExtrasProducer(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }
        return activity.defaultViewModelCreationExtras
    }
}
