// Stand-in for androidx.emoji2:emoji2-views (not served): EmojiTextView, the TextView that layouts and
// bindings name. Emoji processing comes from the served emoji2-views-helper once EmojiCompat is
// initialised; before that the helper leaves the text as it is.
package androidx.emoji2.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class EmojiTextView extends TextView {
    private EmojiTextViewHelper mHelper;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHelper().updateTransformationMethod();
    }

    private EmojiTextViewHelper getHelper() {
        if (mHelper == null) {
            mHelper = new EmojiTextViewHelper(this, false);
        }
        return mHelper;
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(getHelper().getFilters(filters));
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        getHelper().setAllCaps(allCaps);
    }
}
