/*
 * Holds the checkbox and title views of one feature-flag row, along with a flag object in
 * mFeature. The constructor only stores the two views it is given, and nothing in this class
 * assigns mFeature.
 */
package com.elvodex.databinding;

import android.view.View;

public abstract class FeatureFlagViewHolderBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.CheckBox viewholderFeatureFlagCheckbox;
    @androidx.annotation.NonNull
    public final android.widget.TextView viewholderFeatureFlagTitle;
    protected features.FeatureFlags mFeature;

    public FeatureFlagViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.CheckBox viewholderFeatureFlagCheckbox
        ,android.widget.TextView viewholderFeatureFlagTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewholderFeatureFlagCheckbox = viewholderFeatureFlagCheckbox;
        this.viewholderFeatureFlagTitle = viewholderFeatureFlagTitle;
    }
}
