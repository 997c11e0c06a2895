package publishsources

import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond

/**
 * Responds to a vacancy suitable for the published resume.
 */
interface ResumePublishResponseSource {

    fun respond(data: VacancyDataForRespond)
}
