package to

import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.list.VacancyResultListType
import ru.hh.shared.core.model.region.Region

/**
 * A vacancy as the vacancy screen loaded it: [pagesCount] pages of its similar vacancies, of which the first
 * [pagesOffset] were shown elsewhere, and [vacancyViewsCountState], how many times it was opened on this device;
 * [isVideoEnabled] hides its video when set, [publishDateFormat] the region its publishing date names (none: the
 * date alone), [recommendedVacancies] how many of the vacancies below it the applicant hid, and
 * [recommendedVacanciesState] which list they are.
 */
data class VacancyResult(
    val vacancy: FullVacancy,
    val pagesCount: Int = 1,
    val pagesOffset: Int = 0,
    val vacancyViewsCountState: Int = 0,
    val isVideoEnabled: Boolean = false,
    val publishDateFormat: Region? = null,
    val recommendedVacancies: Int = 0,
    val recommendedVacanciesState: VacancyResultListType = VacancyResultListType.SIMILAR,
) {
    /** The vacancy as its card shows it. */
    val card: VacancyCard
        get() = VacancyCard(vacancy.smallVacancy)

    /** The applicant may still respond: the vacancy is open and has no response yet. */
    val isResponsePossible: Boolean
        get() = !vacancy.smallVacancy.isArchived && !vacancy.smallVacancy.gotResponse
}
