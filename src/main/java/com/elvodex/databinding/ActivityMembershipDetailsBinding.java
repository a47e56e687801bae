/*
 * Declares an abstract binding that holds a membership interactor and view model as bindable
 * fields; the getters read the fields directly, while subclasses implement the setters that store
 * them and schedule a rebind.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.membership.MembershipInteractor;
import com.aa.swipe.membership.MembershipViewModel;

public abstract class ActivityMembershipDetailsBinding extends ViewDataBinding {

    @Bindable
    protected MembershipInteractor mInteractor;
    @Bindable
    protected MembershipViewModel mViewModel;

    public abstract void setInteractor(@Nullable MembershipInteractor interactor);

    public MembershipInteractor getInteractor() {
        return mInteractor;
    }

    public abstract void setViewModel(@Nullable MembershipViewModel viewModel);

    public MembershipViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldCount tells the base class how many observable fields a subclass will register.
     */
    public ActivityMembershipDetailsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
