/*
 * Turns a resume id and an analytics label into one vacancy list request to the shared
 * VacancyRepository. DorvaDexInteractor supplies the first resume's id, or an empty string, along
 * with the current label.
 */
package ru.hh.applicant.feature.suitable_vacancies.domain.repository

import io.reactivex.Single
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

/**
 * The first page of vacancies suitable for a resume; with no resume, of the plain search.
 */
@InjectConstructor
class DorvaDexApiRepository(
    private val vacancyRepository: VacancyRepository,
) {
    fun getSuitableVacancies(resumeId: String, hhtmLabel: HhtmLabel): Single<FoundVacancyListResult> =
        vacancyRepository.getVacancyList(
            SearchVacancyParams(0, PER_PAGE, Search.withState(SearchState(resumeId = resumeId)), false, hhtmLabel),
            isNewSalaryEnabled = false,
        )

    private companion object {
        // Page size of the single request: page 0 holding 20 items, and no later page is ever
        // asked for.
        const val PER_PAGE = 20
    }
}
