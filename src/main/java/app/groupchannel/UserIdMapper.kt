/*
 * Turns a User into its userId string, usable wherever a (User) -> String mapper is expected.
 */
package app.groupchannel

import com.sendbird.android.user.User

internal object UserIdMapper : (User) -> String {
    override fun invoke(user: User): String {
        return user.userId
    }
}
