/*
 * Holds the three views of the streak toast layout and two variables, mStreakAchieved and
 * mStreaksViewModel. Inflation goes through inflateWithComponent, which passes
 * R.layout.item_streaks_toast to inflateInternal and casts the result.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;

/**
 * Holds the streak toast's views. Only setStreakAchieved is declared abstract; this class declares
 * no setter for mStreaksViewModel.
 */
public abstract class ItemStreaksToastBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout toastContainer;
    @NonNull
    public final TextView toastDay;
    @NonNull
    public final ImageView toastImage;
    /**
     * A boxed Boolean, so it is null until a value is set; getStreakAchieved returns it unchanged,
     * null included.
     */
    protected Boolean mStreakAchieved;
    /**
     * Protected with no accessor here, so only subclasses and code in this package can read or
     * assign it.
     */
    protected StreaksToastsViewModel mStreaksViewModel;

    /**
     * The three views are stored as given, with no null check, and _localFieldCount goes straight
     * to ViewDataBinding.
     */
    public ItemStreaksToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout toastContainer, TextView toastDay, ImageView toastImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toastContainer = toastContainer;
        this.toastDay = toastDay;
        this.toastImage = toastImage;
    }

    public abstract void setStreakAchieved(Boolean streakAchieved);

    public Boolean getStreakAchieved() {
        return mStreakAchieved;
    }

    @NonNull
    public static ItemStreaksToastBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateWithComponent with the default DataBindingComponent.
        return ItemStreaksToastBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStreaksToastBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires the layout resource to inflate a ItemStreaksToastBinding; any other
        // binding type throws ClassCastException.
        return (ItemStreaksToastBinding) inflateInternal(inflater, R.layout.item_streaks_toast, root, attachToRoot, component);
    }
}
