/*
 * Adapts the data-binding afterTextChanged callback to a listener that also receives a fixed
 * source id. One listener can then serve many text views and tell their events apart by that id.
 */
package com.aa.swipe.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChangedCallback implements TextViewBindingAdapter.AfterTextChanged {
    final AfterTextChangedListener mListener;
    final int mSourceId;

    public interface AfterTextChangedListener {
        void onAfterTextChanged(int sourceId, Editable s);
    }

    public AfterTextChangedCallback(AfterTextChangedListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

     @Override
     public void afterTextChanged(Editable s) {
        // Passes on the id given at construction together with the edited text.
        mListener.onAfterTextChanged(mSourceId, s);
     }
}
