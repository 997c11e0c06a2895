/*
 * Provides the key for version E of the response status bottom sheet experiment, which drops the
 * close button, adds a cross icon and keeps the old title, subtitle and card design.
 */
package experiment.jobsearch.status

import experiments.facade.ExperimentKeyProvider
import ru.hh.shared.core.experiments.ExperimentTeam

class GartaTraExperimentE : ExperimentKeyProvider {

    override val key: String = "an_alrorix_job_search_status_e"
    private val description: String =
        "Магритизация боттом-шитов статуса отклика. Версия E. Нет кнопки закрыть и есть крестик + старый тайтл + старый сабтайтл + старый дизайн карточек"
    private val experimentTeam: ExperimentTeam = ExperimentTeam.SENSE_MOBILE
}
