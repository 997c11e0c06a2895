/*
 * Adapts the employer info feature's EmployerInfoDeps contract to app services: navigation
 * dispatchers, auth, location and area lookup, and feature facades for complaints, hidden
 * vacancies, autosearch, search history and payment. Navigation methods turn each request into a
 * destination or command for RootNavigationDispatcher, PaymentNavigationDispatcher or
 * WebNavigationDispatcher and return nothing. Query methods wrap Rx streams, mapping or filtering
 * them down to what the employer screen needs. Screen results arrive through
 * observeActivityResults, and the request code getters supply the constants those results are
 * matched against. The class holds no mutable state of its own.
 */
package ru.hh.android._mediator.employer_info

import requestcodes.RequestCodeIds
import results.ActivityResult
import autosearch.AutosearchResult
import searchnavigation.SearchNavigationScreens
import deps.EmployerInfoDeps
import app.resume.period.SearchParams
import app.search.ext.withEmployer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import employer.Employer
import employer.EmployerStatus
import appconfig.AppFeatureConfig
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.di.module.mediator.ShareTextSource
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.navigation.WebNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.hhtm.NotApprovedHhtmContext
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.converter.SearchConverter
import ru.hh.applicant.core.ui.common_dialogs.typical_dialog.TypicalDialog
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentFacade
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentEmployer
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultApi
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultFacade
import ru.hh.applicant.feature.complaint.facade.ComplaintFacade
import ru.hh.applicant.feature.hide_vacancy.facade.HideVacancyFacade
import ru.hh.applicant.feature.search_history.facade.SearchHistoryFacade
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.core.deeplinks.DeepLinkSource
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.location.domain.exceptions.NoUserLocationException
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor
import vacancy.events.HiddenVacancyEvent

@InjectConstructor
class EmployerInfoDepsImpl(
    private val searchConverter: SearchConverter,
    private val authInteractor: ApplicantAuthInteractor,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val paymentNavigationDispatcher: PaymentNavigationDispatcher,
    private val webNavigationDispatcher: WebNavigationDispatcher,
    private val appFeatureConfig: AppFeatureConfig,
    private val locationInteractor: LocationInteractor,
    private val areaInteractor: AreaInteractor,
    private val resourceSource: ResourceSource,
    private val shareTextSource: ShareTextSource,
) : EmployerInfoDeps {

    /**
     * The getter builds a new AutosearchResultFacade on every access rather than caching one.
     */
    private val autosearchResultApi: AutosearchResultApi
        get() = AutosearchResultFacade().api()

    /**
     * The default label serves as the location request source and as the hhtm label of the active
     * vacancies search.
     */
    private val hhtmLabel
        get() = HhtmLabelConst.defaultLabel()

    override fun complain(employerId: String) {
        ComplaintFacade().api().openComplaint(false, employerId)
    }

    override fun showAutoSearchCreateDialog() {
        navigationDispatcher.navigate(
            RootNavigation.Destination.ShowDialog(
                TypicalDialog.AutoSearchCreate(
                    isAuthRequired = false
                )
            )
        )
    }

    override fun openWebClient(url: String) {
        navigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(params = WebClientInitParams(url = url)))
    }

    override fun getAuthRequestCode(): Int = RequestCodeIds.AUTH

    /**
     * The caller's requestAction becomes the form name of the auth request, so the auth screen can
     * report which action asked for it.
     */
    override fun requestAuth(requestAction: String, requestCode: Int) {
        navigationDispatcher.navigate(
            RootNavigation.Destination.AuthProfileDestination(
                authRequestParams = AuthRequestParams(
                    requestCode = requestCode,
                    requestFormName = requestAction
                )
            )
        )
    }

    override fun openEmployerVacancies(employerId: String, employerName: String, hhtmFromLabel: String) {
        navigationDispatcher.navigate(VacancySection.VacancyActions.EmployerVacancies(employerId, employerName, hhtmFromLabel))
    }

    override fun isAuthorized(): Boolean = authInteractor.isAuthorized()

    /**
     * Emits true only for AuthState.Authorized; every other auth state maps to false.
     */
    override fun observeAuthState(): Observable<Boolean> =
        authInteractor.observeAuthState().map { it is AuthState.Authorized }

    /**
     * The name comes from the branding resource of the current app config, resolved to text
     * through ResourceSource.
     */
    override fun getAppTitle(): String =
        resourceSource.getString(appFeatureConfig.appConfig().branding().appNameRes())

    override fun observeActivityResults(): Observable<Pair<Int, Any>> =
        navigationDispatcher.observeResults()

    override fun observeHiddenVacancies(): Observable<HiddenVacancyEvent> =
        HideVacancyFacade().api().observeHiddenVacancies()

    /**
     * The search state carries only the employer id, so the new autosearch is scoped to that
     * employer alone.
     */
    override fun createAutosearch(employerId: String, autoSearchName: String): Single<String> =
        autosearchResultApi.createAutosearch(
            searchState = SearchState(employerId = employerId),
            name = autoSearchName
        )

    /**
     * Requests the user's location, then looks up the area whose region name matches it and emits
     * that area's id. Missing coordinates, a blank region name or no matching region all raise
     * NoUserLocationException, and that or any other error is replaced by an empty string, so this
     * Single does not fail.
     */
    override fun getCurrentAreaId(): Single<String> =
        locationInteractor.getLocationData(doNotRequirePermissions = false, doNotThrow = false, source = hhtmLabel)
            .map { it.location }
            .flatMap { locationData ->
                if (locationData.latitude != null &&
                    locationData.longitude != null &&
                    locationData.regionName.isNotBlank()
                ) {
                    // Takes the first region returned for the name; an empty result list throws
                    // inside the map.
                    return@flatMap areaInteractor
                        .searchRegions(locationData.regionName)
                        .map { it.firstOrNull() ?: throw NoUserLocationException() }
                }

                // Reached when latitude or longitude is null or the region name is blank.
                return@flatMap Single.error(
                    NoUserLocationException()
                )
            }
            .map { it.id }
            .onErrorReturn { "" }

    /**
     * Flattens the region ids of every history entry into one list in history order; duplicates
     * are kept.
     */
    override fun getSearchHistoryAreaIds(): Single<List<String>> =
        SearchHistoryFacade().api()
            .getSearchHistory()
            .map { history -> history.flatMap { it.state.regionIds } }

    override fun hideEmployer(employerId: String): Completable =
        HideVacancyFacade().api().hideEmployer(employerId)

    override fun goBack() {
        navigationDispatcher.navigate(SearchNavigationScreens.NavigationCommands.BackCommand)
    }

    override fun openExternalLink(url: String) {
        webNavigationDispatcher.openLink(url)
    }

    /**
     * A null url returns null without touching ShareTextSource.
     */
    override fun buildShareUrl(url: String?): String? {
        return url?.let { shareTextSource.buildShareUrl(it) }
    }

    override fun getAutosearchResult(): Single<AutosearchResult> {
        return AutosearchResultFacade().api()
            .getAutosearchResult(false)
    }

    override fun getShareMessage(): String {
        return shareTextSource.getShareMessage()
    }

    /**
     * Opens payment for the target employer service with this employer preselected; the outcome is
     * read back through observeTargetEmployerPayment.
     */
    override fun payForEmployer(employerId: String, employerName: String) {
        paymentNavigationDispatcher.openPayment(
            params = ServicePaymentParams(
                serviceId = ApplicantServiceId.TARGET_EMPLOYER,
                preselectedEmployer = ServicePaymentEmployer(
                    id = employerId,
                    title = employerName
                )
            )
        )
    }

    override fun isFeatureEnabled(): Boolean = appFeatureConfig.isFeatureEnabled()

    override fun openExternalBrowser(url: String) {
        navigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(
                params = WebClientInitParams(
                    url = url,
                    browserMode = BrowserMode.External
                )
            )
        )
    }

    /**
     * Emits true for each sent complaint about this employer and nothing for other events.
     */
    override fun observeComplaintSent(employerId: String): Observable<Boolean> =
        ComplaintFacade().api().observeComplaintSent()
            .filter {
                // Keeps only pairs whose second value is true and whose first equals employerId; a
                // null item fails the safe call and is dropped. For example, a pair of "42" and
                // true passes for employerId "42", while "42" and false does not.
                it?.second == true && it.first == employerId
            }
            .map {
                return@map true
            }

    override fun restoreEmployer(employerId: String): Completable =
        HideVacancyFacade().api().restoreEmployer(employerId)

    /**
     * Results are always tagged with the employer request code, whatever result is sent.
     */
    override fun sendActivityResult(result: ActivityResult) {
        navigationDispatcher.sendResult(getEmployerRequestCode(), result)
    }

    override fun getPaymentRequestCode(): Int {
        return RequestCodeIds.PAYMENT
    }

    /**
     * The payment stream is shared across services, so only TARGET_EMPLOYER results pass, matching
     * what payForEmployer opens.
     */
    override fun observeTargetEmployerPayment(): Observable<ServicePaymentResult> {
        return ServicePaymentFacade().api()
            .observePaymentResults()
            .filter {
                it.serviceId == ApplicantServiceId.TARGET_EMPLOYER
            }
    }

    override fun canSendComplaint(employer: SmallEmployer): Boolean {
        return ComplaintFacade().api().canSendComplaint(employer)
    }

    override fun getComplaintRequestCode(): Int {
        return RequestCodeIds.COMPLAINT
    }

    /**
     * Parses the employer's vacancies URL in company mode, then attaches the employer id and name
     * to the parsed search before opening results.
     */
    override fun openEmployerActiveVacancies(fullEmployer: Employer) {
        val search = searchConverter
            .parseSearch(fullEmployer.vacanciesUrl(), SearchMode.COMPANY)
            .withEmployer(
                employerId = fullEmployer.id(),
                employerName = fullEmployer.name()
            )
        // Competitor vacancy recommendations are enabled unless the employer status is
        // NotActiveStatus.
        val searchParams = SearchParams(
            search,
            hhtmLabel,
            hhtmFromLabel = NotApprovedHhtmContext.EMPLOYER_ACTIVE_VACANCIES.hhLabel,
            isCompetitorVacRecsEnabled = fullEmployer.status() !is EmployerStatus.NotActiveStatus
        )
        navigationDispatcher.navigate(VacancySection.VacancyActions.SearchResultsAction(searchParams))
    }

    override fun getEmployerRequestCode(): Int {
        return RequestCodeIds.EMPLOYER
    }

    /**
     * The resolver is fetched from the app scope on each call rather than injected through the
     * constructor.
     */
    override fun openDeepLinkOrWeb(linkUrl: String) {
        val deepLinkResolver = DI.getAppScope().getInstance(ApplicantDeepLinkResolver::class.java)
        // Falls back to the web when the link is not handled as a deep link
        if (
            !deepLinkResolver.processDeepLink(linkUrl, DeepLinkSource.INTERNAL)
        ) {
            webNavigationDispatcher.openLink(linkUrl)
        }
    }
}
