package app.swipe

import callbacks.UriCallback

/**
 * Entry point giving access to the shared link listeners
 */
interface ShareManagerEntryPoint {
    /**
     * Each listener receives the deep link from ShareManager, which may be null.
     */
    fun getSharedLinkListeners(): List<UriCallback>
}
