package capture.intention.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.aa.swipe.R
import com.aa.swipe.captureintention.viewmodel.CaptureIntentionViewModel
import com.aa.swipe.onboarding.ui.compose.renderSecondaryText
import com.aa.swipe.onboarding.ui.compose.renderStyledText

/**
 * Screen for capturing the user's intention.
 */
@Composable
fun CaptureIntentionScreen(
    viewModel: CaptureIntentionViewModel,
    isEnabled: Boolean,
    isLandscape: Boolean,
) {
    // Collecting the state makes this screen recompose on every new uiState emission.
    val uiState by viewModel.state.collectAsState()
    // Header and subheader are centered in landscape, start-aligned otherwise
    val alignment = if (isLandscape) Alignment.Center else Alignment.CenterStart
    val textAlign = if (isLandscape) TextAlign.Center else TextAlign.Start
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(R.dimen.horizontal_padding),
                top = dimensionResource(R.dimen.vertical_padding),
                end = dimensionResource(R.dimen.horizontal_padding),
            ),
    ) {
        // The logo is drawn only when logoVisibility is exactly 0. Any other value leaves it out,
        // and the items below move up rather than keeping its space.
        if (uiState.logoVisibility == 0) {
            // Fixed 178×61 dp and always horizontally centered, whatever the orientation.
            Image(
                painter = painterResource(R.drawable.swipeiconwithtext),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 178.dp,
                        height = 61.dp,
                    )
                    .align(Alignment.CenterHorizontally)
            )
        }
        // Same rule as the logo: the header is composed only when headerVisibility is 0.
        if (uiState.headerVisibility == 0) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = alignment
            ) {
                renderStyledText(
                    stringResource(
                        R.string.capture_intention_header),
                    Modifier
                        .padding(
                            top = dimensionResource(R.dimen.horizontal_padding),
                            bottom = dimensionResource(R.dimen.horizontal_padding),
                        ),
                    textAlign
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = alignment
        ) {
            // The subheader has no visibility check, so it always shows. It gets no textAlign, so
            // only the Box alignment places it.
            renderSecondaryText(
                stringResource(
                    R.string.capture_intention_subheader),
                Modifier
                    .padding(
                        bottom = dimensionResource(R.dimen.horizontal_padding),
                    ),
            )
        }
        // Gets the same uiState snapshot as the header section, so both render from one consistent
        // state.
        CaptureIntentionContent(
            viewModel,
            uiState,
            isEnabled,
        )
    }
}
