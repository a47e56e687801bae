/*
 * Gives typed access to a layout holding a RecyclerView inside a ConstraintLayout, and offers
 * static factories that inflate that layout and return its binding.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.aa.swipe.R;

public abstract class CountryCodeListBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView countryCodeList;
  @NonNull
  public final ConstraintLayout root;
  
  public CountryCodeListBinding(Object bindingComponent, View rootView, int localFieldCount, RecyclerView countryCodeList, ConstraintLayout root)
  {
    super(bindingComponent, rootView, localFieldCount);
    this.countryCodeList = countryCodeList;
    this.root = root;
  }
  
  /**
   * Takes the process-wide default component from DataBindingUtil, which is null unless one has
   * been set, and forwards to the four-argument overload.
   */
  @NonNull
  public static CountryCodeListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static CountryCodeListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component)
  {
    // inflateInternal inflates this fixed layout resource and builds its binding. The cast holds
    // only if that layout's generated binding extends this class.
    return (CountryCodeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country_code, parent, attachToParent, component);
  }
}
