/*
 * Turns a profile's attribute responses into Material chips added to the given group, one chip per
 * response, in list order.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import labels.AttributeLabelFormatter
import search.SearchMode

/** Fills a profile's attribute chip group: one chip a response, its icons before its name. */
object ProfileAttributeChipBinder {
    fun bindAttributes(
        attributes: List<ProfileAttributeView>,
        appConfiguration: AppConfiguration,
        chipGroup: ChipGroup,
        parent: ViewGroup,
        lifecycle: LifecycleOwner,
        currentLayoutId: Int,
        currentSearchMode: SearchMode?,
    ) {
        // Responses of every attribute are flattened into one sequence, so an attribute with no
        // responses adds no chip; chips already in the group stay, so callers clear it first.
        attributes.flatMap { it.responses }.forEach { response ->
            val chip = Chip(parent.context)
            // A response with a null name is labelled from its icons and an empty name.
            chip.text = AttributeLabelFormatter.getFreeTextResponse(response.icons, response.name.orEmpty())
            chipGroup.addView(chip)
        }
    }
}
