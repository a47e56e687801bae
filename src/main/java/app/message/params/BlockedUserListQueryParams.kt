/*
 * Holds an optional user-id filter and a page limit that defaults to 20.
 */
package app.message.params

data class BlockedUserListQueryParams @JvmOverloads constructor(
    var userIdsFilter: List<String>? = null,
    var limit: Int = 20,
)
