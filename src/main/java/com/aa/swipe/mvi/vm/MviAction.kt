package com.aa.swipe.mvi.vm

/**
 * Base of every user or system action that a view dispatches to its [MviViewModel].
 */
open class MviAction
