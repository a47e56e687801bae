/*
 * Binds the swiper screen to a SwiperViewModel, several Boolean switches and a list of advanced
 * filters. It observes two StateFlows: the view model's search mode in slot 0 and its state in
 * slot 1. Setters and flow changes OR input bits into mDirtyFlags (0x1 search mode, 0x2 state, 0x8
 * Yuzu notes, 0x10 contextual menus, 0x80 filters, 0x100 user card, 0x200 view model, 0x400 full
 * pass) and request a rebind. executeBindings adds higher branch bits to its local copy to choose
 * which state fields to read and which views to update. Clicks from twelve ClickCallback ids reach
 * onClick as SwiperAction dispatches.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.advancedfilters.AdvancedFilterModel;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip2Bindings;
import com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltipBindings;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.model.SwiperState;
import com.aa.swipe.swiper.view.advancedfilter.AdvancedFilterBindingKt;
import com.aa.swipe.swiper.view.pager.SwiperPager;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlinx.collections.immutable.ImmutableList;
import androidx.appcompat.content.res.AppCompatResources;
import search.SearchMode;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements ClickCallback.ClickListener so that every callback created in the constructor calls
 * back into onClick with its id.
 */
public class FragmentSwiperBindingImpl extends SwiperFragmentBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Fills slots 28 to 37 of the 38-slot bindings array by view id; the other slots hold
        // views the layout marks for binding.
        sViewsWithIds.put(2131362502, 28);
        sViewsWithIds.put(2131362973, 29);
        sViewsWithIds.put(2131363633, 30);
        sViewsWithIds.put(2131363634, 31);
        sViewsWithIds.put(2131363526, 32);
        sViewsWithIds.put(2131363527, 33);
        sViewsWithIds.put(2131363528, 34);
        sViewsWithIds.put(2131362770, 35);
        sViewsWithIds.put(2131362219, 36);
        sViewsWithIds.put(2131363639, 37);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x400
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView11;
    @NonNull
    private final ImageView mboundView17;
    @NonNull
    private final CircleImageView mboundView22;
    @NonNull
    private final ImageView mboundView25;
    @NonNull
    private final CircleImageView mboundView26;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView6;
    /**
     * Each listener wraps a ClickCallback whose id, not the number in the field name, is what
     * onClick switches on; for example, mCallback64 carries id 1.
     */
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback71;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback74;
    private final View.OnClickListener mCallback75;
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback73;

    public FragmentSwiperBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the size of the bindings array, slots 0 to 37.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private FragmentSwiperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 for the search mode flow and slot 1 for the state flow,
        // matching onFieldChange.
        super(bindingComponent, root, 2
                , (com.aa.swipe.swiper.view.advancedfilter.AdvancedFilterTabsView) bindings[1]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
                , (android.widget.FrameLayout) bindings[36]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.FrameLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip) bindings[9]
                , (com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip2) bindings[10]
                , (com.aa.swipe.swiper.view.intercept.SwiperInterceptView) bindings[30]
                , (com.aa.swipe.swiper.view.pager.SwiperPager) bindings[31]
                , (com.google.android.material.card.MaterialCardView) bindings[27]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.Button) bindings[8]);
        this.advancedFiltersTab.setTag(null);
        this.boostIconBottomBar.setTag(null);
        this.fabLikeContextual.setTag(null);
        this.fabLikeContextualContainer.setTag(null);
        this.fabNoNew.setTag(null);
        this.fabSuperLikeNew.setTag(null);
        this.fabYesBackground.setTag(null);
        this.fabYesNew.setTag(null);
        this.fabYuzuNotesContextualContainer.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView22 = (de.hdodenhof.circleimageview.CircleImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (de.hdodenhof.circleimageview.CircleImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.noMatchesTitle.setTag(null);
        this.noResults.setTag(null);
        this.notesIconBottomBar.setTag(null);
        this.notesYuzuIconBottomBar.setTag(null);
        this.pausedLayout.setTag(null);
        this.rewind.setTag(null);
        this.superLikeTooltipLayout.setTag(null);
        this.superLikeTooltipLayoutNew.setTag(null);
        this.swiperYuzuTutorial.setTag(null);
        this.turnOnVisibility.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        mCallback70 = new com.aa.swipe.generated.callback.ClickCallback(this, 7);
        mCallback68 = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        mCallback71 = new com.aa.swipe.generated.callback.ClickCallback(this, 8);
        mCallback65 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback64 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback66 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mCallback74 = new com.aa.swipe.generated.callback.ClickCallback(this, 11);
        mCallback75 = new com.aa.swipe.generated.callback.ClickCallback(this, 12);
        mCallback69 = new com.aa.swipe.generated.callback.ClickCallback(this, 6);
        mCallback72 = new com.aa.swipe.generated.callback.ClickCallback(this, 9);
        mCallback73 = new com.aa.swipe.generated.callback.ClickCallback(this, 10);
        // The first pass runs with bit 0x400, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x400 alone. Because each mask includes it, the next pass
            // recomputes every value and also reattaches the listeners that only 0x400 gates.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for search mode, 1 for state. Other slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeTabsState((StateFlow<SearchMode>) object, fieldId);
            case 1:
                return onChangeSwiperState((StateFlow<SwiperState>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 feeds only the 0x601 path inside the outer 0x693 gate, so a search mode change just
     * re-reads and re-applies the two image resources.
     */
    private boolean onChangeTabsState(StateFlow<SearchMode> tabsState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches the 0x602, 0x612, 0x60a and 0x61a masks, so a state change can touch almost
     * every view, but not the filter list or the one-time listeners.
     */
    private boolean onChangeSwiperState(StateFlow<SwiperState> swiperState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAdvancedFilters(ImmutableList<AdvancedFilterModel> advancedFilters) {
        // Bit 0x80 appears only in 0x680 and the outer 0x693 gate, so a new list only reruns
        // bindAdvancedFilters.
        this.mAdvancedFilters = advancedFilters;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setContextualMenusEnabled(Boolean contextualMenusEnabled) {
        // Bit 0x10 feeds 0x61a, 0x418 and 0x612, so the menus switch decides the tooltips, the
        // contextual like and super like buttons, and both rewind views.
        this.mContextualMenusEnabled = contextualMenusEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setContextualMenusNotesYuzuEnabled(Boolean contextualMenusNotesYuzuEnabled) {
        // Bit 0x8 feeds 0x60a, 0x61a and 0x418. The Yuzu switch decides which notes view and which
        // rewind view are visible, and it also feeds the contextual like button.
        this.mContextualMenusNotesYuzuEnabled = contextualMenusNotesYuzuEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setIsUserCard(Boolean isUserCard) {
        // Bit 0x100 is in no mask of executeBindings. The value matters at click time, when
        // onClick reads mIsUserCard for source id 4.
        this.mIsUserCard = isUserCard;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setNotesIconBottomBarVisibile(Boolean notesIconBottomBarVisibile) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mNotesIconBottomBarVisibile = notesIconBottomBarVisibile;
    }
    @Override
    public void setRateLimitCardViewModel(RateLimitCardViewModel rateLimitCardViewModel) {
        // Likewise only stores the value.
        this.mRateLimitCardViewModel = rateLimitCardViewModel;
    }
    @Override
    public void setViewModel(SwiperViewModel viewModel) {
        // Bit 0x200 is in every mask except 0x418 and the 0x400 listener step, so a new view model
        // re-registers both flows and recomputes the views driven by state and search mode.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is the ClickCallback id. Each case copies mViewModel into a local before the
        // null check and drops the click when there is no view model.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 1, turnOnVisibility.
                    viewModel.dispatch(SwiperAction.UnpauseUserTapped.INSTANCE);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Ids 2, 10 and 12 (rewind, mboundView22, mboundView26) all dispatch
                    // RewindTapped.
                    viewModel.dispatch(SwiperAction.RewindTapped.INSTANCE);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Ids 5, 8 and 11 dispatch YesTapped, as does id 4 when the card is not a user
                    // card.
                    viewModel.dispatch(SwiperAction.YesTapped.INSTANCE);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(SwiperAction.RewindTapped.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(SwiperAction.RewindTapped.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 3, fabNoNew.
                    viewModel.dispatch(SwiperAction.NoTapped.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // isUserCard
                Boolean isUserCard = mIsUserCard;
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 4: safeUnbox makes a null mIsUserCard count as false, so only an explicit
                    // true leads to a super like; otherwise the tap dispatches YesTapped.
                    if (ViewDataBinding.safeUnbox(isUserCard)) {

                        SwiperAction.SuperLikeTapped superLikeAction = SwiperAction.SuperLikeTapped.INSTANCE;
                        // The super like carries the value of the pager's primary user. If the
                        // pager or its primaryUser is null, nothing is dispatched.
                        if(superLikeAction != null) {
                            // swiperPager != null
                            boolean swiperPagerJavaLangObjectNull = false;
                            // swiperPager.primaryUser != null
                            boolean swiperPagerPrimaryUserJavaLangObjectNull = false;
                            // swiperPager
                            SwiperPager swiperPager = this.swiperPager;



                            swiperPagerJavaLangObjectNull = (swiperPager) != (null);
                            if (swiperPagerJavaLangObjectNull) {




                                swiperPager.getPrimaryUser();


                                swiperPagerPrimaryUserJavaLangObjectNull = (swiperPager.getPrimaryUser()) != (null);
                                if (swiperPagerPrimaryUserJavaLangObjectNull) {




                                    swiperPager.getPrimaryUser().getValue();

                                    superLikeAction.withUser(swiperPager.getPrimaryUser().getValue());
                                    viewModel.dispatch(superLikeAction.withUser(swiperPager.getPrimaryUser().getValue()));
                                }
                            }
                        }
                    }
                    else {



                        viewModel.dispatch(SwiperAction.YesTapped.INSTANCE);
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(SwiperAction.YesTapped.INSTANCE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 6, boostIconBottomBar.
                    viewModel.dispatch(SwiperAction.BoostTapped.INSTANCE);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // swiperPager != null
                boolean swiperPagerJavaLangObjectNull = false;
                // swiperPager
                com.aa.swipe.swiper.view.pager.SwiperPager swiperPager = this.swiperPager;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Ids 7 and 9 dispatch a NotesTapped action built from the pager's current
                    // user. With no pager the tap is dropped.
                    swiperPagerJavaLangObjectNull = (swiperPager) != (null);
                    if (swiperPagerJavaLangObjectNull) {




                        swiperPager.getCurrentUser();


                        com.aa.swipe.swiper.model.SwiperAction.NotesTapped.getNotesTappedAction(swiperPager.getCurrentUser());

                        viewModel.dispatch(SwiperAction.NotesTapped.getNotesTappedAction(swiperPager.getCurrentUser()));
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatch(SwiperAction.YesTapped.INSTANCE);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                MviViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // swiperPager != null
                boolean swiperPagerJavaLangObjectNull = false;
                // swiperPager
                com.aa.swipe.swiper.view.pager.SwiperPager swiperPager = this.swiperPager;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    swiperPagerJavaLangObjectNull = (swiperPager) != (null);
                    if (swiperPagerJavaLangObjectNull) {




                        swiperPager.getCurrentUser();


                        com.aa.swipe.swiper.model.SwiperAction.NotesTapped.getNotesTappedAction(swiperPager.getCurrentUser());

                        viewModel.dispatch(SwiperAction.NotesTapped.getNotesTappedAction(swiperPager.getCurrentUser()));
                    }
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock. Branch bits ORed into the local copy
        // below never reach mDirtyFlags.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }


        // localize variables for thread safety
        Boolean contextualMenusNotesYuzuEnabled = mContextualMenusNotesYuzuEnabled;
        Boolean contextualMenusEnabled = mContextualMenusEnabled;
        ImmutableList<AdvancedFilterModel> advancedFilters = mAdvancedFilters;
        SwiperViewModel viewModel = mViewModel;

        // The Yuzu switch is re-evaluated when it, the state, the view model or the full-pass bit
        // changed. Either outcome sets a bit inside 0xc0000000, which later makes the pass read
        // sendNoteButtonVisibility. The enabled outcome also sets 0x4000, which asks for
        // rewindVisibility.
        long notesYuzuDirty = dirtyFlags & 0x60aL;
        boolean notesYuzuEnabled;
        if (notesYuzuDirty != 0L) {
            notesYuzuEnabled = ViewDataBinding.safeUnbox(contextualMenusNotesYuzuEnabled);
            if (notesYuzuDirty != 0L) {
                if (notesYuzuEnabled) {
                    dirtyFlags |= 0x140004000L;
                } else {
                    dirtyFlags |= 0xa0002000L;
                }
            }
        } else {
            // When not dirty the switch counts as false for now; the 0x400200000 step further down
            // can read it again.
            notesYuzuEnabled = false;
        }
        // The menus switch matters for 0x61a, the Yuzu mask plus bit 0x10. Its off outcome sets
        // 0x200000, which later re-reads the Yuzu switch for hideRegularRewind.
        long menusDirty = dirtyFlags & 0x61aL;
        boolean menusEnabled;
        if (menusDirty != 0L) {
            menusEnabled = ViewDataBinding.safeUnbox(contextualMenusEnabled);
            if (menusDirty != 0L) {
                dirtyFlags |= menusEnabled ? 4194304L : 2097152L;
            }
            // Enabled menus set 0x400000000, which later makes the pass compute notesYuzuDisabled
            // for the contextual like button.
            if ((dirtyFlags & 0x418L) != 0L) {
                if (menusEnabled) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            // Enabled menus set a bit that later reads rewindVisibility for mboundView26; disabled
            // menus set one that reads superLikeVisibility for fabSuperLikeNew. Each outcome reads
            // only the field its branch will use.
            if ((dirtyFlags & 0x612L) != 0L) {
                dirtyFlags |= menusEnabled ? 4466765987840L : 2233382993920L;
            }
        } else {
            menusEnabled = false;
        }

        StateFlow<SwiperState> viewModelSwiperState = null;
        SwiperState swiperState;
        boolean showAdvancedFilters;
        boolean notesEnabled;
        int noUsersVisibility;
        Drawable boostDrawable;
        boolean rewindDisabled;
        boolean superLikeTooltipVisibility;
        int swiperTutorialVisible;
        boolean buttonVisibility;
        int pausedProfileVisibility;
        int loadingVisibility;
        boolean notesButtonYuzuDisabled;
        boolean rewindEnabled;
        boolean notesButtonYuzuEnabled;
        boolean buttonsEnabled;
        boolean regularGamePadVisibility;
        String noMatchesTitleText;
        String noMatchesMessageText;
        int primaryDrawableResId;
        int secondaryDrawableResId;
        // 0x693 gathers every input that needs a flow read: search mode, state, menus, filters,
        // view model and the full pass.
        if ((dirtyFlags & 0x693L) != 0L) {
            // Search mode path. Both image resources are 0 when there is no view model or no
            // value.
            if ((dirtyFlags & 0x601L) != 0L) {
                StateFlow<SearchMode> viewModelTabs;
                if (viewModel != null) {
                    // read viewModel.searchMode
                    viewModelTabs = viewModel.getSearchMode();
                } else {
                    viewModelTabs = null;
                }
                // Slot 0 now follows the current search mode flow, so its emissions call
                // onChangeTabsState.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTabs);
                SearchMode tabs;
                if (viewModelTabs != null) {
                    tabs = viewModelTabs.getValue();
                } else {
                    tabs = null;
                }
                if (tabs != null) {
                    primaryDrawableResId = tabs.getFirstImageRes();
                    secondaryDrawableResId = tabs.getSecondImageRes();
                } else {
                    secondaryDrawableResId = 0;
                    primaryDrawableResId = 0;
                }
            } else {
                secondaryDrawableResId = 0;
                primaryDrawableResId = 0;
            }
            // State path. It includes 0x10 because the tooltip choice combines the state with the
            // menus switch.
            if ((dirtyFlags & 0x612L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelSwiperState = viewModel.getState();
                } else {
                    viewModelSwiperState = null;
                }
                // Slot 1 follows the state flow; later steps register the same slot again with the
                // flow they read.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSwiperState);
                if (viewModelSwiperState != null) {
                    swiperState = viewModelSwiperState.getValue();
                } else {
                    swiperState = null;
                }
                // 0x602 leaves out 0x10, so a menus change alone re-reads only the tooltip flag
                // here. The other state fields keep their defaults, and the 0x602 apply step that
                // would use them is skipped too.
                long swiperStateDirty = dirtyFlags & 0x602L;
                if (swiperStateDirty != 0L) {
                    boolean boostActive;
                    boolean showEmptyStateAdvancedFiltersText;
                    if (swiperState != null) {
                        swiperTutorialVisible = swiperState.getSwiperTutorialVisible();
                        showAdvancedFilters = swiperState.getShowAdvancedFilters();
                        buttonsEnabled = swiperState.getButtonsEnabled();
                        regularGamePadVisibility = swiperState.getRegularGamePadVisibility();
                        boostActive = swiperState.getBoostActive();
                        notesEnabled = swiperState.getNotesEnabled();
                        pausedProfileVisibility = swiperState.getPausedProfileVisibility();
                        notesButtonYuzuEnabled = swiperState.getNotesButtonYuzuEnabled();
                        showEmptyStateAdvancedFiltersText = swiperState.getShowEmptyStateAdvancedFiltersText();
                        buttonVisibility = swiperState.getButtonVisibility();
                        loadingVisibility = swiperState.getLoadingVisibility();
                        noUsersVisibility = swiperState.getNoUsersVisibility();
                        rewindEnabled = swiperState.getRewindEnabled();
                    } else {
                        // A null state value gives false switches and 0 visibilities; 0 is
                        // View.VISIBLE, so views set from these ints are shown.
                        swiperTutorialVisible = 0;
                        showAdvancedFilters = false;
                        buttonsEnabled = false;
                        regularGamePadVisibility = false;
                        boostActive = false;
                        notesEnabled = false;
                        pausedProfileVisibility = 0;
                        notesButtonYuzuEnabled = false;
                        showEmptyStateAdvancedFiltersText = false;
                        buttonVisibility = false;
                        loadingVisibility = 0;
                        noUsersVisibility = 0;
                        rewindEnabled = false;
                    }
                    if (swiperStateDirty != 0L) {
                        if (showAdvancedFilters) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x602L) != 0L) {
                        dirtyFlags |= boostActive ? 4096L : 2048L;
                    }
                    if ((dirtyFlags & 0x602L) != 0L) {
                        if (notesEnabled) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x602L) != 0L) {
                        dirtyFlags |= showEmptyStateAdvancedFiltersText ? 274945015808L : 137472507904L;
                    }
                    // Picks one of two drawables by boostActive and resolves it with the bottom
                    // bar icon's context.
                    boostDrawable = AppCompatResources.getDrawable(this.boostIconBottomBar.getContext(), boostActive ? 2131231324 : 2131231322);
                    notesButtonYuzuDisabled = !notesButtonYuzuEnabled;
                    // Title and message switch together on showEmptyStateAdvancedFiltersText.
                    noMatchesTitleText = showEmptyStateAdvancedFiltersText ? this.noMatchesTitle.getResources().getString(2131951771)
                            : this.noMatchesTitle.getResources().getString(2131952715);
                    noMatchesMessageText = this.mboundView4.getResources()
                            .getString(showEmptyStateAdvancedFiltersText ? 2131951770 : 2131952716);
                    // The disabled flags are the negations that the icon state adapters receive.
                    rewindDisabled = !rewindEnabled;
                } else {
                    noMatchesTitleText = null;
                    noMatchesMessageText = null;
                    boostDrawable = null;
                    notesButtonYuzuDisabled = false;
                    rewindDisabled = false;
                    swiperTutorialVisible = 0;
                    showAdvancedFilters = false;
                    buttonsEnabled = false;
                    regularGamePadVisibility = false;
                    notesEnabled = false;
                    pausedProfileVisibility = 0;
                    notesButtonYuzuEnabled = false;
                    buttonVisibility = false;
                    loadingVisibility = 0;
                    noUsersVisibility = 0;
                    rewindEnabled = false;
                }
                // The tooltip flag is read whenever the 0x612 path runs, even when the 0x602 block
                // above was skipped.
                if (swiperState != null) {
                    superLikeTooltipVisibility = swiperState.getSuperLikeTooltipVisibility();
                } else {
                    superLikeTooltipVisibility = false;
                }
                if ((dirtyFlags & 0x612L) != 0L) {
                    // A visible tooltip sets 0x10000, the only condition under which menusDisabled
                    // is computed.
                    dirtyFlags |= superLikeTooltipVisibility ? 1099511693312L : 549755846656L;
                }
            } else {
                noMatchesTitleText = null;
                noMatchesMessageText = null;
                boostDrawable = null;
                swiperState = null;
                swiperTutorialVisible = 0;
                notesButtonYuzuDisabled = false;
                rewindDisabled = false;
                showAdvancedFilters = false;
                buttonsEnabled = false;
                regularGamePadVisibility = false;
                superLikeTooltipVisibility = false;
                notesEnabled = false;
                pausedProfileVisibility = 0;
                notesButtonYuzuEnabled = false;
                buttonVisibility = false;
                loadingVisibility = 0;
                noUsersVisibility = 0;
                rewindEnabled = false;
            }
        } else {
            noMatchesTitleText = null;
            noMatchesMessageText = null;
            boostDrawable = null;
            swiperState = null;
            buttonVisibility = false;
            notesButtonYuzuEnabled = false;
            buttonsEnabled = false;
            regularGamePadVisibility = false;
            loadingVisibility = 0;
            rewindEnabled = false;
            rewindDisabled = false;
            showAdvancedFilters = false;
            secondaryDrawableResId = 0;
            superLikeTooltipVisibility = false;
            notesEnabled = false;
            primaryDrawableResId = 0;
            swiperTutorialVisible = 0;
            pausedProfileVisibility = 0;
            notesButtonYuzuDisabled = false;
            noUsersVisibility = 0;
        }
        boolean notesYuzuDisabled;
        // Re-reads the Yuzu switch when menus are off (0x200000) or on under the 0x418 path
        // (0x400000000). Example: setContextualMenusEnabled(false) alone sets 0x10, which misses
        // 0x60a, so the switch starts as false. The off bit makes it read here, so
        // hideRegularRewind sees its real value.
        if ((dirtyFlags & 0x400200000L) != 0L) {
            notesYuzuEnabled = ViewDataBinding.safeUnbox(contextualMenusNotesYuzuEnabled);
            if ((dirtyFlags & 0x60aL) != 0L) {
                if (notesYuzuEnabled) {
                    dirtyFlags |= 0x140004000L;
                } else {
                    dirtyFlags |= 0xa0002000L;
                }
            }
            // notesYuzuDisabled is computed only when menus are enabled; it feeds the contextual
            // like button.
            if ((dirtyFlags & 0x400000000L) != 0L) {
                notesYuzuDisabled = !notesYuzuEnabled;
            } else {
                notesYuzuDisabled = false;
            }
        } else {
            notesYuzuDisabled = false;
        }
        // True only under the visible-tooltip bit and with menus off; otherwise false.
        boolean menusDisabled = (dirtyFlags & 0x10000L) != 0L ? !menusEnabled : false;
        long tooltipDirty = dirtyFlags & 0x612L;
        // The new tooltip shows only when the state asks for a tooltip and contextual menus are
        // on.
        boolean newTooltipVisible = tooltipDirty != 0L ? superLikeTooltipVisibility ? menusEnabled : false : false;
        int rewindVisibility;
        int boostVisibility;
        int superLikeVisibility;
        boolean advancedFiltersUnlocked;
        // Reads the state fields chosen by the branch bits set above. Unlocked filters are read
        // when advanced filters are shown, boost visibility when notes are off, super like
        // visibility when menus are off, and rewind visibility when menus are on.
        if ((dirtyFlags & 0x40809000000L) != 0L) {
            if (viewModel != null) {
                viewModelSwiperState = viewModel.getState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSwiperState);
            if (viewModelSwiperState != null) {
                swiperState = viewModelSwiperState.getValue();
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                // A null state counts as not locked, so the filters count as unlocked.
                advancedFiltersUnlocked = !(swiperState != null ? swiperState.isAdvancedFiltersLocked() : false);
            } else {
                advancedFiltersUnlocked = false;
            }
            if ((dirtyFlags & 0x40000000000L) != 0L && swiperState != null) {
                rewindVisibility = swiperState.getRewindVisibility();
            } else {
                rewindVisibility = 0;
            }
            boostVisibility = (dirtyFlags & 0x8000000L) != 0L && swiperState != null ? swiperState.getBoostVisibility() : 0;
            if ((dirtyFlags & 0x800000000L) != 0L && swiperState != null) {
                superLikeVisibility = swiperState.getSuperLikeVisibility();
            } else {
                superLikeVisibility = 0;
            }
        } else {
            advancedFiltersUnlocked = false;
            boostVisibility = 0;
            superLikeVisibility = 0;
            rewindVisibility = 0;
        }
        boolean oldTooltipVisible;
        int contextualRewindVisibility;
        int fabSuperLikeVisibility;
        // With the tooltip flag on, menus on give the new tooltip true and the old one false, and
        // menus off give the reverse; with it off, both are false. Menus on make fabSuperLikeNew
        // GONE and give mboundView26 rewindVisibility. Menus off make mboundView26 GONE and give
        // fabSuperLikeNew superLikeVisibility.
        if (tooltipDirty != 0L) {
            contextualRewindVisibility = menusEnabled ? rewindVisibility : View.GONE;
            oldTooltipVisible = !superLikeTooltipVisibility ? false : menusDisabled;
            fabSuperLikeVisibility = menusEnabled ? View.GONE : superLikeVisibility;
        } else {
            contextualRewindVisibility = 0;
            fabSuperLikeVisibility = 0;
            oldTooltipVisible = false;
        }
        long hideRewindDirty = dirtyFlags & 0x61aL;
        boolean hideRegularRewind;
        // The regular rewind button is hidden when either contextual menus or Yuzu notes are on.
        // The not-hidden outcome sets 0x20000, which makes the notes step read rewindVisibility
        // for it.
        if (hideRewindDirty != 0L) {
            if (menusEnabled) {
                hideRegularRewind = true;
            } else {
                hideRegularRewind = notesYuzuEnabled;
            }
            if (hideRewindDirty != 0L) {
                dirtyFlags |= hideRegularRewind ? 262144L : 131072L;
            }
        } else {
            hideRegularRewind = false;
        }
        int boostIconVisibility;
        boolean advancedFiltersTabVisible;
        if ((dirtyFlags & 0x602L) != 0L) {
            // With notes enabled the boost icon is GONE; otherwise it uses the state's boost
            // visibility.
            boostIconVisibility = notesEnabled ? View.GONE : boostVisibility;
            // The filter tab needs both showAdvancedFilters and an unlocked state.
            advancedFiltersTabVisible = !showAdvancedFilters ? false : advancedFiltersUnlocked;
        } else {
            boostIconVisibility = 0;
            advancedFiltersTabVisible = false;
        }
        long likeContextualDirty = dirtyFlags & 0x418L;
        int fabLikeContextualVisibility;
        if (likeContextualDirty != 0L) {
            // With menus off the contextual like button is always GONE; with menus on it is
            // VISIBLE only when Yuzu notes are off.
            if (!menusEnabled) {
                notesYuzuDisabled = false;
            }
            if (likeContextualDirty != 0L) {
                dirtyFlags |= notesYuzuDisabled ? 1048576L : 524288L;
            }
            if (!notesYuzuDisabled) {
                fabLikeContextualVisibility = View.GONE;
            } else {
                fabLikeContextualVisibility = View.VISIBLE;
            }
        } else {
            fabLikeContextualVisibility = 0;
        }
        int sendNoteButtonVisibility;
        // Reads the state again for the notes views. 0xc0000000 comes from any Yuzu evaluation,
        // and 0x24000 comes from Yuzu on or the regular rewind being shown.
        if ((dirtyFlags & 0xc0024000L) != 0L) {
            // Prefers the view model's flow and falls back to one fetched earlier in this pass.
            StateFlow<SwiperState> notesSwiperState = viewModel != null ? viewModel.getState() : viewModelSwiperState;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, notesSwiperState);
            if (notesSwiperState != null) {
                swiperState = notesSwiperState.getValue();
            }
            if ((dirtyFlags & 0xc0000000L) != 0L && swiperState != null) {
                sendNoteButtonVisibility = swiperState.getSendNoteButtonVisibility();
            } else {
                sendNoteButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x24000L) != 0L && swiperState != null) {
                rewindVisibility = swiperState.getRewindVisibility();
            }
        } else {
            sendNoteButtonVisibility = 0;
        }
        long notesDirty = dirtyFlags & 0x60aL;
        int notesIconVisibility;
        int yuzuNotesContainerVisibility;
        int yuzuRewindVisibility;
        // Yuzu on routes sendNoteButtonVisibility to fabYuzuNotesContextualContainer and
        // rewindVisibility to mboundView22, and hides notesIconBottomBar. Yuzu off routes the
        // send-note value to notesIconBottomBar and hides the other two.
        if (notesDirty != 0L) {
            yuzuRewindVisibility = notesYuzuEnabled ? rewindVisibility : View.GONE;
            notesIconVisibility = notesYuzuEnabled ? View.GONE : sendNoteButtonVisibility;
            yuzuNotesContainerVisibility = notesYuzuEnabled ? sendNoteButtonVisibility : View.GONE;
        } else {
            yuzuRewindVisibility = 0;
            yuzuNotesContainerVisibility = 0;
            notesIconVisibility = 0;
        }
        long rewindDirty = dirtyFlags & 0x61aL;
        // 8 is View.GONE; otherwise the regular rewind button uses the state's rewindVisibility.
        int rewindButtonVisibility = rewindDirty != 0L ? hideRegularRewind ? 8 : rewindVisibility : 0;

        // Apply step for state-driven values. ViewBindingAdapter.setOnClick attaches each listener
        // together with its clickable flag, so buttonsEnabled and notesButtonYuzuEnabled gate both
        // enabling and clicks.
        if ((dirtyFlags & 0x602L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.advancedFiltersTab, advancedFiltersTabVisible);
            ImageViewBindingAdapter.setImageDrawable(this.boostIconBottomBar, boostDrawable);
            this.boostIconBottomBar.setVisibility(boostIconVisibility);
            this.fabLikeContextualContainer.setEnabled(buttonsEnabled);
            ViewBindingAdapter.setOnClick(this.fabLikeContextualContainer, this.mCallback74, buttonsEnabled);
            this.fabNoNew.setEnabled(buttonsEnabled);
            ViewExtensionsKt.setVisibleOrGone(this.fabNoNew, regularGamePadVisibility);
            ViewBindingAdapter.setOnClick(this.fabNoNew, this.mCallback66, buttonsEnabled);
            this.fabSuperLikeNew.setEnabled(buttonsEnabled);
            ViewBindingAdapter.setOnClick(this.fabSuperLikeNew, this.mCallback67, buttonsEnabled);
            this.fabYesNew.setEnabled(buttonsEnabled);
            ViewExtensionsKt.setVisibleOrGone(this.fabYesNew, regularGamePadVisibility);
            ViewBindingAdapter.setOnClick(this.fabYesNew, this.mCallback68, buttonsEnabled);
            this.fabYuzuNotesContextualContainer.setEnabled(notesButtonYuzuEnabled);
            ViewBindingAdapter.setOnClick(this.fabYuzuNotesContextualContainer, this.mCallback70, notesButtonYuzuEnabled);
            this.loading.setVisibility(loadingVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView11, buttonVisibility);
            this.mboundView22.setEnabled(rewindEnabled);
            ViewExtensionsKt.setStateIcon(this.mboundView22, rewindDisabled);
            this.mboundView26.setEnabled(rewindEnabled);
            ViewExtensionsKt.setStateIcon(this.mboundView26, rewindDisabled);
            TextViewBindingAdapter.setText(this.mboundView4, noMatchesMessageText);
            TextViewBindingAdapter.setText(this.noMatchesTitle, noMatchesTitleText);
            this.noResults.setVisibility(noUsersVisibility);
            ViewExtensionsKt.setToggleIcon(this.notesYuzuIconBottomBar, notesButtonYuzuDisabled);
            ViewBindingAdapter.setOnClick(this.notesYuzuIconBottomBar, this.mCallback72, notesButtonYuzuEnabled);
            this.pausedLayout.setVisibility(pausedProfileVisibility);
            this.rewind.setEnabled(rewindEnabled);
            ViewExtensionsKt.setStateIcon(this.rewind, rewindDisabled);
            this.swiperYuzuTutorial.setVisibility(swiperTutorialVisible);
        }
        if ((0x680L & dirtyFlags) != 0L) {
            // Reruns when the filters, the view model or the full-pass bit change, and gives the
            // tab both the view model and the list.
            AdvancedFilterBindingKt.bindAdvancedFilters(this.advancedFiltersTab, viewModel, advancedFilters);
        }
        // Only the full-pass bit 0x400 reaches this step, so these listeners and the tooltip
        // margins are set on the first pass and after invalidateAll, not on other changes.
        if ((0x400L & dirtyFlags) != 0L) {

            this.boostIconBottomBar.setOnClickListener(this.mCallback69);
            this.mboundView22.setOnClickListener(this.mCallback73);
            this.mboundView26.setOnClickListener(this.mCallback75);
            this.notesIconBottomBar.setOnClickListener(this.mCallback70);
            this.rewind.setOnClickListener(this.mCallback65);
            {
                View superLikeTooltipLayoutView = this.superLikeTooltipLayout;
                ViewExtensionsKt.setMarginsForState(superLikeTooltipLayoutView, true,
                        superLikeTooltipLayoutView.getResources().getDimension(2131166399),
                        this.superLikeTooltipLayout.getResources().getDimension(2131166395));
            }
            this.turnOnVisibility.setOnClickListener(this.mCallback64);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // Each image takes the search mode's first or second resource; 0 is passed when there
            // is no search mode value.
            ViewExtensionsKt.setImageResIfPositive(this.fabLikeContextual, primaryDrawableResId);
            ViewExtensionsKt.setImageResIfPositive(this.fabYesBackground, primaryDrawableResId);
            ViewExtensionsKt.setImageResIfPositive(this.mboundView17, secondaryDrawableResId);
            ViewExtensionsKt.setImageResIfPositive(this.mboundView25, secondaryDrawableResId);
            ViewExtensionsKt.setImageResIfPositive(this.mboundView6, secondaryDrawableResId);
        }
        // Depends only on the menus switch, the Yuzu switch and the full pass.
        if ((dirtyFlags & 0x418L) != 0L) {
            this.fabLikeContextualContainer.setVisibility(fabLikeContextualVisibility);
        }
        // Tooltip, super like and contextual rewind views change together, because all of them
        // derive from the menus switch and the state.
        if ((dirtyFlags & 0x612L) != 0L) {
            this.fabSuperLikeNew.setVisibility(fabSuperLikeVisibility);
            this.mboundView26.setVisibility(contextualRewindVisibility);
            SuperLikesTooltipBindings.showTooltip(this.superLikeTooltipLayout, oldTooltipVisible);
            SuperLikesTooltip2Bindings.showTooltip(this.superLikeTooltipLayoutNew, newTooltipVisible);
        }
        if (notesDirty != 0L) {
            this.fabYuzuNotesContextualContainer.setVisibility(yuzuNotesContainerVisibility);
            this.mboundView22.setVisibility(yuzuRewindVisibility);
            this.notesIconBottomBar.setVisibility(notesIconVisibility);
        }
        if (rewindDirty != 0L) {
            this.rewind.setVisibility(rewindButtonVisibility);
        }
    }

}
