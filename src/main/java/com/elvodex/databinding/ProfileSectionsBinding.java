/*
 * Binds a layout that has no binding expressions: it only locates views for the parent class and
 * keeps the dirty-flag bookkeeping the framework expects. Fifteen views are found by id into slots
 * 2 to 16 of a 17-slot array, while slots 0 and 1 hold the root and content layouts, and the
 * constructor hands them to the parent in the parent's parameter order. Because nothing is bound,
 * executeBindings only clears the flags.
 */
package com.elvodex.databinding;

import android.view.View;

import com.aa.swipe.R;

public class ProfileSectionsBinding extends com.elvodex.databinding.BaseProfileSectionsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = null;
    }
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // These numbers are indexes into the bindings array read by the private constructor, so
        // changing one means changing the matching bindings read below.
        VIEWS_WITH_IDS.put(R.id.show_ads_button_enabled, 2);
        VIEWS_WITH_IDS.put(R.id.show_ads_button_dropdown, 3);
        VIEWS_WITH_IDS.put(R.id.show_ads_space, 4);
        VIEWS_WITH_IDS.put(R.id.close_ads_button, 5);
        VIEWS_WITH_IDS.put(R.id.show_interstitials_button_enabled, 6);
        VIEWS_WITH_IDS.put(R.id.show_interstitials_button_dropdown, 7);
        VIEWS_WITH_IDS.put(R.id.show_interstitials_space, 8);
        VIEWS_WITH_IDS.put(R.id.info_interstitials, 9);
        VIEWS_WITH_IDS.put(R.id.change_interstitials_seconds_button, 10);
        VIEWS_WITH_IDS.put(R.id.change_interstitials_button_enabled, 11);
        VIEWS_WITH_IDS.put(R.id.change_interstitials_button_dropdown, 12);
        VIEWS_WITH_IDS.put(R.id.change_interstitials_space, 13);
        VIEWS_WITH_IDS.put(R.id.swipe_video_recorder_item, 14);
        VIEWS_WITH_IDS.put(R.id.swipe_video_recorder_button, 15);
        VIEWS_WITH_IDS.put(R.id.swipe_video_recorder_description, 16);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    // dirty flag
    private long dirtyFlags = -1L;

    public ProfileSectionsBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings
        (bindingComponent, view, 17, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProfileSectionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // The zero means no observed fields. Arguments follow the parent constructor's parameter
        // order rather than slot order, so bindings[5] comes first; slot 2 holds an included
        // layout that IntroEliteBinding.bind wraps, staying null if the view is absent, and one
        // argument is passed as a literal null.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.Button) bindings[15]
                , (android.widget.TextView) bindings[16]
                , bindings[2] !=null?com.elvodex.databinding.IntroEliteBinding.bind((android.view.View) bindings[2]):null
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , null
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(view);
        // Sets the single 0x1 bit, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to route, so every call returns false and
        // schedules nothing.
        return false;
    }


    @Override
    public void executeBindings() {
        // No step depends on the flag values, so they are reset without being read;
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
