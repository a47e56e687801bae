/*
 * Creates a new ResultMarker on each call; instances carry no state.
 */
package app.ui.text

internal object StateFactory {
    fun createHolder() = ResultMarker()
}
