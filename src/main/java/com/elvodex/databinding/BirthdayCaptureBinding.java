/*
 * Abstract binding base for a birthday entry layout. It holds eight EditText fields, two for the
 * day, two for the month and four for the year, plus the capture view model that subclasses store
 * through setViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel;

public abstract class BirthdayCaptureBinding extends ViewDataBinding {

    /**
     * Holds the value assigned by a subclass's setViewModel. getViewModel returns null until
     * something is assigned.
     */
    protected CaptureBirthdayViewModel mViewModel;
    @NonNull
    public final EditText day1;
    @NonNull
    public final EditText day2;
    @NonNull
    public final EditText month1;
    @NonNull
    public final EditText month2;
    @NonNull
    public final EditText year1;
    @NonNull
    public final EditText year2;
    @NonNull
    public final EditText year3;
    @NonNull
    public final EditText year4;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores
     * each view exactly as passed.
     */
    public BirthdayCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText day1, EditText day2, EditText month1, EditText month2
        , EditText year1, EditText year2, EditText year3, EditText year4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.day1 = day1;
        this.day2 = day2;
        this.month1 = month1;
        this.month2 = month2;
        this.year1 = year1;
        this.year2 = year2;
        this.year3 = year3;
        this.year4 = year4;
    }

    public abstract void setViewModel(CaptureBirthdayViewModel ViewModel);

    public CaptureBirthdayViewModel getViewModel() {
        return mViewModel;
    }
}
