/*
 * Feed entry with a name and an integer visibility value, typed ShareReportBlock.
 */
package app.feed.items

import feed.ItemType

data class ReportBlockItem(
    val name: String,
    val blockReportVisibility: Int,
    override val type: ItemType = ItemType.ShareReportBlock
) : ListItem
