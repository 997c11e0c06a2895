package resumelist

import cells.base.BaseCell
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import ru.hh.applicant.core.model.hhtm.HhtmContext

/**
 * The career cells of the old resume list: the one for a resume, and the entry point on top.
 */
interface CareerDeps {

    fun loadCareerCell(resumeId: String, hhtmContext: HhtmContext): Single<Optional<BaseCell>>

    fun observeCareer(hhtmContext: HhtmContext): Observable<Optional<BaseCell>>
}
