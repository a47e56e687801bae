package com.aa.swipe.generated.callback;

import android.view.View;

/**
 * Adapts View.OnClickListener to a listener that also receives mSourceId, so one binding can tell
 * its clickable views apart.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public interface ClickListener {
        void onClick(int sourceId, View callbackArg_0);
    }

    public ClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }
}
