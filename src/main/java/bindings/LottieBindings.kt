/*
 * Passes a raw animation resource id to the view's setAnimation. It can only be called with a
 * LottieBindings in scope.
 */
package bindings

import com.airbnb.lottie.LottieAnimationView

class LottieBindings {

    fun LottieAnimationView.setLottieAnimation(lottieRes: Int) {
        setAnimation(lottieRes)
    }

}
