package deps

import cells.base.BaseCell
import io.reactivex.Observable
import location.optional.Optional
import ru.hh.applicant.core.model.hhtm.HhtmContext

/**
 * The career banner a list shows for a vacancy name: the cell, or none when the career offers
 * nothing for it.
 */
interface CareerDeps {

    fun loadCareerCell(vacancyName: String, hhtmContext: HhtmContext): Observable<Optional<BaseCell>>
}
