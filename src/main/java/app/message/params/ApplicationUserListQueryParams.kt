package app.message.params

/**
 * Represents parameters for an application user list query.
 */
public data class ApplicationUserListQueryParams @JvmOverloads constructor(
    public var userIdsFilter: List<String>? = null,
    public var nicknameStartsWithFilter: String? = null,
    public var metaDataFilter: Pair<String, List<String>>? = null,
    public var limit: Int = 20,
)
