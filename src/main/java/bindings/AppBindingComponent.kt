package bindings

import androidx.databinding.DataBindingComponent
import app.ui.ViewStyler
import com.aa.swipe.analytics.util.ImageUtil
import com.aa.swipe.core.AppConfig
import com.aa.swipe.user.Reaction

/**
 * The binding component the application sets as DataBindingUtil's default at start: one instance of
 * each binding-adapter class that the bindings reach through mBindingComponent (the classes AppModule
 * provides). A class gets its getter here and in DataBindingComponent when it is in the build.
 */
class AppBindingComponent : DataBindingComponent {
    private val countDownBindings = CountDownBindings()
    private val lottieBindings = LottieBindings()
    private val viewStyler = ViewStyler()
    private val reaction = Reaction()
    private val lazyImageLoader = lazy { ImageLoader(ImageUtil(AppConfig.getInstance())) }

    override fun getCountDownBindings(): CountDownBindings = countDownBindings

    override fun getLottieBindings(): LottieBindings = lottieBindings

    override fun getViewStyler(): ViewStyler = viewStyler

    override fun getReaction(): Reaction = reaction

    override fun getImageLoader(): ImageLoader = lazyImageLoader.value
}
