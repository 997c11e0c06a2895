package experiments.facade

/**
 * Whether this experiment is on for the user; with [withPostback] the check is reported as the
 * user's participation in it.
 */
fun ExperimentKeyProvider.isEnabled(withPostback: Boolean = true): Boolean = Experiments.isEnabled(this, withPostback)
