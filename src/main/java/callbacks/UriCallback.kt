/*
 * Delivers a possibly null Uri through one callback method.
 */
package callbacks

import android.net.Uri

interface UriCallback {
    fun onUriReceived(uri: Uri?)
}
