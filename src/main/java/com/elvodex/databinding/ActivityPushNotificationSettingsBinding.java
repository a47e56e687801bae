/*
 * Binds a settings layout from four mapBindings slots: 0 the root LinearLayout, 1 the included
 * toolbar binding, 2 the RecyclerView and 3 the footer TextView. Each view model setter stores its
 * value, marks a dirty bit (0x1 or 0x2) and notifies its BR id, yet executeBindings reads neither
 * value; a bind only clears the flags and runs the toolbar. The toolbar is a child binding, so
 * invalidation, pending checks and the lifecycle owner are passed on to it.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.BR;
import com.aa.swipe.R;

/**
 * Binding of activity_push_notification_settings (inflated as R.layout.notification_settings): the push-notification settings page: the toolbar include, the settings list and its footer, and the two view models
 * PushNotificationSettingsActivity sets (the activity fills the list through its adapter).
 */
public class ActivityPushNotificationSettingsBinding extends NotificationSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view at index 0 holds one include, stored at binding index 1 and inflated from
        // R.layout.toolbar, which mapBindings turns into the ToolbarBinding passed to super.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
    }
    private long mDirtyFlags = -1L;

    public ActivityPushNotificationSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPushNotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[2], (ToolbarBinding) bindings[1]);
        this.pushNotificationFooter.setTag(null);
        this.rootContainer.setTag(null);
        this.rv.setTag(null);
        // Registers the toolbar as a child binding so it is tracked together with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the toolbar as well, so its first pass runs along with this binding's.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because its bind runs inside this
        // binding's executeBindings.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void setNotificationViewModel(@Nullable com.aa.swipe.settings.notifications.NotificationToggleViewModel value) {
        this.mNotificationViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notificationViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.settings.notifications.push.PushNotificationSettingsViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so no field change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags is all this binding does itself; the remaining work is the toolbar's
        // own bind.
        executeBindingsOn(toolbar);
    }
}
