/*
 * Adapts a plain Kotlin function to a LiveData Observer, passing each value to the function
 * unchanged.
 */
package com.aa.swipe.photo.picker.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    // Observers wrapping the same function are treated as equal.
    override fun equals(other: Any?): Boolean {
        // Equality also holds against any other Observer that is a FunctionAdapter with the same
        // delegate, not just another FunctionObserver.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashes the delegate, so observers that are equal also share a hash code.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
