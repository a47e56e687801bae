/*
 * Binds one profile setting row: a title and subtitle text, their sizes, the subtitle color, and a
 * click handler on the root. Each setter and each state LiveData change sets a bit in mDirtyFlags
 * under a lock and requests a rebind. executeBindings then takes and clears the flags and reruns
 * only the blocks whose mask matches. Bit 1 marks a state change, 2 the attributes view model, 4
 * the attribute, 8 the detail view model and 16 a full rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.profile.settings2.EditMode;
import app.profile.state.ProfileFilterState;
import app.profile.settings.ProfileSettingDetailViewModel;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting;
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel;

public class ProfileSettingItemBinding
        extends ProfileAttributeItemBinding
        implements
        ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    final private View.OnClickListener mCallback225;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EmojiTextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    static {
        sIncludes = null;
        // Views 3 and 4 are found by id and land at those indexes of the array from mapBindings,
        // where the private constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_attribute_icon, 3);
        sViewsWithIds.put(R.id.guideline_vertical_icon, 4);
    }

    public ProfileSettingItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private boolean onDataChanged(
            LiveData<ProfileFilterState> data,
            int index) {
        // Only property id 0 marks the state dirty; any other id returns false and leaves the
        // flags unchanged.
        if (index != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 1L;

            return true;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including bits 2 and 4, which no block in executeBindings tests, so
        // setting only the attribute still reports pending work.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is included in every mask tested in executeBindings(), so this forces every block to run.
            this.mDirtyFlags = 16;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the state LiveData registered in executeBindings(). The id must match that registration.
        return localFieldId == 0 && this.onDataChanged((LiveData<ProfileFilterState>) object, fieldId);
    }

    @Override
    public void setProfileAttribute(@Nullable ProfileSetting profileAttribute) {
        // Bit 4 is tested by no block in executeBindings(). The attribute takes effect only through onClick,
        // which reads the field at click time.
        this.mProfileAttribute = profileAttribute;

        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(86);

        super.requestRebind();
    }

    @Override
    public void setShowUserAttributesViewModel(@Nullable ProfileAttributesViewModel viewModel) {
        this.mShowUserAttributesViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(108);

        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProfileSettingDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(136);

        super.requestRebind();

    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Both fields are read when the click happens, so setters called after binding still take
        // effect without a rebind. A null attribute is passed through as is, and a null view model
        // makes the click do nothing.
        ProfileAttributesViewModel vm = this.mShowUserAttributesViewModel;
        ProfileSetting profileAttribute = this.mProfileAttribute;

        if (vm != null) {
            vm.selectSetting(profileAttribute);
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        // Taking and clearing the flags under the lock means that setters running during this pass
        // mark work for the next pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ProfileSettingDetailViewModel viewModel = this.mViewModel;
        LiveData<ProfileFilterState> profileFilterStateObservable = null;
        String title = null;
        String subtitle = null;
        int subtitleColor = 0;
        int oneValue = 0;
        boolean localAttributeIsImportant = false;
        float localTitleSize = 0.0f;
        float localSubtitleSize = 0.0f;

        // Mask 25 is bits 16, 8 and 1. After setViewModel alone the flags are 8, so this block and
        // the size block run but the click listener is not set again; after a state change alone
        // the flags are 1, so the texts and color update but the sizes stay.
        if ((localDirtyFlags & 25L) != 0) {
            if (viewModel != null) {
                profileFilterStateObservable = viewModel.getProfileSettingState();
            }
            // Runs on every pass through this block, including with null, so slot 0 follows
            // whichever view model is current.
            this.updateLiveDataRegistration(0, profileFilterStateObservable);

            ProfileFilterState termFilterState = profileFilterStateObservable != null
                    ? profileFilterStateObservable.getValue() : null;

            // A null state leaves the title and subtitle null and the color 0, and these are still
            // applied below, so the subtitle color becomes fully transparent.
            if (termFilterState != null) {
                title = termFilterState.getTitle();
                subtitle = termFilterState.getSubtitle();
                subtitleColor = termFilterState.getSubtitleColor();
            }

            if ((localDirtyFlags & 24L) != 0) {

                ProfileSetting localAttribute = null;
                if (viewModel != null) {
                    localAttribute = viewModel.getProfileSetting();
                }

                EditMode localEditMode = localAttribute != null ? localAttribute.getEditMode() : null;
                localAttributeIsImportant = localEditMode == EditMode.Important;
                if ((localDirtyFlags & 24L) != 0) {
                    localDirtyFlags |= localAttributeIsImportant ? 320 : 160;

                }

                if (localAttributeIsImportant) {
                    oneValue = 1;
                }

                // Each size picks one of two dimension resources by importance; getDimension
                // returns a value in pixels.
                localTitleSize = this.mboundView1.getResources().getDimension(oneValue != 0 ? 2131165422 : 2131166132);

                localSubtitleSize = this.mboundView2.getResources().getDimension(oneValue != 0 ? 2131165423 : 2131166133);

            }

        }

        if ((localDirtyFlags & 16L) != 0) {
            // Only bit 16 attaches the listener, so it is set at construction and after
            // invalidateAll, not on ordinary updates.
            this.mboundView0.setOnClickListener(this.mCallback225);
        }

        if ((localDirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, subtitle);

            this.mboundView2.setTextColor(subtitleColor);
        }

        // Mask 24 leaves out bit 1, so a state LiveData change never recomputes sizes; they change
        // only with a new detail view model or a full rebind.
        if ((localDirtyFlags & 24) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(
                    this.mboundView1,
                    localTitleSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(
                    this.mboundView2,
                    localSubtitleSize);

        }

    }

    private ProfileSettingItemBinding(
            DataBindingComponent binding,
            View root,
            Object[] objects) {
        // objects[4] and objects[3] come from the id map in the static block, and the guideline is
        // passed before the icon.
        super(binding, root, 1,
                (View) objects[4],
                (ImageView) objects[3]
        );
        // invalidateAll() at the end replaces this with the full-rebind bit.
        this.mDirtyFlags = -1L;

        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EmojiTextView) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) objects[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // The listener is built once, with this binding and id 1, and executeBindings attaches it.
        this.mCallback225 = new ClickCallback(this, 1);
        this.invalidateAll();

    }
}
