package com.lorvobex.coe.profiletransfer.piertopier.utils

/** The engine's build: the debug variant publishes each decision step and sends request bodies unencrypted. */
class BuildConfigFactory {
    data class BuildConfig(val isDebugVariant: Boolean)

    /** The engine ships as its release variant. */
    fun current(): BuildConfig = BuildConfig(isDebugVariant = false)
}
