/*
 * Concrete binding for a notification prompt with a title, a close control and a location-settings
 * button inside a ConstraintLayout root. Clicks on the two buttons go through ClickCallback
 * instances that call onClick with id 1 or 2. onClick then sends an action to the current view
 * model when one is set. Two dirty bits are kept: bit 1 for a new view model and bit 2 for the
 * setup pass. executeBindings acts only on bit 2, attaching the listeners and having the
 * component's ViewStyler style the title. A pass with only bit 1 set changes no view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationAction;
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;

import app.ui.ViewStyler;

public class CaptureNotificationBinding extends NotificationCaptureBinding implements ClickCallback.ClickListener {

    private static final IncludedLayouts includes = null;
    /**
     * Null because no view here is looked up by id; all four are reached through their binding
     * tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Both listeners are created once in the constructor and attached on each setup pass, so the
     * same objects stay on the buttons.
     */
    private final View.OnClickListener notificationCloseClickCallback;
    private final View.OnClickListener captureLocationClickCallback;
    /**
     * Starts at -1, so every bit reads as dirty before the first invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CaptureNotificationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CaptureNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton)bindings[2], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[1], (ConstraintLayout)bindings[0]);
        // Checks that a binding component was supplied, because executeBindings later calls
        // getViewStyler() on mBindingComponent.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        captureLocationSettingsButton.setTag(null);
        notificationCloseButton.setTag(null);
        notificationTitle.setTag(null);
        rootContainer.setTag(null);
        setRootTag(root);
        // Id 2 is attached to the close button and leads to BackPressed. Id 1 is attached to the
        // settings button and leads to EnableNotificationPressed.
        this.notificationCloseClickCallback = new ClickCallback(this, 2);
        this.captureLocationClickCallback = new ClickCallback(this, 1);
        // Sets bit 2, so the first executeBindings attaches the listeners and styles the title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2, so the view-model bit is cleared and the next pass redoes just the
            // setup.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNotificationViewModel(CaptureNotificationViewModel NotificationViewModel) {
        // onClick reads this field at click time, so a new model takes later clicks without the
        // listeners being rebound.
        this.mNotificationViewModel = NotificationViewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        // Notifies observers of this binding's property, then schedules a rebind; with only bit 1
        // set, that rebind touches no view.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // There is no default branch, so an id other than 1 or 2 does nothing.
        switch(callbackId) {
            case 1:
                // Read once into a local so the null check and the dispatch use the same
                // reference; with no model set, the click is dropped.
                MviViewModel notificationViewModel = this.mNotificationViewModel;
                if (notificationViewModel != null) {
                    notificationViewModel.dispatch(CaptureNotificationAction.EnableNotificationPressed.INSTANCE);
                }
                break;
            case 2:
                MviViewModel notificationViewModel2 = this.mNotificationViewModel;
                if (notificationViewModel2 != null) {
                    notificationViewModel2.dispatch(CaptureNotificationAction.BackPressed.INSTANCE);
                }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while views are being updated survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Runs after invalidateAll, including the first bind; a pass with only bit 1 set skips it.
        if ((dirtyFlags & 2L) != 0L) {
            captureLocationSettingsButton.setOnClickListener(captureLocationClickCallback);
            notificationCloseButton.setOnClickListener(notificationCloseClickCallback);
            // Uses the component checked in the constructor; false is passed as
            // applyBoldTypeface's second argument.
            mBindingComponent.getViewStyler().applyBoldTypeface(notificationTitle, false);
        }

    }
}
