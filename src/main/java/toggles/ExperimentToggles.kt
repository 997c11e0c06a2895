package toggles

import experiments.facade.ExperimentKeyProvider
import experiments.facade.isEnabled

/**
 * Whether the experiment is on for this user (as isEnabled tells it).
 */
fun ExperimentKeyProvider.isActive(): Boolean = isEnabled()
