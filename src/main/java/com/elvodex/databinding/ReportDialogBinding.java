/*
 * Binds the report dialog: loading state toggles between a progress indicator and the reasons
 * list, the view model supplies the title and free-response text, and three buttons call an
 * interactor. Setters record the value, mark a dirty bit and request a rebind; executeBindings
 * then takes and clears the bits and updates only the views those bits affect. Typed text flows
 * back into the view model through an inverse binding listener. Clicks go to a single onClick that
 * dispatches on the callback id.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.user.injection.Releasable;
import com.aa.swipe.user.injection.ReportButtonView;
import com.aa.swipe.user.injection.ReportUserViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;

public class ReportDialogBinding extends FragmentReportDialogBinding implements ClickCallback.ClickListener {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 8 to 17 hold views looked up by id; slots 1 to 7 are filled through their layout tags.
    sViewsWithIds.put(R.id.report_dialog_tooksafety, 8);
    sViewsWithIds.put(R.id.report_dialog_safety_group, 9);
    sViewsWithIds.put(R.id.report_dialog_safety_guideline, 10);
    sViewsWithIds.put(R.id.report_dialog_safety_right_guideline, 11);
    sViewsWithIds.put(R.id.report_dialog_safety_protection, 12);
    sViewsWithIds.put(R.id.report_dialog_safety_icon, 13);
    sViewsWithIds.put(R.id.report_dialog_safety_profile, 14);
    sViewsWithIds.put(R.id.report_dialog_safety_support, 15);
    sViewsWithIds.put(R.id.report_dialog_free_response_input_layout, 16);
    sViewsWithIds.put(R.id.report_dialog_free_response_input, 17);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Bit use: 0x1 loading, 0x2 viewModel, 0x4 interactor, 0x8 full refresh, plus 0x10 and 0x20 set
   * during binding for a non-null or null loading value.
   */
  private long mDirtyFlags = -1;

  @SuppressWarnings("UnusedDeclaration")
  public ReportDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen slots: the root plus seventeen child views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ReportDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[2], (TextView) bindings[13], (View) bindings[14], (ConstraintLayout) bindings[9], (TextView) bindings[6], (EditText) bindings[5], (ReportButtonView) bindings[15], (View) bindings[17], (TextInputLayout) bindings[16], (TextView) bindings[7], (Guideline) bindings[11], (Guideline) bindings[10], (LinearLayout) bindings[8], (TextView) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[12], (TextView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Tags are cleared once views are captured so they are not reprocessed.
    this.mboundView0.setTag(null);
    this.progressIndicator.setTag(null);
    this.reportDialogFreeResponseCancel.setTag(null);
    this.reportDialogFreeResponseDetails.setTag(null);
    this.reportDialogFreeResponseSubmit.setTag(null);
    this.reportDialogReasonsCancel.setTag(null);
    this.reportDialogReasonsRecycler.setTag(null);
    this.reportDialogTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback47 = new ClickCallback(this, 3);
    // Ids 1, 2 and 3 select the case in onClick: 1 for reasons cancel, 2 for free-response cancel,
    // 3 for free-response submit.
    mCallback45 = new ClickCallback(this, 1);
    mCallback46 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only the full-refresh bit still covers loading and view model, because their
        // masks 0x9 and 0xa both include 0x8.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setInteractor(@Nullable Releasable Interactor) {
    // The interactor drives no view directly; clicks read mInteractor when they happen, so setting
    // it only marks its bit.
    this.mInteractor = Interactor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies observers of this property before scheduling the rebind.
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public void setLoading(@Nullable Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ReportUserViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the flags and clearing them under the lock means a setter called during binding
      // marks fresh bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean loading = mLoading;
    boolean loadingReasonsSpike = false;
    ReportUserViewModel viewModel = mViewModel;
    boolean loadingProgressSpike = false;
    String viewModelDetails = null;
    int viewModelReportTitleRes = 0;
    boolean loadingUnboxed = false;
    boolean loadingNull = false;

    if ((dirtyFlags & 0x9L) != 0) {
        // A null loading unboxes to false.
        loadingUnboxed = ViewDataBinding.safeUnbox(loading);
        loadingNull = (loading) == (null);
        if (loadingNull) {
            dirtyFlags |= 0x20L;
        } else {
            dirtyFlags |= 0x10L;
        }
        // The reasons list shows whenever loading is not true; for example, true hides the list
        // and shows the progress indicator, while false or null shows the list and hides the
        // indicator.
        loadingReasonsSpike = !loadingUnboxed;
    }
    // With a null view model the details stay null and the title resource stays 0.
    if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
        viewModelDetails = viewModel.getDetails();
        viewModelReportTitleRes = viewModel.getReportTitleRes();
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // an unset loading flag hides the progress indicator
        loadingProgressSpike = loadingNull ? false : ((dirtyFlags & 0x10L) != 0 && loadingUnboxed);
        ViewExtensionsKt.setVisibleOrGone(this.progressIndicator, loadingProgressSpike);
        ViewExtensionsKt.setVisibleOrGone(this.reportDialogReasonsRecycler, loadingReasonsSpike);
    }
    // Listeners and the text watcher are attached only on a full refresh, not on each variable
    // change.
    if ((dirtyFlags & 0x8L) != 0) {
        this.reportDialogFreeResponseCancel.setOnClickListener(mCallback46);
        // Only the after-change hook is given, so each edit runs the inverse listener below.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportDialogFreeResponseDetails, null, null, null, reportDialogFreeResponseDetailsandroidTextAttrChanged);
        this.reportDialogFreeResponseSubmit.setOnClickListener(mCallback47);
        this.reportDialogReasonsCancel.setOnClickListener(mCallback45);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportDialogFreeResponseDetails, viewModelDetails);
        com.aa.swipe.analytics.util.ViewExtensionsKt.setTextRes(this.reportDialogTitle, viewModelReportTitleRes);
    }
  }
  // Listener Stub Implementations
  private InverseBindingListener reportDialogFreeResponseDetailsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.details
            //         is viewModel.setDetails((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reportDialogFreeResponseDetails);
            // localize variables for thread safety
            ReportUserViewModel viewModel = mViewModel;
            // With no view model, the typed text is not stored anywhere.
            if (viewModel != null) {
                viewModel.setDetails(callbackArg_0);
            }
        }
    };
  // callback impls
  private final View.OnClickListener mCallback45;
  /**
   * Assigned once in the constructor and reused on each full refresh.
   */
  private final View.OnClickListener mCallback47;
  private final View.OnClickListener mCallback46;

  @Override
  public final void onClick(int position, View view) {
      // Both cancel buttons call cancel while submit calls release; a null interactor makes the
      // click do nothing.
      switch(position) {
          case 1: {
              Releasable interactor = this.mInteractor;
              if (interactor != null) {
                  interactor.cancel();
              }
              break;
          }
          case 2: {
              Releasable interactor = this.mInteractor;
              if (interactor != null) {
                  interactor.cancel();
              }
              break;
          }
          case 3: {
              Releasable interactor = this.mInteractor;
              if (interactor != null) {
                  interactor.release();
              }
              break;
          }
      }
  }
}
