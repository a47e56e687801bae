/*
 * Shows one UserNotificationSetting in a card as a title, a description and a switch, and passes
 * switch changes to a NotificationToggleViewModel. The setters record a dirty bit and request a
 * rebind. executeBindings takes those bits and pushes the setting onto the views. The
 * full-invalidate bit 0x4 is inside the 0x5 mask, so the pass after invalidateAll refreshes the
 * views and also attaches the checked-change callback. The callback reads the current notification
 * and view model when the switch flips, so both must be set for a change to be forwarded.
 */
package com.elvodex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.generated.callback.CheckedChangeCallback;
import com.aa.swipe.network.domains.notify.model.UserNotificationSetting;
import com.aa.swipe.settings.notifications.NotificationToggleViewModel;

import consent.ConsentType;
import notifications.NotifyType;

public class ItemNotificationToggleBindingImpl extends NotificationSettingBinding implements CheckedChangeCallback.CheckedChangeListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    /**
     * The constructor's invalidateAll replaces this all-bits value with 4 before any binding pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ItemNotificationToggleBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects four views into an array, and the private constructor then reads
        // indexes 0 to 3 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNotificationToggleBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Array positions map to views by index: 3 is the switch, 2 the description and 1 the
        // title.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1]);
        this.mboundView0 = (CardView) bindings[0];
        // Clears the layout tags once the views are held in fields.
        this.mboundView0.setTag(null);
        this.toggle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback399 = new CheckedChangeCallback(this, 1);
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
            // Assigns rather than ORs, so any pending bits are replaced by the single
            // full-invalidate bit. That bit alone is enough to rebind every view and reattach the
            // listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNotification(@Nullable UserNotificationSetting Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x5 mask in executeBindings, so the next pass rewrites all
            // three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NotificationToggleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is tested by no mask in executeBindings, because the view model is only read
            // inside onCheckedChanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        NotificationToggleViewModel viewModel = mViewModel;
        // notification != null
        boolean notificationJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getConsentType()
        ConsentType viewModelJ = null;
        // notification
        UserNotificationSetting notification = mNotification;

        // Both fields are read once into locals. If either is null, the switch change is dropped
        // without reaching any view model.
        notificationJavaLangObjectNull = (notification) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelJ = viewModel.getConsentType();

            if (notificationJavaLangObjectNull) {

                // valueOf maps the setting's type name to a NotifyType constant and throws if no
                // constant has that name. callbackArg_1 is the switch's new checked state.
                viewModel.updateNotificationSetting(viewModelJ, NotifyType.valueOf(notification.getType()), callbackArg_1);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // then marks a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserNotificationSetting notification = mNotification;
        boolean notificationIsToggled = false;
        int tvDescriptionAndroidVisibilityVISIBLETvDescriptionAndroidVisibilityGONE = 0;
        java.lang.String notificationGetDescription = null;
        java.lang.String notificationGetTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null notification leaves the defaults: switch unchecked, both texts null, and
            // description hidden because null counts as empty.
            if (notification != null) {
                // read notification.isToggled()
                notificationIsToggled = notification.getEnabled();
                // read notification.getDescription()
                notificationGetDescription = notification.getDescription();
                // read notification.getTitle()
                notificationGetTitle = notification.getTitle();
            }
            // read TextUtils.isEmpty(notification.getDescription())
            boolean tvDescriptionAndroidTextTextUtilsIsEmptyNotificationGetDescription = TextUtils.isEmpty(notificationGetDescription);
            if ((dirtyFlags & 0x5L) != 0) {
                if (tvDescriptionAndroidTextTextUtilsIsEmptyNotificationGetDescription) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read TextUtils.isEmpty(notification.getDescription()) ? View.GONE : View.VISIBLE
            tvDescriptionAndroidVisibilityVISIBLETvDescriptionAndroidVisibilityGONE = ((tvDescriptionAndroidTextTextUtilsIsEmptyNotificationGetDescription) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: description "" gives isEmpty true and so View.GONE, while "Weekly digest" gives
        // View.VISIBLE, with the text set either way.
        if ((dirtyFlags & 0x5L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggle, notificationIsToggled);
            TextViewBindingAdapter.setText(this.tvDescription, notificationGetDescription);
            this.tvDescription.setVisibility(tvDescriptionAndroidVisibilityVISIBLETvDescriptionAndroidVisibilityGONE);
            TextViewBindingAdapter.setText(this.tvTitle, notificationGetTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full-invalidate pass, so the callback is attached once rather than on
            // every notification change.
            CompoundButtonBindingAdapter.setListeners(this.toggle, this.mCallback399, null);
        }
    }
    // Listeners
    // callbacks
    private final CompoundButton.OnCheckedChangeListener mCallback399;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings invalidated
        flag 3 (0x8L): notification description is not empty
        flag 4 (0x10L): notification description is empty
    flag mapping end*/
}
