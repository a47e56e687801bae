package random

import kotlin.random.Random

/** Uniform random numbers in [0, 1), from a source seeded with the given value. */
object RandomSource {
    fun sample(seed: Int): Double = Random(seed).nextDouble()
}
