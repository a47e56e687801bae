/*
 * Binds a layout that has no binding expressions and passes its views to a
 * BaseProfileSectionsBinding. The constructor maps eighteen slots. It hands sixteen of them to the
 * base class, wrapping slot 2 in an IntroEliteBinding, and keeps the ConstraintLayouts at slots 0
 * and 1 for itself. Since nothing is bound, the dirty mask only records whether a pass is owed:
 * invalidateAll sets 0x1, and executeBindings clears it without touching any view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class FragmentEliteInterstitialBindingImpl extends BaseProfileSectionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to its slot in the bindings array; slot 2 holds an included layout
        // rather than a plain view.
        sViewsWithIds.put(R.id.addPhotoSectionTitle, 2);
        sViewsWithIds.put(R.id.bioHeader, 3);
        sViewsWithIds.put(R.id.bioSnippet, 4);
        sViewsWithIds.put(R.id.bioXButton, 5);
        sViewsWithIds.put(R.id.editBioButton, 6);
        sViewsWithIds.put(R.id.flagProfileLayout, 7);
        sViewsWithIds.put(R.id.flagProfileButtonDivider, 8);
        sViewsWithIds.put(R.id.flagProfileButton, 9);
        sViewsWithIds.put(R.id.genderDisclaimerLayout, 10);
        sViewsWithIds.put(R.id.genderDisclaimerText, 11);
        sViewsWithIds.put(R.id.genderDisclaimerIconClear, 12);
        sViewsWithIds.put(R.id.photoXButton, 13);
        sViewsWithIds.put(R.id.photosErrorLayout, 14);
        sViewsWithIds.put(R.id.photosErrorText, 15);
        sViewsWithIds.put(R.id.photosErrorLearnMore, 16);
        sViewsWithIds.put(R.id.photosErrorDivider, 17);
    }
    /**
     * -1 sets every bit, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout boundView0;
    @NonNull
    private final ConstraintLayout boundView1;

    public FragmentEliteInterstitialBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Eighteen slots: the root at 0, the inner ConstraintLayout at 1, and the sixteen views
        // listed in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentEliteInterstitialBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; slot 5 comes
        // first and slot 2 fifth. If slot 2 is absent, null is passed instead of an
        // IntroEliteBinding.
        super(component, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[17]
            , bindings[2] != null ? IntroEliteBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both layouts were found through their tags during mapping; the tags are cleared once
        // they are kept as fields.
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the mask.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change ever reaches this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all a pass does; it is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
