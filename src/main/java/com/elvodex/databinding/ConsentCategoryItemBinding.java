/*
 * Binds one consent category row, made of a title, a switch, a list-indices text and an inline
 * text. Its inputs are a category, the main consent view model, a context, the full category list
 * and a settings view model. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits, recomputes only the values whose
 * inputs changed, and writes them to the views. A tap on the switch goes through a ClickCallback
 * to onClick, which dispatches a toggle action to the settings view model.
 */
package com.elvodex.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel;
import com.aa.swipe.consent.settings.model.ConsentSettingsAction;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import java.util.List;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import consentcategory.ConsentCategory;

/**
 * The variable fields these setters write, and the allowCategory and consentCategoryToggle views,
 * are not declared here, so they come from the superclass.
 */
public class ConsentCategoryItemBinding extends ViewDoNotSellConsentBinding  implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    /**
     * With no included layouts and no id-only views, all five bound views (indices 0 to 4) are
     * found through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Click listener for the switch; it calls back into onClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback243;
    /**
     * Dirty bits: 0x1 category, 0x2 consent view model, 0x4 context, 0x8 category list, 0x10
     * settings view model and 0x20 everything. Bits from 0x40 up are only ever set in
     * executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public ConsentCategoryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConsentCategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the title and index 3 the switch, both handed to the superclass; indices 0, 2
        // and 4 are the root, the indices text and the inline text kept here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        // Once the views are mapped, their binding tags are cleared.
        this.allowCategory.setTag(null);
        this.consentCategoryToggle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback243 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Sets the 0x20 bit so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one that setters and executeBindings use to change the flags.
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
                // Every mask tested in executeBindings includes 0x20, so this one bit refreshes
                // all views.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the superclass is 0, so no observable field is tracked here.
        return false;
    }

    @Override
    public void setCategory(@Nullable ConsentCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setCategoryList(@Nullable java.util.List<ConsentCategory> CategoryList) {
        this.mCategoryList = CategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setConsentViewModel(@Nullable ConsentMainViewModel ConsentViewModel) {
        this.mConsentViewModel = ConsentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ConsentSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    /**
     * mViewModel is read once into a local. If it is null the tap is ignored; otherwise a toggle
     * action carrying the switch view is dispatched.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        MviViewModel viewModel = mViewModel;
        if (viewModel != null) {
            new ConsentSettingsAction.ToggleDoNotSellCategory(this.consentCategoryToggle);
            viewModel.dispatch(new ConsentSettingsAction.ToggleDoNotSellCategory(this.consentCategoryToggle));
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during the pass
        // sets fresh bits and schedules another pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ConsentCategory category = mCategory;
        ConsentMainViewModel consentViewModel = mConsentViewModel;
        Context context = mContext;
        List<ConsentCategory> categoryList = mCategoryList;
        boolean categoryEnableForUser;
        CharSequence categoryInlineText;
        String categoryTitle;
        boolean categoryShowOnSettings;

        // enableForUser is read when the category, the consent view model or everything is dirty.
        // The title, inline text and showOnSettings are read only when the category or everything
        // is dirty. A null category gives false or null.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (category != null) {
                    categoryEnableForUser = category.getEnableForUser();
                } else {
                    categoryEnableForUser = false;
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    // These high bits record which branch was taken and exist only in the local
                    // copy.
                    dirtyFlags |= categoryEnableForUser ? 0x2000L : 0x1000L;
                }
            } else {
                categoryEnableForUser = false;
            }
            if ((dirtyFlags & 0x21L) != 0 && category != null) {
                categoryInlineText = category.getInlineText();
                categoryTitle = category.getTitle();
                categoryShowOnSettings = category.getShowOnSettings();
            } else {
                categoryInlineText = null;
                categoryTitle = null;
                categoryShowOnSettings = false;
            }
        } else {
            categoryInlineText = null;
            categoryTitle = null;
            categoryShowOnSettings = false;
            categoryEnableForUser = false;
        }

        boolean consentViewModelFreeUser;
        // freeUser is false when the consent view model is null; 0x800 marks a free user and 0x400
        // a non-free one.
        if ((dirtyFlags & 0x23L) != 0) {
            if (consentViewModel != null) {
                consentViewModelFreeUser = consentViewModel.getFreeUser();
            } else {
                consentViewModelFreeUser = false;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (consentViewModelFreeUser) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            consentViewModelFreeUser = false;
        }

        String categoryListIndicesEnableCategory;
        int categoryConsentIconColorResource;
        // The colour and the indices text also depend on the context and the list. The indices
        // text is computed whenever the category is non-null, and a null context or list is passed
        // through unchanged.
        if ((dirtyFlags & 0x2dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0 && category != null) {
                categoryConsentIconColorResource = category.getConsentIconColorResource(context);
            } else {
                categoryConsentIconColorResource = 0;
            }
            if (category != null) {
                categoryListIndicesEnableCategory = category.getListIndicesEnableCategory(context, categoryList);
            } else {
                categoryListIndicesEnableCategory = null;
            }
        } else {
            categoryListIndicesEnableCategory = null;
            categoryConsentIconColorResource = 0;
        }

        boolean categoryEnableForFreeUser;
        // True only when the category is enabled for the user and the user is free; 0x80 marks
        // that case.
        if ((dirtyFlags & 0x23L) != 0) {
            if (categoryEnableForUser) {
                categoryEnableForFreeUser = consentViewModelFreeUser;
            } else {
                categoryEnableForFreeUser = false;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (categoryEnableForFreeUser) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            categoryEnableForFreeUser = false;
        }

        // 0x800 is only set for a free user, 0x80 only when the category is also enabled for the user
        boolean categoryAlreadyConsented;
        if ((dirtyFlags & 0x800L) != 0 && category != null) {
            categoryAlreadyConsented = category.getAlreadyConsented();
        } else {
            categoryAlreadyConsented = false;
        }
        // The switch is clickable only for a free user who has already consented. For example,
        // freeUser true with consented true gives true, while freeUser false gives false whatever
        // the category holds.
        boolean toggleClickable = (dirtyFlags & 0x23L) != 0 && consentViewModelFreeUser ? categoryAlreadyConsented : false;
        if ((dirtyFlags & 0x80L) != 0 && category != null) {
            categoryAlreadyConsented = category.getAlreadyConsented();
        }
        int listIndicesVisibility;
        // The indices text is visible only when the category is enabled for the user, the user is
        // free and consent is already given. For example, enabled and free but not consented gives
        // GONE.
        if ((dirtyFlags & 0x23L) != 0) {
            if (!categoryEnableForFreeUser) {
                categoryAlreadyConsented = false;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                dirtyFlags |= categoryAlreadyConsented ? 0x200L : 0x100L;
            }
            if (!categoryAlreadyConsented) {
                listIndicesVisibility = android.view.View.GONE;
            } else {
                listIndicesVisibility = android.view.View.VISIBLE;
            }
        } else {
            // This value is never applied, because the visibility update below has the same 0x23
            // guard.
            listIndicesVisibility = 0;
        }

        // The title, the checked state taken from showOnSettings, and the inline spannable text
        // all follow only the category.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.allowCategory, categoryTitle);
            CompoundButtonBindingAdapter.setChecked(this.consentCategoryToggle, categoryShowOnSettings);
            ViewExtensionsKt.setSpannableText(this.mboundView4, categoryInlineText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Attaches the click callback and sets the switch clickable according to
            // toggleClickable.
            ViewBindingAdapter.setOnClick(this.consentCategoryToggle, mCallback243, toggleClickable);
            this.mboundView2.setVisibility(listIndicesVisibility);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, categoryListIndicesEnableCategory);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The value from getConsentIconColorResource is passed directly to setTextColor.
            this.mboundView2.setTextColor(categoryConsentIconColorResource);
        }
    }
}
