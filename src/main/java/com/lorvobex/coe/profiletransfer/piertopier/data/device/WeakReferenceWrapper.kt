/*
 * Adapts a java.lang.ref.WeakReference to the WeakReference interface; get returns the referent,
 * or null once it has been collected.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

class WeakReferenceWrapper(
    private val weakRef: java.lang.ref.WeakReference<*>,
) : WeakReference {

    override fun get(): Any? {
        return weakRef.get()
    }
}
