/*
 * Connects the TelsaRioDeps contract to the applicant app. Salaries are formatted through the
 * currency repository, and currencies are listed through the position info repository. Resumes
 * come from the pagination feature and the full resume store. Navigation goes through the root
 * dispatcher, the root router or the home router. Dialogs, subrole suggestion and prediction, and
 * resume updates go through facades created fresh on each call, so the class holds no state beyond
 * its injected collaborators. For the edit salary dialog and the subroles suggest screen, opening
 * and reading results are separate calls: the caller subscribes to an Observable and opens the
 * screen through a different method.
 */
package ru.hh.android._mediator.skills_gap

import telsario.TelsaRioDeps
import app.resume.period.SearchParams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Serializable
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.subroles_prediction.SubrolePrediction
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.profile.ResumeProfileFacade
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.CurrencyListType
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.PositionInfoRepository
import ru.hh.applicant.feature.suggestions.subroles.facade.SubrolesSuggestApi
import ru.hh.applicant.feature.suggestions.subroles.facade.SubrolesSuggestFacade
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogApi
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogFacade
import ru.hh.shared.feature.alrorix.edit_salary_dialog.presentation.EditSalaryDialogScreen
import ru.hh.subroles_prediction.facade.SubrolesPredictionFacade
import salary.dialog.DialogResult
import requestcodes.RequestCodeIds
import telsario.SalaryRequestCodes
import subrolessuggest.SubrolesSuggestResult
import toothpick.InjectConstructor
import analytics.AnalyticsContext
import ru.hh.android.feature.root.RootNavigation
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import tracking.AnalyticsEvent

@InjectConstructor
class TelsaRioDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val rootSmartRouter: RootSmartRouter,
    private val currencyRepository: CurrencyRepository,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val fullResumeInfoStore: FullResumeInfoStore,
    private val positionInfoRepository: PositionInfoRepository
) : TelsaRioDeps {

    /**
     * The home router is fetched through a new home facade on each call instead of being stored,
     * so navigateBack uses whatever router the facade returns at that moment.
     */
    private fun getHomeRouter(): HomeSmartRouter = HomeFacade().api.getSmartRouter()

    override fun formatSalary(salary: Salary): String {
        // Amount and currency code are passed separately, and the currency repository alone
        // decides the shape of the resulting string.
        return currencyRepository.convertSalaryToString(salary.amount, salary.currencyCode)
    }

    override fun getCurrencies(selectedCurrencyCode: String): List<Currency> {
        // The selected code is passed along with the DEFAULT_ONLY list type, and the position info
        // repository decides how the two combine.
        return positionInfoRepository.listCurrencies(CurrencyListType.DEFAULT_ONLY, selectedCurrencyCode)
    }

    override fun navigateBack() {
        getHomeRouter().exit()
    }

    override fun getResumes(): List<ResumeListItem> {
        // Only resumes with a non-blank title that are not blocked
        return resumeListPaginationFeature.getResumes().filter {
            // A resume is kept only when both checks hold; for example, a titled but blocked
            // resume is dropped, and so is an active one whose name is only spaces.
            it.resume.name.isNotBlank() && it.resume.status != ResumeStatus.BLOCKED
        }
    }

    override fun getFullResumeInfo(resumeId: String): Single<FullResumeInfo> {
        return fullResumeInfoStore.getFullResumeInfo(resumeId)
    }

    override fun observeEditSalaryResult(): Observable<DialogResult> {
        // Only exposes the result stream; the dialog itself is opened through
        // openEditSalaryDialog, so callers subscribe here and open the dialog there.
        val api: EditSalaryDialogApi = EditSalaryDialogFacade().getApi()
        return api.observeResults()
    }

    override fun openEditSalaryDialog(params: EditSalaryParams) {
        val screen: EditSalaryDialogScreen = EditSalaryDialogFacade().getApi().createScreen(params)
        // The screen from the edit salary API is wrapped with skipHalfExpanded set to true before
        // it is handed to the bottom sheet facade.
        val bottomSheetParams = BottomSheetParams(screen, skipHalfExpanded = true)
        BottomSheetFacade().getApi().show(bottomSheetParams)
    }

    override fun openResumeProfile(resumeId: String) {
        rootSmartRouter.navigateTo(
            RequestCodeIds.RESUME_PROFILE
        )
        // Runs after the navigation request and asks the same store that getFullResumeInfo reads
        // from to reload this resume, passing true.
        fullResumeInfoStore.reloadResume(resumeId, true)
    }

    override fun predictSubroles(resumeId: String): Single<SubrolePrediction> {
        return SubrolesPredictionFacade().getApi().predictSubroles(resumeId)
    }

    override fun openSearchResults(search: Search) {
        // The search is wrapped in SearchParams with this feature's label from HhtmLabelConst,
        // then sent as a vacancy section action through the root dispatcher.
        navigationDispatcher.dispatch(
            VacancySection.VacancyActions.SearchResultsAction(SearchParams(search, HhtmLabelConst.getTelsaRioLabel()))
        )
    }

    override fun updateResume(oldFullResumeInfo: FullResumeInfo, fullResumeInfo: FullResumeInfo): Completable {
        return ResumeProfileFacade().getApi().updateResume(oldFullResumeInfo, fullResumeInfo)
    }

    override fun openSubrolesSuggest(payload: Serializable) {
        val screen = SubrolesSuggestFacade().getApi()
        // The subroles suggest API builds a screen tagged with SUBROLES_SUGGEST and carrying the
        // payload; its answer arrives through observeSubrolesSuggestResult, not through this call.
        navigationDispatcher.dispatch(
            screen.createScreen(SalaryRequestCodes.SUBROLES_SUGGEST, payload)
        )
    }

    override fun observeSubrolesSuggestResult(): Observable<SubrolesSuggestResult> {
        val api: SubrolesSuggestApi = SubrolesSuggestFacade().getApi()
        return api.observeResult()
    }

    /**
     * Forwards straight to the global AnalyticsContext instead of an injected collaborator.
     */
    override fun sendEvent(event: AnalyticsEvent) = AnalyticsContext.send(event)

    override fun openUrl(url: String) {
        // Opens the URL through a browser route on the root dispatcher, with the web client set to
        // external browser mode.
        navigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(url, BrowserMode.External)))
    }
}
