/*
 * Binds a layout with a LinearLayout root, a button and a text view to a filter interstitial view
 * model, and sends clicks on those two views to the model's update and dismiss handlers. The
 * constructor maps the three views, creates two ClickCallback listeners tagged with source ids,
 * and marks everything dirty. executeBindings then attaches the listeners. Each click comes back
 * through onClick, which switches on the source id. One dirty bit, read and written under the
 * instance lock, records whether the listeners still need attaching.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.generated.callback.ClickCallback;

import app.filter.viewmodel.FilterInterstitialViewModel;

public class ActionButtonsBinding extends FragmentFilterInterstitialBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final TextView mboundView2;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Starts with every bit set so the binding counts as pending until invalidateAll narrows it to
     * 0x2, the only bit this class reads.
     */
    private long mDirtyFlags = -1L;
    public ActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Source id 2 leads to the dismiss branch of onClick and id 1 to the update branch, so the
        // field numbers do not match the ids.
        mCallback6 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback7 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local so the null check and the call use the same
        // reference.
        FilterInterstitialViewModel presenter = mViewModel;
        boolean presenterJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onUpdateClicked();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onDismissClicked();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flag set during this pass for the next
            // rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The button gets the id-1 listener, which calls onUpdateClicked, and the text view gets
        // the id-2 listener, which calls onDismissClicked. With no view model, either click does
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback6);
        }
    }
}
