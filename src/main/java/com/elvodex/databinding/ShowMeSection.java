/*
 * Holds three views of the settings_visibility_item layout, a section container with its
 * description and value text, and two nullable variables: a settings view model and a
 * profile-filters view model. Subclasses implement both setters, and each getter returns only what
 * a subclass stored in the matching protected field. The shorter inflate overloads pass the
 * default binding component to the four-argument form.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aa.swipe.R;
import com.aa.swipe.profile.filters.viewmodel.ShowProfileFiltersViewModel;
import com.aa.swipe.settings2.vm.SettingsViewModel;

/**
 * Base of the bindings of settings_visibility_item (ShowMeToggleBinding): the views it finds and the variables it binds.
 */
public abstract class ShowMeSection extends ViewDataBinding {
    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final TextView showMeSectionDescription;

    @NonNull
    public final TextView showMeSectionValue;

    @Nullable
    protected SettingsViewModel mViewModel;

    @Nullable
    protected ShowProfileFiltersViewModel mShowProfileFiltersViewModel;

    /**
     * The three views are stored as passed. _localFieldCount tells ViewDataBinding how many
     * observable fields the subclass tracks.
     */
    protected ShowMeSection(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout sectionLayout
            , TextView showMeSectionDescription
            , TextView showMeSectionValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionLayout = sectionLayout;
        this.showMeSectionDescription = showMeSectionDescription;
        this.showMeSectionValue = showMeSectionValue;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Like setViewModel, this leaves storage to the subclass, so the field stays null until an
     * implementation assigns it.
     */
    public abstract void setShowProfileFiltersViewModel(@Nullable ShowProfileFiltersViewModel showProfileFiltersViewModel);

    @Nullable
    public ShowProfileFiltersViewModel getShowProfileFiltersViewModel() {
        return mShowProfileFiltersViewModel;
    }

    @NonNull
    public static ShowMeSection inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShowMeSection inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ShowMeSection>inflateInternal(inflater, R.layout.settings_visibility_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShowMeSection inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
