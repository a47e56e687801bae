// Stand-in for the PhotoView library (com.github.chrisbanes.photoview, not served): the zoomable image view of the chat
// UIKit's photo viewer layout. It shows the image it is given, fitted to the view (an image view's default), without
// the pinch zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
