/*
 * Wraps a NavOptionRegistry in a NavInstance, building a new instance on every call.
 */
package app.nav.di

import navigation.NavInstance
import com.aa.swipe.nav.option.NavOptionRegistry

object NavOptionsFactory {

    fun createNavOptions(
        navResolver: NavOptionRegistry
    ): NavInstance {
        return NavInstance(
            navResolver
        )
    }
}
