/*
 * Holds final references to three views of an opt-in layout (a no-thanks text, a button and an
 * image), which a subclass sets once after mapping the layout. No variables are declared, so the
 * layout has no data to rebind.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VoiceOptInBinding extends ViewDataBinding {

    @NonNull
    public final TextView blkVoiceOptInNoThanks;
    @NonNull
    public final Button educateAnAllyBtn;
    @NonNull
    public final ImageView educateAnAllyImg;

    public VoiceOptInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView blkVoiceOptInNoThanks, Button educateAnAllyBtn, ImageView educateAnAllyImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blkVoiceOptInNoThanks = blkVoiceOptInNoThanks;
        this.educateAnAllyBtn = educateAnAllyBtn;
        this.educateAnAllyImg = educateAnAllyImg;
    }

}
