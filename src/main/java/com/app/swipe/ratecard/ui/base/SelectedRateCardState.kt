package com.app.swipe.ratecard.ui.base

/** States for the currently selected rate card. */
data class SelectedRateCardState(val offset: Int, val selectedIndex: Int)
