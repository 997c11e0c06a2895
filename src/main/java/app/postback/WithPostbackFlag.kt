package app.postback

import experiments.facade.ExperimentKeyProvider

/**
 * Whether the [experiment] is on, its postback sent.
 */
fun withPostbackFlag(experiment: ExperimentKeyProvider): Boolean = experiment.withPostbackFlag()
