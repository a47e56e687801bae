/*
 * Abstract binding carrying a single category name string: subclasses implement setCategoryName,
 * and getCategoryName returns whatever they store in the protected mCategoryName field.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class CategoryNameBinding extends androidx.databinding.ViewDataBinding {

    protected String mCategoryName;
    public CategoryNameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCategoryName(@Nullable String categoryName);

    public String getCategoryName() {
        return mCategoryName;
    }

}
