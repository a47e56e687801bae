/*
 * Hosts a Compose UI inside the Android view system. It shows a label centred between two
 * horizontal divider lines, a rounded title/subtitle button below that, and fixed gaps around the
 * button. Callers fill the view by writing the four MutableState fields. Content reads their
 * values, so each write recomposes the view with the new text or click handler.
 */
package com.aa.swipe.spotlight.notesratecard.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elvodex.ui.compose.TitleSubtitle
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.ThemeAccessors

class NotesRedirectCtaView : AbstractComposeView {

    /**
     * These start as empty text and a no-op click, so the view can compose before a caller fills
     * them.
     */
    val redirectButtonTitle: MutableState<String> = mutableStateOf("")
    val redirectButtonSubTitle: MutableState<String> = mutableStateOf("")
    val redirectUpgradeText: MutableState<String> = mutableStateOf("")
    val redirectButtonOnClick: MutableState<() -> Unit> = mutableStateOf({})

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors delegate here with null attributes and a zero style, so the view
     * can be built in code or inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getAccessibilityClassName(): CharSequence = NotesRedirectCtaView::class.java.name

    @Composable
    override fun Content() {
        // Runs on every composition. It disposes the composition when the view is detached from
        // its window or released from a RecyclerView pool.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

        AppTheme {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                renderRedirectRow()
                // A Spacer has no content, so its top padding alone produces the 26dp gap. The
                // 60dp spacer below works the same way.
                Spacer(modifier = Modifier.padding(top = 26.dp))
                TitleSubtitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 60.dp)
                        .background(ThemeAccessors.colors.surface, RoundedCornerShape(28.dp)),
                    title = redirectButtonTitle.value,
                    subTitle = redirectButtonSubTitle.value,
                    color = ThemeAccessors.colors.onSurface,
                    onClick = redirectButtonOnClick.value
                )
                Spacer(modifier = Modifier.padding(top = 60.dp))
            }
        }
    }

    @Composable
    fun renderRedirectRow() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawDivider(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            )
            Text(
                modifier = Modifier.padding(horizontal = 10.dp),
                text = redirectUpgradeText.value,
                style = TextStyle(
                    color = ThemeAccessors.colors.textSecondary,
                    fontSize = ThemeAccessors.fontSizes.small,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fontFamilies.regular,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
            drawDivider(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            )
        }
    }

    @Composable
    fun drawDivider(modifier: Modifier = Modifier) {
        // The colour is read in composable scope and captured by the draw lambda, because that
        // lambda runs outside composition.
        val dividerColor = ThemeAccessors.colors.outline
        Box(
            modifier = modifier.drawWithCache {
                onDrawBehind {
                    // 1dp line across the full width, starting at the vertical centre
                    drawRect(
                        color = dividerColor,
                        topLeft = Offset(0f, size.height / 2),
                        size = Size(size.width, 1.dp.toPx())
                    )
                }
            }
        )
    }
}
