package accessibility

import android.view.View
import com.google.android.material.slider.Slider

/** Makes a settings slider reachable by accessibility services: focusable, and read out with its value label. */
object SliderAccessibilityHelper {
    fun setUp(slider: Slider) {
        slider.isFocusable = true
        slider.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
