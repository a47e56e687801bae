/*
 * Holds the carousel screen's MVI state as a sealed hierarchy. Default takes every base default:
 * not loading, no page, both flags off and the default search mode. UsersLoaded adds the item list
 * and copies the remaining values through.
 */
package com.aa.swipe.swlyalc.carousel.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.swlyalc.carousel.view.CarouselUsers
import search.SearchMode

sealed class SwlyCarouselState(
    val loading: Boolean = false,
    val currentPage: String? = null,
    val showGamePad: Boolean = false,
    val showAdditionalCta: Boolean = false,
    val searchMode: SearchMode = SearchMode.defaultMode()
) : MviState() {
    data object Default : SwlyCarouselState()

    /**
     * Passes loading as false positionally, so a UsersLoaded state never reports loading, whatever
     * the caller holds.
     */
    class UsersLoaded(
        val items: List<CarouselUsers.Item>,
        currentPage: String?,
        showGamePad: Boolean,
        showAdditionalCta: Boolean,
        searchMode: SearchMode
    ) : SwlyCarouselState(
            false,
            currentPage,
            showGamePad,
            showAdditionalCta,
            searchMode
        )
}
