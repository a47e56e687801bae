/*
 * Gives typed access to a search preferences layout and its bound variables, leaving the binding
 * logic to a concrete subclass. The constructor only stores the views it is given. inflate and
 * inflateWith inflate R.layout.view_search_preferences through ViewDataBinding and cast the result
 * to this type. The show-toggle and search-type setters are abstract, so the subclass decides how
 * those values are stored and which rebinds they trigger.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.xw.repo.BubbleSeekBar;

import io.apptik.widget.MultiSlider;
import search.SearchMode;

public abstract class SeekPreferencesBinding extends ViewDataBinding {

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final MultiSlider ageRangeSlider;

  @NonNull
  public final RadioButton both;

  @NonNull
  public final TextView desiredDistance;

  @NonNull
  public final TextView distanceBottomTxt;

  @NonNull
  public final LinearLayout distanceContainer;

  @NonNull
  public final BubbleSeekBar distanceSeekBar;

  @NonNull
  public final View dividerDistance;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final RadioGroup genderSeekRadioGroup;

  @NonNull
  public final ConstraintLayout genderSeekRoot;

  @NonNull
  public final TextView genderSeekTitle;

  @NonNull
  public final RadioButton men;

  @NonNull
  public final View oldSeekingHeader;

  @NonNull
  public final TextView oldSeekingTitle;

  @NonNull
  public final TextView rangeSelection;

  @NonNull
  public final TextView seekingDescription;

  @NonNull
  public final SwitchCompat seekingEnabledSwitch;

  @NonNull
  public final ImageView seekingIcon;

  @NonNull
  public final TextView seekingLabel;

  @NonNull
  public final ConstraintLayout seekingTitleRoot;

  @NonNull
  public final RadioButton women;

  /**
   * Variables held for the concrete subclass; each stays null until something assigns it.
   */
  protected Boolean mShowToggle;

  protected SearchMode mSearchType;

  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, where it sets how many observables can be
   * registered; each view is stored exactly as passed in.
   */
  public SeekPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageLabel, MultiSlider ageRangeSlider, RadioButton both, TextView desiredDistance,
      TextView distanceBottomTxt, LinearLayout distanceContainer, BubbleSeekBar distanceSeekBar,
      View dividerDistance, View dividerThree, View dividerTwo, RadioGroup genderSeekRadioGroup,
      ConstraintLayout genderSeekRoot, TextView genderSeekTitle, RadioButton men,
      View oldSeekingHeader, TextView oldSeekingTitle, TextView rangeSelection,
      TextView seekingDescription, SwitchCompat seekingEnabledSwitch, ImageView seekingIcon,
      TextView seekingLabel, ConstraintLayout seekingTitleRoot, RadioButton women) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLabel = ageLabel;
    this.ageRangeSlider = ageRangeSlider;
    this.both = both;
    this.desiredDistance = desiredDistance;
    this.distanceBottomTxt = distanceBottomTxt;
    this.distanceContainer = distanceContainer;
    this.distanceSeekBar = distanceSeekBar;
    this.dividerDistance = dividerDistance;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.genderSeekRadioGroup = genderSeekRadioGroup;
    this.genderSeekRoot = genderSeekRoot;
    this.genderSeekTitle = genderSeekTitle;
    this.men = men;
    this.oldSeekingHeader = oldSeekingHeader;
    this.oldSeekingTitle = oldSeekingTitle;
    this.rangeSelection = rangeSelection;
    this.seekingDescription = seekingDescription;
    this.seekingEnabledSwitch = seekingEnabledSwitch;
    this.seekingIcon = seekingIcon;
    this.seekingLabel = seekingLabel;
    this.seekingTitleRoot = seekingTitleRoot;
    this.women = women;
  }

  @Deprecated
  @NonNull
  public static SeekPreferencesBinding inflateWith(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast only holds if the binding generated for this layout is a subclass of this type;
    // attachToRoot controls whether the inflated view is added to root.
    return (SeekPreferencesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_search_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static SeekPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil currently holds, so inflate and
    // inflateWith give the same result when that component is passed explicitly.
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation is expected to store the value in mShowToggle and request a rebind.
   */
  public abstract void setShowToggle(Boolean showToggle);

  public Boolean getShowToggle() {
    // Returns the stored value as is, which can be null.
    return mShowToggle;
  }

  public SearchMode getSearchType() {
    // Returns mSearchType as stored, or null if it has not been set yet.
    return mSearchType;
  }

  /**
   * Abstract, so the concrete binding decides which views change when the search type changes.
   */
  public abstract void setSearchType(SearchMode searchType);
}
