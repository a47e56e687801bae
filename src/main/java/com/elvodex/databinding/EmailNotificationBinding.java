/*
 * Binds the email notification settings screen: a card for collecting an email address with its
 * description, ellipsizing edit field and error text, plus a footer, a RecyclerView and a nested
 * toolbar binding, all inside a root LinearLayout. Two view models are bound, one for the email
 * settings and one for the notification toggles. Their setters are abstract, so a subclass stores
 * them in the protected fields and pushes values to the views. The getters return whatever was
 * last stored, or null before any set.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.settings.notifications.NotificationToggleViewModel;
import com.aa.swipe.settings.notifications.email.EmailNotificationSettingsViewModel;
import com.aa.swipe.ui.EditTextWithEllipsize;

public abstract class EmailNotificationBinding extends ViewDataBinding
{
    @NonNull
    public final CardView collectEmailContainer;
    @NonNull
    public final TextView emailDescription;
    @NonNull
    public final EditTextWithEllipsize emailEdit;
    @NonNull
    public final TextView emailError;
    @NonNull
    public final TextView emailNotificationFooter;
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final RecyclerView rv;
    /**
     * The included toolbar layout has its own binding object, so its views are reached through
     * this field rather than directly.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    protected NotificationToggleViewModel mNotificationViewModel;
    protected EmailNotificationSettingsViewModel mViewModel;
    
    /**
     * The field count is forwarded to ViewDataBinding. The views and the toolbar binding are
     * stored once and never reassigned.
     */
    public EmailNotificationBinding(final Object bindingComponent, final View root, final int localFieldCount, final CardView collectEmailContainer, final TextView emailDescription, final EditTextWithEllipsize emailEdit, final TextView emailError, final TextView emailNotificationFooter, final LinearLayout rootContainer, final RecyclerView rv, final ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.collectEmailContainer = collectEmailContainer;
        this.emailDescription = emailDescription;
        this.emailEdit = emailEdit;
        this.emailError = emailError;
        this.emailNotificationFooter = emailNotificationFooter;
        this.rootContainer = rootContainer;
        this.rv = rv;
        this.toolbar = toolbar;
    }
    
    public abstract void setNotificationViewModel(final NotificationToggleViewModel notificationViewModel);

    public NotificationToggleViewModel getNotificationViewModel() {
        return mNotificationViewModel;
    }
    
    public abstract void setViewModel(final EmailNotificationSettingsViewModel viewModel);

    public EmailNotificationSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
