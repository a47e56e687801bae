package com.elvodex.ui.compose

import androidx.compose.ui.unit.Density

/**
 * Both conversions rely only on the density passed in.
 */
public fun Long.textUnitToDp(density: Density): Float = density.A0(this)

public fun Float.dpToTextUnit(density: Density): Long = density.W(this)
