// Stand-in for androidx.databinding:databinding-runtime (not served): ViewDataBindingKtx, the part
// of the runtime that lets a binding observe a Flow (StateFlow) in a local field: the flow is
// collected in the lifecycle owner's lifecycleScope and each new value requests a rebind.
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ViewDataBindingKtx {

    private ViewDataBindingKtx() {
    }

    /** Points local field localFieldId of the binding at observable; true when the observed flow changed. */
    public static boolean updateStateFlowRegistration(ViewDataBinding viewDataBinding, int localFieldId,
            Flow<?> observable) {
        return viewDataBinding.updateRegistration(localFieldId, observable, StateFlowListener::new);
    }

    /** Flows are collected only with a lifecycle owner, in its lifecycleScope. */
    private static final class StateFlowListener extends ViewDataBinding.FieldListener
            implements FlowCollector<Object> {
        private Job mJob;

        StateFlowListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addListener(Object target) {
            LifecycleOwner owner = lifecycleOwner();
            if (owner != null) {
                collect((Flow<?>) target, owner);
            }
        }

        @Override
        void removeListener(Object target) {
            if (mJob != null) {
                mJob.cancel((CancellationException) null);
                mJob = null;
            }
        }

        @Override
        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            removeListener(target);
            if (target != null && lifecycleOwner != null) {
                collect((Flow<?>) target, lifecycleOwner);
            }
        }

        private void collect(Flow<?> flow, LifecycleOwner owner) {
            // Started undispatched, so the value a StateFlow hands out at once arrives during
            // registration (and is not taken for a change).
            mJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.UNDISPATCHED, (scope, continuation) -> flow.collect(this, continuation));
        }

        @Override
        public Object emit(Object value, Continuation<? super Unit> continuation) {
            notifyChanged(0);
            return Unit.INSTANCE;
        }
    }
}
