/*
 * Implements j_2 for one channel: e() yields a path computed once, c() returns the supplied user,
 * and a() returns an operator_ids body rebuilt on every call.
 */
package app.chat.sendbird

import Hg.j_2
import Ig.a_2
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.User
import fh.n_2
import fh.v_2
import sh.A_2

internal class ChannelOperatorsRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    val userIds: Collection<String>?,
    private val currentUser: User?
) : j_2 {
    /**
     * The format template depends only on isOpenChannel, and v_2.e receives the raw channelUrl
     * argument.
     */
    private val channelUrl: String =
        String.format(
            if (isOpenChannel) a_2.OPENCHANNELS_CHANNELURL_OPERATORS.publicUrl() else a_2.GROUPCHANNELS_CHANNELURL_OPERATORS.publicUrl(),
            v_2.e(channelUrl)
        )

    override fun c(): User? {
        return currentUser
    }

    override fun e(): String {
        return channelUrl
    }

    override fun a(): A_2 {
        val sendBirdJsonObject = JsonObject()
        // A null userIds is passed to n_2.d unchanged.
        n_2.d(sendBirdJsonObject, "operator_ids", userIds)
        return n_2.l(sendBirdJsonObject)
    }
}
