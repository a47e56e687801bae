/*
 * Binds the edit-profile screen's views to eight view models and turns user input back into
 * actions dispatched to them. Setters and observer callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under a lock, re-reads each
 * affected view model's current state, writes the results into views and included bindings, and
 * finally runs each include's own pending bindings. Clicks, text edits and radio changes arrive
 * through callback objects made in the constructor, each tagged with a source id that the three
 * listener methods switch on. The show-on-profile switch is two-way: state flows in during
 * executeBindings, and the checked value flows back through an inverse listener.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.aa.swipe.R;
import com.aa.swipe.capturegender.model.CaptureGenderAction;
import com.aa.swipe.capturegender.model.CaptureGenderState;
import com.aa.swipe.capturegender.view.CaptureGenderView;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;
import com.aa.swipe.editprofile.main.model.EditUserAction;
import com.aa.swipe.editprofile.main.model.EditUserState;
import com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel;
import com.aa.swipe.editprofile.photos.viewmodel.EditUserPhotosViewModel;
import com.aa.swipe.generated.callback.AfterTextChangedCallback;
import com.aa.swipe.generated.callback.CheckedChangeCallback2;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel;
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileDrariRexAction;
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileDrariRexState;
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt;
import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexAction;
import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexState;
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt;
import com.aa.swipe.rtn.RtnToastView;
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerAction;
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerState;
import com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel;
import com.aa.swipe.tiktok.model.auth.TikTokAuthAction;
import com.aa.swipe.tiktok.model.auth.TikTokAuthState;
import com.elvodex.tiktok.viewmodel.TikTokAuthViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import app.ui.ViewStyler;
import kotlinx.coroutines.flow.StateFlow;
import livedata.MutableState;
import profileattributes.ProfileAttributesState;
import app.drarirex.EditProfileDrariRexViewModel;
import app.jalsavex.EditProfileJalsaVexViewModel;

/**
 * Implements the three generated-callback listener interfaces itself, so every wired click,
 * after-text-changed and checked-change event lands in one of this class's handlers. Each event
 * carries the id given when its callback object was built.
 */
public class EditProfileBindingImpl extends EditProfileBinding implements ClickCallback.ClickListener, AfterTextChangedCallback.AfterTextChangedListener, CheckedChangeCallback2.CheckedChangeCallbackListener {

    /**
     * Tells mapBindings which include tags sit inside which parent slot, so it can inflate them as
     * child bindings at the listed binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that mapBindings finds by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bound views kept only by this subclass. Each is taken in the constructor from the bindings
     * slot given by the number in its name, for example mboundView28 from bindings[28], and is
     * updated in executeBindings.
     */
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final SwitchCompat mboundView25;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final EditText mboundView28;
    @NonNull
    private final View mboundView29;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final EditText mboundView32;
    @NonNull
    private final TextView mboundView33;
    @NonNull
    private final EditText mboundView34;
    @NonNull
    private final TextView mboundView35;
    @NonNull
    private final EditText mboundView36;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final ProgressBar mboundView40;
    @NonNull
    private final TextView mboundView43;
    @NonNull
    private final TextView mboundView44;
    /**
     * Set of pending changes. Bits 0 to 18 match the local field ids in onFieldChange (bit n is 1
     * << n), and bits 19 to 26 are set by the view-model setters. Bit 27 (134217728) means a full
     * rebind. After construction, every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * Callback objects are built once in the constructor and attached only on full rebinds. The
     * numeric suffix is not the source id: for example, mCallback27 carries id 2.
     */
    private final View.OnClickListener mCallback27;
    private final TextViewBindingAdapter.AfterTextChanged mCallback30;
    private final View.OnClickListener mCallback28;
    private final TextViewBindingAdapter.AfterTextChanged mCallback32;
    private final TextViewBindingAdapter.AfterTextChanged mCallback31;
    private final View.OnClickListener mCallback26;
    private final TextViewBindingAdapter.AfterTextChanged mCallback33;
    private final RadioGroup.OnCheckedChangeListener mCallback29;
    private final View.OnClickListener mCallback34;
    /**
     * Inverse listener for the switch in slot 25. It is attached together with the switch's
     * listeners during a full rebind.
     */
    private InverseBindingListener mboundView25androidCheckedAttrChanged;

    static {
        // Has 76 slots, the same count passed to mapBindings. Parent index 0, the root, holds the
        // toolbar include at slot 45.
        sIncludes = new ViewDataBinding.IncludedLayouts(76);
        // The arguments are the parent slot, the include layout names, the binding slots those
        // includes fill, and their layout resources, all in matching order.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{45}, new int[]{R.layout.toolbar});
        sIncludes.setIncludes(2, new String[]{"photo_edit"}, new int[]{46}, new int[]{R.layout.photo_edit});

        // Parent slot 3 holds two photo_edit includes, bound at slots 47 and 48.
        sIncludes.setIncludes(3, new String[]{"photo_edit", "photo_edit"}, new int[]{47, 48}, new int[]{R.layout.photo_edit, R.layout.photo_edit});
        // Parent slot 4 is the LinearLayout kept as mboundView4. Its three photo_edit includes go
        // to slots 49, 50 and 51.
        sIncludes.setIncludes(4, new String[]{"photo_edit", "photo_edit", "photo_edit"}, new int[]{49, 50, 51}, new int[]{R.layout.photo_edit, R.layout.photo_edit, R.layout.photo_edit});
        sIncludes.setIncludes(6, new String[]{"select_prompt_voice"}, new int[]{52}, new int[]{R.layout.select_prompt_voice});
        sIncludes.setIncludes(9, new String[]{"select_prompt_written", "select_prompt_written", "select_prompt_written"}, new int[]{53, 54, 55}, new int[]{R.layout.select_prompt_written, R.layout.select_prompt_written, R.layout.select_prompt_written});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expressions. Slots 56–75 are where mapBindings
        // places them in bindings.
        sViewsWithIds.put(R.id.basic_label, 56);
        sViewsWithIds.put(R.id.stickersLayout, 57);
        sViewsWithIds.put(R.id.stickerTitle, 58);
        sViewsWithIds.put(R.id.stickerTitleDivider, 59);
        sViewsWithIds.put(R.id.drariRexContainer, 60);
        sViewsWithIds.put(R.id.toolbar, 61);
        sViewsWithIds.put(R.id.jalsaVexContainer, 62);
        sViewsWithIds.put(R.id.written_prompt_header, 63);
        sViewsWithIds.put(R.id.toolbar_container, 64);
        sViewsWithIds.put(R.id.userPhotoLabel, 65);
        sViewsWithIds.put(R.id.tikTokAuthButton, 66);
        sViewsWithIds.put(R.id.bottomGuide, 67);
        sViewsWithIds.put(R.id.desiredRanking, 68);
        sViewsWithIds.put(R.id.tikTokContainer, 69);
        sViewsWithIds.put(R.id.userIntegrationHeader, 70);
        sViewsWithIds.put(R.id.tikTokConnectContainer, 71);
        sViewsWithIds.put(R.id.editProfileSetPrimaryHashtag, 72);
        sViewsWithIds.put(R.id.userFaithStatementContainer, 73);
        sViewsWithIds.put(R.id.stickerAddedImage, 74);
        sViewsWithIds.put(R.id.basicLayout, 75);
    }

    /**
     * mapBindings walks the inflated view tree once. It fills a 76-element array using binding
     * tags, the include table and the id table, and that array feeds the private constructor.
     */
    public EditProfileBindingImpl(DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 76, sIncludes, sViewsWithIds));
    }

    /**
     * Gives most slots to base-class fields via super, then keeps the remaining bound views,
     * callbacks and the inverse listener here. The constructor ends by requesting the first full
     * pass.
     */
    private EditProfileBindingImpl(DataBindingComponent dataBindingComponent, final View view, Object[] bindings) {
        // 19 is the number of observed local fields, ids 0 to 18 in onFieldChange. Each bindings
        // cast must match the slot its view was mapped to.
        super(dataBindingComponent, view, 19, (TextView) bindings[67], (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[73], (ConstraintLayout) bindings[0], (CaptureGenderView) bindings[63], (ConstraintLayout) bindings[62], (TextView) bindings[72], (TextView) bindings[70], (LinearLayout) bindings[1], (ScrollView) bindings[56], (TextView) bindings[68], (TextView) bindings[60], (LinearLayout) bindings[23], (LinearLayout) bindings[37], (EditProfileDrariRexBinding) bindings[52], (LinearLayout) bindings[39], (LinearLayout) bindings[5], (TextView) bindings[20], (LinearLayout) bindings[3], (EditPhotoItemBinding) bindings[50], (EditPhotoItemBinding) bindings[49], (EditPhotoItemBinding) bindings[46], (EditPhotoItemBinding) bindings[51], (EditPhotoItemBinding) bindings[48], (EditPhotoItemBinding) bindings[47], (View) bindings[57], (LinearLayout) bindings[38], (LinearLayout) bindings[58], (ConstraintLayout) bindings[61], (RtnToastView) bindings[75], (View) bindings[65], (FrameLayout) bindings[24], (RadioGroup) bindings[26], (ImageView) bindings[17], (ImageView) bindings[16], (ImageView) bindings[15], (LinearLayout) bindings[12], (TextView) bindings[42], (ImageView) bindings[74], (ConstraintLayout) bindings[41], (ToolbarBinding) bindings[45], (TextView) bindings[59], (RelativeLayout) bindings[66], (RelativeLayout) bindings[71], (RelativeLayout) bindings[30], (RelativeLayout) bindings[69], (RelativeLayout) bindings[2], (LinearLayout) bindings[64], (TextView) bindings[7], (ConstraintLayout) bindings[6], (View) bindings[8], (TextView) bindings[10], (WrittenPromptBinding) bindings[53], (WrittenPromptBinding) bindings[55], (WrittenPromptBinding) bindings[54], (ConstraintLayout) bindings[9], (View) bindings[11]);
        // Writes the switch state back into the capture gender view model (two-way binding)
        this.mboundView25androidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Nothing is written while no capture gender view model is set or while its
                // getShowOnProfile returns null. In that case the user's toggle lives only on the
                // switch itself.
                boolean isChecked = EditProfileBindingImpl.this.mboundView25.isChecked();
                CaptureGenderViewModel captureGenderViewModel = EditProfileBindingImpl.this.mCaptureGenderViewModel;
                if (captureGenderViewModel != null) {
                    MutableState<Boolean> showMyProfileChecked = captureGenderViewModel.getShowOnProfile();
                    if (showMyProfileChecked != null) {
                        showMyProfileChecked.setValue(isChecked);
                    }
                }
            }
        };
        // -1 has every bit set. It stays that way until invalidateAll, at the end of this
        // constructor, narrows the set to the single full-rebind bit.
        this.mDirtyFlags = -1;
        // executeBindings calls getViewStyler and getGenericImageBindingAdapter on
        // mBindingComponent, so a missing binding component is caught here at construction
        // instead.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // The tags on bound views were only needed by mapBindings to locate them. Each tag is
        // cleared once its view has been taken.
        this.basicLabel.setTag(null);
        this.birthdayLabel.setTag(null);
        this.content.setTag(null);
        this.editProfileRoot.setTag(null);
        this.importantProfileAttributes.setTag(null);
        this.importantProfileAttributes2.setTag(null);
        // Links the included binding to this one, so a rebind the include requests is carried out
        // through this root.
        setContainedBinding(this.includeVoicePrompt);
        this.integrationsLayout.setTag(null);
        this.lookingForAttribute.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (SwitchCompat) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (EditText) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (EditText) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (EditText) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (EditText) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (ProgressBar) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView43 = (TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.myBirthdayLabel.setTag(null);
        this.photoContainerOne.setTag(null);
        setContainedBinding(this.photoFive);
        setContainedBinding(this.photoFour);
        setContainedBinding(this.photoPrime);
        setContainedBinding(this.photoSix);
        setContainedBinding(this.photoThree);
        setContainedBinding(this.photoTwo);
        this.profileAttributes.setTag(null);
        this.showOnMyProfileView.setTag(null);
        this.showProfileRadioGroup.setTag(null);
        this.stickerDeleteImage.setTag(null);
        this.stickerImage.setTag(null);
        this.stickerPlaceholder.setTag(null);
        this.stickersLayout.setTag(null);
        this.tiktokAuthButton.setTag(null);
        this.tiktokAuthLayout.setTag(null);
        setContainedBinding(this.toolbar);
        this.userFaithStatement.setTag(null);
        this.userPhotos.setTag(null);
        this.voicePromptHeader.setTag(null);
        this.drariRexContainer.setTag(null);
        this.drariRexDivider.setTag(null);
        this.writtenPromptHeader.setTag(null);
        setContainedBinding(this.writtenPromptOne);
        setContainedBinding(this.writtenPromptThree);
        setContainedBinding(this.writtenPromptTwo);
        this.jalsaVexContainer.setTag(null);
        this.jalsaVexDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Source ids are: 1 root tap, 2 sticker placeholder, 3 sticker image, 4 show-profile radio
        // group, 5 to 8 the about-me, faith-statement, occupation and education text watchers, and
        // 9 the TikTok button. The handler methods branch on exactly these numbers.
        this.mCallback27 = new ClickCallback(this, 2);
        this.mCallback30 = new AfterTextChangedCallback(this, 5);
        this.mCallback28 = new ClickCallback(this, 3);
        this.mCallback32 = new AfterTextChangedCallback(this, 7);
        this.mCallback31 = new AfterTextChangedCallback(this, 6);
        this.mCallback26 = new ClickCallback(this, 1);
        this.mCallback33 = new AfterTextChangedCallback(this, 8);
        this.mCallback29 = new CheckedChangeCallback2(this, 4);
        this.mCallback34 = new ClickCallback(this, 9);
        // Must stay last. It sets the full-rebind bit and schedules the first executeBindings only
        // after every field that pass reads has been assigned.
        invalidateAll();
    }

    /**
     * Returns true if this binding has any dirty bit, or if any of the eleven included bindings
     * still has pending work. The lock covers only this binding's own flags; the includes are
     * asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings() || this.photoPrime.hasPendingBindings() || this.photoTwo.hasPendingBindings() || this.photoThree.hasPendingBindings() || this.photoFour.hasPendingBindings() || this.photoFive.hasPendingBindings() || this.photoSix.hasPendingBindings() || this.includeVoicePrompt.hasPendingBindings() || this.writtenPromptOne.hasPendingBindings() || this.writtenPromptTwo.hasPendingBindings() || this.writtenPromptThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 27. Every mask tested in executeBindings contains that bit, so the next pass
     * recomputes every group and reattaches all listeners. Each include is invalidated too, then a
     * rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 134217728;
        }
        this.toolbar.invalidateAll();
        this.photoPrime.invalidateAll();
        this.photoTwo.invalidateAll();
        this.photoThree.invalidateAll();
        this.photoFour.invalidateAll();
        this.photoFive.invalidateAll();
        this.photoSix.invalidateAll();
        this.includeVoicePrompt.invalidateAll();
        this.writtenPromptOne.invalidateAll();
        this.writtenPromptTwo.invalidateAll();
        this.writtenPromptThree.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from a registered observable to its handler by the local id it was
     * registered under. The cast must match what was registered at that id: for example, id 12 is
     * the edit user StateFlow registered in executeBindings. Unknown ids return false and request
     * no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onJalsaVexStateChanged((StateFlow) object, fieldId);
            case 1:
                return onEditProfileDrariRexStateChanged((StateFlow) object, fieldId);
            case 2:
                return onPhotoPrimeStateChanged((EditPhotoItemBinding) object, fieldId);
            case 3:
                return onEditProfileStickerStateChanged((StateFlow) object, fieldId);
            case 4:
                return onWrittenPromptOneBindingChanged((WrittenPromptBinding) object, fieldId);
            case 5:
                return onWrittenPromptTwoBindingChanged((WrittenPromptBinding) object, fieldId);
            case 6:
                return onCaptureGenderStateChanged((StateFlow) object, fieldId);
            case 7:
                return onPhotoTwoStateChanged((EditPhotoItemBinding) object, fieldId);
            case 8:
                return onWrittenPromptThreeBindingChanged((WrittenPromptBinding) object, fieldId);
            case 9:
                return onPhotoThreeStateChanged((EditPhotoItemBinding) object, fieldId);
            case 10:
                return onTikTokAuthStateChanged((StateFlow) object, fieldId);
            case 11:
                return onUserAttributesChanged((LiveData) object, fieldId);
            case 12:
                return onEditUserStateChanged((StateFlow) object, fieldId);
            case 13:
                return onShowMyProfileToggleChanged((MutableState) object, fieldId);
            case 14:
                return onPhotoFourStateChanged((EditPhotoItemBinding) object, fieldId);
            case 15:
                return onPhotoFiveStateChanged((EditPhotoItemBinding) object, fieldId);
            case 16:
                return onToolbarBindingChanged((ToolbarBinding) object, fieldId);
            case 17:
                return onPhotoSixStateChanged((EditPhotoItemBinding) object, fieldId);
            case 18:
                return onEditProfileDrariRexBindingChanged((EditProfileDrariRexBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner to every include as well, so their LiveData and StateFlow registrations
     * follow the same lifecycle as this root's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.photoPrime.setLifecycleOwner(lifecycleOwner);
        this.photoTwo.setLifecycleOwner(lifecycleOwner);
        this.photoThree.setLifecycleOwner(lifecycleOwner);
        this.photoFour.setLifecycleOwner(lifecycleOwner);
        this.photoFive.setLifecycleOwner(lifecycleOwner);
        this.photoSix.setLifecycleOwner(lifecycleOwner);
        this.includeVoicePrompt.setLifecycleOwner(lifecycleOwner);
        this.writtenPromptOne.setLifecycleOwner(lifecycleOwner);
        this.writtenPromptTwo.setLifecycleOwner(lifecycleOwner);
        this.writtenPromptThree.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Every handler below follows this pattern. Only fieldId 0, a change of the whole observed
     * value, sets the bit and returns true, which requests a rebind; any other id returns false.
     * Bit 64 (bit 6) makes the next pass re-read the capture gender state and the
     * show-on-my-profile visibility.
     */
    public final boolean onCaptureGenderStateChanged(StateFlow<CaptureGenderState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 8 (bit 3) selects the sticker group, which reloads the sticker texts, the visibilities
     * and the sticker image URL.
     */
    public final boolean onEditProfileStickerStateChanged(StateFlow<EditProfileStickerState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 2 (bit 1) selects the voice prompt state group: the prompt given to the include and the
     * container and divider visibility.
     */
    public final boolean onEditProfileDrariRexStateChanged(StateFlow<EditProfileDrariRexState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4096 (bit 12) re-reads the edit user state: the birthday and the four text fields with
     * their limits and remaining-character texts.
     */
    public final boolean onEditUserStateChanged(StateFlow<EditUserState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Bit 32768 (bit 15) records a change reported for the fifth photo include.
     */
    public final boolean onPhotoFiveStateChanged(EditPhotoItemBinding photoSlotBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Bit 16384 (bit 14) records a change reported for the fourth photo include.
     */
    public final boolean onPhotoFourStateChanged(EditPhotoItemBinding photoSlotBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Bit 4 (bit 2) records a change reported for the prime photo include.
     */
    public final boolean onPhotoPrimeStateChanged(EditPhotoItemBinding photoSlotBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 131072 (bit 17) records a change reported for the sixth photo include.
     */
    public final boolean onPhotoSixStateChanged(EditPhotoItemBinding photoSlotBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    /**
     * Bit 512 (bit 9) records a change reported for the third photo include.
     */
    public final boolean onPhotoThreeStateChanged(EditPhotoItemBinding photoSlotBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 128 (bit 7) records a change reported for the second photo include.
     */
    public final boolean onPhotoTwoStateChanged(EditPhotoItemBinding photoSlotBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 8192 (bit 13) makes the next pass re-read only the switch's checked value, not the rest
     * of the capture gender state. See the nested masks in executeBindings.
     */
    public final boolean onShowMyProfileToggleChanged(MutableState<Boolean> mutableState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Bit 1024 (bit 10) re-reads the TikTok auth state: texts, button background and three
     * visibilities.
     */
    public final boolean onTikTokAuthStateChanged(StateFlow<TikTokAuthState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 65536 (bit 16) records a change reported for the toolbar include.
     */
    public final boolean onToolbarBindingChanged(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    /**
     * Bit 2048 (bit 11) marks a new profile attributes LiveData value, which drives one visibility
     * shared by four attribute views.
     */
    public final boolean onUserAttributesChanged(LiveData<ProfileAttributesState> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Bit 262144 (bit 18) tracks the voice prompt include binding. It is separate from bit 1,
     * which tracks the voice prompt StateFlow.
     */
    public final boolean onEditProfileDrariRexBindingChanged(EditProfileDrariRexBinding voicePromptBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        return true;
    }

    /**
     * Bit 16 (bit 4) records a change in the first written prompt include.
     */
    public final boolean onWrittenPromptOneBindingChanged(WrittenPromptBinding writtenPromptBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 256 (bit 8) records a change in the third written prompt include.
     */
    public final boolean onWrittenPromptThreeBindingChanged(WrittenPromptBinding writtenPromptBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 32 (bit 5) records a change in the second written prompt include.
     */
    public final boolean onWrittenPromptTwoBindingChanged(WrittenPromptBinding writtenPromptBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 1 (bit 0) re-reads the three written prompts and their container and divider visibility.
     */
    public final boolean onJalsaVexStateChanged(StateFlow<EditProfileJalsaVexState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Each setter stores the view model, sets its own bit, notifies its BR property id and
     * schedules a rebind. Bit 67108864 (bit 26) appears in both capture gender masks. The next
     * pass therefore registers the state flow at id 6 and the MutableState at id 13 against the
     * new model, replacing whatever those ids observed before.
     */
    @Override
    public void setCaptureGenderViewModel(@Nullable CaptureGenderViewModel captureGenderViewModel) {
        this.mCaptureGenderViewModel = captureGenderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 67108864;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 8388608 (bit 23) re-runs the sticker group and its StateFlow registration at id 3. The
     * sticker clicks read the field at event time.
     */
    @Override
    public void setEditProfileStickerViewModel(@Nullable EditProfileStickerViewModel editProfileStickerViewModel) {
        this.mEditProfileStickerViewModel = editProfileStickerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8388608;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Bit 524288 (bit 19) re-registers the voice prompt state at id 1 and hands the new model to
     * the voice prompt include.
     */
    @Override
    public void setEditProfileDrariRexViewModel(@Nullable EditProfileDrariRexViewModel editProfileDrariRexViewModel) {
        this.mEditProfileDrariRexViewModel = editProfileDrariRexViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Bit 33554432 (bit 25) re-registers the written prompt state at id 0 and passes the model to
     * all three written prompt includes.
     */
    @Override
    public void setEditProfileJalsaVexViewModel(@Nullable EditProfileJalsaVexViewModel editProfileJalsaVexViewModel) {
        this.mEditProfileJalsaVexViewModel = editProfileJalsaVexViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 33554432;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Bit 1048576 (bit 20) only passes the model on to the six photo includes; this binding
     * observes no state of its own for it.
     */
    @Override
    public void setEditUserPhotoViewModel(@Nullable EditUserPhotosViewModel editUserPhotosViewModel) {
        this.mEditUserPhotoViewModel = editUserPhotosViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Bit 4194304 (bit 22) re-registers the edit user state at id 12. The text callbacks and the
     * root tap read this field at event time, so they use the new model immediately.
     */
    @Override
    public void setEditUserViewModel(@Nullable EditUserViewModel editUserViewModel) {
        this.mEditUserViewModel = editUserViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Bit 2097152 (bit 21) re-registers the profile attributes LiveData at id 11.
     */
    @Override
    public void setShowUserAttributesViewModel(@Nullable ProfileAttributesViewModel profileAttributesViewModel) {
        this.mShowUserAttributesViewModel = profileAttributesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Bit 16777216 (bit 24) re-registers the TikTok auth state at id 10. The button click reads
     * the field at event time.
     */
    @Override
    public void setTikTokAuthViewModel(@Nullable TikTokAuthViewModel tikTokAuthViewModel) {
        this.mTikTokAuthViewModel = tikTokAuthViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * Turns edits in the four text fields into EditUserAction dispatches that carry the Editable.
     * Edits are dropped while no edit user view model is set.
     */
    @Override
    public final void onAfterTextChanged(int sourceId, Editable editable) {
        // Id 5 is about me, 6 faith statement, 7 occupation and 8 education; any other id does
        // nothing. For example, typing in the slot 34 field arrives with id 7, from mCallback32,
        // and dispatches UpdateOccupation.
        if (sourceId != 5) {
            if (sourceId != 6) {
                if (sourceId != 7) {
                    if (sourceId == 8) {
                        EditUserViewModel editUserViewModel = this.mEditUserViewModel;
                        if (editUserViewModel != null) {
                            EditUserAction.UpdateEducation.updateEducation(editable);
                            editUserViewModel.dispatch(EditUserAction.UpdateEducation.updateEducation(editable));
                        }
                    }
                } else {
                    EditUserViewModel editUserViewModel2 = this.mEditUserViewModel;
                    if (editUserViewModel2 != null) {
                        EditUserAction.UpdateOccupation.updateOccupation(editable);
                        editUserViewModel2.dispatch(EditUserAction.UpdateOccupation.updateOccupation(editable));
                    }
                }
            } else {
                EditUserViewModel editUserViewModel3 = this.mEditUserViewModel;
                if (editUserViewModel3 != null) {
                    EditUserAction.UpdateFaithStatement.updateFaithStatement(editable);
                    editUserViewModel3.dispatch(EditUserAction.UpdateFaithStatement.updateFaithStatement(editable));
                }
            }
        } else {
            EditUserViewModel editUserViewModel4 = this.mEditUserViewModel;
            if (editUserViewModel4 != null) {
                EditUserAction.UpdateAboutMe.updateAboutMe(editable);
                editUserViewModel4.dispatch(EditUserAction.UpdateAboutMe.updateAboutMe(editable));
            }
        }
    }

    /**
     * Ignores sourceId because the radio group is the only checked-change source. It dispatches
     * the checked button's view id to the capture gender view model, but only while one is set.
     */
    @Override
    public final void onCheckedChanged(int sourceId, RadioGroup radioGroup, int checkedId) {
        CaptureGenderViewModel captureGenderViewModel = this.mCaptureGenderViewModel;
        if (captureGenderViewModel != null) {
            CaptureGenderAction.OnShowMyProfileToGenderOptionChecked.createRadioButtonChecked(checkedId);
            captureGenderViewModel.dispatch(CaptureGenderAction.OnShowMyProfileToGenderOptionChecked.createRadioButtonChecked(checkedId));
        }
    }

    /**
     * Id 1 (root tap) dispatches DismissKeyboard, ids 2 and 3 both dispatch OnStickerTapped, and
     * id 9 dispatches the TikTok ButtonTapped action. Each dispatch is skipped while its view
     * model is null, and any other id does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 9) {
                        TikTokAuthViewModel tikTokAuthViewModel = this.mTikTokAuthViewModel;
                        if (tikTokAuthViewModel != null) {
                            tikTokAuthViewModel.dispatch(TikTokAuthAction.ButtonTapped.INSTANCE);
                        }
                    }
                } else {
                    EditProfileStickerViewModel editProfileStickerViewModel = this.mEditProfileStickerViewModel;
                    if (editProfileStickerViewModel != null) {
                        editProfileStickerViewModel.dispatch(EditProfileStickerAction.OnStickerTapped.INSTANCE);
                    }
                }
            } else {
                EditProfileStickerViewModel editProfileStickerViewModel = this.mEditProfileStickerViewModel;
                if (editProfileStickerViewModel != null) {
                    editProfileStickerViewModel.dispatch(EditProfileStickerAction.OnStickerTapped.INSTANCE);
                }
            }
        } else {
            EditUserViewModel editUserViewModel = this.mEditUserViewModel;
            if (editUserViewModel != null) {
                editUserViewModel.dispatch(EditUserAction.DismissKeyboard.INSTANCE);
            }
        }
    }

    /**
     * Each block below is guarded by a mask combining bit 27, one view model's setter bit and the
     * bit of that model's observed state. As a result, only groups touched since the last pass are
     * recomputed and written, and the same mask guards both the read and the write of a group.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // View model fields are copied to locals once, so the whole pass works from the same
        // references even if a setter runs meanwhile.
        EditProfileDrariRexViewModel editProfileDrariRexViewModel = this.mEditProfileDrariRexViewModel;
        EditUserPhotosViewModel editUserPhotoViewModel = this.mEditUserPhotoViewModel;
        ProfileAttributesViewModel showUserAttributesViewModel = this.mShowUserAttributesViewModel;
        MviViewModel editUserViewModel = this.mEditUserViewModel;
        MviViewModel editProfileStickerViewModel = this.mEditProfileStickerViewModel;
        MviViewModel tikTokAuthViewModel = this.mTikTokAuthViewModel;
        EditProfileJalsaVexViewModel editProfileJalsaVexViewModel = this.mEditProfileJalsaVexViewModel;
        CaptureGenderViewModel captureGenderViewModel = this.mCaptureGenderViewModel;

        // These defaults apply when a view model, its state holder or its current value is null:
        // null texts and 0 for visibilities and lengths. 0 equals View.VISIBLE, so views fed a
        // default visibility are shown rather than hidden.
        VoicePrompt voicePrompt = null;
        int drariRexLayoutVisibility = 0;
        // 0x8080002 is bit 27 | bit 19 | bit 1: a full rebind, a new voice prompt view model, or a
        // new voice prompt state value.
        if ((dirtyFlags & 0x8080002L) != 0) {
            StateFlow<EditProfileDrariRexState> drariRexState = null;
            if (editProfileDrariRexViewModel != null) {
                drariRexState = editProfileDrariRexViewModel.getState();
            }
            // Observes the current flow at local id 1, replacing any flow observed there before. A
            // later emission reaches onFieldChange case 1 and sets bit 2.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, drariRexState);
            EditProfileDrariRexState drariRexStateValue = null;
            if (drariRexState != null) {
                drariRexStateValue = drariRexState.getValue();
            }
            if (drariRexStateValue != null) {
                voicePrompt = drariRexStateValue.getVoicePrompt();
                drariRexLayoutVisibility = drariRexStateValue.getDrariRexLayoutVisibility();
            }
        }

        int attributesVisibility = 0;
        // 0x8200800 is bit 27 | bit 21 | bit 11: a full rebind, a new attributes view model, or a
        // new attributes value.
        if ((dirtyFlags & 0x8200800L) != 0) {
            LiveData<ProfileAttributesState> userAttributesState = null;
            if (showUserAttributesViewModel != null) {
                userAttributesState = showUserAttributesViewModel.getProfileAttributesState();
            }
            // The LiveData is observed through the lifecycle owner given in setLifecycleOwner, and
            // its emissions come back as local id 11.
            updateLiveDataRegistration(11, userAttributesState);
            ProfileAttributesState userAttributesStateValue = null;
            if (userAttributesState != null) {
                userAttributesStateValue = userAttributesState.getValue();
            }
            if (userAttributesStateValue != null) {
                attributesVisibility = userAttributesStateValue.getVisibility();
            }
        }

        int aboutMeMaxCharacterLength = 0;
        int faithStatementVisibility = 0;
        int occupationMaxCharacterLength = 0;
        String occupationRemainingCharacters = null;
        String birthday = null;
        String education = null;
        String aboutMeRemainingCharacters = null;
        String faithStatementRemainingCharacters = null;
        String educationRemainingCharacters = null;
        String aboutMe = null;
        String occupation = null;
        int faithStatementMaxCharacterLength = 0;
        int educationMaxCharacterLength = 0;
        String faithStatement = null;
        // 0x8401000 is bit 27 | bit 22 | bit 12. The matching write block further down uses the
        // same mask, so these locals are only written to views when they were actually read.
        if ((dirtyFlags & 0x8401000L) != 0) {
            StateFlow<?> editUserState = null;
            if (editUserViewModel != null) {
                editUserState = editUserViewModel.getState();
            }
            // Local id 12. When this flow emits, onEditUserStateChanged sets bit 12 and only this
            // group and its writes rerun.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 12, editUserState);
            EditUserState editUserStateValue = null;
            if (editUserState != null) {
                editUserStateValue = (EditUserState) editUserState.getValue();
            }
            if (editUserStateValue != null) {
                aboutMeMaxCharacterLength = editUserStateValue.getAboutMeMaxCharacterLength();
                faithStatementVisibility = editUserStateValue.getFaithStatementVisibility();
                occupationMaxCharacterLength = editUserStateValue.getOccupationMaxCharacterLength();
                occupationRemainingCharacters = editUserStateValue.getOccupationRemainingCharacters();
                birthday = editUserStateValue.getBirthday();
                education = editUserStateValue.getEducation();
                aboutMeRemainingCharacters = editUserStateValue.getAboutMeRemainingCharacters();
                faithStatementRemainingCharacters = editUserStateValue.getFaithStatementRemainingCharacters();
                educationRemainingCharacters = editUserStateValue.getEducationRemainingCharacters();
                aboutMe = editUserStateValue.getAboutMe();
                occupation = editUserStateValue.getOccupation();
                faithStatementMaxCharacterLength = editUserStateValue.getFaithStatementMaxCharacterLength();
                educationMaxCharacterLength = editUserStateValue.getEducationMaxCharacterLength();
                faithStatement = editUserStateValue.getFaithStatement();
            }
        }

        int stickerImageVisibility = 0;
        int stickerPlaceholderVisibility = 0;
        int stickerDeleteVisibility = 0;
        String stickerUrl = null;
        int stickerLayoutVisibility = 0;
        String stickerNameText = null;
        String stickerDescriptionText = null;
        // 0x8800008 is bit 27 | bit 23 | bit 3: a full rebind, a new sticker view model, or a new
        // sticker state.
        if ((dirtyFlags & 0x8800008L) != 0) {
            StateFlow<?> stickerState = null;
            if (editProfileStickerViewModel != null) {
                stickerState = editProfileStickerViewModel.getState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, stickerState);
            EditProfileStickerState stickerStateValue = null;
            if (stickerState != null) {
                stickerStateValue = (EditProfileStickerState) stickerState.getValue();
            }
            if (stickerStateValue != null) {
                stickerImageVisibility = stickerStateValue.getStickerImageVisibility();
                stickerPlaceholderVisibility = stickerStateValue.getStickerPlaceholderVisibility();
                stickerDeleteVisibility = stickerStateValue.getStickerDeleteVisibility();
                stickerUrl = stickerStateValue.getStickerUrl();
                stickerLayoutVisibility = stickerStateValue.getStickerLayoutVisibility();
                stickerNameText = stickerStateValue.getStickerNameText();
                stickerDescriptionText = stickerStateValue.getStickerDescriptionText();
            }
        }

        String descriptionText = null;
        String titleText = null;
        Drawable buttonDrawable = null;
        int loadingVisibility = 0;
        String buttonText = null;
        int integrationsVisibility = 0;
        int contentVisibility = 0;
        // 0x9000400 is bit 27 | bit 24 | bit 10: a full rebind, a new TikTok view model, or a new
        // auth state.
        if ((dirtyFlags & 0x9000400L) != 0) {
            StateFlow<?> tikTokAuthState = null;
            if (tikTokAuthViewModel != null) {
                tikTokAuthState = tikTokAuthViewModel.getState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, tikTokAuthState);
            TikTokAuthState tikTokAuthStateValue = null;
            if (tikTokAuthState != null) {
                tikTokAuthStateValue = (TikTokAuthState) tikTokAuthState.getValue();
            }
            if (tikTokAuthStateValue != null) {
                descriptionText = tikTokAuthStateValue.getDescriptionText();
                titleText = tikTokAuthStateValue.getTitleText();
                buttonDrawable = tikTokAuthStateValue.getButtonDrawable();
                loadingVisibility = tikTokAuthStateValue.getLoadingVisibility();
                buttonText = tikTokAuthStateValue.getButtonText();
                integrationsVisibility = tikTokAuthStateValue.getIntegrationsVisibility();
                contentVisibility = tikTokAuthStateValue.getContentVisibility();
            }
        }

        EditUserPrompt userPromptTwo = null;
        int jalsaVexLayoutVisibility = 0;
        EditUserPrompt userPromptOne = null;
        EditUserPrompt userPromptThree = null;
        // 0xa000001 is bit 27 | bit 25 | bit 0: a full rebind, a new written prompt view model, or
        // a new written prompt state.
        if ((dirtyFlags & 0xa000001L) != 0) {
            StateFlow<EditProfileJalsaVexState> jalsaVexState = null;
            if (editProfileJalsaVexViewModel != null) {
                jalsaVexState = editProfileJalsaVexViewModel.getState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, jalsaVexState);
            EditProfileJalsaVexState jalsaVexStateValue = null;
            if (jalsaVexState != null) {
                jalsaVexStateValue = jalsaVexState.getValue();
            }
            if (jalsaVexStateValue != null) {
                userPromptTwo = jalsaVexStateValue.getUserPromptTwo();
                jalsaVexLayoutVisibility = jalsaVexStateValue.getJalsaVexLayoutVisibility();
                userPromptOne = jalsaVexStateValue.getUserPromptOne();
                userPromptThree = jalsaVexStateValue.getUserPromptThree();
            }
        }

        boolean showMyProfileToggle = false;
        boolean showMyProfileChecked = false;
        // The outer mask 0xc002040 is the union of the two inner ones, so the group is skipped
        // entirely when neither capture gender source changed.
        if ((dirtyFlags & 0xc002040L) != 0) {
            // Example: if only showOnProfile emits, just bit 13 (8192) is set. 0xc000040 & 8192 is
            // 0, so the state flow is not re-read, and the write of showMyProfileToggle at the end
            // is skipped too. 0xc002000 & 8192 is nonzero, so only the checked value is refreshed.
            if ((dirtyFlags & 0xc000040L) != 0) {
                StateFlow<CaptureGenderState> captureGenderState = null;
                if (captureGenderViewModel != null) {
                    captureGenderState = captureGenderViewModel.getState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, captureGenderState);
                CaptureGenderState captureGenderStateValue = null;
                if (captureGenderState != null) {
                    captureGenderStateValue = captureGenderState.getValue();
                }
                if (captureGenderStateValue != null) {
                    showMyProfileToggle = captureGenderStateValue.getShowMyProfileToggle();
                }
            }
            if ((dirtyFlags & 0xc002000L) != 0) {
                MutableState<Boolean> showMyProfileCheckedState = null;
                if (captureGenderViewModel != null) {
                    showMyProfileCheckedState = captureGenderViewModel.getShowOnProfile();
                }
                updateLiveDataRegistration(13, showMyProfileCheckedState);
                // A null MutableState or a null value unboxes to false, which leaves the switch
                // unchecked.
                showMyProfileChecked = safeUnbox(showMyProfileCheckedState != null ? showMyProfileCheckedState.getValue() : null);
            }
        }

        // Runs only on full rebinds. It applies styling, click, checked-change and text listeners,
        // photo display orders 1 to 6, and the fixed action objects for prompt taps. None of these
        // depend on view-model data, so other passes leave them in place.
        if ((dirtyFlags & 0x8000000L) != 0) {
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.basicLabel, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabledAndVisible(this.birthdayLabel, true);
            this.editProfileRoot.setOnClickListener(this.mCallback26);
            this.includeVoicePrompt.setOnReplaceOrDeletePromptTapped(EditProfileDrariRexAction.OnVoicePromptReplaceOrDeleteTapped.INSTANCE);
            this.includeVoicePrompt.setOnVoicePromptPauseTapped(EditProfileDrariRexAction.OnVoicePromptPauseTapped.INSTANCE);
            this.includeVoicePrompt.setOnVoicePromptPlayTapped(EditProfileDrariRexAction.OnVoicePromptPlayTapped.INSTANCE);
            this.includeVoicePrompt.setOnVoicePromptTapped(EditProfileDrariRexAction.OnVoicePromptTapped.INSTANCE);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.mboundView13, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabledAndVisible(this.mboundView22, true);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabled(this.mboundView22, true);
            // Attaches the inverse listener so that switch toggles reach the view model. The plain
            // checked-change listener slot is left null.
            CompoundButtonBindingAdapter.setListeners(this.mboundView25, null, this.mboundView25androidCheckedAttrChanged);
            // Only the after-text-changed slot is filled, so edits reach this class solely through
            // onAfterTextChanged.
            TextViewBindingAdapter.setTextWatcher(this.mboundView28, null, null, this.mCallback30, null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView32, null, null, this.mCallback31, null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView34, null, null, this.mCallback32, null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView36, null, null, this.mCallback33, null);
            this.mBindingComponent.getViewStyler().setVisibilityIfEnabledAndVisible(this.myBirthdayLabel, true);
            this.photoFive.setDisplayOrder(5);
            this.photoFour.setDisplayOrder(4);
            this.photoPrime.setDisplayOrder(1);
            this.photoSix.setDisplayOrder(6);
            this.photoThree.setDisplayOrder(3);
            this.photoTwo.setDisplayOrder(2);
            this.showProfileRadioGroup.setOnCheckedChangeListener(this.mCallback29);
            this.stickerImage.setOnClickListener(this.mCallback28);
            this.stickerPlaceholder.setOnClickListener(this.mCallback27);
            this.tiktokAuthButton.setOnClickListener(this.mCallback34);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.voicePromptHeader, true);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.writtenPromptHeader, true);
            this.writtenPromptOne.setOnReplaceOrDeletePromptTapped(EditProfileJalsaVexAction.OnReplaceOrDeletePromptOne.INSTANCE);
            this.writtenPromptOne.setOnWrittenPromptTapped(EditProfileJalsaVexAction.OnWrittenPromptOneTapped.INSTANCE);
            this.writtenPromptThree.setOnReplaceOrDeletePromptTapped(EditProfileJalsaVexAction.OnReplaceOrDeletePromptThree.INSTANCE);
            this.writtenPromptThree.setOnWrittenPromptTapped(EditProfileJalsaVexAction.OnWrittenPromptThreeTapped.INSTANCE);
            this.writtenPromptTwo.setOnReplaceOrDeletePromptTapped(EditProfileJalsaVexAction.OnReplaceOrDeletePromptTwo.INSTANCE);
            this.writtenPromptTwo.setOnWrittenPromptTapped(EditProfileJalsaVexAction.OnWrittenPromptTwoTapped.INSTANCE);
        }
        // Edit user values: each of the four fields gets its remaining-character text, its max
        // length and its content.
        if ((dirtyFlags & 0x8401000L) != 0) {
            TextViewBindingAdapter.setText(this.birthdayLabel, birthday);
            TextViewBindingAdapter.setText(this.mboundView27, aboutMeRemainingCharacters);
            // The max length is set before the text, so the length filter is already in place when
            // setText applies the new content.
            TextViewBindingAdapter.setMaxLength(this.mboundView28, aboutMeMaxCharacterLength);
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged. A
            // state update that echoes what the user just typed therefore does not reset the
            // field.
            TextViewBindingAdapter.setText(this.mboundView28, aboutMe);
            // One visibility value drives both the slot 29 view and userFaithStatement.
            this.mboundView29.setVisibility(faithStatementVisibility);
            TextViewBindingAdapter.setText(this.mboundView31, faithStatementRemainingCharacters);
            TextViewBindingAdapter.setMaxLength(this.mboundView32, faithStatementMaxCharacterLength);
            TextViewBindingAdapter.setText(this.mboundView32, faithStatement);
            TextViewBindingAdapter.setText(this.mboundView33, occupationRemainingCharacters);
            TextViewBindingAdapter.setMaxLength(this.mboundView34, occupationMaxCharacterLength);
            TextViewBindingAdapter.setText(this.mboundView34, occupation);
            TextViewBindingAdapter.setText(this.mboundView35, educationRemainingCharacters);
            TextViewBindingAdapter.setMaxLength(this.mboundView36, educationMaxCharacterLength);
            TextViewBindingAdapter.setText(this.mboundView36, education);
            this.userFaithStatement.setVisibility(faithStatementVisibility);
        }
        // One attributes visibility value is applied to all four attribute views.
        if ((dirtyFlags & 0x8200800L) != 0) {
            this.importantProfileAttributes.setVisibility(attributesVisibility);
            this.importantProfileAttributes2.setVisibility(attributesVisibility);
            this.lookingForAttribute.setVisibility(attributesVisibility);
            this.profileAttributes.setVisibility(attributesVisibility);
        }
        // Only a new voice prompt view model (bit 19) or a full rebind hands the model to the
        // include; voice prompt state changes alone do not.
        if ((dirtyFlags & 0x8080000L) != 0) {
            this.includeVoicePrompt.setEditProfileViewModel(editProfileDrariRexViewModel);
        }
        if ((dirtyFlags & 0x8080002L) != 0) {
            this.includeVoicePrompt.setVoicePrompt(voicePrompt);
            this.drariRexContainer.setVisibility(drariRexLayoutVisibility);
            this.drariRexDivider.setVisibility(drariRexLayoutVisibility);
        }
        // The auth state fills the title and description, the button background and text, and the
        // visibilities of the integrations layout, progress bar and content layout.
        if ((dirtyFlags & 0x9000400L) != 0) {
            this.integrationsLayout.setVisibility(integrationsVisibility);
            this.mboundView40.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView43, titleText);
            TextViewBindingAdapter.setText(this.mboundView44, descriptionText);
            ViewBindingAdapter.setBackground(this.tiktokAuthButton, buttonDrawable);
            TextViewBindingAdapter.setText(this.tiktokAuthButton, buttonText);
            this.tiktokAuthLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x8800008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, stickerNameText);
            TextViewBindingAdapter.setText(this.mboundView18, stickerDescriptionText);
            this.stickerDeleteImage.setVisibility(stickerDeleteVisibility);
            this.stickerImage.setVisibility(stickerImageVisibility);
            // The sticker URL goes to the component's image adapter, with the three other
            // arguments passed as null.
            this.mBindingComponent.getGenericImageBindingAdapter().bindPhoto(this.stickerImage, null, stickerUrl, null, null);
            this.stickerPlaceholder.setVisibility(stickerPlaceholderVisibility);
            this.stickersLayout.setVisibility(stickerLayoutVisibility);
        }
        // Written only when the capture gender model changed or showOnProfile emitted. Changes in
        // the other direction travel through the inverse listener attached during the full pass.
        if ((dirtyFlags & 0xc002000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView25, showMyProfileChecked);
        }
        // All six photo includes share the same photo view model reference.
        if ((dirtyFlags & 0x8100000L) != 0) {
            this.photoFive.setEditUserPhotoViewModel(editUserPhotoViewModel);
            this.photoFour.setEditUserPhotoViewModel(editUserPhotoViewModel);
            this.photoPrime.setEditUserPhotoViewModel(editUserPhotoViewModel);
            this.photoSix.setEditUserPhotoViewModel(editUserPhotoViewModel);
            this.photoThree.setEditUserPhotoViewModel(editUserPhotoViewModel);
            this.photoTwo.setEditUserPhotoViewModel(editUserPhotoViewModel);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.showOnMyProfileView, showMyProfileToggle);
        }
        // Only bit 25 or a full rebind passes the written prompt view model on; bit 0 alone
        // updates just the prompts below.
        if ((dirtyFlags & 0xa000000L) != 0) {
            this.writtenPromptOne.setEditProfileJalsaVexViewModel(editProfileJalsaVexViewModel);
            this.writtenPromptThree.setEditProfileJalsaVexViewModel(editProfileJalsaVexViewModel);
            this.writtenPromptTwo.setEditProfileJalsaVexViewModel(editProfileJalsaVexViewModel);
        }
        if ((dirtyFlags & 0xa000001L) != 0) {
            this.writtenPromptOne.setEditUserPrompt(userPromptOne);
            this.writtenPromptThree.setEditUserPrompt(userPromptThree);
            this.writtenPromptTwo.setEditUserPrompt(userPromptTwo);
            this.jalsaVexContainer.setVisibility(jalsaVexLayoutVisibility);
            this.jalsaVexDivider.setVisibility(jalsaVexLayoutVisibility);
        }
        // Includes run last, after this pass has pushed new view models and prompt values into
        // them, so each one renders from values set in this same pass.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.photoPrime);
        executeBindingsOn(this.photoTwo);
        executeBindingsOn(this.photoThree);
        executeBindingsOn(this.photoFour);
        executeBindingsOn(this.photoFive);
        executeBindingsOn(this.photoSix);
        executeBindingsOn(this.includeVoicePrompt);
        executeBindingsOn(this.writtenPromptOne);
        executeBindingsOn(this.writtenPromptTwo);
        executeBindingsOn(this.writtenPromptThree);
    }
}
