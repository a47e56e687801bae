/*
 * Maps each observed value to a replacement of the same type.
 */
package com.aa.swipe.communities.utils

internal interface ValueTransformer<T> {
    fun onChanged(data: T): T
}
