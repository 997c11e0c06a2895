package toggles

import experiments.facade.ExperimentKeyProvider

/**
 * The switch that shows HH PRO to every applicant to whom it is offered, not only to those whose
 * subscription is pending.
 */
class HhProFeatureToggle : ExperimentKeyProvider {
    override val key: String = "app_hh_pro_feature_toggle"
}
