package ru.hh.applicant.feature.search_vacancy.filters.facade

import android.os.Build
import androidx.fragment.app.Fragment
import app.postback.withPostbackFlag
import app.search.alrorix.AlrorixSearchFiltersKey
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.hh.applicant.core.model.search.SearchFiltersResult
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersParams
import ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix.AlrorixSearchFiltersFragment
import toothpick.InjectConstructor

/**
 * What the other screens ask of the search filters: whether the new (Alrorix) filters are on. They
 * need API 30+ and the experiment, the same rule the filters' mediator opens its screens by; the
 * flag is read on each subscription.
 */
@InjectConstructor
class SearchFiltersApi {

    fun observeFiltersEnabled(): Observable<Boolean> =
        Observable.fromCallable {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && AlrorixSearchFiltersKey().withPostbackFlag()
        }

    fun observeFiltersChanges(): Observable<Boolean> = observeFiltersEnabled()

    /**
     * What the filters hand back to the screens that opened them; each screen keeps the results of
     * its own request key.
     */
    fun getResults(): Observable<SearchFiltersResult> = results.hide()

    fun publishResult(result: SearchFiltersResult) = results.onNext(result)

    /** The filters screen for the search that [params] hold. */
    fun createFragment(params: SearchFiltersParams): Fragment = AlrorixSearchFiltersFragment.newInstance(params)

    private companion object {
        /** Shared by every api instance the facade hands out. */
        val results: PublishSubject<SearchFiltersResult> = PublishSubject.create()
    }
}
