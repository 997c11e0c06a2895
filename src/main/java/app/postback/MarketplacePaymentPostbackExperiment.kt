package app.postback

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment under which the marketplace's payment takes its offer from the marketplace's own
 * payment info.
 */
class MarketplacePaymentPostbackExperiment : ExperimentKeyProvider {
    override val key: String = "android_marketplace_payment_postback"
}
