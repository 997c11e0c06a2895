package ru.hh.applicant.feature.negotiation.list.experiment

import experiments.facade.ExperimentKeyProvider

/**
 * Variant B of the negotiation list's banners: the accepted offer's banner goes to the top.
 */
object AnAlrorixNegotiationsBExperiment : ExperimentKeyProvider {
    override val key: String = "an_alrorix_negotiations_b"
}
