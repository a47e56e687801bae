/*
 * Declares eight EditText references and the birthday view model slot for a date entry layout,
 * leaving view mapping and two-way binding to a subclass.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel;

/**
 * The subclass must implement setViewModel() and the binding pass; this class only holds the views
 * and the view model.
 */
public abstract class DateMmddyyyyBinding extends ViewDataBinding {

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
     * Bindable: the subclass setter notifies listeners of this property and requests a rebind.
     */
    @Bindable
    protected CaptureBirthdayViewModel mViewModel;
    /**
     * Parameters come as day1, day2, month1, month2, then year1 to year4; the subclass pulls them
     * from binding slots 3, 4, 1, 2 and 5 to 8.
     */
    public DateMmddyyyyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText day1
        , EditText day2
        , EditText month1
        , EditText month2
        , EditText year1
        , EditText year2
        , EditText year3
        , EditText year4
        ) {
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
    /**
     * Accepts null; with no view model the next pass clears all eight fields and typed text is not
     * stored.
     */
    public abstract void setViewModel(@Nullable CaptureBirthdayViewModel viewModel);

    /**
     * Returns the last view model set, or null before any setViewModel() call.
     */
    public CaptureBirthdayViewModel getViewModel() {
        return mViewModel;
    }
}
