/*
 * Callback receiving a tapped connection's id, photo URL, Connection and tapped view.
 */
package com.aa.swipe.swly

import android.view.View
import com.aa.swipe.network.domains.interactions.model.Connection

interface ItemClickListener {
    fun onItemClicked(userId: String, userPhotoUrl: String?, connection: Connection, view: View)
}
