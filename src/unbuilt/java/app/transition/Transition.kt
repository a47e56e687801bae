package app.transition

import o3.i_2

/** A class that performs a transition to animate the loading of an image. */
interface Transition {

    /**
     * Transition the result of a load operation to the [TransitionTarget.onSuccess] or
     * [TransitionTarget.onError] of [TransitionTarget].
     */
    fun transition()

    interface Factory {

        /**
         * Create a new [Transition] for the given [result].
         *
         * @param target The [TransitionTarget] that will be transitioned in-place.
         * @param result The result of a load operation.
         */
        fun create(target: TransitionTarget, result: i_2): Transition

        // NONE hands the result straight to the target without animation. All ImmediateFactory
        // instances compare equal.
        companion object {
            @JvmField
            val NONE: Factory = ImmediateTransition.ImmediateFactory()
        }
    }
}
