/*
 * Declares the typed view references and view-model slot for the fragment_show_my_profile layout,
 * with static inflate methods that build the binding from that layout. A concrete subclass
 * supplies the views through the constructor and implements setViewModel, while getViewModel reads
 * back mViewModel.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.showmyprofile.viewmodel.ShowMyProfileViewModel;

public abstract class ShowMyProfileBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final Button showMyProfileContinueButton;
    @NonNull
    public final RadioButton showMyProfileMenRadioButton;
    @NonNull
    public final ProgressBar showMyProfileProgressIndicator;
    @NonNull
    public final RadioGroup showMyProfileRadioGroup;
    @NonNull
    public final RadioButton showMyProfileWomenRadioButton;
    /**
     * Null until a subclass stores a view model here.
     */
    protected ShowMyProfileViewModel mViewModel;

    public ShowMyProfileBinding(Object component, View root, int localFieldCount, ConstraintLayout contentContainer, TextView prompt, ConstraintLayout rootContainer, Button showMyProfileContinueButton, RadioButton showMyProfileMenRadioButton, ProgressBar showMyProfileProgressIndicator, RadioGroup showMyProfileRadioGroup, RadioButton showMyProfileWomenRadioButton) {
        super(component, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.prompt = prompt;
        this.rootContainer = rootContainer;
        this.showMyProfileContinueButton = showMyProfileContinueButton;
        this.showMyProfileMenRadioButton = showMyProfileMenRadioButton;
        this.showMyProfileProgressIndicator = showMyProfileProgressIndicator;
        this.showMyProfileRadioGroup = showMyProfileRadioGroup;
        this.showMyProfileWomenRadioButton = showMyProfileWomenRadioButton;
    }

    @NonNull
    public static ShowMyProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, which is null unless one was
        // installed with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShowMyProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_show_my_profile and returns the binding registered for
        // that layout. The cast holds only if that binding extends this class and otherwise throws
        // ClassCastException. With attachToRoot false, the new view is not added to root.
        return (ShowMyProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_show_my_profile, root, attachToRoot, component);
    }

    public abstract void setViewModel(ShowMyProfileViewModel ViewModel);

    public ShowMyProfileViewModel getViewModel() {
        return mViewModel;
    }
}
