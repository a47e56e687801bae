/*
 * Binds one connection row. It pushes an avatar view model and a blur flag into the included
 * avatar binding, puts a name into the name TextView, and sets a click listener on the root
 * FrameLayout. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits and clears them under the lock, then updates only the
 * views whose bits are set. Bit 0x80 comes from invalidateAll and is part of every mask, so a full
 * invalidation rebinds everything. Row clicks end in onClick, which forwards them to the
 * interactor current at that moment.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.R;

public class ConnectionItemBinding extends ConversationItemBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Puts the avatar_new layout inside slot 1, the conversation content container, and keeps
        // its binding at slot 3 of the seven-slot array.
        sIncludes.setIncludes(1, new String[]{"avatar_new"}, new int[]{3}, new int[]{R.layout.avatar_new});
        // These views have ids but no expressions; the map gives their slots, 4 to 6, so
        // mapBindings can fill them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.conversation_badges, 4);
        sViewsWithIds.put(R.id.tvAdContainer, 5);
        sViewsWithIds.put(R.id.no_response_container, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private final android.view.View.OnClickListener mCallback184;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ConnectionItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root and fills seven slots: 0 is the root, 1 the content
        // container, 2 the name view, 3 the included avatar, and 4 to 6 the id-only views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConnectionItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The count 2 gives the observed local field slots, which match localFieldId cases 0 and 1
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.elvodex.databinding.BoostAvatarBinding) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[2]
            );
        this.setContainedBinding(avatar);
        // Clearing the tags removes the layout's binding markers from the bound views.
        this.conversationContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback184 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Must come last so the first executeBindings pass sees 0x80, installs the click listener
        // and pushes all current values.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock keeps any bits that setters on other threads
        // add during this pass for the next pass, so they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final com.aa.swipe.connections.viewmodel.AvatarViewModel avatarViewModel = mAvatarViewModel;
        java.lang.String name = mName;
        java.lang.Boolean blur = mBlur;

        // Example: after only setName the flags are 0x8, so this 0x81 test fails and only the name
        // branch runs. After invalidateAll the flags are 0x80 and all four branches run.
        if ((dirtyFlags & 0x81L) != 0) {
            this.avatar.setAvatarViewModel(avatarViewModel);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.avatar.setBlur(blur);
        }
        // The listener is one fixed object, so it is installed only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(mCallback184);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, name);
        }
        // Runs on every pass so the included avatar binding applies its own pending changes,
        // including the values set just above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.avatar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment instead of OR, because 0x80 alone already selects every branch.
            mDirtyFlags = 0x80L;
        }
        // The avatar binding keeps its own flags, so it is invalidated separately.
        avatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or the included avatar binding still has dirty bits.
        if (avatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slot 0 is the only one registered
        // in the code here.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarViewModel(((com.aa.swipe.connections.viewmodel.AvatarViewModel) object), fieldId);
            case 1 :
                return onChangeUserModel(((com.elvodex.databinding.BoostAvatarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeAvatarViewModel(com.aa.swipe.connections.viewmodel.AvatarViewModel AvatarViewModel, int fieldId) {
        // fieldId 0 means the whole object changed; any other property id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserModel(com.elvodex.databinding.BoostAvatarBinding UserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAvatarViewModel(final com.aa.swipe.connections.viewmodel.AvatarViewModel AvatarViewModel) {
        // Registers the new model at slot 0 so its change notifications reach onFieldChange; this
        // replaces the previous model's registration.
        updateRegistration(0, AvatarViewModel);
        this.mAvatarViewModel = AvatarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBlur(final java.lang.Boolean Blur) {
        this.mBlur = Blur;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setGender(final com.aa.swipe.network.domains.profile.model.Gender Gender) {
        // Stores the value only; it sets no dirty bit and requests no rebind.
        this.mGender = Gender;
    }
    @Override
    public void setInteractor(final com.aa.swipe.connections.ConnectionsInteractor Interactor) {
        // onClick reads this field when a click happens, so a new interactor takes effect on the
        // next click even before any rebind.
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setName(final java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setThumbnail(final java.lang.String Thumbnail) {
        // Like setGender, this only stores the value.
        this.mThumbnail = Thumbnail;
    }

    @Override
    public final void onClick(final int callbackId, final android.view.View view) {
        // Copying to a local lets the null check and the call use the same reference. With no
        // interactor set, the click is ignored; callbackId and view are not read.
        final com.aa.swipe.connections.ConnectionsInteractor interactor = mInteractor;

        if (interactor != null) {
            interactor.onItemClick();
        }
    }
}
