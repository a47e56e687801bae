/*
 * Contract for objects that take an on/off admin flag through one setter.
 */
package com.aa.swipe.communities.ui.space

interface AdminToggleable {
    fun setAdmin(enabled: Boolean)
}
