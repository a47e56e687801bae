package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;

/**
 * Binding base of view_streaks_toast, the streak toast that activity_main includes (MainNavBinding's
 * streaksToast): its text and the day grid MainActivity fills, and the streaks view model the main
 * binding passes on, as RewardsToastBinding holds it for the rewards toast.
 */
public abstract class StreaksToastBinding extends ViewDataBinding {
    protected StreaksToastsViewModel mStreaksViewModel;

    @NonNull
    public final TextView streaksToastText;

    @NonNull
    public final RecyclerView streaksToastRecycler;

    public StreaksToastBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView streaksToastText,
            RecyclerView streaksToastRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.streaksToastText = streaksToastText;
        this.streaksToastRecycler = streaksToastRecycler;
    }

    public abstract void setStreaksViewModel(@Nullable StreaksToastsViewModel streaksViewModel);

    @Nullable
    public StreaksToastsViewModel getStreaksViewModel() {
        return mStreaksViewModel;
    }

    @NonNull
    public static StreaksToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_streaks_toast, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
