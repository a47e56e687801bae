/*
 * Shows a consent dialog for message moderation and turns the user's choices into actions on a
 * shared view model. MessageModerationDialog.show adds a fragment over the activity's content.
 * That fragment hosts MessageModerationScreen, which wires view-model dispatch callbacks into
 * ConsentDialog and sends the view model's commands either to the browser or to the enclosing
 * MviView. ConsentDialog draws the text, the agree button and the decline text, and calls
 * onDismiss after each choice, which removes the fragment. buildAnnotatedMessage marks two
 * locale-specific phrases in the description so that a tap on either one resolves to one of two
 * configured URLs.
 */
package com.aa.swipe.messagemoderation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.aa.swipe.R
import com.aa.swipe.messagemoderation.model.MessageModerationAction
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.mvi.view.MviView
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.elvodex.ui.compose.optionalStringResource
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import java.util.Locale

@Composable
fun MessageModerationScreen(
    viewModel: MessageModerationViewModel,
    onDismiss: () -> Unit,
) {
    // remember keyed on viewModel keeps the same lambda instances across recompositions, so
    // ConsentDialog gets stable callbacks. New lambdas are made only when a different view model
    // is passed, and each tap dispatches a fresh action instance.
    val onAgreeTapped = remember(viewModel) { { viewModel.dispatch(MessageModerationAction.AgreeTapped()) } }
    val onDisAgreeTapped = remember(viewModel) { { viewModel.dispatch(MessageModerationAction.DisagreeTapped()) } }

    // Receives the URL that ConsentDialog already picked from the tapped annotation and forwards
    // it. The browser is opened from the OpenLink command handled below, not here.
    val onLinkTapped = remember(viewModel) { { url: String -> viewModel.dispatch(MessageModerationAction.LinkTapped(url)) } }

    // The dialog closes only through onDismiss. A link opens in the browser; the other commands go to
    // the screen that asked for the consents (the view model's commands reach one collector).
    val context = androidx.compose.ui.platform.LocalContext.current
    MviScreen(
        viewModel = viewModel,
        onCommand = { command ->
            if (command is MessageModerationCommand.OpenLink) {
                // The URL goes to ACTION_VIEW as given, so the system picks whichever app handles
                // its scheme.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.url)))
            } else {
                // LocalContext may be a wrapper, such as a theme wrapper, around the activity, so
                // the chain of baseContext values is walked until a context that implements
                // MviView turns up. The sequence ends at the first context that is not a
                // ContextWrapper, and if nothing in the chain is an MviView the command is
                // dropped.
                generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }
                    .firstOrNull { it is MviView }
                    ?.let { (it as MviView).handleCommand(command) }
            }
        },
    ) {
        AppTheme {
            ConsentDialog(
                onAgree = onAgreeTapped,
                onDisAgree = onDisAgreeTapped,
                onDismiss = onDismiss,
                onLinkTapped = onLinkTapped,
            )
        }
    }
}

@Composable
fun ConsentDialog(
    onAgree: () -> Unit,
    onDisAgree: () -> Unit,
    onDismiss: () -> Unit,
    onLinkTapped: (String) -> Unit,
) {
    // Both URLs are resolved up front so the click handler below can pick one by annotation name.
    val urlOne = optionalStringResource(R.string.home_dialog_link_one_url)
    val urlTwo = optionalStringResource(R.string.home_dialog_link_two_url)

    // Built on each recomposition; the same instance is passed to ClickableText and read in its
    // onClick, so tapped offsets line up with the annotation ranges.
    val annotatedString = buildAnnotatedMessage(optionalStringResource(R.string.home_dialog_description))

    // With back press and outside taps both disabled, the user leaves through the agree button or
    // the decline text, each of which calls onDismiss itself.
    Dialog(
        onDismissRequest = onDismiss,
        properties =
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        content = {
            Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(30.dp),
                color = ThemeAccessors.colors.dialogBackground,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier =
                    Modifier
                        .padding(horizontal = 32.dp),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.message_moderation_badge),
                        contentDescription = "",
                        modifier =
                        Modifier
                            .padding(top = 32.dp, bottom = 16.dp)
                            .align(Alignment.CenterHorizontally),
                    )
                    Text(
                        text = optionalStringResource(id = R.string.home_dialog_title),
                        textAlign = TextAlign.Center,
                        style =
                        TextStyle(
                            color = ThemeAccessors.colors.textPrimary,
                            fontWeight = FontWeight.Bold,
                            fontSize = 24.sp,
                            fontFamily = ThemeAccessors.fonts.primary,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                        modifier =
                        Modifier
                            .padding(
                                bottom = 16.dp,
                            ).wrapContentWidth(),
                    )
                    Text(
                        text = optionalStringResource(id = R.string.home_dialog_dating_better),
                        textAlign = TextAlign.Center,
                        style =
                        TextStyle(
                            color = ThemeAccessors.colors.textPrimary,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = ThemeAccessors.textSizes.body,
                            fontFamily = ThemeAccessors.fonts.primary,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                        modifier =
                        Modifier
                            .padding(bottom = 25.dp)
                            .wrapContentWidth(),
                    )
                    // getStringAnnotations(it, it) returns the annotations whose range covers the
                    // tapped character offset, so a tap on plain text yields an empty list and
                    // does nothing. The item is compared rather than the tag, which works because
                    // buildAnnotatedMessage sets both to the same name.
                    ClickableText(
                        text = annotatedString,
                        style =
                        TextStyle(
                            color = ThemeAccessors.colors.textPrimary,
                            fontSize = ThemeAccessors.textSizes.body,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = ThemeAccessors.fonts.primary,
                            textAlign = TextAlign.Center,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                        modifier =
                        Modifier
                            .padding(bottom = 26.dp)
                            .wrapContentWidth(),
                        onClick = {
                            annotatedString
                                .getStringAnnotations(it, it)
                                .forEach { stringAnnotation ->
                                    if (stringAnnotation.item == "linkOne") {
                                        // "linkOne" marks the linkBWord phrase (for example "Date
                                        // Safely") and "linkTwo" marks the linkAWord phrase, so
                                        // urlOne belongs to the first phrase and urlTwo to the
                                        // second.
                                        onLinkTapped(urlOne)
                                    }
                                    if (stringAnnotation.item == "linkTwo") {
                                        onLinkTapped(urlTwo)
                                    }
                                }
                        },
                    )

                    // The action is dispatched first, then onDismiss removes the fragment; the
                    // decline text below keeps the same order.
                    Button(
                        onClick = {
                            onAgree()
                            onDismiss()
                        },
                        modifier =
                        Modifier
                            .clip(RoundedCornerShape(28.dp))
                            .padding(bottom = 24.dp)
                            .height(56.dp)
                            .fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = ThemeAccessors.colors.buttonBackground),
                        content = {
                            Text("")
                        },
                    )
                    Text(
                        text = optionalStringResource(id = R.string.home_dialog_no_thanks),
                        textAlign = TextAlign.Center,
                        style =
                        TextStyle(
                            color = ThemeAccessors.colors.textSecondary,
                            fontWeight = FontWeight.Bold,
                            fontSize = ThemeAccessors.textSizes.label,
                            fontFamily = ThemeAccessors.fonts.primary,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                        modifier =
                        Modifier
                            .padding(bottom = 32.dp)
                            .wrapContentWidth()
                            .clickable {
                                onDisAgree()
                                onDismiss()
                            },
                    )
                }
            }
        },
    )
}

// Underlines the two link phrases of the message and tags them so taps can be resolved.
@Composable
fun buildAnnotatedMessage(text: String): AnnotatedString {
    // The default locale is read on every call, and each phrase must match the localized
    // description character for character for its range to land on it. Languages not listed get
    // the English phrases, and for "es" only linkAWord is translated.
    val locale = Locale.getDefault()
    val linkBWord =
        when (locale.language) {
            "fr" -> "s\u00e9curit\u00e9 et consentez"
            else -> "Date Safely"
        }
    val linkAWord =
        when (locale.language) {
            "es" -> "filtros de mensajes seguros"
            "fr" -> "filtres de messages s\u00e9curis\u00e9s"
            else -> "Safe Message Filters"
        }

    // Trace with the English text "Read Date Safely and Safe Message Filters.": "Read " brings the
    // length to 5, so link one spans 5 until 16 (11 characters). " and " brings it to 21, so link
    // two spans 21 until 41 (20 characters), and then "." is appended. This expects each phrase to
    // occur in text with linkBWord before linkAWord, because substringBefore and substringAfter
    // return the whole text when a phrase is absent.
    return buildAnnotatedString {
        append(text.substringBefore(linkBWord))
        val linkOneName = "linkOne"
        // start is taken after the prefix is appended, so it is the phrase's first index in the
        // built string; it is reused for the second phrase.
        var start = length
        val end = start + linkBWord.length
        append(linkBWord)
        addStyle(
            style =
            SpanStyle(
                color = ThemeAccessors.colors.link,
                textDecoration = TextDecoration.Underline,
            ),
            start = start,
            end = end,
        )
        addStringAnnotation(
            tag = linkOneName,
            annotation = linkOneName,
            start = start,
            end = end,
        )
        // substringAfter and substringBefore split at the first occurrence, so only the first
        // occurrence of each phrase is linked.
        append(text.substringAfter(linkBWord).substringBefore(linkAWord))
        start = length
        append(linkAWord)
        // This range ends at the current length instead of a precomputed end, which equals start +
        // linkAWord.length right after the append.
        addStyle(
            style =
            SpanStyle(
                color = ThemeAccessors.colors.link,
                textDecoration = TextDecoration.Underline,
            ),
            start = start,
            end = length,
        )
        val linkTwoName = "linkTwo"
        addStringAnnotation(
            tag = linkTwoName,
            annotation = linkTwoName,
            start = start,
            end = length,
        )
        append(text.substringAfter(linkAWord))
    }
}

/** Shows [MessageModerationScreen] over the screen that owns the consent view model. */
class MessageModerationDialog : BaseMessageModerationFragment() {
    /**
     * activityViewModels returns the activity-scoped instance, so the dialog dispatches into the
     * same view model the activity holds rather than one owned by the fragment.
     */
    private val viewModel: MessageModerationViewModel by activityViewModels()

    // The screen's own view (the activity) collects the view model's commands.
    override val viewModels: List<MviViewModel<*>> = emptyList()

    /**
     * A ComposeView built in code is the whole fragment view, and its composition opens the Dialog
     * window.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The dismiss callback removes this fragment from the parent manager that added
                // it. commitAllowingStateLoss lets the removal go through even after the
                // activity's state has been saved, where commit would throw.
                MessageModerationScreen(viewModel) { parentFragmentManager.beginTransaction().remove(this@MessageModerationDialog).commitAllowingStateLoss() }
            }
        }

    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {}

    companion object {
        private const val TAG = "MessageModerationDialog"

        /**
         * The fragment is added into android.R.id.content as a plain fragment, and the Compose
         * Dialog supplies its own window. The tag lookup skips the add while a fragment with this
         * tag is found in the manager, so repeated calls do not stack dialogs.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                fragmentManager.beginTransaction().add(android.R.id.content, MessageModerationDialog(), TAG).commitAllowingStateLoss()
            }
        }
    }
}
