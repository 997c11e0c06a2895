package vacancyresult

import to.VacancyResult

/** The employer turned the applicant down on this vacancy: the applicant can't write to the employer before a response. */
fun VacancyResult.isApplicantBlocked(): Boolean = vacancy.smallVacancy.gotRejection

/** The applicant may not respond from this result: the employer turned the applicant down on the vacancy. */
fun hasResponseRestriction(item: VacancyResult): Boolean = !VacancyResultChecks.isResponseAvailable(item)
