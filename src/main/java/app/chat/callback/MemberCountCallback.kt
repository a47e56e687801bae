/*
 * Abstract callback in which subclasses must implement onUsers. onTotalCount, which also receives
 * per-custom-type counts, does nothing by default.
 */
package app.chat.callback

import com.sendbird.android.user.User
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
abstract class MemberCountCallback {
    abstract fun onUsers(users: MutableList<User>)

    open fun onTotalCount(totalCount: Int, totalCountByCustomType: MutableMap<String, Int>) {}
}
