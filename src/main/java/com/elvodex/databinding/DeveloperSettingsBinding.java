/*
 * Holds typed references to the widgets of a developer settings layout, among them ad status
 * labels, a hashed id row, a feature flag list, user injection inputs and buttons, and one nested
 * binding for a single photo overlay. The constructor takes every widget in one fixed positional
 * order and assigns each to its final field, and the first three arguments go to the androidx
 * ViewDataBinding base. A developer settings view model and an Interpreter are declared as
 * protected variables for subclasses, and this class gives them no setters or getters.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import interpreter.Interpreter;

import com.aa.swipe.settings.DeveloperSettingsViewModel;

public abstract class DeveloperSettingsBinding
        extends ViewDataBinding {

    @NonNull
    public final TextView adNetworkProdStag;
    @NonNull
    public final TextView adStatusLabel;
    @NonNull
    public final TextView adStatusValue;
    @NonNull
    public final TextView developerSettingsHashedId;
    @NonNull
    public final TextView developerSettingsHashedIdValue;
    @NonNull
    public final TextView developerSettingsHashedTrail;
    @NonNull
    public final EditText developerSettingsHashedTrailEdittext;
    @NonNull
    public final TextView dialogDevSettingsClearBack;
    @NonNull
    public final ImageView dialogDevSettingsClearBackIcon;
    @NonNull
    public final LinearLayout dialogDevSettingsClearBackRoot;
    @NonNull
    public final TextView dialogDevSettingsDone;
    @NonNull
    public final RecyclerView dialogDevSettingsFeatureFlagsList;
    @NonNull
    public final ConstraintLayout dialogDevSettingsGeneralOptionsRoot;
    @NonNull
    public final ConstraintLayout dialogDevSettingsInjectUserRoot;
    @NonNull
    public final ConstraintLayout dialogDevSettingsRoot;
    @NonNull
    public final TextView dialogDevSettingsTitle;
    @NonNull
    public final RelativeLayout dialogDevSettingsTitleRoot;
    @NonNull
    public final TextView experienceSwipes;
    @NonNull
    public final Button hide;
    @NonNull
    public final Button injectUserCheckCta;
    @NonNull
    public final EditText injectUserEditText;
    @NonNull
    public final Button injectUserRemoveCta;
    @NonNull
    public final TextView numSwipesLabel;
    @NonNull
    public final TextView paymentPreferenceOverride;
    @NonNull
    public final Button reset;
    @NonNull
    public final Button showFeatureFlags;
    /**
     * Unlike every other field, this one is a binding object rather than a View, and it arrives
     * through the same positional argument list.
     */
    @NonNull
    public final SwipeCardOverlayBinding singleUserPhoto;
    @NonNull
    public final TextView swipeIndicatorLabel;
    @NonNull
    public final Button userInjectCta;
    /**
     * No method in this class reads or writes this field or mInterpreter; they are protected so
     * subclasses can set and use them.
     */
    protected DeveloperSettingsViewModel mDeveloperViewModel;
    protected Interpreter mInterpreter;

    /**
     * Arguments are positional and named by type plus a counter, so the only link from argument to
     * field is the assignment list below; a caller that passes widgets in another order still
     * compiles whenever the types match, but it binds the wrong views.
     */
    public DeveloperSettingsBinding(Object object, View view, int indices,
                                    TextView textView,
                                    TextView textView2,
                                    TextView textView3,
                                    TextView textView4,
                                    TextView textView5,
                                    TextView textView6,
                                    EditText editText,
                                    TextView textView7,
                                    ImageView imageView,
                                    LinearLayout linearLayout,
                                    TextView textView8,
                                    RecyclerView recyclerView,
                                    ConstraintLayout constraintLayout,
                                    ConstraintLayout constraintLayout2,
                                    ConstraintLayout constraintLayout3,
                                    TextView textView9,
                                    RelativeLayout relativeLayout,
                                    TextView textView10,
                                    Button button,
                                    Button button2,
                                    EditText editText2,
                                    Button button3,
                                    TextView textView11,
                                    TextView textView12,
                                    Button button4,
                                    Button button5,
                                    SwipeCardOverlayBinding swipeCardOverlayBinding,
                                    TextView textView13,
                                    Button button6) {
        super(object, view, indices);
        this.adNetworkProdStag = textView;
        this.adStatusLabel = textView2;
        this.adStatusValue = textView3;
        this.developerSettingsHashedId = textView4;
        this.developerSettingsHashedIdValue = textView5;
        this.developerSettingsHashedTrail = textView6;
        // The first EditText sits between textView6 and textView7, so the TextView counter alone
        // does not give field order; check the declared parameter order before reordering
        // anything.
        this.developerSettingsHashedTrailEdittext = editText;
        this.dialogDevSettingsClearBack = textView7;
        this.dialogDevSettingsClearBackIcon = imageView;
        this.dialogDevSettingsClearBackRoot = linearLayout;
        this.dialogDevSettingsDone = textView8;
        this.dialogDevSettingsFeatureFlagsList = recyclerView;
        // The three ConstraintLayout arguments map in order to the general options root, the
        // inject user root and the outer dialog root.
        this.dialogDevSettingsGeneralOptionsRoot = constraintLayout;
        this.dialogDevSettingsInjectUserRoot = constraintLayout2;
        this.dialogDevSettingsRoot = constraintLayout3;
        this.dialogDevSettingsTitle = textView9;
        this.dialogDevSettingsTitleRoot = relativeLayout;
        this.experienceSwipes = textView10;
        // Buttons also go in order: button to hide, button2 to the inject check, button3 to
        // removal, button4 to reset, button5 to feature flags, and button6 to userInjectCta, which
        // comes last after textView13.
        this.hide = button;
        this.injectUserCheckCta = button2;
        this.injectUserEditText = editText2;
        this.injectUserRemoveCta = button3;
        this.numSwipesLabel = textView11;
        this.paymentPreferenceOverride = textView12;
        this.reset = button4;
        this.showFeatureFlags = button5;
        this.singleUserPhoto = swipeCardOverlayBinding;
        this.swipeIndicatorLabel = textView13;
        this.userInjectCta = button6;
    }

}
