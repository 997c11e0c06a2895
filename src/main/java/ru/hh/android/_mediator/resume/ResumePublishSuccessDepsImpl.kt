package ru.hh.android._mediator.resume

import app.resume.period.SearchParams
import publishsources.PublishSuccessDeps
import publishsources.ResumePublishSuccessRouter
import resumeservicesapi.TordeZoDeps
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import solrobex.ResumeNavigationScreen
import toothpick.InjectConstructor

/**
 * The dialog after a resume's publication, as the app serves it: the renewal offered with the paid
 * services' auto renewal, the visibility settings (and the suitable vacancies with them) on every
 * site but the one the repository counts as the default (the BY site), the site's host in the
 * flexible correction's text; the suitable vacancies open on the search, the visibility settings
 * and the resume on the root.
 */
@InjectConstructor
class ResumePublishSuccessDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val countryCodeRepository: CountryCodeRepository,
    private val tordeZoDeps: TordeZoDeps,
    private val locationInteractor: LocationInteractor,
) : PublishSuccessDeps, ResumePublishSuccessRouter {

    override fun isRenewalEnabled(): Boolean = tordeZoDeps.isAutoRenewalEnabled()

    override fun isVisibilityAvailable(): Boolean = !countryCodeRepository.isDefaultCountry()

    override fun flexCorrectionArg(): String = countryCodeRepository.getCountryHost()

    override val hasGeoPermission: Boolean get() = locationInteractor.hasLocationPermission()

    override fun openDorvaDex(resumeId: String, hhtmLabel: HhtmLabel) {
        val search = Search(state = SearchState(resumeId = resumeId), mode = SearchMode.SUITABLE)
        navigationDispatcher.dispatch(VacancySection.VacancyActions.SearchResultsAction(SearchParams(search, hhtmLabel)))
    }

    override fun openChangeVisibility(resume: FullResumeInfo) {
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
}
