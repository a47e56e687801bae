/*
 * Draws an unlock panel: a close icon in the top-right corner, a centred icon, a bold description
 * and a pill-shaped unlock button. PriorityLikesDrawer binds the panel to a view model by turning
 * each tap into a view-model action, and hosts it in MviScreen with commandHandler passed as
 * onCommand. UnlockPanelContent receives only callbacks and keeps no state.
 */
package com.aa.swipe.prioritylikes.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.prioritylikes.viewmodel.PriorityLikesDrawerAction
import com.aa.swipe.prioritylikes.viewmodel.PriorityLikesDrawerViewModel
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
public fun PriorityLikesDrawer(viewModel: PriorityLikesDrawerViewModel, commandHandler: (MviCommand) -> Unit) {
  // Taps are not handled here. They become actions, and the view model decides what happens next.
  val onUnlock = { viewModel.dispatch(PriorityLikesDrawerAction.UnlockTierTapped) }
  val onClose = { viewModel.dispatch(PriorityLikesDrawerAction.CloseTapped) }
  MviScreen(viewModel, onCommand = commandHandler) {
    UnlockPanelContent(onUnlock, onClose)
  }
}

@Composable
public fun UnlockPanelContent(
  onUnlock: () -> Unit,
  onClose: () -> Unit,
) {
  val panelBrush: Brush = SolidColor(ThemeAccessors.colors.surface)
  // Only the top corners are rounded, by 8dp, so the bottom edge stays square. The Box lets the
  // close image overlay the Column.
  Box(modifier = Modifier.fillMaxWidth().background(panelBrush, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))) {
    // The close image sits in the Box rather than the Column, so it does not push the centred
    // content down. Padding comes before clickable, so the 30dp margins are outside the tap area.
    Image(painterResource(R.drawable.ic_10x_close_btn), "Priority Likes close button.", modifier = Modifier.align(Alignment.TopEnd).padding(top = 30.dp, end = 30.dp).clickable(onClick = onClose))
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
      // A Spacer has no size of its own, so this padding gives a 30dp vertical gap.
      Spacer(modifier = Modifier.padding(top = 30.dp))
      Image(painterResource(R.drawable.ic_10x_pr_open), "Priority Likes icon.")
      Spacer(modifier = Modifier.padding(top = 20.dp))
      // Turning off font padding drops the extra platform space around the text, so the gaps match
      // the dp values.
      Text(stringResource(R.string.tier_unlock_description_v2), modifier = Modifier.padding(horizontal = 28.dp), textAlign = TextAlign.Center, style = TextStyle(color = ThemeAccessors.colors.onSurface, fontSize = ThemeAccessors.textSizes.base, fontWeight = FontWeight.Bold, fontFamily = ThemeAccessors.fontFamilies.base, platformStyle = PlatformTextStyle(includeFontPadding = false)))
      Spacer(modifier = Modifier.padding(top = 20.dp))
      // Padding comes before background and clickable, so the 47dp side insets are neither
      // coloured nor tappable.
      Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 47.dp).background(ThemeAccessors.colors.buttonBackground, RoundedCornerShape(30.dp)).clickable(onClick = onUnlock)) {
        // With one line and an ellipsis, a long label is cut off instead of making the button
        // taller.
        Text(stringResource(R.string.unlock_priority_likes_v3), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 18.dp), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyle(color = ThemeAccessors.colors.onPrimary, fontSize = ThemeAccessors.textSizes.base, fontWeight = FontWeight.Medium, fontFamily = ThemeAccessors.fontFamilies.base, platformStyle = PlatformTextStyle(includeFontPadding = false)))
      }
      Spacer(modifier = Modifier.padding(top = 40.dp))
    }
  }
}
