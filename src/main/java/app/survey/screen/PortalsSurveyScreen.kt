/*
 * Renders a survey in a full-screen layout whose image and negative button are pushed clear of the
 * status and navigation bars. It overrides applyFullScreen so that fullScreen is called in every
 * case. createView inflates the binding and wires the view model, image loader and lifecycle owner
 * into it. When a container is given, createView also installs an insets listener that adjusts
 * margins each time insets are dispatched. The binding is kept in a lateinit field.
 */
package app.survey.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.elvodex.databinding.PortalsFullDialogBinding
import com.aa.swipe.image.BaseImageLoader
import com.elvodex.interstitial.SurveyViewModel
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.analytics.util.NumberUtils
import com.aa.swipe.analytics.util.parseColorOrNull

class PortalsSurveyScreen(
    private val surveyImageLoader: BaseImageLoader,
) : SurveyScreen {
    override fun applyFullScreen(
        baseActivity: BaseSwipeActivity,
        surveyContest: SurveyContest,
    ) {
        // Unlike the interface default, this runs even when hasCustomBackground is true. The color
        // falls back to default_image_placeholder when backgroundColor does not parse.
        baseActivity.fullScreen(
            NumberUtils.randomBoolean(
                parseColorOrNull(surveyContest.backgroundColor)
                    ?: baseActivity.getColor(R.color.default_image_placeholder),
            ),
        )
    }

    override fun revertFullScreen(
        baseActivity: BaseSwipeActivity,
        surveyContest: SurveyContest,
    ) {
        baseActivity.revertFullScreen()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyViewModel,
    ): View {
        // The field is assigned here, so reading portalsFullDialogBinding before the first
        // createView throws.
        portalsFullDialogBinding =
            DataBindingUtil.inflate<PortalsFullDialogBinding>(
                inflater,
                R.layout.portals_full_dialog,
                container,
                false,
            ).apply {
                vm = surveyViewModel
                imageLoader = surveyImageLoader
                lifecycleOwner = surveyLifecycleOwner
            }

        // With a null container, no insets listener is set and the bare root is returned.
        return container?.let {
            ViewCompat.setOnApplyWindowInsetsListener(portalsFullDialogBinding.root) { _, windowInsets ->
                val statusBarInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navigationBarInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                with(portalsFullDialogBinding) {
                    (surveyFullImage.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        // The top margin is the base dimension plus the status bar height, for
                        // example a 16px base plus a 24px inset gives 40px. The left, right and
                        // bottom margins are kept.
                        setMargins(
                            leftMargin,
                            container.resources.getDimensionPixelOffset(R.dimen.portals_survey_full_image_margin_top_base) +
                                statusBarInset.top,
                            rightMargin,
                            bottomMargin,
                        )
                    }
                    (surveyNegativeBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        // The bottom margin is the base dimension plus the navigation bar height,
                        // so the button sits above the bar. The other margins are kept.
                        setMargins(
                            leftMargin,
                            topMargin,
                            rightMargin,
                            container.resources.getDimensionPixelOffset(R.dimen.portals_survey_negative_btn_margin_bottom_base) +
                                navigationBarInset.bottom,
                        )
                    }
                }
                // Returning the insets unconsumed lets them continue to other views.
                windowInsets
            }
            portalsFullDialogBinding.root
        } ?: portalsFullDialogBinding.root
    }

    /**
     * Holds the binding from the latest createView call; each call replaces it.
     */
    lateinit var portalsFullDialogBinding: PortalsFullDialogBinding
}
