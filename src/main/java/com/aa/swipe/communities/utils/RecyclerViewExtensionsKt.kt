/*
 * Fills a RecyclerView with a vertical list of rule strings, read from the string array that a
 * theme attribute resolves to. RulesAdapter gets the strings together with the given customizer.
 */
@file:JvmName("RecyclerViewExtensionsKt")

package com.aa.swipe.communities.utils

import android.content.res.Resources
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.communities.ui.tos.RulesAdapter
import com.aa.swipe.communities.ui.tos.RulesCustomizer
import com.aa.swipe.analytics.util.ThemeResolver

internal fun RecyclerView.setupRules(
    @AttrRes rulesAttr: Int,
    ruleCustomizer: RulesCustomizer,
) {
    val arrayId = ThemeResolver.resolveResourceId(context, rulesAttr, -1)
    val rules =
        try {
            context.resources.getStringArray(arrayId)
        } catch (e: Resources.NotFoundException) {
            // When the id names no string array, including the -1 default, the list stays empty
            // instead of throwing.
            arrayOf<String>()
        }
    apply {
        layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = RulesAdapter(rules.toList(), ruleCustomizer)
    }
}
