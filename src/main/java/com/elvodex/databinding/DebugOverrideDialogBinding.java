/*
 * Holds four views of a dialog layout (a TextView, a ListView and two Switch views) as public
 * final fields, so callers reach them without lookups.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds all of the variables, views, etc. for the corresponding layout.
 */
public abstract class DebugOverrideDialogBinding extends ViewDataBinding {

    // views
        @NonNull
        public final android.widget.TextView dialogOverrideTitle;
        @NonNull
        public final android.widget.ListView overrideOptionList;
        @NonNull
        public final android.widget.Switch surveyEnabledSwitch;
        @NonNull
        public final android.widget.Switch surveyMockSwitch;

    @SuppressWarnings("unchecked")
    public DebugOverrideDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView dialogOverrideTitle
        , @NonNull android.widget.ListView overrideOptionList
        , @NonNull android.widget.Switch surveyEnabledSwitch
        , @NonNull android.widget.Switch surveyMockSwitch
    ) {
        // The subclass finds the views and passes them in, and localFieldCount goes to
        // ViewDataBinding as the number of observable slots the subclass will use. This class
        // declares no binding variables or setters.
        super(bindingComponent, root, localFieldCount);
        this.dialogOverrideTitle = dialogOverrideTitle;
        this.overrideOptionList = overrideOptionList;
        this.surveyEnabledSwitch = surveyEnabledSwitch;
        this.surveyMockSwitch = surveyMockSwitch;
    }

}
