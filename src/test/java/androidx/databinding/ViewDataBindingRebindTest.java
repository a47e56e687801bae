/*
 * Checks the data binding runtime through a hand-written binding. mapBindings finds one view by
 * its binding tag and another by its id, even inside a nested layout. The binding runs
 * executeBindings again when an observed LiveData, StateFlow or BaseObservable changes, but only
 * while its lifecycle owner is at least STARTED. Each step idles the main looper, because
 * requested rebinds are posted rather than run at once.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The runtime stand-in maps tags and ids, and rebinds when an observed LiveData, StateFlow or Observable changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewDataBindingRebindTest {

    /** A binding in the generated shape: slot 1 by tag, slot 2 by id, three observed local fields. */
    static final class ObservedBinding extends ViewDataBinding {
        /**
         * Maps view id 42 to slot 2, so mapBindings stores the view with that id in bindings[2].
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(42, 2);
        }
        final TextView tagged;
        final TextView byId;
        LiveData<String> liveData;
        StateFlow<String> flow;
        BaseObservable observable;
        int executions;
        /**
         * Dirty bits: invalidateAll sets 1 and a field change ORs in 2; zero means no rebind is
         * pending.
         */
        private long dirty = -1;

        ObservedBinding(View root) {
            // Three slots: slot 0 is the root, found by its layout tag ending in _0; slot 1 is the
            // view tagged binding_1; slot 2 is the view with id 42.
            this(root, mapBindings(null, root, 3, null, sViewsWithIds));
        }

        private ObservedBinding(View root, Object[] bindings) {
            // Three local field ids, one for each of the registration ids 0 to 2 used in
            // executeBindings.
            super((DataBindingComponent) null, root, 3);
            tagged = (TextView) bindings[1];
            byId = (TextView) bindings[2];
            setRootTag(root);
            // Requests the first rebind, which the test counts as executions equal to 1 after
            // idling.
            invalidateAll();
        }

        @Override public void invalidateAll() { synchronized (this) { dirty = 1; } requestRebind(); }
        @Override public boolean hasPendingBindings() { synchronized (this) { return dirty != 0; } }
        /**
         * Returning true tells the runtime the change matters, so it requests a rebind.
         */
        @Override protected boolean onFieldChange(int id, Object o, int fieldId) { synchronized (this) { dirty |= 2; } return true; }

        @Override protected void executeBindings() {
            // Cleared before the work, so a change that arrives during binding marks it dirty
            // again.
            synchronized (this) { dirty = 0; }
            executions++;
            // Each call swaps the listener when the observed object differs from the one
            // registered last time, so a newly set field is watched from this rebind on.
            updateLiveDataRegistration(0, liveData);
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow);
            updateRegistration(2, observable);
            TextViewBindingAdapter.setText(tagged, liveData == null ? null : liveData.getValue());
            TextViewBindingAdapter.setText(byId, flow == null ? null : flow.getValue());
        }
    }

    static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        @Override public Lifecycle getLifecycle() { return registry; }
    }

    /**
     * Runs the tasks queued on the main looper, where posted rebinds and observer callbacks wait.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rebindsWhenObservedValuesChangeWhileStarted() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        root.setTag("layout/observed_0");
        TextView tagged = new TextView(context);
        tagged.setTag("binding_1");
        TextView byId = new TextView(context);
        byId.setId(42);
        LinearLayout nested = new LinearLayout(context);
        nested.addView(byId);
        root.addView(tagged);
        root.addView(nested);

        ObservedBinding binding = new ObservedBinding(root);
        assertSame(tagged, binding.tagged);
        assertSame(byId, binding.byId);
        idle();
        assertEquals(1, binding.executions);

        Owner owner = new Owner();
        // CREATED is below STARTED, so the invalidation below stays pending until the owner
        // reaches RESUMED.
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);
        MutableLiveData<String> live = new MutableLiveData<>("a");
        MutableStateFlow<String> flow = StateFlowKt.MutableStateFlow("f1");
        BaseObservable observable = new BaseObservable();
        binding.liveData = live;
        binding.flow = flow;
        binding.observable = observable;
        binding.invalidateAll();
        idle();
        assertEquals("held back below STARTED", 1, binding.executions);
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        idle();
        assertEquals(2, binding.executions);
        assertEquals("a", tagged.getText().toString());
        assertEquals("f1", byId.getText().toString());

        live.setValue("b");
        idle();
        assertEquals("b", tagged.getText().toString());
        flow.setValue("f2");
        idle();
        assertEquals("f2", byId.getText().toString());
        int before = binding.executions;
        // Any property id works, because onFieldChange ignores which one changed.
        observable.notifyPropertyChanged(7);
        idle();
        assertEquals(before + 1, binding.executions);
    }
}
