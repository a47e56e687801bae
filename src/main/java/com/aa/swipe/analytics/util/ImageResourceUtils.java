/*
 * Resolves drawables by name in the app's own package and sets them, optionally tinted, on an
 * ImageView.
 */
package com.aa.swipe.analytics.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

public class ImageResourceUtils {

    /**
     * Returns 0 for a null name or when no drawable has that name.
     */
    public static int getDrawableResourceId(Context context, String name) {
        int resourceId = 0;
        if (name == null) {
            return resourceId;
        }
        resourceId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return resourceId;

    }

    public static void setImageFromName(ImageView imageView, String resourceName) {
        setTintedImage(imageView, resourceName, 0);
    }

    public static void setTintedImage(ImageView imageView, String resourceName, int tintColor) {
        int resourceId = getDrawableResourceId(imageView.getContext(), resourceName);
        // An unknown name returns early, leaving the view's current image in place.
        if (resourceId == 0) {
            return;
        }

        Drawable drawable = AppCompatResources.getDrawable(imageView.getContext(), resourceId);
        // Zero means no tint, so the color value 0, transparent black, cannot be used as a tint.
        if (tintColor != 0) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tintColor);
        }
        imageView.setImageDrawable(drawable);


    }
}
