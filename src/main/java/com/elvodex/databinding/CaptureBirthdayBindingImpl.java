package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel;

/**
 * Two-way binding for eight EditTexts holding the day, month and year strings of a view model.
 */
public class CaptureBirthdayBindingImpl extends BirthdayCaptureBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    // inverse binding
    private InverseBindingListener day1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDay1()
            String day1 = TextViewBindingAdapter.getTextString(CaptureBirthdayBindingImpl.this.day1);
            // Set it to the viewModel
            CaptureBirthdayViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setDay1(day1);
            }
        }
    };
    // inverse binding
    private InverseBindingListener day2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDay2()
            String day2 = TextViewBindingAdapter.getTextString(CaptureBirthdayBindingImpl.this.day2);
            // Set it to the viewModel
            CaptureBirthdayViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setDay2(day2);
            }
        }
    };
    // inverse binding
    private InverseBindingListener month1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMonth1()
            String month1 = TextViewBindingAdapter.getTextString(CaptureBirthdayBindingImpl.this.month1);
            // Set it to the viewModel
            CaptureBirthdayViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMonth1(month1);
            }
        }
    };
    // inverse binding
    private InverseBindingListener month2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMonth2()
            String month2 = TextViewBindingAdapter.getTextString(CaptureBirthdayBindingImpl.this.month2);
            // Set it to the viewModel
            CaptureBirthdayViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMonth2(month2);
            }
        }
    };
    // inverse binding
    private InverseBindingListener year1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getYear1()
            String year1 = TextViewBindingAdapter.getTextString(CaptureBirthdayBindingImpl.this.year1);
            // Set it to the viewModel
            CaptureBirthdayViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setYear1(year1);
            }
        }
    };
    // inverse binding
    private InverseBindingListener year2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getYear2()
            String year2 = TextViewBindingAdapter.getTextString(CaptureBirthdayBindingImpl.this.year2);
            // Set it to the viewModel
            CaptureBirthdayViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setYear2(year2);
            }
        }
    };
    // inverse binding
    private InverseBindingListener year3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getYear3()
            String year3 = TextViewBindingAdapter.getTextString(CaptureBirthdayBindingImpl.this.year3);
            // Set it to the viewModel
            CaptureBirthdayViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setYear3(year3);
            }
        }
    };
    // inverse binding
    private InverseBindingListener year4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getYear4()
            String year4 = TextViewBindingAdapter.getTextString(CaptureBirthdayBindingImpl.this.year4);
            // Set it to the viewModel
            CaptureBirthdayViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setYear4(year4);
            }
        }
    };
    // End inverse binding

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    };

    public CaptureBirthdayBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped: index 0 is the root LinearLayout and 1 to 8 are the EditTexts.
        // The count must be one more than the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private CaptureBirthdayBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to report. The cast order decides
        // which EditText fills each superclass field.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.month1.setTag(null);
        this.month2.setTag(null);
        this.year1.setTag(null);
        this.year2.setTag(null);
        this.year3.setTag(null);
        this.year4.setTag(null);
        setRootTag(root);
        // invalidateAll() sets only 0x2. The first executeBindings() still passes the 0x3 test, so with no view model yet
        // all eight fields get null text, and the text watchers are attached.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel viewModel) {
        // The field is written before the flag, so the next executeBindings() reads the new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * Flag bits: 0x1 means the view model was replaced and 0x2 is the first pass set by invalidateAll(). executeBindings()
     * handles both. Both bits together give mask 0x3.
     */
    @Override
    public void executeBindings() {
        // Flags are taken and zeroed under the lock. A setter that runs during this pass therefore
        // raises bits for the next pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String viewModelMonth1 = null;
        com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel viewModel = mViewModel;
        String viewModelMonth2 = null;
        String viewModelYear1 = null;
        String viewModelYear4 = null;
        java.lang.String viewModelYear2 = null;
        String viewModelYear3 = null;
        java.lang.String viewModelDay2 = null;
        String viewModelDay1 = null;

        // bind logic
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {

                // read viewModel.Month1
                viewModelMonth1 = viewModel.getMonth1();
                // read viewModel.Month2
                viewModelMonth2 = viewModel.getMonth2();
                // read viewModel.Year1
                viewModelYear1 = viewModel.getYear1();
                // read viewModel.Year4
                viewModelYear4 = viewModel.getYear4();
                // read viewModel.Year2
                viewModelYear2 = viewModel.getYear2();
                // read viewModel.Year3
                viewModelYear3 = viewModel.getYear3();
                // read viewModel.Day2
                viewModelDay2 = viewModel.getDay2();
                // read viewModel.Day1
                viewModelDay1 = viewModel.getDay1();
        }
        // Runs for a view model change or the first pass. A null view model writes null to every
        // field, which clears them.
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.day1, viewModelDay1);
                TextViewBindingAdapter.setText(this.day2, viewModelDay2);
                TextViewBindingAdapter.setText(this.month1, viewModelMonth1);
                TextViewBindingAdapter.setText(this.month2, viewModelMonth2);
                TextViewBindingAdapter.setText(this.year1, viewModelYear1);
                TextViewBindingAdapter.setText(this.year2, viewModelYear2);
                TextViewBindingAdapter.setText(this.year3, viewModelYear3);
                TextViewBindingAdapter.setText(this.year4, viewModelYear4);
        }
        // Text watchers are attached only on the 0x2 pass, so once per invalidateAll(). The null before, on
        // and after arguments leave the inverse listener as the only callback.
        if ((dirtyFlags & 0x2L) != 0) {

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



    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still pending.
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
            // This assigns rather than ORs, so any pending bits are replaced by the first-pass
            // mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
