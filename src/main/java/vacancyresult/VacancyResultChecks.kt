package vacancyresult

import to.VacancyResult

/**
 * The rules of a loaded vacancy's response.
 */
object VacancyResultChecks {

    /** The applicant may respond to the vacancy: the employer hasn't turned the applicant down on it. */
    fun isResponseAvailable(item: VacancyResult): Boolean = !item.isApplicantBlocked()
}
