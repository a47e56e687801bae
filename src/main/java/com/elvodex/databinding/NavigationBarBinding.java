/*
 * Gives callers every part of a navigation bar as a final field: the account, connections, swipe
 * and swly icons, the boost and new-activity images, the swly barrier and root, the badge counter
 * and the toolbar. Views arrive already resolved through the constructor, so no lookups are needed
 * afterwards. Only mInteractor can change after construction.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.main.MainInteractor;

public abstract class NavigationBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView boostActive;
    @NonNull
    public final ImageView navAccount;
    @NonNull
    public final ImageView navConnections;
    @NonNull
    public final ImageView navSwipe;
    @NonNull
    public final ImageView navSwly;
    @NonNull
    public final View navSwlyBarrier;
    @NonNull
    public final ConstraintLayout navSwlyRoot;

    @NonNull
    public final ImageView newActivity;
    @NonNull
    public final TextView swlyBadgeCounter;
    @NonNull
    public final LinearLayout toolbar;

    /**
     * Subclasses can reach the interactor through this protected field; it stays null until
     * something assigns it.
     */
    protected MainInteractor mInteractor;

    /**
     * The views come after the three arguments for the base constructor, in the same alphabetical
     * order as the fields.
     */
    public NavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView boostActive,
            ImageView navAccount, ImageView navConnections, ImageView navSwipe, ImageView navSwly,
            View navSwlyBarrier, ConstraintLayout navSwlyRoot, ImageView newActivity, TextView swlyBadgeCounter,
            LinearLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boostActive = boostActive;
        this.navAccount = navAccount;
        this.navConnections = navConnections;
        this.navSwipe = navSwipe;
        this.navSwly = navSwly;
        this.navSwlyBarrier = navSwlyBarrier;
        this.navSwlyRoot = navSwlyRoot;

        this.newActivity = newActivity;
        this.swlyBadgeCounter = swlyBadgeCounter;
        this.toolbar = toolbar;
    }

}
