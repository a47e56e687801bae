/*
 * Declares the fifteen views and three variables of the see-who-liked-you fragment layout, for a
 * subclass that implements the setters. Two of the fields are bindings of included layouts rather
 * than plain views, so their own variables are reached through them. Each getter returns the
 * protected field that the subclass setter fills, which is null until then. Every inflate overload
 * delegates to inflateInternal with R.layout.fragment_see_who_liked_you, and the shorter overloads
 * supply the default component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.aa.swipe.R;
import com.aa.swipe.swly.VisibilityCallbacks;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import memberlist.MemberItem;

/**
 * Base of the bindings of fragment_see_who_liked_you (SwlyBoostBinding): the views it finds and the variables it binds.
 */
public abstract class SwlyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button boost;

    @NonNull
    public final TextView boostText;

    @NonNull
    public final TextView fabBoostCount;

    @NonNull
    public final TextView boostCount;

    @NonNull
    public final FloatingActionButton fabBoost;

    @NonNull
    public final Button newCountBtn;

    @NonNull
    public final SwipeRefreshLayout refreshView;

    /**
     * This is a nested binding for an included layout. Its views and variables belong to that
     * binding, not to this class.
     */
    @NonNull
    public final com.elvodex.databinding.CategoryListBinding swlyCategories;

    /**
     * This is also an included binding, so code must go through its own fields and setters to
     * reach the views inside it.
     */
    @NonNull
    public final com.elvodex.databinding.UserCardBinding swlyConnectionShadeRoot;

    @NonNull
    public final ImageView tierThreeBadgeCount;

    @NonNull
    public final Button swlyMembershipBtn;

    @NonNull
    public final ConstraintLayout swlySupportContainer;

    @NonNull
    public final Button tierThreeBtn;

    @NonNull
    public final RecyclerView usersList;

    @NonNull
    public final LinearLayout zeroStateContainer;

    /**
     * The interactor, filters model and member item are independent variables. Setting one does
     * not fill any of the others.
     */
    @Nullable
    protected VisibilityCallbacks mInteractor;

    @Nullable
    protected SwlyFiltersViewModel mSwlyFiltersViewModel;

    @Nullable
    protected MemberItem mSwlyViewModel;

    /**
     * The parameters are assigned to fields of the same names in this order. A subclass must pass
     * the views in exactly this order, because several share a type (four Buttons, three
     * TextViews) and a swap would not fail to compile.
     */
    protected SwlyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button boost
            , TextView boostText
            , TextView fabBoostCount
            , TextView boostCount
            , FloatingActionButton fabBoost
            , Button newCountBtn
            , SwipeRefreshLayout refreshView
            , com.elvodex.databinding.CategoryListBinding swlyCategories
            , com.elvodex.databinding.UserCardBinding swlyConnectionShadeRoot
            , ImageView tierThreeBadgeCount
            , Button swlyMembershipBtn
            , ConstraintLayout swlySupportContainer
            , Button tierThreeBtn
            , RecyclerView usersList
            , LinearLayout zeroStateContainer) {
        // The superclass is initialised before any field is assigned, so its local field slots
        // exist before a subclass can register observers.
        super(_bindingComponent, _root, _localFieldCount);
        this.boost = boost;
        this.boostText = boostText;
        this.fabBoostCount = fabBoostCount;
        this.boostCount = boostCount;
        this.fabBoost = fabBoost;
        this.newCountBtn = newCountBtn;
        this.refreshView = refreshView;
        this.swlyCategories = swlyCategories;
        this.swlyConnectionShadeRoot = swlyConnectionShadeRoot;
        this.tierThreeBadgeCount = tierThreeBadgeCount;
        this.swlyMembershipBtn = swlyMembershipBtn;
        this.swlySupportContainer = swlySupportContainer;
        this.tierThreeBtn = tierThreeBtn;
        this.usersList = usersList;
        this.zeroStateContainer = zeroStateContainer;
    }

    /**
     * The setter is left to the subclass, which decides how a new interactor is marked dirty and
     * rebound.
     */
    public abstract void setInteractor(@Nullable VisibilityCallbacks interactor);

    @Nullable
    public VisibilityCallbacks getInteractor() {
        return mInteractor;
    }

    public abstract void setSwlyFiltersViewModel(@Nullable SwlyFiltersViewModel swlyFiltersViewModel);

    @Nullable
    public SwlyFiltersViewModel getSwlyFiltersViewModel() {
        return mSwlyFiltersViewModel;
    }

    /**
     * Despite the field's name, the value is a MemberItem, and the getter returns it exactly as
     * the subclass stored it.
     */
    public abstract void setSwlyViewModel(@Nullable MemberItem swlyViewModel);

    @Nullable
    public MemberItem getSwlyViewModel() {
        return mSwlyViewModel;
    }

    @NonNull
    public static SwlyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwlyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // This inflates the fragment layout and returns it as this type. The component is
        // forwarded as given, including null.
        return ViewDataBinding.<SwlyFragmentBinding>inflateInternal(inflater, R.layout.fragment_see_who_liked_you, root, attachToRoot, component);
    }

    @NonNull
    public static SwlyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, with no parent, so the caller (for example a fragment's
        // view creation) must attach it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
