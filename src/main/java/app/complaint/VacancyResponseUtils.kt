package app.complaint

import ru.hh.applicant.core.model.vacancy.VacancyResponseInfo
import ru.hh.shared.core.dictionaries.domain.model.VacancyType

/**
 * Rules of the response to a vacancy.
 */
object VacancyResponseUtils {

    private const val DIRECT_TYPE_ID = "direct"

    /** Only a direct vacancy, whose responses go to the employer's own site, sends the applicant on from its screen. */
    fun allowsRedirect(vacancyType: VacancyType?): Boolean = vacancyType?.id == DIRECT_TYPE_ID

    /** The applicant has responded to the vacancy. */
    fun isPresent(responseInfo: VacancyResponseInfo): Boolean = responseInfo.isResponded
}
