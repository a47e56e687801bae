/*
 * Holds the five survey views and three click callbacks for the binding that owns it. The owner
 * assigns viewModel and then calls bind with its dirty flags on each pass. bind reads the view
 * model's state flow, registers it on the owner at local field 0 and fills the texts and image
 * from the current contest. Clicks look up the contest again when they happen, so they act on the
 * latest state rather than the one last bound.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.model.SurveyContest;
import com.elvodex.interstitial.SurveyImageBinder;
import com.elvodex.interstitial.SurveyInterstitialAction;
import com.elvodex.interstitial.SurveyInterstitialState;
import com.elvodex.interstitial.SurveyViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The binding pass and clicks that the three survey dialog bindings share (SurveyFullDialogBinding,
 * SurveyMediumDialogBinding, PortalsFullDialogBindingImpl: same five views, bound alike, differing only in base class
 * and variable name): the survey contest of the view model's state shown like fragment_survey_interstitial's
 * SurveyInterstitialBinding (header, subtext, call to action, image); the image, the call to action and the
 * negative button dispatch the contest's image, cta and exit actions. Each binding keeps its own dirty flags
 * (0x1 state, 0x2 view model, 0x4 image loader, 0x8 all) and hands them to bind().
 */
final class SurveyDialogBinder implements ClickCallback.ClickListener {

    private final Button button2;
    private final ImageView surveyFullImage;
    private final TextView surveyNegativeBtn;
    private final TextView textView12;
    private final TextView textView13;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Assigned by the owning binding. While it is null, bind sets every text to null and onClick
     * dispatches nothing.
     */
    @Nullable
    SurveyViewModel viewModel;

    /**
     * Clears the layout tags of the root and all five views. The callbacks are created with ids 1
     * to 3 to match the cases in onClick.
     */
    SurveyDialogBinder(View root, Button button2, ImageView surveyFullImage, TextView surveyNegativeBtn,
            TextView textView12, TextView textView13) {
        this.button2 = button2;
        this.surveyFullImage = surveyFullImage;
        this.surveyNegativeBtn = surveyNegativeBtn;
        this.textView12 = textView12;
        this.textView13 = textView13;
        root.setTag(null);
        button2.setTag(null);
        surveyFullImage.setTag(null);
        surveyNegativeBtn.setTag(null);
        textView12.setTag(null);
        textView13.setTag(null);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback3 = new ClickCallback(this, 3);
    }

    /**
     * Reads the state value at call time. A null view model, null state or null contest all give
     * null.
     */
    private SurveyContest contest() {
        SurveyViewModel viewModel = this.viewModel;
        SurveyInterstitialState state = viewModel != null ? (SurveyInterstitialState) viewModel.getState().getValue() : null;
        return state != null ? state.getSurveyContest() : null;
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        SurveyViewModel viewModel = this.viewModel;
        SurveyContest contest = contest();
        // Each action is built from the contest, so without either one no click is dispatched.
        if (viewModel == null || contest == null) {
            return;
        }
        // Ids follow the listeners attached in bind: 1 is the image, 2 the call-to-action button
        // and 3 the negative button.
        switch (sourceId) {
            case 1:
                viewModel.dispatch(SurveyInterstitialAction.Companion.imageAction(contest));
                break;
            case 2:
                viewModel.dispatch(SurveyInterstitialAction.Companion.ctaAction(contest));
                break;
            case 3:
                viewModel.dispatch(SurveyInterstitialAction.Companion.exitAction(contest));
                break;
        }
    }

    void bind(ViewDataBinding binding, @Nullable BaseImageLoader imageLoader, long dirtyFlags) {
        SurveyViewModel viewModel = this.viewModel;
        // 0xf covers every bit, so any change rebinds all four views. For example, flags 0x4, an
        // image loader change only, still reset the header, subtext and button text.
        if ((dirtyFlags & 0xfL) != 0) {
            StateFlow state = viewModel != null ? viewModel.getState() : null;
            // Registration is refreshed on every pass with the current flow, or null, so the
            // observed state follows whichever view model is held now.
            ViewDataBindingKtx.updateStateFlowRegistration(binding, 0, state);
            SurveyInterstitialState stateValue = state != null ? (SurveyInterstitialState) state.getValue() : null;
            SurveyContest contest = stateValue != null ? stateValue.getSurveyContest() : null;
            TextViewBindingAdapter.setText(this.textView12, contest != null ? contest.getHeader() : null);
            TextViewBindingAdapter.setText(this.textView13, contest != null ? contest.getSubtext() : null);
            TextViewBindingAdapter.setText(this.button2, contest != null ? contest.getCtaText() : null);
            SurveyImageBinder.bindImage(this.surveyFullImage, contest != null ? contest.getImageURL() : null, imageLoader);
        }
        // The callbacks are final and built once in the constructor, so they are attached only on
        // the full-rebind bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.surveyFullImage.setOnClickListener(this.mCallback1);
            this.button2.setOnClickListener(this.mCallback2);
            this.surveyNegativeBtn.setOnClickListener(this.mCallback3);
        }
    }
}
