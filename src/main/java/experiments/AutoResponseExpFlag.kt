package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * The auto-response experiment; with it on, the main screen observes auto-responses from local data only.
 */
class AutoResponseExpFlag : ExperimentKeyProvider {
    override val key: String = "apps_auto_response"
}
