/*
 * Abstract binding for a layout with a RecyclerView of group spaces and a loading ProgressBar. It
 * also carries a Boolean variable: a concrete subclass implements the setter, and this class only
 * stores and returns the value.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeGroupSpacesBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView homeGroupSpaces;
    @NonNull
    public final ProgressBar loadingState;
    /**
     * The value is a boxed Boolean, so it is null until a subclass setter assigns it, and the
     * getter returns it unchanged.
     */
    protected Boolean mShowGroupSpaces;

    public HomeGroupSpacesBinding(Object bindingComponent, View root, int localFieldCount,
                                     RecyclerView homeGroupSpaces,
                                     ProgressBar loadingState) {
        super(bindingComponent, root, localFieldCount);
        this.homeGroupSpaces = homeGroupSpaces;
        this.loadingState = loadingState;
    }

    public abstract void setShowGroupSpaces(Boolean showGroupSpaces);

    public Boolean getShowGroupSpaces() {
        return mShowGroupSpaces;
    }
}
