/*
 * Shows a single photo full screen. createIntent packs a URL and a secure flag into extras, and
 * onCreate reads them back and applies the flag. It closes at once when the URL is null or empty.
 * Otherwise it hands the built URL to the injected image loader, and a load error or a tap on the
 * photo finishes the activity.
 */
package com.aa.swipe.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.aa.swipe.R
import com.aa.swipe.core.ScreenshotProtection
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.image.ImageLoadCallback
import com.aa.swipe.analytics.util.BitmapUtils
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import javax.inject.Inject
import logging.Logger

class PhotoActivity : InjectablePhotoActivity() {
    private var photoUrl: String? = null

    @Inject
    lateinit var imageLoader: BaseImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoUrl = intent.getStringExtra(KEY_PHOTO_URL)
        // The secure flag is applied before the URL check, so it takes effect even on the path
        // that finishes at once. It defaults to false when the extra is absent.
        ScreenshotProtection.applyScreenshotProtection(
            this,
            intent.getBooleanExtra(KEY_FLAG_SECURE, false)
        )
        if (TextUtils.isEmpty(photoUrl)) {
            Logger.e(
                "SwipeApplication",
                "Photo url is missing"
            )
            finish()
            return
        }
        setContentView(R.layout.activity_photo)
        val ivPhoto = requireViewById<ImageView>(R.id.iv_photo)
        // The loader is given only a weak reference to callback. The callback field keeps it
        // reachable while the activity lives, so onError can still call finish().
        imageLoader.loadImage(
            ivPhoto,
            null,
            "PhotoActivityPhoto",
            BitmapUtils.buildImageUrl(photoUrl),
            0,
            0,
            null,
            true,
            false,
            true,
            false,
            null,
            null,
            null,
            WeakReference(callback),
            0
        )
        ivPhoto.setOnClickListener { finish() }
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * This is created when the activity object is constructed, so it already exists when onCreate
     * passes it to the loader. A successful load needs no action.
     */
    private val callback: ImageLoadCallback = object : ImageLoadCallback {
        override fun onSuccess() {}
        override fun onError(e: Exception) {
            finish()
        }
    }

    companion object {
        /**
         * These extra keys are shared by createIntent and onCreate. Both must use the same
         * constants, or onCreate finds no URL and closes.
         */
        private val KEY_PHOTO_URL = "keyPhotoUrl"
        private val KEY_FLAG_SECURE = "keyFlagSecure"

        fun createIntent(context: Context, photoUrl: String, flagSecure: Boolean): Intent {
            val intent = Intent(context, PhotoActivity::class.java)
            intent.putExtra(KEY_PHOTO_URL, photoUrl)
            intent.putExtra(KEY_FLAG_SECURE, flagSecure)
            return intent
        }
    }
}
