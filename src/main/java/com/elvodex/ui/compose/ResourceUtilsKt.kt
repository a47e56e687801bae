/*
 * Composable resource lookups that fall back to a default logo or an empty string when an id is
 * missing.
 */
package com.elvodex.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.aa.swipe.ui.R.drawable

@Composable
public fun iconPainterOrDefault(id: Int?): Painter = if (id != null && id != 0) {
  painterResource(id = id)
} else {
  painterResource(drawable.ui_core_ic_swipe_logo)
}

@Composable
public fun colorResource(id: Int): Color = androidx.compose.ui.res.colorResource(id = id)

@Composable
public fun optionalStringResource(id: Int?): String {
  return stringResourceOrEmpty(id = id)
}

@Composable
public fun stringResourceOrEmpty(id: Int?): String {
  // Null, zero or negative ids return an empty string with no lookup.
  val valid = id != null && id > 0
  return if (valid) stringResource(id = id) else ""
}
