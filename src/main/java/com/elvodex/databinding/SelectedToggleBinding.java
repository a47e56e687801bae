/*
 * Wraps a layout whose single bound view is a FrameLayout. Its two static inflate methods inflate
 * view_swiper_toggle_selected and return the typed binding.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

public abstract class SelectedToggleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout selectedToggle;

    public SelectedToggleBinding(Object object, View view, int localFieldCount, FrameLayout selectedToggle) {
        super(object, view, localFieldCount);
        this.selectedToggle = selectedToggle;
    }

    @NonNull
    public static SelectedToggleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewgroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewgroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectedToggleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewgroup, boolean attachToRoot, Object bindingComponent) {
        return (SelectedToggleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_swiper_toggle_selected, viewgroup, attachToRoot, bindingComponent);
    }
}
