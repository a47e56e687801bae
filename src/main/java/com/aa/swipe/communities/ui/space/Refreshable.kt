/*
 * Contract for objects that can be told to refresh, with no arguments or result.
 */
package com.aa.swipe.communities.ui.space

interface Refreshable {
    fun refresh()
}
