/*
 * Stores A/B test values in a map held by the companion, so every store instance shares it. Each
 * key is the current user ID and the test key joined by an underscore, so user "u1" and key "k"
 * give "u1_k".
 */
package app.abtest

import com.aa.swipe.network.domains.dalromex.model.ABTestResponseItem
import com.aa.swipe.network.id.UserIdProvider

class ABTestStore(
    private val userIdProvider: UserIdProvider,
) {
    fun updateDalroMex(dalroMex: List<ABTestResponseItem>?) {
        // A null list leaves the map unchanged, and a repeated key overwrites its earlier value.
        dalroMex?.forEach {
            abTestList[buildKey(userIdProvider.getUserId(), it.key)] = it.value
        }
    }

    companion object {
        private val abTestList = mutableMapOf<String, String>()
        fun getDalroMex() = abTestList

        fun buildKey(
            userId: String,
            key: String,
        ): String = "${userId}_$key"
    }
}
