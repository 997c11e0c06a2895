package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that shows other employers' vacancies in the vacancy search results.
 */
class CompetitorVacanciesExperiment : ExperimentKeyProvider {
    override val key: String = "android_applicant_vacancy_search_competitor_vacancies"
}
