/*
 * A CompoundButton's checked-state changes all reach one shared CheckedChangeListener, each tagged
 * with the fixed id given when the callback was built, so one listener can serve several buttons.
 */
package com.aa.swipe.generated.callback;

import android.widget.CompoundButton;

/** Adapts CompoundButton.OnCheckedChangeListener to a listener that also receives mSourceId. */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeListener mListener;
    final int mSourceId;

    public interface CheckedChangeListener {
        void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }

    public CheckedChangeCallback(CheckedChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The button and its new checked state are passed on unchanged, after the stored id.
        mListener.onCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }
}
