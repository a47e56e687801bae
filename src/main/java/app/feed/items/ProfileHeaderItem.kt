/*
 * Holds a profile's header fields and builds one bullet-separated summary line from them and from
 * its attribute list.
 */
package app.feed.items

import attributes.AttributeType
import com.aa.swipe.model.Root
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import feed.ItemType
import labels.AttributeLabelFormatter

data class ProfileHeaderItem(
    val id: Int,
    val order: Int,
    val name: String? = null,
    val selfieVisibility: Boolean = false,
    val stickerUrl: String? = null,
    val stickerVisibility: Boolean = false,
    val age: String? = null,
    val roots: List<Root>? = null,
    val education: String? = null,
    val occupation: String? = null,
    private var hasNote: Boolean = false,
    var noteMessage: String? = null,
    val distance: String? = null,
    val attributes: List<ProfileAttributeView>,
    override val type: ItemType = ItemType.ProfileHeader
) : ListItem {
    /**
     * Takes the response names of the first Pronouns attribute, sorts them and joins them with
     * slashes, so "she" and "they" become "she / they"; null when no such attribute exists.
     */
    private val pronouns: String?
        get() = run {
            attributes.filter { it.id == AttributeType.Pronouns.id }
                .firstOrNull()
                ?.responses
                ?.map { response ->
                    response.name
                }
                ?.sortedBy { it }
                ?.joinToString(" / ")
        }

    /**
     * Makes one label for each response of every Roots attribute: the formatted icons, a space,
     * then the response name.
     */
    private val rootLabels get() = attributes.filter { it.id == AttributeType.Roots.id }.flatMap {
        it.responses.mapIndexed { index, response ->
            "${AttributeLabelFormatter.format(response.icons)} ${it.responses.get(index).name}"
        }
    }

    fun hasNote(): Boolean = hasNote

    /**
     * Response names of the first RelationshipStatus attribute, with a missing name turned into an
     * empty string.
     */
    private val relationshipStatuses
        get() = attributes.filter { it.id == AttributeType.RelationshipStatus.id }
            .firstOrNull()
            ?.responses
            ?.map { view -> view.name ?: "" }

    /**
     * Text over 50 characters keeps only its first 50, trimmed, plus "...", so a 60-character
     * occupation ends up at most 53 characters long.
     */
    private fun truncate(occupationOrSchool: String): String {
        return if (occupationOrSchool.length > 50) {
            occupationOrSchool.substring(0, 50).trim() + "..."
        } else {
            occupationOrSchool
        }
    }

    /**
     * Adds the present parts in a fixed order and joins them with spaced bullets, skipping null
     * fields, so age "29" and distance "5 km" alone give "29 • 5 km".
     */
    fun getSummaryLine(): String {
        val parts = mutableListOf<String>()

        age?.let { parts.add(it) }
        pronouns?.let { parts.add(it) }
        rootLabels?.let { parts.addAll(it) }
        relationshipStatuses?.let { parts.addAll(it) }
        occupation?.let { parts.add(truncate(it)) }
        education?.let { parts.add(truncate(it)) }
        distance?.let { parts.add(it) }

        return parts.joinToString(" $BULLET_CHARACTER ")
    }

    companion object {
        const val BULLET_CHARACTER = "•"
    }

}
