/*
 * Holds final references to six views of one layout: a select button, a no-thanks text, a
 * passing-time text and three images. A subclass passes them in after mapping the layout. No bound
 * variables are declared, so these fields are the only way to reach the views.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CovidStatusBinding extends ViewDataBinding {

    @NonNull
    public final Button covidSelectStatus;
    @NonNull
    public final ImageView header;
    @NonNull
    public final ImageView house;
    @NonNull
    public final TextView noThanksButton;
    @NonNull
    public final ImageView oval;
    @NonNull
    public final TextView passingTimeText;

    public CovidStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button covidSelectStatus, ImageView header, ImageView house, TextView noThanksButton
        , ImageView oval, TextView passingTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.covidSelectStatus = covidSelectStatus;
        this.header = header;
        this.house = house;
        this.noThanksButton = noThanksButton;
        this.oval = oval;
        this.passingTimeText = passingTimeText;
    }

}
