/*
 * Abstract binding for a notification settings screen: a toolbar, a RecyclerView and a footer text
 * inside a LinearLayout. It holds two view models as protected fields, one for notification
 * toggles and one for push settings. Subclasses assign them in the abstract setters, and the
 * getters here return whatever was last set, including null.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class NotificationSettingsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView pushNotificationFooter;
    @NonNull
    public final android.widget.LinearLayout rootContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * The toolbar is a nested binding for an included layout, so its own views are reached through
     * this field rather than directly.
     */
    @NonNull
    public final com.elvodex.databinding.ToolbarBinding toolbar;
    // variables
    protected com.aa.swipe.settings.notifications.NotificationToggleViewModel mNotificationViewModel;
    protected com.aa.swipe.settings.notifications.push.PushNotificationSettingsViewModel mViewModel;

    public NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView pushNotificationFooter
        , android.widget.LinearLayout rootContainer
        , androidx.recyclerview.widget.RecyclerView rv
        , com.elvodex.databinding.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.pushNotificationFooter = pushNotificationFooter;
        this.rootContainer = rootContainer;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    public abstract void setNotificationViewModel(com.aa.swipe.settings.notifications.NotificationToggleViewModel NotificationViewModel);

    public com.aa.swipe.settings.notifications.NotificationToggleViewModel getNotificationViewModel() {
        return mNotificationViewModel;
    }
    public abstract void setViewModel(com.aa.swipe.settings.notifications.push.PushNotificationSettingsViewModel ViewModel);

    public com.aa.swipe.settings.notifications.push.PushNotificationSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
