/*
 * Provides the key for version D of the response status bottom sheet experiment, which drops the
 * close button, adds a cross icon and keeps the old title and subtitle.
 */
package experiment.jobsearch.status

import experiments.facade.ExperimentKeyProvider
import ru.hh.shared.core.experiments.ExperimentTeam

class GartaTraExperimentD : ExperimentKeyProvider {

    override val key: String = "an_alrorix_job_search_status_d"
    private val description: String =
        "Магритизация боттом-шитов статуса отклика. Версия D. Нет кнопки закрыть и есть крестик + старый тайтл + старый сабтайтл"
    private val experimentTeam: ExperimentTeam = ExperimentTeam.SENSE_MOBILE
}
