package mentorlistres

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that shows the marketplace's pre-sale banner among the mentors.
 */
class PreSaleBannerKey : ExperimentKeyProvider {
    override val key: String = "marketplace_pre_sale_banner"
}
