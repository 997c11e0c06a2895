/*
 * An MVICore feature whose single wish, Load, turns the current search session into a Resource of
 * competitor vacancies, starting from Resource.Empty. When the search names no employer, the actor
 * answers at once with an empty success. Otherwise it fetches the first page of the same search
 * with the employer cleared, drops that employer's vacancies, and emits Loading, then Success or
 * Failure. The reducer passes each effect straight through as the new state, and the request runs
 * on the background scheduler with results observed on the main one.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.branding

import app.resume.period.SearchParams
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.rx.SchedulersProvider
import session.SearchSessionState
import vacancylist.VacancyListState

/**
 * The vacancies of other employers for a search of one employer's vacancies: the same search without
 * the employer, less that employer's own. A search of no employer has none.
 */
class CompetitorVacanciesFeature(
    vacancyListSource: VacancyListSource,
    initParams: SearchVacancyInitParams,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<CompetitorVacanciesFeature.Wish, Resource<CompetitorVacanciesFeature.State>,
    Resource<CompetitorVacanciesFeature.State>, Nothing>(
    initialState = Resource.Empty,
    actor = { _, wish ->
        when (wish) {
            is Wish.Load -> {
                // The employer is read before the copy below clears it, so the id still filters
                // the results.
                val employerId = wish.searchSessionState.search.state.employerId
                // Clearing employerId widens the search to every employer: a search for developers
                // at employer 42 becomes a search for developers anywhere.
                val search = wish.searchSessionState.search.let { it.copy(state = it.state.copy(employerId = "")) }
                // Shared base state with vertical layout, no vacancies and no more pages. Both
                // branches copy it, and Loading carries it too, so even the loading state holds
                // the widened search.
                val empty = State(CompetitorVacanciesType.VERTICAL, emptyList(), hasMore = false, search = search)
                // A blank id, empty or spaces only, means the search names no employer, so no
                // request is made and the block is an empty success.
                if (employerId.isBlank()) {
                    Observable.just(Resource.Success(empty))
                } else {
                    // Only page 0, of PER_PAGE items, is fetched and then filtered, so fewer may
                    // remain: 10 found with 3 from the employer leave 7.
                    vacancyListSource.getVacancyList(
                        FetcherParams<Any>(page = 0, perPage = PER_PAGE),
                        VacancyListState(SearchParams(search, initParams.hhtmLabel)),
                    )
                        .map<Resource<State>> { result ->
                            val others = result.vacancies.filter { it.employer.id != employerId }
                            // hasMore follows the result's page count, not the filtered list: one
                            // page gives false even if 10 came back, and 3 pages give true.
                            Resource.Success(empty.copy(vacancies = others, hasMore = result.pageCount > 1))
                        }
                        .onErrorReturn { Resource.Failure(it) }
                        .toObservable()
                        .subscribeOn(schedulers.backgroundScheduler())
                        .observeOn(schedulers.mainScheduler())
                        .startWith(Resource.Loading(empty))
                }
            }
        }
    },
    reducer = { _, effect -> effect },
    featureScheduler = TrampolineFeatureScheduler,
) {

    /**
     * The vacancies found, laid out as [type]; [hasMore] when [search] (the search without the employer)
     * finds more than those.
     */
    data class State(
        val type: CompetitorVacanciesType,
        val vacancies: List<SmallVacancy>,
        val hasMore: Boolean,
        val search: Search?,
    )

    // The only wish; each Load carries the session state whose search is widened and fetched.
    sealed class Wish {
        data class Load(val searchSessionState: SearchSessionState) : Wish()
    }

    private companion object {
        /**
         * Sent as perPage of the single request, so it caps how many vacancies the block can show
         * and sets what one page means for hasMore.
         */
        const val PER_PAGE = 10
    }
}
