/*
 * Renders the welcome step: WelcomeScreen binds a WelcomeViewModel to MviScreen, reads its current
 * state and hands it to WelcomeContent, which fills a content section and a footer through
 * renderTwoSections. The only event sent back is a tap on the footer button, which dispatches
 * WelcomeAction.ContinueTapped to the view model. Commands coming from the view model are handled
 * by an empty lambda, so state alone decides what is drawn.
 */
package com.aa.swipe.welcome.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.onboarding.ui.compose.TermsButton
import com.aa.swipe.onboarding.ui.compose.renderAccentText
import com.aa.swipe.onboarding.ui.compose.renderStyledText
import com.aa.swipe.onboarding.ui.compose.renderTwoSections
import com.elvodex.ui.compose.optionalStringResource
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.welcome.model.WelcomeAction
import com.aa.swipe.welcome.model.WelcomeState
import viewmodel.WelcomeViewModel

@Composable
fun WelcomeScreen(viewModel: WelcomeViewModel) {
    // Keyed on viewModel, so the same lambda instance survives recompositions and WelcomeContent
    // gets an unchanged onSubmit. A new lambda is made only when a different view model is passed
    // in.
    val onSubmit = remember(viewModel) {
        { viewModel.dispatch(WelcomeAction.ContinueTapped) }
    }
    // The second argument and onCommand are both empty lambdas. The state holder's value is read
    // again each time this block recomposes.
    MviScreen(viewModel, {}, onCommand = {}) { state ->
        AppTheme {
            WelcomeContent(
                state = state.value,
                onSubmit = onSubmit
            )
        }
    }
}

@Composable
fun WelcomeContent(
    state: WelcomeState,
    onSubmit: () -> Unit,
) {
    // The footer is built whatever the state is, so the continue button is shown and enabled even
    // before the state becomes Loaded.
    renderTwoSections(
        renderContent = {
            when (state) {
                is WelcomeState.Loaded -> {

                    // Only a Loaded state fills the content section. Any other state leaves it
                    // blank while the footer stays.
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // title, subTitle, imageResourceId and each rule's title and text are
                        // resource ids, resolved here into strings or a painter.
                        renderStyledText(
                            stringResource(state.title),
                            align = TextAlign.Center
                        )

                        // Each spacer gets its height from top padding alone. The gaps run 16dp,
                        // then 32dp, 32dp, and 24dp after each rule.
                        Spacer(modifier = Modifier.padding(top = 16.dp))

                        renderAccentText(
                            stringResource(state.subTitle)
                        )

                        Spacer(modifier = Modifier.padding(top = 32.dp))

                        Image(
                            modifier = Modifier
                                .padding(end = 40.dp)
                                .fillMaxWidth(),
                            painter = painterResource(id = state.imageResourceId),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )

                        Spacer(modifier = Modifier.padding(top = 32.dp))

                        // Each rule becomes a TitleAndText block followed by a 24dp spacer. The
                        // spacer also follows the last rule, so three rules add 3 × 24 = 72dp of
                        // spacing.
                        LazyColumn {
                            val items = state.rules
                            items(items) { item ->
                                TitleAndText(
                                    title = stringResource(item.title),
                                    text = stringResource(item.text)
                                )
                                Spacer(modifier = Modifier.padding(top = 24.dp))
                            }
                        }


                    }
                }
                else -> {}
            }

        },
        renderFooter = {
            TermsButton(
                modifier = Modifier.fillMaxWidth(),
                text = optionalStringResource(R.string.bg_ocm_welcome_button_cta),
                enabled = true,
                onClick = onSubmit
            )
        }
    )
}
