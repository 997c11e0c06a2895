package experiments.facade

/**
 * Whether this experiment is on for the user, through [Experiments.isEnabled].
 */
fun ExperimentKeyProvider.isEnabled(withPostback: Boolean): Boolean = Experiments.isEnabled(this, withPostback)
