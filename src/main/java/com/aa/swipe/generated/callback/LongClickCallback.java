/*
 * A view's long clicks all reach one shared Listener, each tagged with the fixed id given when the
 * callback was built.
 */
package com.aa.swipe.generated.callback;

import android.view.View;

/** Adapts View.OnLongClickListener to a listener that also receives mSourceId. */
public final class LongClickCallback implements View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        boolean onLongClick(int sourceId, View callbackArg_0);
    }

    public LongClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View callbackArg_0) {
        // The listener's answer is returned unchanged, so the listener decides whether the
        // platform treats the long click as consumed.
        return mListener.onLongClick(mSourceId, callbackArg_0);
    }
}
