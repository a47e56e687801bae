package com.lorvobex.coe.profiletransfer.piertopier.data.device

/** A reference that does not keep its referent alive. */
interface WeakReference {
    fun get(): Any?
}
