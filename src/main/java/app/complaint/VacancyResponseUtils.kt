package app.complaint

import ru.hh.shared.core.dictionaries.domain.model.VacancyType

/**
 * Rules of the response to a vacancy.
 */
object VacancyResponseUtils {

    private const val DIRECT_TYPE_ID = "direct"

    /** Only a direct vacancy, whose responses go to the employer's own site, sends the applicant on from its screen. */
    fun allowsRedirect(vacancyType: VacancyType?): Boolean = vacancyType?.id == DIRECT_TYPE_ID
}
