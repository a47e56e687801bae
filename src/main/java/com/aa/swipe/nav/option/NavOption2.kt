/*
 * Describes a navigation option: its menu entry, key, visibility callback and selection hook, with
 * id taken from menuId.
 */
package com.aa.swipe.nav.option

import android.content.Context
import android.os.Bundle
import app.nav.NavFragmentFactory

sealed interface NavOption2: NavFragmentFactory {
    val menuId: NavOption
    val id: Int get() = menuId.id
    val key: String
    val visibilityChecker: (suspend (visible: Boolean) -> Unit)

    /**
     * Default lets every selection proceed.
     */
    suspend fun handleSelection(context: Context?, extraData: Bundle?): Boolean {
        return true
    }
}
