/*
 * Lays out a full-screen column with caller content centered vertically in the free space and a
 * horizontally centered footer below it. Two equal weighted spacers share the leftover height
 * around the content, and a fixed gap sits under the footer.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun renderTwoSections(
    renderContent: @Composable () -> Unit,
    renderFooter: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // This spacer and the one below both have weight 1f, so they split the leftover height
        // evenly. With 600 dp free, each gets 300 dp, which centers the content.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            renderContent()
        }
        Spacer(modifier = Modifier.weight(1f))
        // The footer is inset 37 dp on each side and centers its children within that width.
        Column(
            modifier = Modifier
                .padding(horizontal = 37.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            renderFooter()
        }
        // The padding gives this spacer a height of 40 dp, which leaves that much room below the
        // footer.
        Spacer(modifier = Modifier.padding(top = 40.dp))
    }
}
