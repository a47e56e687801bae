package com.aa.swipe.boost.ui.selection

import app.boost.BoostOptionModel
import com.aa.swipe.mvi.vm.MviState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The boost selection sheet: its title, the options offered and the one selected. */
data class BoostSelectionState(
    val title: String = "",
    val options: ImmutableList<BoostOptionModel> = persistentListOf(),
    val selectedOption: BoostOptionModel? = null,
) : MviState()
