package com.aa.swipe.model

/**
 * What a survey/portal interstitial's call to action does: open its external link, or go to one of the
 * app's menu destinations ([navMenuId]).
 */
open class CtaAction(val navMenuId: Int? = null) : java.io.Serializable {
    data object ExternalUrl : CtaAction()
}
