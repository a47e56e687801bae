/*
 * Abstract binding base for a sticker search screen. The constructor receives eleven views already
 * located by a concrete binding and keeps them as public final fields. The view model is held in a
 * protected field, set through the abstract setViewModel and read back with getViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel;

public abstract class StickerSearchBinding extends ViewDataBinding {

    @NonNull
    public final Button addToProfileButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EditText searchBar;
    @NonNull
    public final ImageView searchCancelIcon;
    @NonNull
    public final TextView searchCancelText;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final TextView stickerSearchTitle;
    @NonNull
    public final RecyclerView stickersRecyclerView;
    @NonNull
    public final View titleDivider;

    /**
     * Null until a subclass stores a view model through setViewModel.
     */
    protected StickerSearchViewModel mViewModel;

    /**
     * The views arrive in a fixed positional order that the subclass must match. The local field
     * count goes to ViewDataBinding as its number of observable slots.
     */
    public StickerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addToProfileButton, ImageView closeButton, ProgressBar progressBar, EditText searchBar, ImageView searchCancelIcon, TextView searchCancelText, ImageView searchIcon, ConstraintLayout searchLayout, TextView stickerSearchTitle, RecyclerView stickersRecyclerView, View titleDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToProfileButton = addToProfileButton;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.searchBar = searchBar;
        this.searchCancelIcon = searchCancelIcon;
        this.searchCancelText = searchCancelText;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.stickerSearchTitle = stickerSearchTitle;
        this.stickersRecyclerView = stickersRecyclerView;
        this.titleDivider = titleDivider;
    }

    /**
     * How the value is stored and applied is left to the concrete binding, so getViewModel
     * reflects only what that subclass assigns.
     */
    public abstract void setViewModel(StickerSearchViewModel ViewModel);

    public StickerSearchViewModel getViewModel() {
        return mViewModel;
    }

}
