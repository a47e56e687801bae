/*
 * Builds the channel screen as a transparent frame that holds the module's own view, given a
 * themed background, and lays a photo preview layout over it. Inside the module view, an empty
 * frame exposed as photoPreviewComponent is slotted in just before the last child.
 */
package com.aa.swipe.communities.ui.space

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.aa.swipe.R
import com.aa.swipe.analytics.util.ThemeResolver
import com.sendbird.uikit.modules.ChannelModule
import views.childAtOrThrow

class PhotoPreviewLayout(context: Context, params: ChannelModule.Params) : ChannelModule(context, params) {

    /**
     * Assigned only in onCreateView and only when the module view is a ViewGroup; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var photoPreviewComponent: FrameLayout
        private set

    override fun onCreateView(context: Context, inflater: LayoutInflater, args: Bundle?): View {
        val framelayout = FrameLayout(context).apply { setBackgroundResource(android.R.color.transparent) }
        val view = super.onCreateView(context, inflater, args)
        view.setBackgroundResource(ThemeResolver.resolveResourceId(context, R.attr.main_background_50, R.drawable.bg_day_main_bg_50))
        framelayout.addView(view)
        // Attached after the module view, so the frame draws it on top.
        inflater.inflate(R.layout.photo_preview_layout, framelayout, true)

        (view as? ViewGroup)?.let {
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            photoPreviewComponent = FrameLayout(context).apply {
                this.layoutParams = layoutParams
            }
            // insert the preview container before the last child
            val lastChild = it.childAtOrThrow(it.childCount - 1)
            // With children A, B, C this gives A, B, container, C.
            it.removeViewAt(it.childCount - 1)
            it.addView(photoPreviewComponent)
            it.addView(lastChild)
        }

        return framelayout
    }
}
