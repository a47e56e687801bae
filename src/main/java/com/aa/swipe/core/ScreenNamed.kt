/*
 * Gives each screen a name, which screen-view analytics tracking reports.
 */
package com.aa.swipe.core

interface ScreenNamed {
    val screenName: String
}
