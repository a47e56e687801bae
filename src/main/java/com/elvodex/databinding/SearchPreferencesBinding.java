/*
 * Binds a search preferences layout to two variables, a SearchMode and a Boolean showToggle, and
 * styles its views through the binding component's social and regular view stylers. The search
 * mode supplies the label, description and icon resource ids for the seeking views, and showToggle
 * decides the seeking switch's visibility. Setters record a bit in mDirtyFlags and request a
 * rebind; executeBindings snapshots and clears the bits under the lock and runs only the sections
 * whose masks match, a full invalidation running them all, including the one-time styling. No
 * observable fields are watched, so onFieldChange never reports a change.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import search.SearchMode;
import app.ui.SocialViewStyler;

public class SearchPreferencesBinding extends SeekPreferencesBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The twelve views found by id take slots 13 to 24 of the bindings array; slots 0 to 12 come
     * from the layout's other mapped views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filters_layout, 13);
        sViewsWithIds.put(R.id.range_header_layout, 14);
        sViewsWithIds.put(R.id.range_seekbar, 15);
        sViewsWithIds.put(R.id.gender_seek_layout, 16);
        sViewsWithIds.put(R.id.gender_seek_group, 17);
        sViewsWithIds.put(R.id.guideline_center, 18);
        sViewsWithIds.put(R.id.editIcon, 19);
        sViewsWithIds.put(R.id.edit_list_layout, 20);
        sViewsWithIds.put(R.id.earth_icon, 21);
        sViewsWithIds.put(R.id.explorer, 22);
        sViewsWithIds.put(R.id.guideline_right, 23);
        sViewsWithIds.put(R.id.double_heart, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final View divider;
    /**
     * Bits: 0x1 searchType, 0x2 showToggle, 0x8 full invalidation; -1 marks everything dirty until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SearchPreferencesBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 25 is the size of the bindings array, one slot for each index from 0 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SearchPreferencesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type expected at that position, so a layout whose view at an
        // index has another type throws ClassCastException here; 0 means no observable local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (io.apptik.widget.MultiSlider) bindings[18]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.xw.repo.BubbleSeekBar) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[20]
            , (android.widget.RadioGroup) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioButton) bindings[22]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RadioButton) bindings[23]
            );
        // Requires a binding component, which executeBindings uses for every styling call.
        this.ensureBindingComponentIsNotNull(SocialViewStyler.class);
        this.ageLabel.setTag(null);
        this.both.setTag(null);
        this.desiredDistance.setTag(null);
        this.genderSeekTitle.setTag(null);
        // The root layout and divider are kept in private fields here because they are not among
        // the views passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.oldSeekingHeader.setTag(null);
        this.oldSeekingTitle.setTag(null);
        this.rangeSelection.setTag(null);
        this.seekingDescription.setTag(null);
        this.seekingEnabledSwitch.setTag(null);
        this.seekingIcon.setTag(null);
        this.seekingLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setSearchType(SearchMode searchType) {
        this.mSearchType = searchType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setShowToggle(Boolean showToggle) {
        this.mShowToggle = showToggle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x8 alone; both variable masks, 0x9 and 0xa, include it, so every section
            // still runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchMode searchType = mSearchType;
        Boolean showToggle = mShowToggle;
        // safeUnbox turns a null showToggle into false, so a missing value is handled like false.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowToggle = false;
        int searchTypeDescriptionRes = 0;
        int searchTypeLabelRes = 0;
        int searchTypeIconRes = 0;


        // Example: setSearchType alone leaves dirtyFlags at 0x1; 0x1 & 0x9 is 1, so the resource
        // ids are read, while 0x1 & 0xa and 0x1 & 0x8 are 0, so the switch and the styling are
        // left as they are. A null searchType yields 0 for all three ids.
        if ((dirtyFlags & 0x9L) != 0) {
            // read searchType?.getLabelRes()
            searchTypeLabelRes = searchType != null ? searchType.getLabelRes() : 0;
            // read searchType?.getDescriptionRes()
            searchTypeDescriptionRes = searchType != null ? searchType.getDescriptionRes() : 0;
            // read searchType?.getIconRes()
            searchTypeIconRes = searchType != null ? searchType.getIconRes() : 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showToggle)
                androidxDatabindingViewDataBindingSafeUnboxShowToggle = ViewDataBinding.safeUnbox(showToggle);
        }
        // Runs only after invalidateAll; some views receive both a social and a non-social
        // visibility call, applied in this order.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mBindingComponent.getSocialViewStyler().applySocialTextAppearance(this.ageLabel, true);
            this.mBindingComponent.getViewStyler().applyBoldTypeface(this.both, false);
            this.mBindingComponent.getSocialViewStyler().applySocialTextAppearance(this.desiredDistance, true);
            this.mBindingComponent.getSocialViewStyler().applySocialTextAppearance(this.genderSeekTitle, true);
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocial(this.divider, false);
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocial(this.oldSeekingHeader, false);
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocial(this.oldSeekingTitle, false);
            this.mBindingComponent.getSocialViewStyler().setVisibleForNonSocial(this.oldSeekingTitle, true);
            this.mBindingComponent.getSocialViewStyler().applySocialTextAppearance(this.rangeSelection, true);
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocial(this.seekingDescription, true);
            this.mBindingComponent.getSocialViewStyler().setVisibleForNonSocial(this.seekingDescription, false);
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocial(this.seekingIcon, true);
            this.mBindingComponent.getSocialViewStyler().setVisibleForNonSocial(this.seekingIcon, false);
            this.mBindingComponent.getSocialViewStyler().setVisibleForSocial(this.seekingLabel, true);
            this.mBindingComponent.getSocialViewStyler().setVisibleForNonSocial(this.seekingLabel, false);
            this.mBindingComponent.getSocialViewStyler().applySocialTextAppearance(this.seekingLabel, true);
        }
        // Passes the ids read above, each 0 when searchType is null, to the text and image
        // helpers.
        if ((dirtyFlags & 0x9L) != 0) {

                ViewExtensionsKt.setTextRes(this.seekingDescription, searchTypeDescriptionRes);
                ViewExtensionsKt.setImageResIfPositive(this.seekingIcon, searchTypeIconRes);
                ViewExtensionsKt.setTextRes(this.seekingLabel, searchTypeLabelRes);
        }
        // Uses the unboxed flag, so setShowToggle(null) is applied the same as false.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.seekingEnabledSwitch, androidxDatabindingViewDataBindingSafeUnboxShowToggle);
        }
    }
}
