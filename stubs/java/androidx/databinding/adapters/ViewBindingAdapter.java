// Stand-in for androidx.databinding:databinding-adapters (not served): ViewBindingAdapter, the
// binding adapters for a View's click listener with clickable state, background and padding.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** The same padding on all four sides; a non-zero size never rounds to 0 pixels. */
    public static void setPadding(View view, float padding) {
        int pixels = Math.round(padding);
        if (pixels == 0 && padding != 0) {
            pixels = padding > 0 ? 1 : -1;
        }
        view.setPadding(pixels, pixels, pixels, pixels);
    }
}
