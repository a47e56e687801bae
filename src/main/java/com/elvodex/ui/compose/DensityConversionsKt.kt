/*
 * Converts between text units and dp through a given Density, returning the dp side as a plain
 * Float.
 */
package com.elvodex.ui.compose

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

public fun TextUnit.textUnitToDp(density: Density): Float = with(density) { toDp().value }

public fun Float.dpToTextUnit(density: Density): TextUnit = with(density) { this@dpToTextUnit.dp.toSp() }
