package com.aa.swipe.mvi.vm

/**
 * Base of every one-shot command (navigation, dialog, toast) that an [MviViewModel] sends to its view.
 */
open class MviCommand
