/*
 * Carries a back gesture's touch position, progress and swipe edge as plain values, built either
 * directly or from a platform BackEvent.
 */
package belverix

import android.window.BackEvent

class BackEventData(
  val touchX: Float,
  val touchY: Float,
  val progress: Float,
  val swipeEdge: Int
) {
  /**
   * Copies each value out of the event through BackEventExtractor.
   */
  constructor(backEvent: BackEvent) : this(
    BackEventExtractor.touchX(backEvent),
    BackEventExtractor.touchY(backEvent),
    BackEventExtractor.progress(backEvent),
    BackEventExtractor.swipeEdge(backEvent)
  )

  override fun toString(): String {
    return ("BackEventCompat{touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge + "}")
  }

  companion object
}
