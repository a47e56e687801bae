/*
 * Holds the category items along with two-way maps between adapter positions and tab positions.
 */
package app.reaction

import android.util.SparseIntArray

import app.community2.ReactionItem

data class ReactionLibrary(
    val emojiCategories : List<ReactionItem>,
    val adapterPosToTabPos : SparseIntArray,
    val tabPosToAdapterPos : SparseIntArray
)
