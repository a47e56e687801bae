package bindings

import android.content.Context
import androidx.databinding.DataBindingComponent
import app.ui.SocialViewStyler
import app.ui.ViewStyler
import bindingadapters.SwiperBindingAdapters
import com.aa.swipe.analytics.util.ImageUtil
import com.aa.swipe.core.AppConfig
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.image.CoilImageLoader
import com.aa.swipe.user.Reaction
import com.aa.swipe.user.bindingadapters.GenericImageBindingAdapter
import com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter

/**
 * The binding component the application sets as DataBindingUtil's default at start: one instance of
 * each binding-adapter class that the bindings reach through mBindingComponent, made by AppModule where it
 * provides the class. A class gets its getter here and in DataBindingComponent when it is in the build. The
 * application passes its remote configuration (the social styler reads it) and itself (the image loader's
 * context); tests may use the defaults.
 */
class AppBindingComponent @JvmOverloads constructor(
    appConfiguration: AppConfiguration = AppConfiguration(),
    private val context: Context? = null,
) : DataBindingComponent {
    private val appModule = AppModule()
    private val countDownBindings = appModule.provideCache()
    private val lottieBindings = appModule.provideUserSettings()
    private val viewStyler = appModule.provideSupportService()
    private val reaction = appModule.provideUserService()
    private val swipeCardBindings = appModule.provideMetrics()
    private val swiperBindingAdapters = SwiperBindingAdapters()
    private val socialViewStyler = appModule.provideBindingAdapter(appConfiguration)
    private val lazyImageLoader = lazy { appModule.provideImageLoader(ImageUtil(AppConfig.getInstance())) }
    private val appContext: Context by lazy { context ?: AppConfig.getInstance() }
    private val imageLoaderForViews by lazy { CoilImageLoader(appContext) }
    private val lazyGenericImage = lazy { GenericImageBindingAdapter(imageLoaderForViews) }
    private val lazyUserThumbnail = lazy { UserThumbnailBindingAdapter(imageLoaderForViews, appContext) }

    override fun getCountDownBindings(): CountDownBindings = countDownBindings

    override fun getLottieBindings(): LottieBindings = lottieBindings

    override fun getViewStyler(): ViewStyler = viewStyler

    override fun getReaction(): Reaction = reaction

    override fun getImageLoader(): ImageLoader = lazyImageLoader.value

    override fun getSwipeCardBindings(): SwipeCardBindings = swipeCardBindings

    override fun getSocialViewStyler(): SocialViewStyler = socialViewStyler

    override fun getGenericImageBindingAdapter(): GenericImageBindingAdapter = lazyGenericImage.value

    override fun getUserThumbnailBindingAdapter(): UserThumbnailBindingAdapter = lazyUserThumbnail.value

    override fun getSwiperBindingAdapters(): SwiperBindingAdapters = swiperBindingAdapters
}
