/*
 * Carries the options of a member list query as one mutable data class: sort order, operator,
 * muted and MemberRole filters, an optional nickname prefix, and a limit that defaults to 20.
 */
package app.message.params

import app.channel.query.MemberRole
import app.member.MemberFilters
import app.member.MutedFilter
import app.member.OperatorFilter

data class MemberListQueryParams @JvmOverloads constructor(
        var order: MemberFilters.MemberListOrder = MemberFilters.MemberListOrder.MEMBER_NICKNAME_ALPHABETICAL,
        var operatorFilter: OperatorFilter = OperatorFilter.ALL,
        var mutedMemberFilter: MutedFilter = MutedFilter.ALL,
        var memberStateFilter: MemberRole = MemberRole.ALL,
        var nicknameStartsWithFilter: String? = null,
        var limit: Int = 20
)
