/*
 * Contract for a menu config source: a state flow plus a refresh run in a caller-given scope.
 */
package com.aa.swipe.nav.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface NavConfigProvider {
    val config: StateFlow<NavMenuConfig>
    fun refresh(scope: CoroutineScope)
}
