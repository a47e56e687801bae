/*
 * Wraps an ObservableData so observers receive each value after ValueTransformer maps it. It
 * subscribes to the source with the same owner and keeps no value itself.
 */
package com.aa.swipe.communities.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.sendbird.uikit.model.ObservableData

internal class TransformedLiveData<T>(
    private val childLiveData: ObservableData<T>,
    private val callback: ValueTransformer<T>,
) : ObservableData<T>() {
    override fun observeData(
        owner: LifecycleOwner,
        observer: Observer<T>,
    ) {
        childLiveData.observeData(owner) { observer.onChanged(callback.onChanged(it)) }
    }
}
