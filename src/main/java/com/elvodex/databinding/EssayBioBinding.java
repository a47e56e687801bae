/*
 * Holds the Bio text view of a data-bound layout together with an EssayItem variable that
 * subclasses set and getEssayItem reads back.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.feed.items.EssayItem;

public abstract class EssayBioBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView Bio;
    // variables
    protected EssayItem mEssayItem;

    public EssayBioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView Bio
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Bio = Bio;
    }
    public abstract void setEssayItem(EssayItem essayItem);

    /**
     * mEssayItem starts as null, so this returns null until a setter stores an item.
     */
    public EssayItem getEssayItem() {
        return mEssayItem;
    }

}
