package com.aa.swipe.core

import android.app.Activity
import android.view.View
import androidx.core.util.Pair

/**
 * The views an activity shares with the next one in a scene transition: the system bars' backgrounds, so
 * they stay in place instead of fading with the content.
 */
object SharedElements {

    fun getSharedElements(activity: Activity, includeNavigationBar: Boolean): Array<Pair<View, String>> {
        val ids = if (includeNavigationBar) {
            listOf(android.R.id.statusBarBackground, android.R.id.navigationBarBackground)
        } else {
            listOf(android.R.id.statusBarBackground)
        }
        return ids.mapNotNull { id ->
            activity.findViewById<View>(id)?.let { view -> view.transitionName?.let { Pair.create(view, it) } }
        }.toTypedArray()
    }
}
