/*
 * Converts data of type T into V, or null, given IntroScreen options.
 */
package app.mapper

import app.screen.IntroScreen

interface Mapper<T : Any, V : Any> {

    fun map(data: T, options: IntroScreen): V?
}
