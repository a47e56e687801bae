/*
 * Declares a single accessor through which callers obtain the BoostManager.
 */
package app.boost.di

import com.aa.swipe.boost.domain.BoostManager

interface BoostEntryPoint {
    fun getBoostManager(): BoostManager
}
