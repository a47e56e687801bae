/*
 * Hosts the advanced-filters upsell Compose UI inside a classic Android View, so it can sit in XML
 * layouts or view hierarchies. Callers set showDividerState and onClick. Both are Compose
 * MutableState, so writing their values after attach recomposes Content with the new inputs. The
 * description is built once from an HTML string resource and reused on every recomposition.
 */
package com.aa.swipe.settings.ui

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.aa.swipe.R
import com.aa.swipe.settings.ui.compose.AdvancedFiltersUpsellContent
import model.Disclaimer

class AdvancedFiltersUpsellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    public override val shouldCreateCompositionOnAttachedToWindow: Boolean = true
    /**
     * Writing .value triggers recomposition. The defaults show the divider and make taps do
     * nothing.
     */
    val showDividerState: MutableState<Boolean> = mutableStateOf(true)
    val onClick: MutableState<() -> Unit> = mutableStateOf({})

    /**
     * Lazy, so the HTML is parsed once, on first composition, rather than on each recomposition.
     */
    private val descriptionText by lazy {
        createDescriptionText()
    }

    @Composable
    override fun Content() {
        // Runs on every composition. The composition then survives window detach and is disposed
        // only when the view tree's lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        AdvancedFiltersUpsellContent(
            descriptionText = descriptionText,
            showDivider = showDividerState.value,
            onClick = onClick.value
        )
    }

    override fun getAccessibilityClassName(): CharSequence {
        return AdvancedFiltersUpsellView::class.java.name
    }

    private fun createDescriptionText(): Disclaimer {
        val html = getContext().getString(R.string.advanced_filters_dialog_body)
        // Legacy mode separates block-level HTML elements with blank lines.
        val message: Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        return Disclaimer(message)
    }
}
