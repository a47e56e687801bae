package com.aa.swipe.mvi.vm

/**
 * Base of every screen state that an [MviViewModel] publishes.
 */
open class MviState
