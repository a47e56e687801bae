/*
 * Keeps the tutorial's page index in saveable state and recomposes from it. The dots highlight the
 * current page, the button's label and action depend on whether this is the last page, and an
 * effect keyed on the page reports each page shown.
 */
package com.aa.swipe.swipe.modal.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R

/**
 * The existing users' tutorial: [ExistingUserEducationalModalFragment.PAGE_COUNT_MODAL] pages, stepped through
 * with the continue button; each page is reported once shown, and the last page's button closes the tutorial.
 */
@Composable
fun TutorialScreen(onDismiss: () -> Unit, onPageDisplayed: (Int) -> Unit) {
    // rememberSaveable keeps the page across configuration changes such as rotation.
    var page by rememberSaveable { mutableIntStateOf(0) }
    val lastPage = page == ExistingUserEducationalModalFragment.PAGE_COUNT_MODAL - 1
    // Runs on first composition and after each page change, passing the new index; it runs again
    // when the composition is recreated.
    LaunchedEffect(page) { onPageDisplayed(page) }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row {
            // One dot per page, dark for the current index and light for the rest.
            repeat(ExistingUserEducationalModalFragment.PAGE_COUNT_MODAL) { index ->
                Box(Modifier.padding(4.dp).size(8.dp).background(if (index == page) Color.DarkGray else Color.LightGray, CircleShape))
            }
        }
        // If PAGE_COUNT_MODAL were 3, taps would move the page from 0 to 1 to 2, and the tap on
        // page 2 would call onDismiss instead.
        Button(onClick = { if (lastPage) onDismiss() else page++ }) {
            Text(stringResource(if (lastPage) R.string.got_it else R.string.continue_button))
        }
    }
}
