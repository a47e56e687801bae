// Stand-in for androidx.databinding:databinding-adapters (not served): Converters, the binding
// conversion from a color int to a Drawable.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
