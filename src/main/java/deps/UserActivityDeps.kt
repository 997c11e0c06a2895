package deps

import cells.CellModel
import io.reactivex.Observable
import location.optional.Optional
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * The applicant's activity cell the result sheet shows, if there is one.
 */
interface UserActivityDeps {
    fun observeUserActivity(src: BaseHhtmContext): Observable<Optional<CellModel>>
}
