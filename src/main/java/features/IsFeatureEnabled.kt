package features

import experiments.facade.ExperimentKeyProvider
import experiments.facade.Experiments

/**
 * Whether the feature behind the experiment is on for the user; with [withPostback] the check is
 * reported as the user's participation in it.
 */
fun isFeatureEnabled(experiment: ExperimentKeyProvider, withPostback: Boolean): Boolean =
    Experiments.isEnabled(experiment, withPostback)
