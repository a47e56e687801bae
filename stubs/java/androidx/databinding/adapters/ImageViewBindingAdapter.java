// Stand-in for androidx.databinding:databinding-adapters (not served): ImageViewBindingAdapter, the
// binding adapter that sets an ImageView's drawable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
