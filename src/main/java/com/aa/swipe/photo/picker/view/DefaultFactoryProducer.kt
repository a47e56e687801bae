/*
 * Returns the activity's default ViewModel factory, read on each invoke rather than captured when
 * the producer is built.
 */
package com.aa.swipe.photo.picker.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

final class DefaultFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
