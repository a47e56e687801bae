/*
 * Declares the abstract binding for a toggle item view. It holds the lock icon and label views
 * plus the selected flag and toggle state, and leaves both setters to a subclass. The static
 * inflate methods build the binding from the toggle item layout through the data binding library.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import search.ToggleState;

public abstract class SwiperToggleItemBinding extends ViewDataBinding {

    /**
     * Read by getSelected and set only from subclasses, so it stays null until one assigns it.
     */
    protected Boolean mSelected;

    protected ToggleState mState;
    @NonNull
    public final ImageView swiperToggleItemLock;
    @NonNull
    public final TextView swiperToggleItemText;

    public SwiperToggleItemBinding(Object bindingComp, View root, int index, ImageView swiperToggleItemLock, TextView swiperToggleItemText) {
        super(bindingComp, root, index);
        this.swiperToggleItemLock = swiperToggleItemLock;
        this.swiperToggleItemText = swiperToggleItemText;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public Boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static SwiperToggleItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Falls back to the default binding component registered with DataBindingUtil.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the inflated layout being bound to a subclass of this type.
     */
    @NonNull
    @Deprecated
    public static SwiperToggleItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComp) {
        // 2131558949 is the layout resource of this binding
        return (SwiperToggleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_swiper_toggle_item, viewGroup, attachToRoot, bindingComp);
    }

    public ToggleState getState() {
        return mState;
    }

    /**
     * Abstract like setSelected, so the concrete binding decides how the state reaches the views.
     */
    public abstract void setState(@Nullable ToggleState state);
}
