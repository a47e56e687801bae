/*
 * Keeps final references to the four views of a report intro screen: an image, a call-to-action
 * button and two text views, all fixed by the constructor. It declares no binding variables, so
 * nothing in this class changes these views after construction, and callers work on the fields
 * directly.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ReportIntroBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView4;

    @NonNull
    public final AppCompatButton messageReportIntroCtaBtn;

    @NonNull
    public final AppCompatTextView textView26;

    @NonNull
    public final AppCompatTextView textView27;

  public ReportIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView4, AppCompatButton messageReportIntroCtaBtn,
      AppCompatTextView textView26, AppCompatTextView textView27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.messageReportIntroCtaBtn = messageReportIntroCtaBtn;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }

}
