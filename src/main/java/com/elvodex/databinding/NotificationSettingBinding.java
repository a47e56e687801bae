/*
 * Ties one notification toggle row, a switch plus title and description text, to a
 * UserNotificationSetting and a NotificationToggleViewModel, and inflates that row from
 * item_notification_toggle. inflate() supplies the default binding component and delegates to
 * inflateWithComponent. That method inflates through ViewDataBinding and casts the result to this
 * type. A subclass implements the two abstract setters, and the getters return the protected
 * fields they fill.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.notify.model.UserNotificationSetting;
import com.aa.swipe.settings.notifications.NotificationToggleViewModel;

public abstract class NotificationSettingBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    protected UserNotificationSetting mNotification;
    protected NotificationToggleViewModel mViewModel;
    /**
     * Keeps the three views as passed; they are final, so a binding's view references never change
     * after construction.
     */
    public NotificationSettingBinding(Object component, View root, int localFieldCount
        , SwitchCompat toggle
        , TextView tvDescription
        , TextView tvTitle
    ) {
        super(component, root, localFieldCount);
        this.toggle = toggle;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    public abstract void setNotification(UserNotificationSetting Notification);

    public UserNotificationSetting getNotification() {
        return mNotification;
    }
    public abstract void setViewModel(NotificationToggleViewModel ViewModel);

    public NotificationToggleViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding built for this layout is a
        // NotificationSettingBinding; otherwise ClassCastException is thrown here.
        return (NotificationSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_toggle, root, attachToRoot, component);
    }
}
