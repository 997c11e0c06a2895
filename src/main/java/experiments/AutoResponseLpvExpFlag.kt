package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * The auto-response experiment's second variant; it has the same effect on the main screen as [AutoResponseExpFlag].
 */
class AutoResponseLpvExpFlag : ExperimentKeyProvider {
    override val key: String = "apps_auto_response_lpv"
}
