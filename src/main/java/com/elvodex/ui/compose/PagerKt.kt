/*
 * Shows a horizontal pager with a row of clickable page indicators under it, and can advance the
 * pages on a timer. One remembered pager state is shared by the timer effect, the pager and the
 * indicator clicks, so all three move the same current page. Each indicator is drawn as selected
 * when its index equals that page.
 */
package com.elvodex.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Pager(
    size: Int,
    modifier: Modifier = Modifier,
    pagerKey: (Int) -> Any,
    pagerContent: @Composable PagerScope.(page: Int) -> Unit,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    beyondBoundsPageCount: Int = 0,
    pagerRotateTimer: Long = 0L,
    indicatorModifier: Modifier = Modifier,
    indicatorKey: (Int) -> Any,
    indicatorContent: @Composable BoxScope.(selected: Boolean) -> Unit
) {
    val pagerState = rememberPagerState { size }
    val scope = rememberCoroutineScope()

    // Advances to the next page every pagerRotateTimer ms unless the user is scrolling.
    if (pagerRotateTimer > 0L && size > 1) {
        // Keyed on size and pagerState, so the loop restarts when the page count changes; it stops
        // when the timer becomes 0 or size drops to 1.
        LaunchedEffect(size, pagerState) {
            while (isActive) {
                delay(pagerRotateTimer)
                if (!pagerState.isScrollInProgress) {
                    // A child coroutine lets the next delay start while the animation runs, so
                    // ticks are spaced by the timer rather than by timer plus animation time.
                    launch {
                        supervisorScope {
                            runCatching {
                                // Wraps around after the last page: with size 3, page 2 goes to (2
                                // + 1) % 3 = 0. runCatching keeps an interrupted or failed
                                // animation from ending the rotation loop.
                                pagerState.animateScrollToPage((pagerState.currentPage + 1) % size)
                            }
                        }
                    }
                }
            }
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            beyondViewportPageCount = beyondBoundsPageCount,
            verticalAlignment = verticalAlignment,
            key = pagerKey,
            pageContent = pagerContent
        )

        Row(modifier = indicatorModifier) {
            // A single page gets no indicators, just as it gets no rotation.
            if (size > 1) {
                for (index in 0 until size) {
                    key(indicatorKey(index)) {
                        Box(modifier = Modifier.clickable {
                            // Click handlers run outside composition, so they use the remembered
                            // scope rather than an effect.
                            scope.launch { pagerState.animateScrollToPage(index) }
                        }) {
                            indicatorContent(pagerState.currentPage == index)
                        }
                    }
                }
            }
        }
    }
}
