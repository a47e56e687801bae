package experiments

/** The groups of the server's A/B tests ([Experiment]). */
enum class ExperimentVariant(val value: String) {
    Control("control"),
    ActivateBoost("activateBoost"),
    Portals("portals"),
    ;

    companion object {
        fun from(value: String?): ExperimentVariant = entries.firstOrNull { it.value == value } ?: Control
    }
}
