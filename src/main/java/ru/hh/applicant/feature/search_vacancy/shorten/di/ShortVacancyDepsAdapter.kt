/*
 * Adapts ShortVacancySearchDeps, together with the list's ShortVacancySearchParams, to five
 * contracts at once. Every override forwards to a single deps call, sometimes under a different
 * name and sometimes with arguments filled in from params. No state is kept, so each answer is
 * only what deps returns. Where a contract's name and the deps call differ, callers get the
 * pairing the code makes.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.di

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.common.model.vacancy.ShortVacancyAction
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.chat.ChatSelectionParams
import shortsearch.ShortVacancySearchDeps
import toothpick.InjectConstructor
import vacancy.contracts.FavoriteStatus
import vacancy.contracts.VacancyRespondActions
import vacancy.contracts.VacancyRespondSource
import vacancy.events.HiddenVacancyEvent
import vacancy.events.HiddenEmployerEvent
import vacancydeps.RouterDependency
import vacancydeps.UiDependencies

/**
 * The short vacancy list's parts see the app's deps through the contracts they take: the list's
 * router, its titles, hiding, responses and the applicant's sign-in (which favorites need).
 */
@InjectConstructor
class ShortVacancyDepsAdapter(
    private val deps: ShortVacancySearchDeps,
    private val params: ShortVacancySearchParams,
) : RouterDependency, UiDependencies, VacancyRespondActions, VacancyRespondSource, FavoriteStatus {

    override fun openShortVacancyAction(action: ShortVacancyAction) = deps.openShortVacancyAction(action)

    /**
     * A null form name is sent to openAuthRequest as an empty string.
     */
    override fun openForm(form: Int, fromFormName: String?) = deps.openAuthRequest(form, fromFormName.orEmpty())

    /**
     * The contract passes only the chats; the list's action and hhtm context come from params.
     */
    override fun showChats(chats: List<ChatInfo>) =
        deps.openChatSelection(params.shortVacancyAction, ChatSelectionParams(chats), params.hhtmLabel.context)

    override fun openVacancy(shortVacancyActionPromise: ShortVacancyAction, openVacancyData: OpenVacancyData) =
        deps.openVacancy(shortVacancyActionPromise, openVacancyData)

    /**
     * Here params is the ChatSelectionParams argument, which shadows the field; the caller's
     * action and context pass through unchanged.
     */
    override fun openChatSelection(action: ShortVacancyAction, params: ChatSelectionParams, hhtmContext: BaseHhtmContext) =
        deps.openChatSelection(action, params, hhtmContext)

    /**
     * Both title lookups pass params straight to deps and may return null.
     */
    override fun getTitleRes(params: ShortVacancySearchParams): Int? = deps.getTitleResId(params)

    override fun getEmptyListTitleRes(params: ShortVacancySearchParams): Int? = deps.getEmptyTitleResId(params)

    override fun getResultsCountText(action: ShortVacancyAction, count: Int): String? = deps.getResultsCountText(action, count)

    /**
     * From here on, the observe and load methods hand back deps' streams as they are, with no
     * mapping or threading added.
     */
    override fun observeSnippetEnabled(): Observable<Boolean> = deps.observeSearchFilters()

    override fun observeVacancyId(): Observable<String> = deps.observeRestoredVacancyIds()

    override fun loadHiddenVacancyIds(): Single<List<String>> = deps.getHiddenVacancyIds()

    override fun loadSoldeZoIds(): Single<List<String>> = deps.getSoldeZoIds()

    override fun observeVacancyState(): Observable<HiddenVacancyEvent> = deps.observeHiddenVacancyEvents()

    override fun observeEmployerState(): Observable<HiddenEmployerEvent> = deps.observeServicePayments()

    /**
     * openVacancyAuth calls deps.hideVacancy. The flow variant below calls hideVacancyWithEmployer
     * and passes both form names.
     */
    override fun openVacancyAuth(smallVacancy: SmallVacancy, hhtmLabel: HhtmLabel, vacancyAuthRequestFormName: String) =
        deps.hideVacancy(smallVacancy, hhtmLabel, vacancyAuthRequestFormName)

    override fun openVacancyAuthFlow(
        smallVacancy: SmallVacancy,
        hhtmLabel: HhtmLabel,
        vacancyAuthRequestFormName: String,
        employerAuthRequestFormName: String,
    ) = deps.hideVacancyWithEmployer(smallVacancy, hhtmLabel, vacancyAuthRequestFormName, employerAuthRequestFormName)

    /**
     * The Completable from deps is returned as is, and subscribing to it is the caller's job.
     */
    override fun restoreEmployer(employerId: String): Completable = deps.restoreEmployer(employerId)

    override fun observeVacancy(): Observable<FullVacancy> = deps.vacancyChangeObservable()

    override fun respondToVacancy(vacancyDataForRespond: VacancyDataForRespond) = deps.respondToVacancy(vacancyDataForRespond)

    /**
     * The favorite stream and flag report the applicant's sign-in, from observeAuthState and
     * isAuthorized, not any single vacancy's status.
     */
    override fun observeFavorite(): Observable<Boolean> = deps.observeAuthState()

    override fun getFavorite(): Boolean = deps.isAuthorized()
}
