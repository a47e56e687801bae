/*
 * Builds a StaticLayout by copying the fields of a LayoutParams into StaticLayout.Builder, routing
 * justification and fallback spacing through small helper objects and line-break styles through
 * Api33Helper. A second method reports whether fallback line spacing is in effect for a layout.
 */
package app.text.layout

import android.os.Build
import android.text.StaticLayout

/**
 * Default implementation of StaticLayoutProvider that creates StaticLayout instances
 * through StaticLayout.Builder. Each request creates a new layout instance.
 */
class DefaultStaticLayoutProvider : StaticLayoutProvider {
    /**
     * The builder covers params.text from start to end, wrapped at params.width; build runs only
     * after all setters.
     */
    override fun createLayout(params: LayoutParams): StaticLayout {
        val sdkInt = Build.VERSION.SDK_INT

        val builder = StaticLayout.Builder.obtain(
            params.text,
            params.start,
            params.end,
            params.paint,
            params.width
        )

        builder.setTextDirection(params.textDir)
        builder.setAlignment(params.alignment)
        builder.setMaxLines(params.maxLines)
        builder.setEllipsize(params.ellipsize)
        builder.setEllipsizedWidth(params.ellipsizedWidth)
        builder.setLineSpacing(params.lineSpacingExtra, params.lineSpacingMultiplier)
        builder.setIncludePad(params.includePadding)
        builder.setBreakStrategy(params.breakStrategy)
        builder.setHyphenationFrequency(params.hyphenationFrequency)
        builder.setIndents(params.leftIndents, params.rightIndents)

        JustificationHelper.applyJustificationMode(
            builder,
            params.justificationMode
        )
        FallbackSpacingHelper.applyFallbackLineSpacing(builder, params.useFallbackLineSpacing)
        // On devices below API 33 the lineBreakStyle and lineBreakWordStyle params are not applied
        // at all.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            Api33Helper.setLineBreakConfig(
                builder,
                params.lineBreakStyle,
                params.lineBreakWordStyle
            )
        }
        return builder.build()
    }

    override fun shouldUseFallbackSpacing(layout: StaticLayout, useFallbackLineSpacing: Boolean): Boolean {
        val sdkInt = Build.VERSION.SDK_INT

        // From API 33 the answer is read from the built layout and the flag argument is ignored;
        // below it the flag is returned as given.
        return if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            Api33Helper.isFallbackLineSpacingEnabled(layout)
        } else {
            useFallbackLineSpacing
        }
    }
}
