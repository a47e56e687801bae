/*
 * Two-way binds eight date EditTexts to string properties of the birthday view model.
 * executeBindings() copies the eight values from the view model into the views when the view model
 * is set or everything is invalidated. On a full rebind it also attaches a text watcher to each
 * view, whose InverseBindingListener reads the text back and calls the matching setter. Nothing is
 * observed, so values changed inside the view model reach the views only on the next
 * setViewModel() or invalidateAll(). Bit 1 marks a new view model and bit 2 a full rebind.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel;

public class DateMmddyyyyBindingImpl extends DateMmddyyyyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Runs after day1's text changes, reads it as a string and writes it through setDay1(); the
     * view model is read at that moment, and with none set the text is not stored.
     */
    private InverseBindingListener day1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.day1
            String viewModelDay1 = TextViewBindingAdapter.getTextString(day1);
            CaptureBirthdayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDay1(((String) viewModelDay1));
            }
        }
    };
    /**
     * Same pattern for day2, written through setDay2().
     */
    private InverseBindingListener day2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.day2
            String viewModelDay2 = TextViewBindingAdapter.getTextString(day2);
            CaptureBirthdayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDay2(((String) viewModelDay2));
            }
        }
    };
    /**
     * Same pattern for month1, written through setMonth1().
     */
    private InverseBindingListener month1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.month1
            String viewModelMonth1 = TextViewBindingAdapter.getTextString(month1);
            CaptureBirthdayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMonth1(((String) viewModelMonth1));
            }
        }
    };
    /**
     * Same pattern for month2, written through setMonth2().
     */
    private InverseBindingListener month2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.month2
            String viewModelMonth2 = TextViewBindingAdapter.getTextString(month2);
            CaptureBirthdayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMonth2(((String) viewModelMonth2));
            }
        }
    };
    /**
     * Same pattern for year1, written through setYear1().
     */
    private InverseBindingListener year1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.year1
            String viewModelYear1 = TextViewBindingAdapter.getTextString(year1);
            CaptureBirthdayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setYear1(((String) viewModelYear1));
            }
        }
    };
    /**
     * Same pattern for year2, written through setYear2().
     */
    private InverseBindingListener year2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.year2
            String viewModelYear2 = TextViewBindingAdapter.getTextString(year2);
            CaptureBirthdayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setYear2(((String) viewModelYear2));
            }
        }
    };
    /**
     * Same pattern for year3, written through setYear3().
     */
    private InverseBindingListener year3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.year3
            String viewModelYear3 = TextViewBindingAdapter.getTextString(year3);
            CaptureBirthdayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setYear3(((String) viewModelYear3));
            }
        }
    };
    /**
     * Same pattern for year4, written through setYear4().
     */
    private InverseBindingListener year4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.year4
            String viewModelYear4 = TextViewBindingAdapter.getTextString(year4);
            CaptureBirthdayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setYear4(((String) viewModelYear4));
            }
        }
    };

    public DateMmddyyyyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root LinearLayout at 0 and the eight EditTexts at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DateMmddyyyyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold month1 and month2, 3 and 4 hold day1 and day2, and 5 to 8 hold year1
        // to year4, so they are reordered here to fit the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.month1.setTag(null);
        this.month2.setTag(null);
        this.year1.setTag(null);
        this.year2.setTag(null);
        this.year3.setTag(null);
        this.year4.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass both fills the text and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 2, which passes the 0x3 mask, so text is refreshed
                // and the watchers are attached again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so only this binding's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields exist, so no field change can trigger a rebind.
        return false;
    }
    @Override
    public void setViewModel(@Nullable CaptureBirthdayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 refreshes the text only and does not re-attach the watchers; the existing
            // listeners read mViewModel when they fire, so they already write to the new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this bindable property before scheduling the rebind.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock keeps any bit set during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMonth1 = null;
        java.lang.String viewModelMonth2 = null;
        java.lang.String viewModelYear1 = null;
        java.lang.String viewModelYear4 = null;
        java.lang.String viewModelYear2 = null;
        java.lang.String viewModelYear3 = null;
        java.lang.String viewModelDay2 = null;
        java.lang.String viewModelDay1 = null;
        CaptureBirthdayViewModel viewModel = mViewModel;

        // Either bit means a refresh; with a null view model all eight values stay null and the
        // views are cleared below.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.month1
                viewModelMonth1 = viewModel.getMonth1();
                // read viewModel.month2
                viewModelMonth2 = viewModel.getMonth2();
                // read viewModel.year1
                viewModelYear1 = viewModel.getYear1();
                // read viewModel.year4
                viewModelYear4 = viewModel.getYear4();
                // read viewModel.year2
                viewModelYear2 = viewModel.getYear2();
                // read viewModel.year3
                viewModelYear3 = viewModel.getYear3();
                // read viewModel.day2
                viewModelDay2 = viewModel.getDay2();
                // read viewModel.day1
                viewModelDay1 = viewModel.getDay1();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // setText leaves a view alone when its text already matches the value, so pushing back
            // what the user just typed does not retrigger its watcher.
            TextViewBindingAdapter.setText(this.day1, viewModelDay1);
            TextViewBindingAdapter.setText(this.day2, viewModelDay2);
            TextViewBindingAdapter.setText(this.month1, viewModelMonth1);
            TextViewBindingAdapter.setText(this.month2, viewModelMonth2);
            TextViewBindingAdapter.setText(this.year1, viewModelYear1);
            TextViewBindingAdapter.setText(this.year2, viewModelYear2);
            TextViewBindingAdapter.setText(this.year3, viewModelYear3);
            TextViewBindingAdapter.setText(this.year4, viewModelYear4);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // text watchers are attached only once, after invalidateAll
            TextViewBindingAdapter.setTextWatcher(this.day1, null, null, null, day1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.day2, null, null, null, day2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.month1, null, null, null, month1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.month2, null, null, null, month2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.year1, null, null, null, year1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.year2, null, null, null, year2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.year3, null, null, null, year3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.year4, null, null, null, year4androidTextAttrChanged);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces this with bit 2
     * before the first pass.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
