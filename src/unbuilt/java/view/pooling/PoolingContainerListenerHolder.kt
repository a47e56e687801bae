/*
 * Keeps a per-view listener list: adding a listener twice keeps both entries, and removal drops
 * only the first match, or nothing if there is none.
 */
package view.pooling

class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }
}
