/*
 * Passes a justification mode value unchanged to a StaticLayout builder's setter.
 */
package app.text.layout

import android.text.StaticLayout

object JustificationHelper {

    @JvmStatic
    fun applyJustificationMode(builder: StaticLayout.Builder, justificationMode: Int) {
        builder.setJustificationMode(justificationMode)
    }
}
