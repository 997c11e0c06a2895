package experiment

import experiments.facade.ExperimentKeyProvider

/**
 * The promotion of the professional network's app in the advanced menu.
 */
class SetkaPromotionExperiment : ExperimentKeyProvider {
    override val key: String = "android_setka_promotion"
}
