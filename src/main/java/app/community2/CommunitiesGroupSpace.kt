/*
 * Holds a group space's identity, display text, follow state and two sort orders, plus follower
 * and user counts that start at 0 and are filled in afterwards by updateCounters from an
 * ActiveCounters. The counts are mutable and left out of equals, hashCode and toString, so two
 * spaces built from the same constructor values stay equal and hash alike whatever counts they
 * hold.
 */
package app.community2

class CommunitiesGroupSpace(
    val id: String,
    val name: String,
    val description: String,
    val profileUrl: String,
    val following: Boolean,
    val mySpacesOrder: Int,
    val allSpacesOrder: Int,

    /**
     * Whether the user has viewed the group space's detail page.
     */
    val viewedDetailPage: Boolean,
) {
    /** Aggregated active counters. Prefer [followerCount] accessor. */
    private var followerCountRaw = 0
    /**
     * Reports at least one follower while the user follows and no count has arrived:
     * following=true with raw 0 gives 1, while raw 5 gives 5 whether or not following.
     */
    val followerCount: Int
        get() = if (following && followerCountRaw == 0) 1 else followerCountRaw
    /**
     * Only updateCounters changes it, so it stays 0 until then, including on empty.
     */
    var userCount: Int = 0
        private set

    companion object {
        val empty = CommunitiesGroupSpace(
            id = "",
            name = "",
            description = "",
            profileUrl = "",
            following = false,
            mySpacesOrder = 0,
            allSpacesOrder = 0,
            viewedDetailPage = false
        )
    }

    /**
     * Copies both counts as they are; the argument's spaceId is never compared with id.
     */
    fun updateCounters(activeCounters: ActiveCounters) {
        followerCountRaw = activeCounters.followerCount
        userCount = activeCounters.userCount
    }

    /**
     * Compares every constructor property but neither counter, matching the fields that hashCode
     * mixes below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunitiesGroupSpace) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (profileUrl != other.profileUrl) return false
        if (following != other.following) return false
        if (mySpacesOrder != other.mySpacesOrder) return false
        if (allSpacesOrder != other.allSpacesOrder) return false
        return viewedDetailPage == other.viewedDetailPage
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + profileUrl.hashCode()
        result = 31 * result + following.hashCode()
        result = 31 * result + mySpacesOrder.hashCode()
        result = 31 * result + allSpacesOrder.hashCode()
        result = 31 * result + viewedDetailPage.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommunitiesGroupSpace(" +
                "id=$id, " +
                "name=$name, " +
                "description=$description, " +
                "profileUrl=$profileUrl, " +
                "following=$following, " +
                "mySpacesOrder=$mySpacesOrder, " +
                "allSpacesOrder=$allSpacesOrder, " +
                "viewedDetailPage=$viewedDetailPage)"
    }
}
