/*
 * Creates the objects other code asks for through plain factory methods. Each call builds a new
 * instance and caches nothing, so two calls give two separate objects. Methods that take an
 * AppConfiguration or ImageUtil pass it straight to the constructor. Callers should pick a factory
 * by its return type, since the method names do not describe what is built.
 */
package bindings

import analytics.AnalyticsTracker
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.user.Reaction
import com.aa.swipe.user.bindingadapters.AppConfigBindingAdapters
import com.aa.swipe.analytics.util.ImageUtil
import app.ui.SocialViewStyler
import app.ui.ViewStyler

class AppModule {

    fun provideUserService(): Reaction {
        return Reaction()
    }

    fun provideUserSettings(): LottieBindings {
        return LottieBindings()
    }

    fun provideSupportService(): ViewStyler {
        return ViewStyler()
    }

    /**
     * The ImageUtil given here is the one the loader uses for thumbnails and for decoding below
     * API 30.
     */
    fun provideImageLoader(imageUtilV2: ImageUtil): ImageLoader {
        return ImageLoader(imageUtilV2)
    }

    fun provideBindingAdapter(appConfiguration: AppConfiguration): SocialViewStyler {
        return SocialViewStyler(appConfiguration)
    }

    fun provideMetrics(): SwipeCardBindings {
        return SwipeCardBindings()
    }

    fun provideAnalytics(appConfiguration: AppConfiguration): AnalyticsTracker {
        return AnalyticsTracker(appConfiguration)
    }

    fun provideCache(): CountDownBindings {
        return CountDownBindings()
    }

    fun provideUserBindingAdapter(appConfiguration: AppConfiguration): AppConfigBindingAdapters {
        return AppConfigBindingAdapters(appConfiguration)
    }

}
