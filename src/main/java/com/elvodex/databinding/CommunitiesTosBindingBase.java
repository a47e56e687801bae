/*
 * Abstract binding base for the communities_tos_binding layout. The three rule text views are
 * passed in by a subclass constructor and fixed as final fields. Each static inflate overload
 * reaches the four-argument one, which inflates the layout through ViewDataBinding.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import com.aa.swipe.R;

/**
 * Base of the bindings of communities_tos_binding (CommunitiesTosRuleLayoutBindingImpl): the views it finds and the variables it binds.
 */
public abstract class CommunitiesTosBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView communitiesTosRule;

    @NonNull
    public final AppCompatTextView communitiesTosRuleSummary;

    @NonNull
    public final AppCompatTextView communitiesTosRuleSummaryCenter;

    /**
     * Protected, so only subclasses build it; _localFieldCount tells ViewDataBinding how many
     * observed fields the subclass tracks.
     */
    protected CommunitiesTosBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView communitiesTosRule
            , AppCompatTextView communitiesTosRuleSummary
            , AppCompatTextView communitiesTosRuleSummaryCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communitiesTosRule = communitiesTosRule;
        this.communitiesTosRuleSummary = communitiesTosRuleSummary;
        this.communitiesTosRuleSummaryCenter = communitiesTosRuleSummaryCenter;
    }

    @NonNull
    public static CommunitiesTosBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunitiesTosBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding created for it, typed as
        // this base class.
        return ViewDataBinding.<CommunitiesTosBindingBase>inflateInternal(inflater, R.layout.communities_tos_binding, root, attachToRoot, component);
    }

    @NonNull
    public static CommunitiesTosBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the inflated view stays detached until the caller
        // adds it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
