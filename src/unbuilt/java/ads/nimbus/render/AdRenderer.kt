/*
 * Passes an ad through a chain of interceptors and converts the result once, at construction.
 * Every render and every controller then works from that single converted ad. Controllers from
 * either path, made directly by createController or reported to the render callback, go through
 * bindController. It hands processedAd and the controller to each interceptor in list order, then
 * returns controller.a's result.
 */
package ads.nimbus.render

import N9.b_2
import S9.a_2
import S9.l_2
import S9.x_2
import android.content.Context
import android.view.ViewGroup
import com.adsbynimbus.NimbusError

class AdRenderer(
    ad: b_2,
    val interceptors: List<l_2>
) {

    // Each interceptor may replace the ad before it is converted for rendering.
    val processedAd = interceptors.fold(ad) { it, interceptor ->
        interceptor.a(it)
    }.let {
        NimbusAdConverter.convert(it)
    }

    fun bindController(controller: a_2): a_2 {
        interceptors.forEach { it.b(processedAd, controller) }

        return controller.a(processedAd)
    }

    fun <T> render(
        renderer: x_2,
        viewGroup: ViewGroup,
        listener: T
    ) where T : x_2.c_2, T : NimbusError.b_2 {
        renderer.a(processedAd, viewGroup, RenderCallbackWrapper(listener, this))
    }

    fun createController(
        renderer: x_2.a_2,
        context: Context,
    ): a_2? {
        // When the renderer returns null, binding is skipped and null is returned.
        return renderer.a(processedAd, context)?.let { controller ->
            bindController(controller)
        }
    }

    class RenderCallbackWrapper<T>(
        val listener: T,
        val adRenderer: AdRenderer
    ) : x_2.c_2, NimbusError.b_2 where T : x_2.c_2, T : NimbusError.b_2 {

        override fun onAdRendered(controller: a_2) {
            // The listener receives the bound controller, not the one the renderer reported.
            listener.onAdRendered(adRenderer.bindController(controller))
        }

        override fun onError(error: NimbusError) {
            listener.onError(error)
        }

    }
}
