package com.elvodex.ui.compose

import Y0.d_2

/**
 * Both conversions rely only on the density passed in.
 */
public fun Long.textUnitToDp(density: d_2): Float = density.A0(this)

public fun Float.dpToTextUnit(density: d_2): Long = density.W(this)
