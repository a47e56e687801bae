/*
 * A RadioGroup's selection changes all reach one shared CheckedChangeCallbackListener, each tagged
 * with the fixed id given when the callback was built, so one listener can serve several groups.
 */
package com.aa.swipe.generated.callback;

import android.widget.RadioGroup;

/** Adapts RadioGroup.OnCheckedChangeListener to a listener that also receives mSourceId. */
public final class CheckedChangeCallback2 implements RadioGroup.OnCheckedChangeListener {
    final CheckedChangeCallbackListener mListener;
    final int mSourceId;

    public interface CheckedChangeCallbackListener {
        void onCheckedChanged(int sourceId, RadioGroup callbackArg_0, int callbackArg_1);
    }

    public CheckedChangeCallback2(CheckedChangeCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup callbackArg_0, int callbackArg_1) {
        // The int passed on is the checked button's view id as the group reports it, not its
        // position.
        mListener.onCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }
}
