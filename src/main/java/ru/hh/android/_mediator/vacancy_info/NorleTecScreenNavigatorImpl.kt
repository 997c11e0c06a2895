/*
 * Turns the vacancy screen's navigation requests into routes for the root navigation dispatcher.
 * Vacancies open through the vacancy feature's own screen, employer and search pages through
 * vacancy section actions, and browser, map, sign-in and back through root destinations. Chat
 * selection is opened straight through its own facade rather than the dispatcher. The object holds
 * no state beyond the dispatcher and the search creator, so its calls can come in any order.
 */
package ru.hh.android._mediator.vacancy_info

import io.reactivex.Observable
import app.resume.period.SearchParams
import requestcodes.RequestCodeIds
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.creator.SearchCreator
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.negotiation.result.facade.NegotiationResultBottomSheetFacade
import ru.hh.applicant.feature.negotiation.result.facade.model.NegotiationResultBottomSheetParams
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.feature.chat.selection.ChatSelectionFacade
import ru.hh.shared.feature.map_info.domain.model.MapInfoParams
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor
import vacancy.api.VacancyScreenNavigator

/**
 * Where the vacancy screen leads, through the app's root navigation: pages in the browser, other vacancies, the
 * employer, the map, sign-in, the chats of a response and the result of a response. The screen's sign-in answers
 * come back under [RequestCodeIds.AUTH].
 */
@InjectConstructor
class NorleTecScreenNavigatorImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val searchCreator: SearchCreator,
) : VacancyScreenNavigator {

    /**
     * Web pages, deep links and plain URLs all end in openUrl, so each one becomes the same
     * browser route.
     */
    override fun openWebPage(url: String) = openUrl(url)

    /**
     * Only the id, label and ad context are carried over, with empty request data; the employer
     * argument is not used.
     */
    override fun openVacancyCard(vacancyId: String, employer: Employer, hhtmLabel: HhtmLabel, advContext: String?) =
        openVacancy(VacancyParams(vacancyId = vacancyId, hhtmLabel = hhtmLabel, advContext = advContext, requestDataModel = RequestDataModel.empty()))

    override fun openEmployerCard(employerId: String, vacancyId: String?) {
        // The employer's name is passed as an empty string, and vacancyId is not passed on.
        navigationDispatcher.navigate(VacancySection.VacancyActions.Employer(employerId, ""))
    }

    /**
     * A deep link is opened as a web page; nothing here resolves it to an app screen.
     */
    override fun openDeepLink(url: String) = openUrl(url)

    /**
     * Unlike openVacancyCard, this keeps the card's URL, name and request data. For example, a
     * click on a card with its own request data opens the vacancy with that data instead of an
     * empty one.
     */
    override fun handleCardClick(clickData: VacancyCardClickData, hhtmLabel: HhtmLabel) = openVacancy(
        VacancyParams(
            vacancyId = clickData.vacancyId,
            vacancyUrl = clickData.vacancyUrl,
            vacancyName = clickData.vacancyName,
            hhtmLabel = hhtmLabel,
            advContext = clickData.advContext,
            requestDataModel = clickData.requestDataModel,
        )
    )

    /** The employer's page, where its reviews are. */
    override fun openCompanyReviews(companyId: String, employerName: String) {
        // This is the same Employer action as openEmployerCard, with companyId as the employer id
        // and the real name filled in.
        navigationDispatcher.navigate(VacancySection.VacancyActions.Employer(companyId, employerName))
    }

    override fun openEmployerVacancies(employerId: String, employerName: String) {
        navigationDispatcher.navigate(VacancySection.VacancyActions.EmployerVacancies(employerId, employerName))
    }

    /** The vacancies suitable for the resume. */
    override fun openResume(resumeId: String, hhtmLabel: HhtmLabel) {
        // The search holds only the resume id, in SUITABLE mode, with true as the creator's third
        // argument. Its result is wrapped with the label into search parameters.
        val search = searchCreator.createSearch(SearchState(resumeId = resumeId), SearchMode.SUITABLE, true)
        navigationDispatcher.navigate(VacancySection.VacancyActions.SearchResultsAction(SearchParams(search, hhtmLabel)))
    }

    override fun openMap(vacancyName: String, address: Address) {
        // The map gets the vacancy name and address, plus the fixed string "vacancy" as its third
        // parameter.
        navigationDispatcher.navigate(RootNavigation.Destination.MapInfo(MapInfoParams(vacancyName, address, "vacancy")))
    }

    /** The response form is the vacancy's own screen, where the response is sent. */
    override fun openVacancyResponseForm(vacancyId: String, hhtmLabel: HhtmLabel) =
        openVacancy(VacancyParams(vacancyId = vacancyId, hhtmLabel = hhtmLabel, requestDataModel = RequestDataModel.empty()))

    override fun openUrl(url: String) {
        // Only the URL is set on the web client's parameters; every other field keeps its default.
        navigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(url = url)))
    }

    /** The sheet telling the response was sent; a vacancy already responded to shows none. */
    override fun showNegotiationResult(fullVacancy: FullVacancy, hhtmLabel: HhtmLabel, hasNewNegotiation: Boolean) {
        if (hasNewNegotiation) {
            // The sheet is given only the vacancy's summary, not the whole FullVacancy.
            navigationDispatcher.navigate(
                NegotiationResultBottomSheetFacade().api().createRoute(NegotiationResultBottomSheetParams(fullVacancy.summary))
            )
        }
    }

    override fun handleRequestAction(requestAction: String) {
        // The request action becomes the sign-in form's name, under the same AUTH code that
        // getSelectedTab returns.
        navigationDispatcher.navigate(
            RootNavigation.Destination.AuthProfileDestination(AuthRequestParams(requestCode = RequestCodeIds.AUTH, requestFormName = requestAction))
        )
    }

    /**
     * The dispatcher's results stream is returned unfiltered, so the screen has to pick out its
     * own answers.
     */
    override fun observeDialogResults(): Observable<Pair<Int, Any>> = navigationDispatcher.observeResults()

    override fun showChats(chats: List<ChatInfo>) {
        // The chats are opened in the VACANCY context, and no route goes through the dispatcher.
        ChatSelectionFacade().api.openChatSelection(ChatSelectionParams(chats), HhtmContext.VACANCY)
    }

    override fun closeScreen() {
        // Back goes through the root dispatcher, leaving whatever screen is on top of the root
        // navigation.
        navigationDispatcher.navigate(RootNavigation.Back)
    }

    /** The request code the screen's sign-in answers under. */
    override fun getSelectedTab(): Int = RequestCodeIds.AUTH

    private fun openVacancy(params: VacancyParams) {
        // A new vacancy facade is made for each call and asked for the screen, which is then
        // navigated to.
        navigationDispatcher.navigate(NorleTecFacade().api.getVacancyScreen(params))
    }
}
