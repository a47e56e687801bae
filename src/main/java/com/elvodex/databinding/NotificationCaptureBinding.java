/*
 * Abstract data-binding base for a notification panel that exposes its location-settings button,
 * close text, title and root ConstraintLayout as final fields, together with a
 * CaptureNotificationViewModel. The views are fixed once by the constructor, while the view model
 * sits in a protected nullable field that subclasses manage by implementing
 * setNotificationViewModel. getNotificationViewModel reads that field back.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationViewModel;

public abstract class NotificationCaptureBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton captureLocationSettingsButton;

    @NonNull
    public final AppCompatTextView notificationCloseButton;

    @NonNull
    public final AppCompatTextView notificationTitle;

    @NonNull
    public final ConstraintLayout rootContainer;

    @Nullable
    protected CaptureNotificationViewModel mNotificationViewModel;

    /**
     * Views are passed in already found, so no lookup happens here; the first three arguments go
     * unchanged to ViewDataBinding.
     */
    public NotificationCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton captureLocationSettingsButton
            , androidx.appcompat.widget.AppCompatTextView notificationCloseButton
            , androidx.appcompat.widget.AppCompatTextView notificationTitle
            , androidx.constraintlayout.widget.ConstraintLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureLocationSettingsButton = captureLocationSettingsButton;
        this.notificationCloseButton = notificationCloseButton;
        this.notificationTitle = notificationTitle;
        this.rootContainer = rootContainer;
    }

    public abstract void setNotificationViewModel(@Nullable CaptureNotificationViewModel viewModel);

    /**
     * May return null if no view model has been stored yet.
     */
    public CaptureNotificationViewModel getNotificationViewModel() {
        return mNotificationViewModel;
    }
}
