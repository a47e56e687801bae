/*
 * Ties one layout's button, divider and two text views to an Integer file size in megabytes. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding and
 * keeps each view in a final field. Subclasses implement setFileSizeMB, and getFileSizeMB reads
 * back the protected field they fill.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FileSizeBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton ctaBtn;
    @NonNull
    public final android.view.View divider4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView21;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView22;
    // variables
    protected java.lang.Integer mFileSizeMB;

    public FileSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton ctaBtn
        , android.view.View divider4
        , androidx.appcompat.widget.AppCompatTextView textView21
        , androidx.appcompat.widget.AppCompatTextView textView22
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaBtn = ctaBtn;
        this.divider4 = divider4;
        this.textView21 = textView21;
        this.textView22 = textView22;
    }
    // abstract setters
    public abstract void setFileSizeMB(java.lang.Integer FileSizeMB);

    /**
     * Gives back only what a subclass last stored in mFileSizeMB, so it is null until that
     * happens; it does not read the views.
     */
    public java.lang.Integer getFileSizeMB() {
        return mFileSizeMB;
    }
}
