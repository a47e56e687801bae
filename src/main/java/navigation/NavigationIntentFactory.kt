package navigation

import app.navigation.IntentFactory2
import com.aa.swipe.model.CtaAction

/**
 * Turns a call to action into a screen to open when it names no menu destination. A [CtaAction] holds only a
 * menu id ([CtaAction.navMenuId]) or the external link (handled by the survey itself), so none maps to a screen.
 */
object NavigationIntentFactory {
    fun from(ctaAction: CtaAction): IntentFactory2? = null
}
