/*
 * Serves the resume publication dialog through one class that bindResumeModuleDeps binds to five
 * interfaces: flags, routing, favorites, hiding and responses. The flags are read from the paid
 * services' deps, the country repository and the location interactor on every call, and none of
 * them is stored. Screens go through the root navigation dispatcher, and NorleTecFacade builds the
 * vacancy screen. Favorites, hiding, responses and chat selection are handed to facades created
 * anew on each call.
 */
package ru.hh.android._mediator.resume

import app.resume.period.SearchParams
import io.reactivex.Completable
import publishsources.PublishSuccessDeps
import publishsources.ResumePublishFavoriteSource
import publishsources.ResumePublishHiddenSource
import publishsources.ResumePublishResponseSource
import publishsources.ResumePublishSuccessRouter
import resumeservicesapi.TordeZoDeps
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.applicant.feature.hide_restore_vacancies.facade.HideRestoreVacanciesFacade
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationFacade
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.feature.chat.selection.ChatSelectionFacade
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import solrobex.ResumeNavigationScreen
import toothpick.InjectConstructor

/**
 * The dialog after a resume's publication, as the app serves it: the renewal offered with the paid
 * services' auto renewal, the visibility settings (and the suitable vacancies with them) on every
 * site but the one the repository counts as the default (the BY site), the site's host in the
 * flexible correction's text; the suitable vacancies open on the search, the visibility settings
 * and the resume on the root, as do a suitable vacancy and its employer's vacancies; its chats open
 * in the chat selection; the favorites, the hiding and the response are the features' own.
 */
@InjectConstructor
class ResumePublishSuccessDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val countryCodeRepository: CountryCodeRepository,
    private val tordeZoDeps: TordeZoDeps,
    private val locationInteractor: LocationInteractor,
) : PublishSuccessDeps,
    ResumePublishSuccessRouter,
    ResumePublishFavoriteSource,
    ResumePublishHiddenSource,
    ResumePublishResponseSource {

    /**
     * Renewal is offered exactly when the paid services report auto renewal as enabled.
     */
    override fun isRenewalEnabled(): Boolean = tordeZoDeps.isAutoRenewalEnabled()

    /**
     * The result is the negation of isDefaultCountry, so visibility is unavailable on the default
     * country's site.
     */
    override fun isVisibilityAvailable(): Boolean = !countryCodeRepository.isDefaultCountry()

    /**
     * The flexible correction's text gets the current country's host, the same host that
     * openResume builds its URL on.
     */
    override fun flexCorrectionArg(): String = countryCodeRepository.getCountryHost()

    /**
     * This is a getter, so the permission is checked again on each read rather than fixed when the
     * object is made.
     */
    override val hasGeoPermission: Boolean get() = locationInteractor.hasLocationPermission()

    override fun openDorvaDex(resumeId: String, hhtmLabel: HhtmLabel) {
        // SUITABLE mode with only the resume id in the search state asks for vacancies that suit
        // this resume. The label travels along in SearchParams.
        val search = Search(state = SearchState(resumeId = resumeId), mode = SearchMode.SUITABLE)
        // This is dispatched as a vacancy section action rather than pushed as a screen.
        navigationDispatcher.dispatch(VacancySection.VacancyActions.SearchResultsAction(SearchParams(search, hhtmLabel)))
    }

    override fun openChangeVisibility(resume: FullResumeInfo) {
        // Starts from the EMPTY params and fills only the four fields that the resume supplies.
        // Every other field keeps its EMPTY value.
        val params = ResumeVisibleParams.EMPTY.copy(
            alternativeUrl = resume.alternateUrl,
            resumeId = resume.id,
            hiddenFields = resume.hiddenFields,
            isBlocked = resume.blocked,
        )
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeVisibilityScreen(params))
    }

    override fun openResume(resumeId: String) {
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeProfileScreen("https://${countryCodeRepository.getCountryHost()}/resume/$resumeId"))
    }

    override fun openVacancy(data: VacancyCardClickData, hhtmLabel: HhtmLabel) {
        // Copies the click data field by field, but the label comes from the caller rather than
        // from the click data.
        val params = VacancyParams(
            vacancyId = data.vacancyId,
            vacancyUrl = data.vacancyUrl,
            vacancyName = data.vacancyName,
            hhtmLabel = hhtmLabel,
            advContext = data.advContext,
            requestDataModel = data.requestDataModel,
        )
        navigationDispatcher.navigate(NorleTecFacade().api.getVacancyScreen(params))
    }

    override fun openEmployerVacancies(vacancyId: String, employer: Employer, hhtmLabel: HhtmLabel, advContext: String?) {
        // An employer without an id opens nothing. The vacancy id, label and ad context are not
        // used by this method.
        val employerId = employer.id ?: return
        // The employer's name goes along with its id to the employer vacancies action.
        navigationDispatcher.navigateTo(VacancySection.VacancyActions.EmployerVacancies(employerId = employerId, employerName = employer.name))
    }

    /**
     * A new ChatSelectionFacade is made per call and receives the params and context unchanged.
     */
    override fun openChatSelection(params: ChatSelectionParams, hhtmContext: HhtmContext) {
        ChatSelectionFacade().api.openChatSelection(params, hhtmContext)
    }

    override fun close() {
        // Closing takes the root navigation one step back.
        navigationDispatcher.navigate(RootNavigation.Back)
    }

    override fun setFavorite(vacancyId: String, isFavorite: Boolean, hhtmLabel: HhtmLabel, advContext: String?): Completable =
        FavoriteFacade().api().setFavorite(vacancyId, isFavorite, hhtmLabel, advContext, false)

    override fun hide(vacancy: SmallVacancy, hhtmLabel: HhtmLabel) {
        // Hiding passes this dialog's fixed auth form name along with the vacancy and label.
        HideRestoreVacanciesFacade().api().hideVacancy(vacancy, hhtmLabel, HIDE_VACANCY_AUTH_FORM)
    }

    override fun respond(data: VacancyDataForRespond) {
        // The response is handed whole to the negotiation feature.
        NegotiationFacade().api().respond(data)
    }

    private companion object {
        /**
         * The auth form name that hide passes for this dialog.
         */
        const val HIDE_VACANCY_AUTH_FORM = "resume_publish_success_hide_vacancy"
    }
}
