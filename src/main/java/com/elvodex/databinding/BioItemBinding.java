/*
 * Holds the icon views and the gender identity label container of a profile bio layout, together
 * with the BioItem they show, as an abstract ViewDataBinding. The constructor passes the root and
 * local field count to ViewDataBinding and keeps each view in a final field. setBioItem is left to
 * a subclass, and getBioItem returns mBioItem as that setter left it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.feed.items.BioItem;

import com.aa.swipe.user.view.LabelFrameLayout;

public abstract class BioItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView aboutMeIcon;
    @NonNull
    public final ImageView educationIcon;
    @NonNull
    public final ImageView faithStatementIcon;
    @NonNull
    public final ImageView genderIdentityIcon;
    @NonNull
    public final LabelFrameLayout genderIdentityLayout;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final ImageView occupationIcon;

    /**
     * Null until a subclass's setBioItem stores an item; this class only reads it in getBioItem.
     */
    protected BioItem mBioItem;

    public BioItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView aboutMeIcon,
                          final ImageView educationIcon, final ImageView faithStatementIcon, final ImageView genderIdentityIcon, final LabelFrameLayout genderIdentityLayout,
                          final ImageView locationIcon, final ImageView occupationIcon) {
        // The views are assigned once here and cannot be replaced later, because the fields are
        // final.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutMeIcon = aboutMeIcon;
        this.educationIcon = educationIcon;
        this.faithStatementIcon = faithStatementIcon;
        this.genderIdentityIcon = genderIdentityIcon;
        this.genderIdentityLayout = genderIdentityLayout;
        this.locationIcon = locationIcon;
        this.occupationIcon = occupationIcon;
    }

    public abstract void setBioItem(final BioItem bioItem);

    public BioItem getBioItem() {
        return mBioItem;
    }

}
