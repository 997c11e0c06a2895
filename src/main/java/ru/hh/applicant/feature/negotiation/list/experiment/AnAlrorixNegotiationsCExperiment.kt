package ru.hh.applicant.feature.negotiation.list.experiment

import experiments.facade.ExperimentKeyProvider

/**
 * Variant C of the negotiation list's banners: the accepted offer's banner goes among the negotiations.
 */
object AnAlrorixNegotiationsCExperiment : ExperimentKeyProvider {
    override val key: String = "an_alrorix_negotiations_c"
}
