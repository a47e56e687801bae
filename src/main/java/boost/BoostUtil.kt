/*
 * Holds two job-name constants and one process-wide Mutex that every caller of getMutex shares.
 */
package boost

import kotlinx.coroutines.sync.Mutex

object BoostUtil {
    const val BOOST_JOB_NAME = "BoostUtil#BOOST_JOB_NAME"
    const val PERIODIC_CHECK_BOOST_JOB_NAME =
        "BoostUtil#PERIODIC_CHECK_BOOST_JOB_NAME"
    private val mutex = Mutex()

    fun getMutex(): Mutex {
        return BoostUtil.mutex
    }
}
