/*
 * Supplies employers for the list search. When enabled, it watches the LIST search session. Each
 * time the position or regions change, it requests a page of employers matching them and emits
 * that page as an Employers value. A session already filtered to one employer gets an empty value
 * instead. The switchMap drops a pending request once the session changes again. Any error ends
 * the stream with a single empty emission.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.employers

import search.contracts.VacancyApi
import employer.Employer
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.interactor.DataInteractor
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature
import ru.hh.shared.core.model.page.Page
import searchresult.Employers
import session.SearchSessionState
import toothpick.InjectConstructor

@InjectConstructor
class EmployersInteractor(
    private val employerSource: VacancyApi,
    private val searchSessionFeature: SearchSessionFeature
) : DataInteractor() {

    companion object

    /**
     * When disabled, emits one empty value and completes without observing the session.
     */
    fun observeEmployersIfEnabled(isEmployersEnabled: Boolean): Observable<Employers> {
        return if (isEmployersEnabled) observeEmployersSession() else Observable.just(Employers())
    }

    private fun observeEmployersSession() = searchSessionFeature.observeState(SearchContextType.LIST)
        .distinctUntilChanged(::isPositionAndRegionsEquals)
        .switchMap { session ->
            val searchState = session.search.state
            // A non-blank employer filter skips the request and emits an empty value.
            if (searchState.employerId.isNotBlank()) {
                Observable.just(Employers())
            } else {
                loadAllEmployers(searchState)
            }
        }
        .onErrorResumeNext(Observable.just(Employers()))

    private fun loadAllEmployers(state: SearchState): Observable<Employers> {
        return requestEmployersPage(state)
            .map(::toEmployersResult)
            .toObservable()
    }

    /**
     * Blank region ids are removed, and 3 and false are passed as the remaining page arguments.
     */
    private fun requestEmployersPage(state: SearchState): Single<Page<Employer>> {
        return employerSource.loadVacancyPage(
            state.position,
            state.regionIds.filter { it.isNotBlank() },
            3,
            false
        )
    }

    /**
     * Only position and region changes count, so edits to other filters do not trigger a new
     * request.
     */
    private fun isPositionAndRegionsEquals(
        old: SearchSessionState,
        new: SearchSessionState
    ) = old.search.state.position == new.search.state.position &&
            old.search.state.regionIds == new.search.state.regionIds

    private fun toEmployersResult(page: Page<Employer>): Employers {
        return Employers(
            page.objects,
            page.found
        )
    }
}
