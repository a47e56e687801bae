package experiments

import app.abtest.ABTestStore

/** An A/B test the server assigns (ABTestStore): the variant a user is in; a user with no assignment is in Control. */
sealed class Experiment(val key: String) {
    fun variantFor(userId: String): ExperimentVariant =
        ExperimentVariant.from(ABTestStore.getDalroMex()[ABTestStore.buildKey(userId, key)])

    object ActivateBoost : Experiment("activateBoost")
}
