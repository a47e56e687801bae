/*
 * The user's inputs on the filter screen: picking a category by its id, and opening, applying,
 * clearing or closing the global filter.
 */
package com.aa.swipe.swly.categories.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SwlyFiltersAction : MviAction() {
    data class CategorySelected(val categoryId: Int) : SwlyFiltersAction()
    object SwlyGlobalFilterSelected : SwlyFiltersAction()
    object ApplyGlobalFilter : SwlyFiltersAction()
    object ClearGlobalFilters : SwlyFiltersAction()
    object CloseGlobalFilters : SwlyFiltersAction()
}
