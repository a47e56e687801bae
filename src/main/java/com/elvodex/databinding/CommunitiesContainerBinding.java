/*
 * Declares the binding for the communities container layout, exposing a progress bar and a
 * fragment container view plus a slot for a view model. The inflate methods build the concrete
 * subclass through the data binding inflater, and that subclass implements setViewModel so that
 * getViewModel can return the stored model.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.aa.swipe.R;
import com.aa.swipe.communities.ui.container.CommunitiesContainerViewModel;

public abstract class CommunitiesContainerBinding extends androidx.databinding.ViewDataBinding {


    // variables
    protected CommunitiesContainerViewModel mViewModel;
    @NonNull
    public final ProgressBar loadingState;
    @NonNull
    public final FragmentContainerView showCommunitiesState;

    public CommunitiesContainerBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar loadingState, FragmentContainerView showCommunitiesState) {
        super(bindingComponent, root, localFieldCount);
        this.loadingState = loadingState;
        this.showCommunitiesState = showCommunitiesState;
    }
    @NonNull
    public static CommunitiesContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Uses the process-wide default binding component, which is null when none has been set.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommunitiesContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // The cast relies on this layout resource producing a binding of this type; attachToParent
        // decides whether the inflated root is added to container.
        return (CommunitiesContainerBinding) ViewDataBinding.inflateInternal
(inflater, R.layout.communities_container_layout, container, attachToParent, component);
    }

    public abstract void setViewModel(CommunitiesContainerViewModel viewModel);

    public CommunitiesContainerViewModel getViewModel() {
        return mViewModel;
    }

}
