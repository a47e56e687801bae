/*
 * Supports text measurement: one check flags a nonzero desired width combined with custom spans or
 * letter spacing, the other finds the pixel width of the widest among the ten longest line-break
 * segments.
 */
package app.text.layout

import spans.AppConfigHolder
import spans.RateCardStatus
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import java.text.BreakIterator
import java.util.PriorityQueue

/**
 * Zero desired width returns false before spans or letter spacing are checked.
 */
internal fun isSpacingAdjusted(desiredWidth: Float, text: CharSequence?, paint: TextPaint): Boolean {
    if (desiredWidth == 0f) {
        return false
    }
    val hasCustomSpans = text is Spanned && (
            text.hasSpan(RateCardStatus::class.java) ||
                    text.hasSpan(AppConfigHolder::class.java)
            )
    return hasCustomSpans || paint.letterSpacing != 0f
}

internal fun measureLongestLine(text: CharSequence, paint: TextPaint): Float {
    val iterator = BreakIterator.getLineInstance(paint.textLocale).apply {
        setText(TextCharacterIterator(text, 0, text.length))
    }

    // Min-heap by character count keeps at most ten segments; empty text adds none, so the result
    // is 0.
    val longestLines = PriorityQueue<Pair<Int, Int>>(10) { (start1, end1), (start2, end2) ->
        (end1 - start1) - (end2 - start2)  // Min-heap by line length
    }

    var start = 0
    var end = iterator.next()

    while (end != BreakIterator.DONE) {
        val lengthDiff = end - start
        when {
            longestLines.size < 10 -> longestLines.add(Pair(start, end))
            // With ten held, only a strictly longer segment evicts the head: head length 4, a 4 is
            // skipped, a 5 replaces it.
            longestLines.peek()?.let { head -> lengthDiff > (head.second - head.first) } == true -> {
                longestLines.poll()
                longestLines.add(Pair(start, end))
            }
        }
        start = end
        end = iterator.next()
    }

    // Calculate the maximum width from the longest lines
    return longestLines.fold(0f) { acc, (startIndex, endIndex) ->
        maxOf(acc, Layout.getDesiredWidth(text, startIndex, endIndex, paint))
    }
}
