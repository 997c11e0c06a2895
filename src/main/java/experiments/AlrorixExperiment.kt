package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that shows the vacancy search results as the new (Alrorix) list.
 */
class AlrorixExperiment : ExperimentKeyProvider {
    override val key: String = "android_applicant_vacancy_search_alrorix"
}
