/*
 * Provides the key for version B of the response status bottom sheet experiment, where the close
 * button is removed and a cross icon appears.
 */
package experiment.jobsearch.status

import experiments.facade.ExperimentKeyProvider
import ru.hh.shared.core.experiments.ExperimentTeam

class GartaTraExperimentB : ExperimentKeyProvider {

    /**
     * Key that identifies version B; versions C, D and E use the same prefix with their own
     * letter.
     */
    override val key: String = "an_alrorix_job_search_status_b"
    private val description: String =
        "Магритизация боттом-шитов статуса отклика. Версия B. Нет кнопки закрыть и есть крестик"
    private val experimentTeam: ExperimentTeam = ExperimentTeam.SENSE_MOBILE
}
