/*
 * Builds the Compose UI for an onboarding step where the user types an occupation.
 * CaptureOccupationScreen wraps the stateless CaptureOccupationContent in MviScreen and turns each
 * UI event into an action sent to the view model. Text edits become UpdateOccupation, Continue
 * becomes ContinueTapped, and both the Skip link and the system back press become SkipTapped. The
 * view model's state then decides what the field shows and whether Continue is enabled.
 */
package com.aa.swipe.captureoccupation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.captureoccupation.model.CaptureOccupationAction
import com.aa.swipe.captureoccupation.model.CaptureOccupationState
import com.aa.swipe.captureoccupation.vm.CaptureOccupationViewModel
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.onboarding.ui.compose.OccupationTextField
import com.aa.swipe.onboarding.ui.compose.TermsButton
import com.aa.swipe.onboarding.ui.compose.TextLinkButton
import com.aa.swipe.onboarding.ui.compose.renderSecondaryText
import com.aa.swipe.onboarding.ui.compose.renderStyledText
import com.aa.swipe.onboarding.ui.compose.renderTwoSections
import com.aa.swipe.ui.compose.theme.AppTheme
import androidx.compose.ui.text.style.TextAlign

@Composable
fun CaptureOccupationScreen(viewModel: CaptureOccupationViewModel) {
    // The two empty lambdas give MviScreen nothing to run for view-model commands, so this screen
    // only renders state; state.value is read again on each recomposition.
    MviScreen(viewModel, {}, onCommand = { }) { state ->
        AppTheme {
            CaptureOccupationContent(
                state = state.value,
                onSubmit = { viewModel.dispatch(CaptureOccupationAction.ContinueTapped) },
                onOccupationUpdate = { viewModel.dispatch(CaptureOccupationAction.UpdateOccupation(it)) },
                onSkip = { viewModel.dispatch(CaptureOccupationAction.SkipTapped) }
            )
        }
    }

}

/**
 * Holds no state of its own: everything shown comes from the state argument, and every user event
 * leaves through one of the three callbacks.
 */
@Composable
fun CaptureOccupationContent(
    state: CaptureOccupationState,
    onSubmit: () -> Unit,
    onOccupationUpdate: (String) -> Unit,
    onSkip: () -> Unit,
) {
    // Always intercepts back while composed, so back behaves like Skip instead of default
    // navigation.
    BackHandler(enabled = true, onBack = onSkip)
    // The footer's Continue button is enabled only when state.continueEnabled is true, while the
    // Skip link is always clickable.
    renderTwoSections(
        renderContent = {
            renderStyledText(
                text = stringResource(R.string.str_onboarding_occupation_capture_title),
                modifier = Modifier.padding(horizontal = 20.dp),
                align = TextAlign.Start
            )

            Spacer(modifier = Modifier.padding(top = 24.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()  // Take up the full available width
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,  // Align the column items vertically at the top
                horizontalAlignment = Alignment.Start
            ) {
                // A null occupation is shown as an empty field, and each edit is forwarded to
                // onOccupationUpdate rather than kept here.
                OccupationTextField(
                    occupationTxt = state.occupation ?: "",
                    updateOccupationTxt = { onOccupationUpdate(it) },
                    textHint = stringResource(R.string.str_FDK_please_select_your_occupation),
                    true,
                )

                Spacer(modifier = Modifier.padding(top = 15.dp))

                // Helper text shown under the occupation field.
                renderSecondaryText(stringResource(R.string.str_profile_edit_occupation_add_description_title))
            }
        },
        renderFooter = {
            TermsButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.str_common_btn_continue),
                enabled = state.continueEnabled,
                onClick = { onSubmit() },
            )

            TextLinkButton(
                text = stringResource(id = R.string.str_onboarding_intro_skip_button),
                modifier = Modifier.padding(22.dp),
                onClick = { onSkip() }
            )
        }
    )
}
