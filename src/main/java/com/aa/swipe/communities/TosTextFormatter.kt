/*
 * Bolds the rule title of each terms line, meaning the text from its first letter up to its first
 * colon, and caches the result per input line for the life of the formatter.
 */
package com.aa.swipe.communities

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.aa.swipe.communities.ui.tos.RulesCustomizer

class TosTextFormatter : RulesCustomizer {
    private val cache: MutableMap<CharSequence, CharSequence> = mutableMapOf()

    override fun customize(line: CharSequence): CharSequence {
        return cache.getOrPut(line) {
            boldBetween(line)
        }
    }

    /**
     * Expected input: "1. Rule Title: Rule explanation"
     * This would be formatted to look like,
     * 1. **Rule Title**: Rule explanation
     */
    private fun boldBetween(
        line: CharSequence,
        start: String = ":",
        range: IntRange = 0 until line.length
    ): CharSequence {
        val endIndex = line.indexOf(start)
        var startIndex = 0
        for (i in range) {
            if (Character.isAlphabetic(line[i].code)) {
                break
            }
            startIndex++
        }
        // For "1. Rule Title: Rule explanation", startIndex is 3 and endIndex is 13, so "Rule
        // Title" is bolded. A missing colon (-1) or one that comes before the first letter returns
        // the line unchanged.
        if (endIndex < startIndex) {
            return line
        }
        val spannable = SpannableString(line)
        val cspan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(
            cspan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }
}
