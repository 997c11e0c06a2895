/*
 * Declares what the short vacancy list calls on the app. Its Rx return types set how each call is
 * used: Observable members are streams to subscribe to, Single members give one list of ids,
 * Completable members finish or fail with no value, and plain calls return at once.
 */
package shortsearch

import chat.ChatEvent
import favorite.FavoriteEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.common.model.vacancy.ShortVacancyAction
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.chat.ChatSelectionParams
import vacancy.events.HiddenVacancyEvent
import vacancy.events.HiddenEmployerEvent

/**
 * What the short vacancy list takes from the app: its vacancies and titles, sign-in, favorites,
 * hiding, responses, contacts, chats and the screens it opens.
 */
interface ShortVacancySearchDeps {
    /**
     * Results come as a stream, so one call may deliver more than one result for the same params.
     */
    fun searchVacancies(params: ShortVacancySearchParams): Observable<FoundVacancyListResult>

    fun isAuthorized(): Boolean

    fun observeAuthState(): Observable<Boolean>

    /**
     * Completes once the favorite status is set, or fails with the error; the label, advertising
     * context and recommended flag go with the call.
     */
    fun setFavorite(
        vacancyId: String,
        isFavorite: Boolean,
        hhtmLabel: HhtmLabel,
        advContext: String?,
        isFromRecommendedVacancy: Boolean,
    ): Completable

    /**
     * Null when these params have no title resource; the empty-list title below works the same
     * way.
     */
    fun getTitleResId(params: ShortVacancySearchParams): Int?

    fun getEmptyTitleResId(params: ShortVacancySearchParams): Int?

    fun getResultsCountText(shortVacancyAction: ShortVacancyAction, count: Int): String?

    /**
     * Whether the cards show their snippets: on while the search filters say so.
     */
    fun observeSearchFilters(): Observable<Boolean>

    fun observeFavoriteEvents(): Observable<FavoriteEvent>

    fun observeChatEvents(): Observable<ChatEvent>

    /**
     * Each item pairs a request code with what the screen gave back, typed only as Any.
     */
    fun observeNavigationResults(): Observable<Pair<Int, Any>>

    fun refreshDorvaDex(shortVacancyAction: ShortVacancyAction)

    fun openShortVacancyAction(shortVacancyAction: ShortVacancyAction)

    fun openVacancy(shortVacancyAction: ShortVacancyAction, data: OpenVacancyData)

    fun openChatSelection(shortVacancyAction: ShortVacancyAction, params: ChatSelectionParams, hhtmFrom: BaseHhtmContext)

    /**
     * Takes a request code like those paired with results in observeNavigationResults.
     */
    fun openAuthRequest(requestCode: Int, requestAction: String)

    fun respondToVacancy(vacancyDataForRespond: VacancyDataForRespond)

    fun vacancyChangeObservable(): Observable<FullVacancy>

    /**
     * Gives the ids as one list and then ends, as a Single does.
     */
    fun getHiddenVacancyIds(): Single<List<String>>

    fun getSoldeZoIds(): Single<List<String>>

    fun observeRestoredVacancyIds(): Observable<String>

    fun observeHiddenVacancyEvents(): Observable<HiddenVacancyEvent>

    fun observeServicePayments(): Observable<HiddenEmployerEvent>

    fun hideVacancy(smallVacancy: SmallVacancy, hhtmLabel: HhtmLabel, vacancyAuthRequestFormName: String)

    /**
     * Takes a second form name, for the employer, where hideVacancy takes only the vacancy's.
     */
    fun hideVacancyWithEmployer(
        smallVacancy: SmallVacancy,
        hhtmLabel: HhtmLabel,
        vacancyAuthRequestFormName: String,
        employerAuthRequestFormName: String,
    )

    /**
     * Completes when the employer is restored, or fails with the error.
     */
    fun restoreEmployer(employerId: String): Completable

    fun openCysaNex(args: CysaNexArguments)
}
