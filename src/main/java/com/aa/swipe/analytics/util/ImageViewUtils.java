/*
 * Sets an ImageView's image from a resource id unless the id is View.NO_ID.
 */
package com.aa.swipe.analytics.util;

import android.view.View;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void setImageResourceIfValid(ImageView imageView, int resourceId) {
        if (resourceId != View.NO_ID) {
            imageView.setImageResource(resourceId);
        }
    }
}
