package postbackmodel

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that colours the vacancy's response button and bar in the accent.
 */
class VacancyResponseButtonColorExperiment : ExperimentKeyProvider {
    override val key: String = "android_vacancy_response_button_color"
}
