/*
 * Stand-in backend (see Backend.kt): A/B tests. Each test has variants; a user is put in one
 * variant, chosen from the user id, and keeps it.
 */
package backend

import java.util.concurrent.ConcurrentHashMap

class AbTestEndpoints(private val backend: Backend) {
    /** Test name to its variant names. */
    val tests = ConcurrentHashMap<String, List<String>>(mapOf("swiperLayout" to listOf("control", "compact")))

    /** Assignments made so far: "userId/test" to variant. */
    val assignments = ConcurrentHashMap<String, String>()

    fun register() {
        backend.route("GET", "/api/dalromex") { call ->
            val user = call.requireUser()
            Reply(
                body = tests.entries.sortedBy { it.key }.map { (name, variants) ->
                    val variant = assignments.getOrPut("${user.userId}/$name") {
                        variants[Math.floorMod((user.userId + name).hashCode(), variants.size)]
                    }
                    mapOf("name" to name, "isInTest" to true, "variantName" to variant, "log" to false)
                },
            )
        }
    }
}
