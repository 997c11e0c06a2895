package ru.hh.applicant.feature.suitable_vacancies.domain.interactor

import app.core.contracts.HhtmLabelProvider
import app.core.contracts.ResumesSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.feature.suitable_vacancies.domain.repository.DorvaDexApiRepository
import toothpick.InjectConstructor

/**
 * Vacancies suitable for the applicant's first resume, loaded on subscription and again on each
 * refresh; a failed load ends the stream with its error.
 */
@InjectConstructor
class DorvaDexInteractor(
    private val repository: DorvaDexApiRepository,
    private val resumesSource: ResumesSource,
    private val hhtmLabelProvider: HhtmLabelProvider,
) {
    private val refreshes = BehaviorSubject.createDefault(Unit)

    fun searchVacancies(): Observable<FoundVacancyListResult> =
        refreshes.switchMapSingle {
            resumesSource.loadResumes().flatMap { resumes ->
                repository.getSuitableVacancies(resumes.firstOrNull()?.resume?.id.orEmpty(), hhtmLabelProvider.getHhtmLabel())
            }
        }

    fun refreshVacancies() = refreshes.onNext(Unit)

    /**
     * The whole search behind the list: vacancies suitable for the same resume.
     */
    fun getSuitableSearch(): Single<Search> =
        resumesSource.loadResumes().map { resumes ->
            Search(SearchState(resumeId = resumes.firstOrNull()?.resume?.id.orEmpty()), SearchMode.SUITABLE)
        }
}
