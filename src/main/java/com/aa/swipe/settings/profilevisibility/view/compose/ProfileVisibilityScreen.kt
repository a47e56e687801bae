/*
 * Renders the profile-visibility settings screen in two layers. The view-model overload observes
 * state through MviScreen, wraps the content in AppTheme and turns each user callback into a
 * dispatched ProfileVisibilityAction. The stateless overload draws a Scaffold from a
 * ProfileVisibilityState: a top bar, a spinner or the option list, and an optional upsell bottom
 * bar. Input goes out only as callbacks, and the screen changes only when new state arrives.
 */
package com.aa.swipe.settings.profilevisibility.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import visibility.ProfileVisibility

import com.aa.swipe.R
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityAction
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityState
import com.aa.swipe.settings.profilevisibility.viewmodel.ProfileVisibilityViewModel
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * Each state emission from MviScreen recomposes the stateless overload below with the current
 * value.
 */
@Composable
fun ProfileVisibilityScreen(
    viewModel: ProfileVisibilityViewModel
) {
    // The command callback does nothing here (the activity handles the commands), so this screen
    // reacts only to the state it is handed.
    MviScreen(
        viewModel = viewModel,
        onCommand = { Unit }
    ) { state ->
        AppTheme {
            // The named parameters pick the stateless overload, so this is not a recursive call.
            ProfileVisibilityScreen(
                state = state.value,
                onVisibilityClicked = { visibility -> viewModel.dispatch(ProfileVisibilityAction.VisibilityClicked(visibility)) },
                onBackClicked = { viewModel.dispatch(ProfileVisibilityAction.BackClicked) },
                onLockClicked = { viewModel.dispatch(ProfileVisibilityAction.LockedClicked) },
                onCtaClicked = { viewModel.dispatch(ProfileVisibilityAction.UpsellCtaClicked) }
            )
        }
    }
}

/**
 * Takes only a state and callbacks, so it can be drawn with any hand-built state and no view
 * model.
 */
@Composable
fun ProfileVisibilityScreen(
    state: ProfileVisibilityState,
    onVisibilityClicked: (ProfileVisibility) -> Unit,
    onBackClicked: () -> Unit,
    onCtaClicked: () -> Unit,
    onLockClicked: () -> Unit
) {
    // Both content branches apply contentPadding so that neither sits under the top or bottom bar.
    Scaffold(
        topBar = {
            ProfileVisibilityTopBar(
                title = stringResource(R.string.SETTINGS_PROFILE_VISIBILITY),
                backButtonText = stringResource(R.string.GENERAL_CHOOSE_ONE),
                onBackClicked = onBackClicked,
            )
        },
        bottomBar = {
            if (state.shouldShowUpsell) {
                // When shouldShowUpsell is false the bottom bar is empty and onCtaClicked cannot
                // fire.
                StealthModeSection(onButtonClick = onCtaClicked)
            }
        },
        containerColor = ThemeAccessors.colors.background,
    ) { contentPadding ->
        if (state.options.isEmpty()) {
            // Options not loaded yet: show a loading spinner
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spinner is pinned to the top and centred horizontally because the column
                // uses Arrangement.Top.
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = ThemeAccessors.colors.primary,
                    strokeWidth = 2.dp
                )
            }
        } else {
            // The highlight follows state.selectedVisibility, and a click only reports the choice,
            // so the selection moves only after the view model emits new state.
            VisibilityOptions(
                hintText = stringResource(R.string.PROFILE_VISIBILITY_OPTIONS_HEADER),
                items = state.options,
                selectedVisibility = state.selectedVisibility,
                onItemClick = onVisibilityClicked,
                onLockClick = onLockClicked,
                modifier = Modifier.padding(contentPadding)
            )
        }
    }
}
