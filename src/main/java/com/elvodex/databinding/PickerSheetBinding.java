/*
 * Holds the twelve views of a picker sheet layout as public final fields: back and done toolbar
 * sections with their headers, a subheader, a RecyclerView and a footer. The constructor passes
 * the root and the local field count to ViewDataBinding and then stores each view. No variables or
 * inflate helpers are declared.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PickerSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final RecyclerView pickerRecyclerView;

  @NonNull
  public final TextView subheader;

  /**
   * A plain LinearLayout, separate from the appcompat Toolbar held in toolbarTop.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout toolbarBack;

  @NonNull
  public final TextView toolbarBackHeader;

  @NonNull
  public final LinearLayout toolbarDone;

  @NonNull
  public final TextView toolbarDoneHeader;

  /**
   * The appcompat Toolbar widget, not the LinearLayout stored in the toolbar field.
   */
  @NonNull
  public final Toolbar toolbarTop;

  public PickerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backText, TextView doneText, FrameLayout footer, LinearLayout headerBack,
      RecyclerView pickerRecyclerView, TextView subheader, LinearLayout toolbar,
      LinearLayout toolbarBack, TextView toolbarBackHeader, LinearLayout toolbarDone,
      TextView toolbarDoneHeader, Toolbar toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.doneText = doneText;
    this.footer = footer;
    this.headerBack = headerBack;
    this.pickerRecyclerView = pickerRecyclerView;
    this.subheader = subheader;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarBackHeader = toolbarBackHeader;
    this.toolbarDone = toolbarDone;
    this.toolbarDoneHeader = toolbarDoneHeader;
    this.toolbarTop = toolbarTop;
  }
}
