/*
 * Callback for taps on a spotlight card or its gem.
 */
package com.elvodex.spotlight.main.view

import com.aa.swipe.model.User

interface SpotlightUserListener {
    fun onCardClicked(user: User)
    fun onGemClicked(user: User)
}
