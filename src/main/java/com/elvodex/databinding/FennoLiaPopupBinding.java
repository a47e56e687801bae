/*
 * Abstract binding for the fragment_swly_popup layout, exposing its close icon, button, cluster
 * view and text view, plus a SwlyPopupViewModel variable that a concrete subclass sets through
 * setViewModel. Both static inflate methods end in ViewDataBinding.inflateInternal, which returns
 * the binding instance for that layout.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.swly.fennolia.view.FennoLiaClusterView;
import app.renmevio.popup.SwlyPopupViewModel;

public abstract class FennoLiaPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closePopup;

    @NonNull
    public final Button fennoLiaBtn;

    @NonNull
    public final FennoLiaClusterView popupClusterView;

    @NonNull
    public final TextView popupText;

    protected SwlyPopupViewModel mViewModel;

    public FennoLiaPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closePopup2, Button fennoLiaBtn2, FennoLiaClusterView popupClusterView2,
      TextView popupText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closePopup = closePopup2;
        this.fennoLiaBtn = fennoLiaBtn2;
        this.popupClusterView = popupClusterView2;
        this.popupText = popupText2;
    }

    public abstract void setViewModel(SwlyPopupViewModel viewModel);

    /**
     * Returns mViewModel, which stays null until something assigns it.
     */
    public SwlyPopupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FennoLiaPopupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default component registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FennoLiaPopupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, a non-null root still supplies layout params for the
        // inflated view without adding it to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swly_popup, root, attachToRoot, component);
    }
}
