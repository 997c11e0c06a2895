package ru.hh.applicant.feature.suitable_vacancies.facade

import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.feature.suitable_vacancies.domain.interactor.DorvaDexInteractor
import toothpick.InjectConstructor

/**
 * What the rest of the app asks of the suitable vacancies: the list, to load it again,
 * and the whole search behind it.
 */
@InjectConstructor
class DorvaDexApi(
    private val interactor: DorvaDexInteractor,
) {

    fun searchVacancies(): Observable<FoundVacancyListResult> = interactor.searchVacancies()

    fun refreshVacancies() = interactor.refreshVacancies()

    fun getSuitableSearch(): Single<Search> = interactor.getSuitableSearch()
}
