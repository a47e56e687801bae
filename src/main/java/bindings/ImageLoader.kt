package bindings

import android.graphics.ImageDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import com.aa.swipe.core.AppConfig
import com.aa.swipe.analytics.util.ImageUtil
import com.canhub.cropper.CropImageView

class ImageLoader(private val imageUtilV2: ImageUtil) {

    fun loadCropImage(cropImageView: CropImageView, path: String?, cropRectList: List<Rect>?, index: Int) {
        var uri: Uri? = null
        if (path != null) {
            // Local app-data files are decoded directly; other paths are loaded asynchronously
            if (path.startsWith("file:///data")) {
                // On API 30 (R) and up, ImageDecoder reads the URI directly. Older versions fall
                // back to ImageUtil, which is given the raw path string and 200.
                val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ImageDecoder.decodeBitmap(ImageDecoder.createSource(AppConfig.getInstance().contentResolver, Uri.parse(path)))
                } else {
                    imageUtilV2.loadBitmap(AppConfig.getInstance().contentResolver, path, 200)
                }
                cropImageView.setImageBitmap(bitmap)
                // The index must be within cropRectList's bounds, because it is not checked here
                // as it is in loadThumbnail.
                cropRectList?.let {
                    cropImageView.cropRect = cropRectList[index]
                }
                return
            } else {
                uri = Uri.parse(path)
            }
        }
        // When path is null, uri is still null here and is passed on as null.
        cropImageView.setImageUriAsync(uri)
    }

    fun loadThumbnail(view: ImageView, uriList: MutableList<String>?, thumbnailIndex: Int) {
        uriList?.let {
            // For example, with two URIs the valid indices are 0..1, so index 2 leaves the view
            // unchanged.
            if (thumbnailIndex in uriList.indices) {
                val bitmap = imageUtilV2.loadBitmap(
                    AppConfig.getInstance().contentResolver,
                    uriList[thumbnailIndex],
                    200
                )
                view.setImageBitmap(bitmap)
            }
        }
    }

}
