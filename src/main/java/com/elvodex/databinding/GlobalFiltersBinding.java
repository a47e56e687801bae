/*
 * Binds the global filters sheet to a SwlyFiltersViewModel. It shows the age range as text, hands
 * the model's slider and seek bar listeners to the widgets, and turns close, apply and clear taps
 * into view model actions. Setters and LiveData callbacks only set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views they cover: 0x1 is the age end, 0x2 the age start, 0x4 a new view model and 0x8 a
 * full invalidation.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swly.categories.model.SwlyFiltersAction;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.xw.repo.BubbleSeekBar;

import io.apptik.widget.MultiSlider;

public class GlobalFiltersBinding extends CategoryFilterBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding tag are mapped to indexes 7 to 10, so mapBindings fills
     * those slots of its 11-entry array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x8, so the
     * first pass refreshes every view, including the click listeners.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    static {
        sViewsWithIds.put(R.id.globalFiltersLocationsSelection, 7);
        sViewsWithIds.put(R.id.globalFiltersSeparator, 8);
        sViewsWithIds.put(R.id.globalFiltersApplyContainer, 9);
        sViewsWithIds.put(R.id.filterFooterShadow, 10);
    }

    public GlobalFiltersBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings (0xf, 0xc
                // and 0x8) includes bit 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is the age end and
        // 1 is the age start. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgeRangeEnd((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAgeRangeStart((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(SwlyFiltersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the age values and re-fetch both widget
            // listeners from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    public final boolean onChangeViewModelAgeRangeEnd(MutableLiveData<Integer> viewModelAgeRangeEnd, int fieldId) {
        // Only fieldId 0 marks the age end dirty and returns true, which makes ViewDataBinding
        // schedule a rebind. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelAgeRangeStart(MutableLiveData<Integer> viewModelAgeRangeStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    // 1: close, 2: apply, 3: clear
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read once, so a null view model (for example, before setViewModel runs) turns every tap
        // into a no-op. sourceId 1 comes from the close image, 2 from btnApply and 3 from the text
        // view at index 6.
        MviViewModel viewModel = mViewModel;
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.dispatch(SwlyFiltersAction.CloseGlobalFilters.INSTANCE);
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.dispatch(SwlyFiltersAction.ApplyGlobalFilter.INSTANCE);
            }
        } else if (sourceId == 3) {
            if (viewModel != null) {
                viewModel.dispatch(SwlyFiltersAction.ClearGlobalFilters.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving while the views are being
        // updated therefore sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SwlyFiltersViewModel viewModel = mViewModel;
        long ageFlags = dirtyFlags & 0xfL;
        MultiSlider.OnThumbValueChangeListener ageRangeListener = null;
        BubbleSeekBar.OnProgressChangedListener distanceListener = null;
        String ageText = null;

        if (ageFlags != 0) {
            // Listeners are fetched only when the model was replaced or everything was
            // invalidated. On a change to the LiveData alone they stay null and are not applied,
            // because the 0xc check below also fails.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                distanceListener = viewModel.getDistanceListener();
                ageRangeListener = viewModel.getAgeRangeListener();
            }
            LiveData<Integer> viewModelAgeRangeEnd = null;
            LiveData<Integer> viewModelAgeRangeStart = null;
            if (viewModel != null) {
                viewModelAgeRangeEnd = viewModel.getAgeRangeEnd();
                viewModelAgeRangeStart = viewModel.getAgeRangeStart();
            }
            // Registering on every pass keeps the observed LiveData in step with the current
            // model. A null argument empties the slot, and later value changes call onFieldChange
            // with slot 0 or 1.
            updateLiveDataRegistration(0, viewModelAgeRangeEnd);
            updateLiveDataRegistration(1, viewModelAgeRangeStart);

            Integer ageRangeEnd = viewModelAgeRangeEnd != null ? viewModelAgeRangeEnd.getValue() : null;
            Integer ageRangeStart = null;
            if (viewModelAgeRangeStart != null) {
                ageRangeStart = viewModelAgeRangeStart.getValue();
            }
            // For a start of 25 and an end of 40, the label reads "25 - 40".
            String ageTextStart = ageRangeStart + " - ";
            ageText = ageTextStart + ageRangeEnd;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtensionsKt.setThumbValueChangeListener(this.ageRangeSlider, ageRangeListener);
            ViewExtensionsKt.setProgressChangedListener(this.distanceSeekBar, distanceListener);
        }
        if (ageFlags != 0) {
            TextViewBindingAdapter.setText(this.ageValue, ageText);
        }
        // Click listeners are set only after invalidateAll, since the three final ClickCallback
        // objects never change and read mViewModel at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.btnApply, this.mCallback4);
            ViewExtensionsKt.setDebouncedClickListener(this.close, this.mCallback3);
            ViewExtensionsKt.setDebouncedClickListener(this.mboundView6, this.mCallback5);
        }
    }

    private GlobalFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots. The casts pull each view from its mapped
        // index, for example the MultiSlider at 4 and the BubbleSeekBar at 2.
        super(bindingComponent, root, 2
            , (MultiSlider) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (BubbleSeekBar) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (View) bindings[10]
            );
        this.ageRangeSlider.setTag(null);
        this.ageValue.setTag(null);
        this.btnApply.setTag(null);
        this.close.setTag(null);
        this.distanceSeekBar.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 3);
        mCallback3 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 2);
        invalidateAll();
    }
}
