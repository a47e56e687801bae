/*
 * Hosts the advanced filter row inside a classic Android view. Three observable state holders
 * carry the filter list and both callbacks. Writing to them, as bindAdvancedFilters does, makes
 * Content recompose with the new values.
 */
package com.aa.swipe.swiper.view.advancedfilter

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.advancedfilters.AdvancedFilterModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class AdvancedFilterTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * The list starts empty, so before binding only the preferences link is drawn.
     */
    val advancedFilters: MutableState<ImmutableList<AdvancedFilterModel>> = mutableStateOf(persistentListOf())
    /**
     * Both callbacks default to no-ops, so taps before binding do nothing.
     */
    val onPreferencesClick: MutableState<() -> Unit> = mutableStateOf<() -> Unit>(::noOpPreferencesClick)
    val onFilterClick: MutableState<(Int) -> Unit> = mutableStateOf<(Int) -> Unit>(::noOpFilterClick)

    @Composable
    override fun Content() {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view detaches from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        AdvancedFilters(advancedFilters.value, onPreferencesClick.value, onFilterClick.value)
    }

    /**
     * Accessibility services see this class's name instead of the base compose view's name.
     */
    override fun getAccessibilityClassName(): CharSequence = AdvancedFilterTabsView::class.java.name
}

private fun noOpPreferencesClick() {}

private fun noOpFilterClick(@Suppress("UNUSED_PARAMETER") index: Int) {}
