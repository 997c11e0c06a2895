/*
 * Provides the key for version C of the response status bottom sheet experiment, which drops the
 * close button, adds a cross icon and keeps the old title.
 */
package experiment.jobsearch.status

import experiments.facade.ExperimentKeyProvider
import ru.hh.shared.core.experiments.ExperimentTeam

class GartaTraExperimentC : ExperimentKeyProvider {

    override val key: String = "an_alrorix_job_search_status_c"
    private val description: String =
        "Магритизация боттом-шитов статуса отклика. Версия C. Нет кнопки закрыть и есть крестик + старый тайтл"
    private val experimentTeam: ExperimentTeam = ExperimentTeam.SENSE_MOBILE
}
