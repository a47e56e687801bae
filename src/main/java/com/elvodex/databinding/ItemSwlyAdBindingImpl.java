/*
 * Implements the ad card binding. It resolves eight views from the inflated layout, loads the
 * thumbnail through an adapter taken from the binding component, writes the name into userName and
 * sends root clicks to the interactor. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the lock and requests a rebind; executeBindings then consumes the bits and
 * touches only the views they affect. The bits are 0x1 gender, 0x2 name, 0x4 blur, 0x8 interactor,
 * 0x10 thumbnail and 0x20 full refresh.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemSwlyAdBindingImpl extends ItemSwlyAdBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Built once in the constructor and attached on a full refresh; it forwards to onClick here
     * with source id 1.
     */
    private final android.view.View.OnClickListener mCallback208;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are views found by id instead of by binding tags; together with slots 0 to
        // 2 they make the 8 slots requested from mapBindings.
        sViewsWithIds.put(2131362226, 3);
        sViewsWithIds.put(2131362148, 4);
        sViewsWithIds.put(2131362859, 5);
        sViewsWithIds.put(2131362773, 6);
        sViewsWithIds.put(2131362851, 7);
    }

    private long mDirtyFlags = -1L;

    public ItemSwlyAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSwlyAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Checks that a binding component was supplied, because executeBindings calls its
        // thumbnail adapter whenever the thumbnail inputs change.
        ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumb.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        mCallback208 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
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
            // Only the full-refresh bit is needed, because every mask in executeBindings includes
            // 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // update sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.network.domains.profile.model.Gender gender = mGender;
        java.lang.String name = mName;
        java.lang.Boolean blur = mBlur;
        java.lang.String thumbnail = mThumbnail;

        // The listener object never changes, so it is attached only on a full refresh; changing
        // the interactor needs no rebind because onClick reads mInteractor at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback208);
        }
        // 0x35 covers gender, blur, thumbnail and full refresh, the three inputs of loadThumbnail.
        // Example: setBlur(true) sets 0x4; 0x4 & 0x35 is nonzero, so the thumbnail reloads, while
        // 0x4 & 0x22 is zero, so userName is left alone.
        if ((dirtyFlags & 0x35L) != 0) {
            mBindingComponent.getUserThumbnailBindingAdapter().loadThumbnail(this.thumb, thumbnail, gender, blur, 0);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, name);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean interactorJavaLangObjectNull = false;
        com.aa.swipe.connections.ConnectionsInteractor interactor = mInteractor;

        interactorJavaLangObjectNull = (interactor) != (null);
        if (interactorJavaLangObjectNull) {
            interactor.onCardClicked();
        }
    }
    @Override
    public void setBlur(java.lang.Boolean Blur) {
        this.mBlur = Blur;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setGender(com.aa.swipe.network.domains.profile.model.Gender Gender) {
        this.mGender = Gender;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setInteractor(com.aa.swipe.connections.ConnectionsInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            // Bit 0x8 falls in no mask of executeBindings, so this rebind changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setThumbnail(java.lang.String Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
}
