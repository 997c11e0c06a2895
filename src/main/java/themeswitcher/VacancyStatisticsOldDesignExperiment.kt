package themeswitcher

import experiments.facade.ExperimentKeyProvider

/**
 * The vacancy statistics' earlier look: green cards with the count in bold, while the experiment is on.
 */
class VacancyStatisticsOldDesignExperiment : ExperimentKeyProvider {
    override val key: String = "android_vacancy_statistics_old_design"
}
