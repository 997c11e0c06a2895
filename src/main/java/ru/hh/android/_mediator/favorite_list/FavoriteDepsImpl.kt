/*
 * Gives the favorites feature and the career widget what they need from the rest of the app by
 * passing each call on to another feature's facade, the app-scope DI container or the root
 * navigation dispatcher. Auth state comes from the UserInteractor stream, read-vacancy data from
 * ReadVacancyInteractor, and vacancy screens and data from the vacancy-info facade. Apart from the
 * injected repository nothing is stored, and every other dependency is resolved again on each
 * call, so the methods need no call order.
 */
package ru.hh.android._mediator.favorite_list

import androidx.fragment.app.Fragment
import cells.base.BaseCell
import deps.CareerDeps
import favorite.FavoriteDeps
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.core.user_actions.interactor.ReadVacancyInteractor
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultApi
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultFacade
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.search_vacancy.filters.facade.SearchFiltersFacade
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.auth.data.repository.AuthRepository
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.feature.chat.selection.ChatSelectionFacade
import toothpick.InjectConstructor
import usermodel.AuthorizedUser
import userstate.UnauthorizedUser

@InjectConstructor
class FavoriteDepsImpl(
  private val authRepository: AuthRepository
) : FavoriteDeps, CareerDeps {

    /**
     * Resolved from the app scope on every access rather than cached, so each navigation call does
     * a fresh DI lookup.
     */
    private val rootNavigationDispatcher: RootNavigationDispatcher
        get() = DI.getAppScope().getInstance(RootNavigationDispatcher::class.java)

    /**
     * A new facade is built on each access, and the list fragment it creates is what
     * getFavoriteFragment returns as the favorites screen.
     */
    private val autosearchResultApi: AutosearchResultApi
        get() = AutosearchResultFacade().api

    /**
     * Maps each user emission to its new-vacancy autosearch count; any user that is not an
     * AuthorizedUser, an unauthorized one included, yields 0, so every user emission produces a
     * number.
     */
    override fun observeAutosearchCountWithNewVacancies(): Observable<Int> {
        return DI.getAppScope().getInstance(UserInteractor::class.java).observeUser().map { user ->
            when (user) {
                is AuthorizedUser -> user.getAutosearchNewVacanciesCount()
                else -> 0
            }
        }
    }

    /**
     * Emits true for every user type except UnauthorizedUser, once for each emission of the user
     * stream.
     */
    override fun observeAuthState(): Observable<Boolean> {
        return DI.getAppScope().getInstance(UserInteractor::class.java).observeUser().map { it !is UnauthorizedUser }
    }

    /**
     * A synchronous snapshot that tests applicantUser for null, which is a different check from
     * the type test used by observeAuthState.
     */
    override fun isAuthorized(): Boolean {
        return DI.getAppScope().getInstance(UserInteractor::class.java).applicantUser != null
    }

    override fun observeCareerCells(vacancyName: String, hhtmContext: HhtmContext): Observable<Optional<BaseCell>> {
        return CareerFacade().api.observeCareerCells(vacancyName, hhtmContext)
    }

    /**
     * Returns the same live stream as observeCareerCells, so callers get ongoing updates rather
     * than a single load.
     */
    override fun loadCareerCell(vacancyName: String, hhtmContext: HhtmContext): Observable<Optional<BaseCell>> =
        observeCareerCells(vacancyName, hhtmContext)

    override fun openFavoriteZeroScreen() {
        // The fixed form name tags this auth request as coming from the favorites zero screen.
        rootNavigationDispatcher.navigate(
            RootNavigation.Destination.AuthProfileDestination(
                authRequestParams = AuthRequestParams(
                    requestFormName = "favorite_zero_screen",
                    startAuthFlowScreenHhtmContext = HhtmContext.FAVORITE_LIST
                )
            )
        )
    }

    override fun getFavoriteFragment(): Fragment {
        return autosearchResultApi.createAutosearchListFragment()
    }

    override fun observeSearchFiltersEnabled(): Observable<Boolean> {
        return SearchFiltersFacade().api.observeFiltersEnabled()
    }

    override fun openChatSelection(params: ChatSelectionParams, hhtmFrom: BaseHhtmContext) {
        ChatSelectionFacade().api.openChatSelection(params, hhtmFrom)
    }

    override fun openVacancy(
        vacancyId: String,
        vacancyUrl: String,
        vacancyName: String,
        advContext: String?,
        requestDataModel: RequestDataModel
    ) {
        // Both the current and the source hhtm context are fixed to FAVORITE_LIST, so the opened
        // vacancy is always attributed to the favorites list whatever screen the caller is on.
        rootNavigationDispatcher.navigate(
            NorleTecFacade().api.getVacancyScreen(
                VacancyParams(
                    vacancyId,
                    vacancyUrl,
                    vacancyName,
                    false,
                    hhtmLabel = HhtmLabel.create(
                        hhtmContext = HhtmContext.FAVORITE_LIST,
                        hhtmContextFrom = HhtmContext.FAVORITE_LIST
                    ),
                    advContext = advContext,
                    requestDataModel = requestDataModel
                )
            )
        )
    }

    override fun openHomeScreen() {
        rootNavigationDispatcher.navigate(HomeNavigationTarget.SearchTab)
    }

    override fun getReadVacancyIds(): Single<List<String>> {
        return DI.getAppScope().getInstance(ReadVacancyInteractor::class.java).getReadVacancyIds()
    }

    /**
     * Reduces each read-vacancy change event to its vacancy id alone, so a change for vacancy 123
     * emits just 123.
     */
    override fun observeReadVacancyChange(): Observable<String> {
        return DI.getAppScope().getInstance(ReadVacancyInteractor::class.java).observeReadVacancyChanges().map {
            it.readVacancyId
        }
    }

    /**
     * Passes the caller's hhtm label and view-counter flag through unchanged, unlike openVacancy,
     * which fixes the label to FAVORITE_LIST.
     */
    override fun getVacancy(vacancyId: String, hhtmLabel: HhtmLabel, incrementViewCounter: Boolean): Single<FullVacancy> {
        return NorleTecFacade().api.getFullVacancy(
            vacancyId = vacancyId,
            hhtmLabel = hhtmLabel,
            incrementViewCounter = incrementViewCounter
        )
    }
}
