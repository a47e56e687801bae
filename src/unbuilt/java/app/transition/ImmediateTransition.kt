/*
 * Delivers the result's a() straight to the target with no animation, to onSuccess for a p_2 and
 * to onError for an f_2. Any other result type is ignored.
 */
package app.transition

import o3.f_2
import o3.i_2
import o3.p_2

class ImmediateTransition(
    private val target: TransitionTarget,
    private val result: i_2
) : Transition {

    override fun transition() {
        when (result) {
            is p_2 -> target.onSuccess(result.a())
            is f_2 -> target.onError(result.a())
        }
    }

    class ImmediateFactory : Transition.Factory {

        override fun create(target: TransitionTarget, result: i_2): Transition {
            return ImmediateTransition(target, result)
        }

        /**
         * All ImmediateFactory instances are equal to one another.
         */
        override fun equals(other: Any?) = other is ImmediateFactory

        override fun hashCode() = ImmediateFactory::class.java.hashCode()
    }
}
