/*
 * One page of notification items, a more-pages flag and a nullable last id.
 */
package app.community2

data class CommunitiesNotificationItems(
    val items: List<CommunitiesNotificationItem>,
    val moreItems: Boolean,
    val lastId: Int?
)
