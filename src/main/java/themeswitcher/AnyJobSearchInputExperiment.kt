package themeswitcher

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that gives the any-job screen its search field.
 */
class AnyJobSearchInputExperiment : ExperimentKeyProvider {
    override val key: String = "android_any_job_search_input"
}
