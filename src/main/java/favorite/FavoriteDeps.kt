/*
 * Declares what the favorites feature asks of the app, on top of the user, vacancy and router
 * dependencies it joins. The overrides repeat inherited members with unchanged signatures.
 */
package favorite

import androidx.fragment.app.Fragment
import cells.base.BaseCell
import deps.RouterDeps
import deps.UserDeps
import deps.VacancyDeps
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.request.RequestDataModel

/**
 * What the favorites feature needs from the app: the user and their saved searches, the vacancies
 * read, and the screens it opens.
 */
interface FavoriteDeps : UserDeps, VacancyDeps, RouterDeps {

    fun observeAutosearchCountWithNewVacancies(): Observable<Int>

    override fun observeAuthState(): Observable<Boolean>

    fun isAuthorized(): Boolean

    /**
     * An empty Optional is how an implementation tells that there is no career cell for this
     * vacancy.
     */
    fun observeCareerCells(vacancyName: String, hhtmContext: HhtmContext): Observable<Optional<BaseCell>>

    override fun openFavoriteZeroScreen()

    fun getFavoriteFragment(): Fragment

    fun observeSearchFiltersEnabled(): Observable<Boolean>

    fun openChatSelection(params: ChatSelectionParams, hhtmFrom: BaseHhtmContext)

    /**
     * advContext is the only nullable argument, so the id, URL, name and request data must always
     * be given.
     */
    override fun openVacancy(
        vacancyId: String,
        vacancyUrl: String,
        vacancyName: String,
        advContext: String?,
        requestDataModel: RequestDataModel
    )

    override fun openHomeScreen()

    override fun getReadVacancyIds(): Single<List<String>>

    override fun observeReadVacancyChange(): Observable<String>

    /**
     * One load of the full vacancy, where the caller passes incrementViewCounter to choose whether
     * its view counter is raised.
     */
    fun getVacancy(vacancyId: String, hhtmLabel: HhtmLabel, incrementViewCounter: Boolean): Single<FullVacancy>
}
