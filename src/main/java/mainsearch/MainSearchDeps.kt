package mainsearch

import app.resume.period.SearchParams
import io.reactivex.Observable
import io.reactivex.Single
import location.Location
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * What the main search screen takes from the app: the screens it opens and the user's location.
 */
interface MainSearchDeps {
    fun observePositionChange(): Observable<SearchChangeAction>

    fun resetLocation()

    fun openSearchFilters(regionId: String?)

    fun openVacancySearch(searchParams: SearchParams)

    fun hasLocation(): Boolean

    fun openPositionSearch(regionId: String?)

    fun observeLocation(source: HhtmLabel): Single<Location>

    fun openHistorySearch(search: Search)
}
