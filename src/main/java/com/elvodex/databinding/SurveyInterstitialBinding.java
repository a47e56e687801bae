/*
 * Binds a SurveyViewModel's state to a survey screen made of a card, title, subtitle, image and
 * two call-to-action controls inside a ScrollView. During executeBindings the view model's
 * StateFlow is registered as observed field 0. Each new state value then sets a dirty bit and
 * schedules another pass, which re-reads the current SurveyContest and writes its texts, colors
 * and image URL into the views. Clicks on the image, the action button and the exit control come
 * back through onClick, which builds an action from the current contest and dispatches it to the
 * same view model.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.image.BaseImageLoader;
import com.elvodex.interstitial.SurveyImageBinder;
import com.elvodex.interstitial.SurveyInterstitialAction;
import com.elvodex.interstitial.SurveyInterstitialState;
import com.elvodex.interstitial.SurveyViewModel;
import com.aa.swipe.model.SurveyContest;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;
import androidx.appcompat.content.res.AppCompatResources;

public class SurveyInterstitialBinding extends DefaultSurveyBinding implements ClickCallback.ClickListener {

	private static final IncludedLayouts includes = null;

	/**
	 * Null because no views are looked up by id: mapBindings finds all seven through their binding
	 * tags, and the constructor then clears those tags.
	 */
	private static final SparseIntArray viewsWithIds = null;

	/**
	 * Each listener is a ClickCallback that carries a source id (1 image, 2 action, 3 exit), and
	 * onClick switches on that id.
	 */
	private final android.view.View.OnClickListener imageCallback; // callback #1
	private final android.view.View.OnClickListener actionCallback; // callback #2
	private final android.view.View.OnClickListener exitCallback; // callback #3

	// views
	@NonNull
	private final ScrollView scrollView;

	/**
	 * The bits are 0x1 for a new state value, 0x2 for an image loader set, 0x4 for a view model
	 * set and 0x8 for a full invalidation; -1 leaves a pass pending from construction.
	 */
	private long dirtyFlags = -1L;

	public SurveyInterstitialBinding(DataBindingComponent component, @NonNull View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
	}

	private SurveyInterstitialBinding(DataBindingComponent component, View root,
			Object[] bindings) {
		// A local field count of 1 reserves field 0 for the observed StateFlow. The views are cast
		// in the order the base constructor takes them, and slot 0, the ScrollView, is kept here.
		super(component, root, 1, (CardView) bindings[1], (Button) bindings[5], (TextView) bindings[6], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
		this.defaultSurveyCard.setTag(null);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.surveyActionCta.setTag(null);
		this.surveyExitCta.setTag(null);
		this.surveyImage.setTag(null);
		this.surveySubtitle.setTag(null);
		this.surveyTitle.setTag(null);
		setRootTag(root);
		// The callbacks are created before invalidateAll, so they exist when a pass attaches them
		// under bit 0x8.
		this.actionCallback = new ClickCallback(this, 2);
		this.exitCallback = new ClickCallback(this, 3);
		this.imageCallback = new ClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public void setImageLoader(@Nullable BaseImageLoader ImageLoader) {
		// The loader is stored but not observed. Bit 0x2 alone skips the text and color block
		// (mask 0xd) and the listener block, so only the image is rebound.
		this.mImageLoader = ImageLoader;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(50);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable SurveyViewModel ViewModel) {
		// Sets bit 0x4 without registering anything; the view model's StateFlow is registered in
		// executeBindings, so its changes are observed only after the next pass runs.
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(136);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onSurveyInterstitialStateChanged((StateFlow<SurveyInterstitialState>) object, fieldId);
		}
		return false;
	}
	private boolean onSurveyInterstitialStateChanged(
			StateFlow<SurveyInterstitialState> SurveyInterstitialState,
			int fieldId) {
		// Only field id 0 marks the state dirty with bit 0x1; other ids return false and trigger
		// nothing.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onClick(int sourceId, android.view.View callbackArg_0) {
		// Each branch reads the state value current at click time, not the one last bound. It
		// dispatches nothing if the view model, its state flow or the value is null.
		switch(sourceId) {
			case 1: {
				MviViewModel viewModel = this.mViewModel;
				// viewModel != null
				if (viewModel != null) {
					SurveyInterstitialAction.Companion viewModelSurveyInterstitialActionCompanion = SurveyInterstitialAction.Companion;
					if (viewModelSurveyInterstitialActionCompanion != null) {
						// viewModel.state
						StateFlow viewModelState = viewModel.getState();
						if (viewModelState != null) {
							// viewModel.state.value
							SurveyInterstitialState viewModelStateValue = (SurveyInterstitialState) viewModelState.getValue();
							if (viewModelStateValue != null) {
								viewModel.dispatch(viewModelSurveyInterstitialActionCompanion.imageAction(viewModelStateValue.getSurveyContest()));
							}
						}
					}
				}
				break;
			}
			case 2: {
				MviViewModel viewModel = this.mViewModel;
				// viewModel != null
				if (viewModel != null) {
					SurveyInterstitialAction.Companion viewModelSurveyInterstitialActionCompanion = SurveyInterstitialAction.Companion;
					if (viewModelSurveyInterstitialActionCompanion != null) {
						// viewModel.state
						StateFlow viewModelState = viewModel.getState();
						if (viewModelState != null) {
							// viewModel.state.value
							SurveyInterstitialState viewModelStateValue = (SurveyInterstitialState) viewModelState.getValue();
							if (viewModelStateValue != null) {
								viewModel.dispatch(viewModelSurveyInterstitialActionCompanion.ctaAction(viewModelStateValue.getSurveyContest()));
							}
						}
					}
				}
				break;
			}
			case 3: {
				MviViewModel viewModel = this.mViewModel;
				// viewModel != null
				if (viewModel != null) {
					SurveyInterstitialAction.Companion viewModelSurveyInterstitialActionCompanion = SurveyInterstitialAction.Companion;
					if (viewModelSurveyInterstitialActionCompanion != null) {
						// viewModel.state
						StateFlow viewModelState = viewModel.getState();
						if (viewModelState != null) {
							// viewModel.state.value
							SurveyInterstitialState viewModelStateValue = (SurveyInterstitialState) viewModelState.getValue();
							if (viewModelStateValue != null) {
								viewModel.dispatch(viewModelSurveyInterstitialActionCompanion.exitAction(viewModelStateValue.getSurveyContest()));
							}
						}
					}
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and zeroed under the lock, so changes that arrive mid-pass set
			// new bits and schedule another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		BaseImageLoader imageLoader = this.mImageLoader;
		java.lang.String surveyContestHeader = null;
		java.lang.String surveyContestCtaButtonColor = null;
		java.lang.String surveyContestNegativeTextColor = null;
		java.lang.String surveyContestSurfaceColor = null;
		java.lang.String surveyContestHeaderColor = null;
		java.lang.String surveyContestCtaTextColor = null;
		java.lang.String surveyContestBackgroundColor = null;
		java.lang.String surveyContestSubtext = null;
		java.lang.String surveyContestCtaText = null;
		java.lang.String surveyContestSubtextColor = null;
		MviViewModel viewModel = this.mViewModel;
		java.lang.String surveyContestImageURL = null;
		SurveyContest surveyContest = null;

		SurveyInterstitialState stateValue = null;
		StateFlow state = null;

		// Any bit re-reads the state. For example, after setViewModel the flags are 0x4, so the
		// flow is registered again and the contest is read again.
		if ((dirtyFlags & 0xfL) != 0) {
			state = (viewModel != null) ? viewModel.getState() : null;

			// Registering on every pass moves observation to whichever flow the current view model
			// returns.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);

			stateValue = (state != null) ? (SurveyInterstitialState) state.getValue() : null;

			surveyContest = (stateValue != null) ? stateValue.getSurveyContest() : null;
			// 0xd leaves out the loader bit. With flags 0x2, 0x2 & 0xd = 0, so these strings stay
			// null here and the views keep their earlier texts and colors.
			if ((dirtyFlags & 0xdL) != 0) {
				surveyContestHeader = (surveyContest != null) ? surveyContest.getHeader() : null;
				surveyContestCtaButtonColor = (surveyContest != null) ? surveyContest.getCtaButtonColor() : null;
				surveyContestNegativeTextColor = (surveyContest != null) ? surveyContest.getNegativeTextColor() : null;
				surveyContestSurfaceColor = (surveyContest != null) ? surveyContest.getSurfaceColor() : null;
				surveyContestHeaderColor = (surveyContest != null) ? surveyContest.getHeaderColor() : null;
				surveyContestCtaTextColor = (surveyContest != null) ? surveyContest.getCtaTextColor() : null;
				surveyContestBackgroundColor = (surveyContest != null) ? surveyContest.getBackgroundColor() : null;
				surveyContestSubtext = (surveyContest != null) ? surveyContest.getSubtext() : null;
				surveyContestCtaText = (surveyContest != null) ? surveyContest.getCtaText() : null;
				surveyContestSubtextColor = (surveyContest != null) ? surveyContest.getSubtextColor() : null;
			}
			// The URL is read whenever any bit is set, because the image block below also depends
			// on the loader.
			surveyContestImageURL = (surveyContest != null) ? surveyContest.getImageURL() : null;
		}
		if ((dirtyFlags & 0xdL) != 0) {
			// If the contest is null, each helper gets null strings together with the resource
			// color or drawable passed beside them.
			ViewExtensionsKt.setCardBackgroundHex(this.defaultSurveyCard, surveyContestSurfaceColor, ViewDataBinding.getColorFromResource(this.defaultSurveyCard, 2131099938));
			ViewExtensionsKt.setBackgroundColorOrDefault(this.scrollView, surveyContestBackgroundColor, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.scrollView, 2131101249)));
			TextViewBindingAdapter.setText(this.surveyActionCta, surveyContestCtaText);
			ViewExtensionsKt.setTextColorHex(this.surveyActionCta, surveyContestCtaTextColor, ViewDataBinding.getColorFromResource(this.surveyActionCta, 2131101279));
			ViewExtensionsKt.setBackgroundColorOrDefault(this.surveyActionCta, surveyContestCtaButtonColor, AppCompatResources.getDrawable(this.surveyActionCta.getContext(), 2131231999));
			ViewExtensionsKt.setTextColorHex(this.surveyExitCta, surveyContestNegativeTextColor, ViewDataBinding.getColorFromResource(this.surveyExitCta, 2131099938));
			TextViewBindingAdapter.setText(this.surveySubtitle, surveyContestSubtext);
			ViewExtensionsKt.setTextColorHex(this.surveySubtitle, surveyContestSubtextColor, ViewDataBinding.getColorFromResource(this.surveySubtitle, 2131101300));
			TextViewBindingAdapter.setText(this.surveyTitle, surveyContestHeader);
			ViewExtensionsKt.setTextColorHex(this.surveyTitle, surveyContestHeaderColor, ViewDataBinding.getColorFromResource(this.surveyTitle, 2131101300));
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// Listeners are attached only on a full invalidation, which the constructor triggers.
			// They never need rebinding because they read the view model at click time.
			this.surveyActionCta.setOnClickListener(this.actionCallback);
			this.surveyExitCta.setOnClickListener(this.exitCallback);
			this.surveyImage.setOnClickListener(this.imageCallback);
		}
		if ((dirtyFlags & 0xfL) != 0) {
			// Runs for any set bit, including a loader-only change, so both a new loader and a new
			// URL reach bindImage.
			SurveyImageBinder.bindImage(this.surveyImage, surveyContestImageURL, imageLoader);
		}
	}

}
