package postback

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment under which the internal analytics sends an event's name apart and its values as form
 * parameters (as strings) instead of one query map.
 */
class AnalyticsFormParamsExperiment : ExperimentKeyProvider {
    override val key: String = "android_analytics_form_params"
}
