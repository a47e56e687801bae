// Stand-in for androidx.databinding:databinding-runtime (not served): base class of the generated
// bindings. Finds the bound views of an inflated layout (tags, ids, includes), runs executeBindings
// on the main looper after requestRebind, and requests a rebind when an observed Observable,
// LiveData or (through ViewDataBindingKtx) Flow changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings: it maps an inflated layout's views into slots, keeps one
 * listener per observed local field, and runs executeBindings on the main looper after
 * requestRebind.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final WeakHashMap<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();
    private static Handler sMainHandler;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    // Set while a field is being registered: a value delivered at once on registration is the one
    // executeBindings reads right after, so it does not count as a change.
    private boolean mInRegistration;
    /**
     * Unlike the library, which on API 19 and up waits until the root view is attached to a window
     * before binding, this runnable executes the pending bindings at once, even for a detached
     * root.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    /**
     * The library throws IllegalStateException when the constructing thread has no Looper and adds
     * an attach-state listener to the root; this stub does neither and accepts any thread.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mLocalFieldObservers = new FieldListener[localFieldCount];
        mRoot = root;
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    public View getRoot() {
        return mRoot;
    }

    protected static int getBuildSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Layouts without variables set by id answer false: the variable is not used here. */
    public boolean setVariable(int variableId, Object value) {
        // Here a default that answers false; in the library setVariable is abstract, and each
        // generated binding implements it.
        return false;
    }

    /**
     * This stub records the root in a static weak map, while the library stores the binding as a
     * tag on the view itself, under R.id.dataBinding.
     */
    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, this);
        }
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void ensureBindingComponentIsNotNull(Class<?> oneExample) {
        if (mBindingComponent == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " was created without a "
                    + "DataBindingComponent, but its layout uses the instance binding adapters of "
                    + oneExample.getName() + ". Pass a component when inflating or binding, or set "
                    + "DataBindingUtil.setDefaultComponent.");
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                // Rebinds held back while the owner was below STARTED run when it starts.
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        synchronized (ViewDataBinding.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        // The library posts the rebind as a Choreographer frame callback on API 16 and up; this
        // stub always posts a Handler message to the main looper instead.
        sMainHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /**
     * The library also runs the registered OnRebindCallback hooks here and can cancel or halt a
     * rebind; this stub only guards against re-entry and checks hasPendingBindings.
     */
    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, ObservableListener::new);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, LiveDataListener::new);
    }

    /** Points local field localFieldId at observable; true when the observed object changed. */
    boolean updateRegistration(int localFieldId, Object observable, ListenerFactory factory) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null ? observable == null : listener.target == observable) {
            return false;
        }
        if (listener == null) {
            listener = factory.create(this, localFieldId);
            mLocalFieldObservers[localFieldId] = listener;
        }
        mInRegistration = true;
        try {
            listener.setTarget(observable);
        } finally {
            mInRegistration = false;
        }
        return true;
    }

    void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInRegistration) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static <T> T getFromList(java.util.List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    /**
     * A root tagged "layout[-qualifier]/name_n" fills slot n, a view tagged "binding_n" slot n, a view
     * whose id is a key of viewsWithIds the slot stored there. Children of a slot that has includes
     * and whose tag names one of them are the roots of an included layout: their binding is made by
     * the mapper and stored in the include's slot.
     */
    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includeNames = includes != null && index >= 0 ? includes.layouts[index] : null;
        int count = group.getChildCount();
        // Includes are matched in order, so two includes of one layout fill their own slots.
        int firstUnused = 0;
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            int include = -1;
            if (includeNames != null) {
                for (int j = firstUnused; j < includeNames.length && include < 0; j++) {
                    if (isIncludeRoot(child, includeNames[j], 0)) {
                        include = j;
                    }
                }
            }
            if (include < 0) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                continue;
            }
            // A <merge> layout leaves several roots, tagged name_0, name_1, ... in a row.
            int last = i;
            while (last + 1 < count && isIncludeRoot(group.getChildAt(last + 1), includeNames[include], last + 1 - i)) {
                last++;
            }
            firstUnused = include + 1;
            int slot = includes.indexes[index][include];
            int layoutId = includes.layoutIds[index][include];
            if (bindings[slot] == null) {
                ViewDataBinding existing;
                synchronized (sRootBindings) {
                    existing = sRootBindings.get(child);
                }
                if (existing != null) {
                    bindings[slot] = existing;
                } else if (last == i) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                } else {
                    View[] roots = new View[last - i + 1];
                    for (int k = 0; k < roots.length; k++) {
                        roots[k] = group.getChildAt(i + k);
                    }
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, roots, layoutId);
                }
            }
            i = last;
        }
    }

    private static boolean isIncludeRoot(View view, String layoutName, int rootIndex) {
        Object tag = view.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout")) {
            return false;
        }
        String tagString = (String) tag;
        int slash = tagString.indexOf('/');
        int underscore = tagString.lastIndexOf('_');
        return slash >= 0 && underscore > slash
                && tagString.substring(slash + 1, underscore).equals(layoutName)
                && tagString.substring(underscore + 1).equals(String.valueOf(rootIndex));
    }

    /** Which layouts are included under which slot: names, the slots of their bindings, their ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    interface ListenerFactory {
        FieldListener create(ViewDataBinding binding, int localFieldId);
    }

    /** Watches the object in one local field and reports its changes to the binding. */
    abstract static class FieldListener {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        Object target;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        abstract void addListener(Object target);

        abstract void removeListener(Object target);

        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        }

        final LifecycleOwner lifecycleOwner() {
            ViewDataBinding binding = mBinding.get();
            return binding == null ? null : binding.mLifecycleOwner;
        }

        final void setTarget(Object newTarget) {
            if (target != null) {
                removeListener(target);
            }
            target = newTarget;
            if (newTarget != null) {
                addListener(newTarget);
            }
        }

        final void notifyChanged(int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                setTarget(null);
            } else if (target != null) {
                binding.handleFieldChange(mLocalFieldId, target, fieldId);
            }
        }
    }

    private static final class ObservableListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyChanged(propertyId);
            }
        };

        ObservableListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addListener(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void removeListener(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    /** LiveData is observed only with a lifecycle owner, as long as the owner lives. */
    private static final class LiveDataListener extends FieldListener implements Observer<Object> {
        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        public void onChanged(Object value) {
            notifyChanged(0);
        }

        @Override
        @SuppressWarnings("unchecked")
        void addListener(Object target) {
            LifecycleOwner owner = lifecycleOwner();
            if (owner != null) {
                ((LiveData<Object>) target).observe(owner, this);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        void removeListener(Object target) {
            ((LiveData<Object>) target).removeObserver(this);
        }

        @Override
        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (target != null) {
                ((LiveData<Object>) target).removeObserver(this);
                if (lifecycleOwner != null) {
                    ((LiveData<Object>) target).observe(lifecycleOwner, this);
                }
            }
        }
    }
}
