package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.BR;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.model.SurveyContest;
import com.elvodex.interstitial.SurveyImageBinder;
import com.elvodex.interstitial.SurveyInterstitialAction;
import com.elvodex.interstitial.SurveyInterstitialState;
import com.elvodex.interstitial.SurveyViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binding of survey_medium_dialog: the survey contest of the view model's state shown as a medium dialog (header,
 * subtext, call to action, image) like fragment_survey_interstitial's SurveyInterstitialBinding; the
 * image, the call to action and the negative button dispatch the contest's image, cta and exit actions.
 */
public class SurveyMediumDialogBinding extends SurveyBinding3 implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public SurveyMediumDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SurveyMediumDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button2.setTag(null);
        this.surveyFullImage.setTag(null);
        this.surveyNegativeBtn.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback3 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setSurveyViewModel(@Nullable SurveyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.surveyViewModel);
        super.requestRebind();
    }

    @Override
    public void setImageLoader(@Nullable BaseImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageLoader);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private SurveyContest contest() {
        SurveyViewModel viewModel = mViewModel;
        SurveyInterstitialState state = viewModel != null ? (SurveyInterstitialState) viewModel.getState().getValue() : null;
        return state != null ? state.getSurveyContest() : null;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SurveyViewModel viewModel = mViewModel;
        SurveyContest contest = contest();
        if (viewModel == null || contest == null) {
            return;
        }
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SurveyViewModel viewModel = mViewModel;
        BaseImageLoader imageLoader = mImageLoader;
        if ((dirtyFlags & 0xfL) != 0) {
            StateFlow state = viewModel != null ? viewModel.getState() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            SurveyInterstitialState stateValue = state != null ? (SurveyInterstitialState) state.getValue() : null;
            SurveyContest contest = stateValue != null ? stateValue.getSurveyContest() : null;
            TextViewBindingAdapter.setText(this.textView12, contest != null ? contest.getHeader() : null);
            TextViewBindingAdapter.setText(this.textView13, contest != null ? contest.getSubtext() : null);
            TextViewBindingAdapter.setText(this.button2, contest != null ? contest.getCtaText() : null);
            SurveyImageBinder.bindImage(this.surveyFullImage, contest != null ? contest.getImageURL() : null, imageLoader);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.surveyFullImage.setOnClickListener(this.mCallback1);
            this.button2.setOnClickListener(this.mCallback2);
            this.surveyNegativeBtn.setOnClickListener(this.mCallback3);
        }
    }
}
