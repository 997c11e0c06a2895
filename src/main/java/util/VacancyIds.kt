package util

import ru.hh.applicant.core.model.vacancy.FullVacancy

/**
 * Ids and addresses read off a vacancy.
 */
object VacancyIds {

    /** The address of the vacancy's video, when it has one. */
    fun videoUrl(vacancy: FullVacancy): String? = vacancy.videoVacancy?.videoVacancyUrl
}
