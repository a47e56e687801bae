/*
 * Holds final references to five views, one Button, three TextViews and one ProgressBar, so
 * callers can reach them directly. It declares no variables or setters, so text, progress and
 * clicks are handled by code that reads these fields.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BoostSummaryBinding extends ViewDataBinding {
    @NonNull
    public final Button boostActionCta;
    @NonNull
    public final TextView boostExitCta;
    @NonNull
    public final TextView boostSummarySubtitle;
    @NonNull
    public final TextView boostSummaryTitle;
    @NonNull
    public final ProgressBar circularProgressbar;

    public BoostSummaryBinding(Object object, View view, int localFieldCount, Button boostActionCta, TextView boostExitCta, TextView boostSummarySubtitle, TextView boostSummaryTitle, ProgressBar circularProgressbar) {
        super(object, view, localFieldCount);
        this.boostActionCta = boostActionCta;
        this.boostExitCta = boostExitCta;
        this.boostSummarySubtitle = boostSummarySubtitle;
        this.boostSummaryTitle = boostSummaryTitle;
        this.circularProgressbar = circularProgressbar;
    }
}
