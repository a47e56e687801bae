package com.aa.swipe.push

/**
 * The push handler of each [PushType], registered when the app starts. A kind without its own
 * handler is shown by the [PushType.DEFAULT] one.
 */
object PushHandlerRegistry {
    private val handlers = java.util.concurrent.ConcurrentHashMap<PushType, PushHandler>()

    fun register(type: PushType, handler: PushHandler) {
        handlers[type] = handler
    }

    fun getHandler(type: PushType): PushHandler =
        handlers[type] ?: handlers[PushType.DEFAULT] ?: error("no push handler is registered for $type or DEFAULT")
}
