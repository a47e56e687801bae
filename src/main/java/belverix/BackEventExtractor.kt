package belverix

import android.window.BackEvent

/** Reads a platform [BackEvent]'s values (API 34) for [BackEventData]. */
object BackEventExtractor {
    fun touchX(backEvent: BackEvent): Float = backEvent.touchX
    fun touchY(backEvent: BackEvent): Float = backEvent.touchY
    fun progress(backEvent: BackEvent): Float = backEvent.progress
    fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge
}
