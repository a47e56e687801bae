package livedata

import androidx.lifecycle.MutableLiveData

/** A view model's observable value: LiveData that always holds a value, starting with [initial]. */
open class ObservableValue<T>(initial: T) : MutableLiveData<T>(initial) {
    /** Never empty: the last value set, or [initial]. */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T
}
