/*
 * Chooses and runs the animation used when a load result reaches a TransitionTarget. The factory
 * returns an immediate transition for results that are not p_2, and also for p_2 results whose c()
 * is e_2.MEMORY_CACHE. Otherwise it returns a CrossfadeTransition. That transition builds a b_2
 * drawable from the target's current drawable and the result, then hands it to onSuccess or
 * onError depending on the result's type.
 */
package app.transition

import f3.e_2
import h3.b_2

import o3.f_2
import o3.i_2
import o3.p_2

/** A [Transition] that fades between two [Drawable]s. */
class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: i_2,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {

    class CrossfadeFactory @JvmOverloads constructor(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: i_2): Transition {
            // Skip crossfading if the image came from the memory cache.
            return when {
                result !is p_2 -> Transition.Factory.NONE.create(target, result)
                result.c() == e_2.MEMORY_CACHE -> {
                    Transition.Factory.NONE.create(target, result)
                }
                else -> CrossfadeTransition(
                    target,
                    result,
                    durationMillis,
                    preferExactIntrinsicSize
                )
            }
        }

        /**
         * Factories with the same duration and size flag are equal, and hashCode combines exactly
         * those two fields.
         */
        override fun equals(other: Any?) = this === other ||
                other is CrossfadeFactory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize

        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is true for any result that is not a p_2, and for a p_2 whose d() is
        // false.
        val drawable = b_2(
            target.drawable,
            result.a(),
            result.b().J(),
            durationMillis,
            result !is p_2 || !result.d(),
            preferExactIntrinsicSize
        )

        when (result) {
            is p_2 -> target.onSuccess(drawable)
            is f_2 -> target.onError(drawable)
        }
    }
}
