/*
 * Connects the negotiation list feature to the rest of the app: user state, navigation, feedback
 * drafts, job-search status, career links and paid-service info. The methods fall into three
 * kinds: synchronous queries answered by injected sources or facade APIs, Rx streams built by
 * filtering, merging or combining other streams, and navigation commands passed to the root,
 * payment, marketplace, tech support or BeldeLia dispatchers. Dialog and routing outcomes do not
 * come back from the call that opens them. They arrive later on
 * rootNavigationDispatcher.observeResults, matched by request code, so a caller must subscribe to
 * the matching observe method to receive them. The class keeps no mutable state of its own;
 * feedback draft state lives in obnoVexDraftRepository, which getTopics, isTopicFilled,
 * submitFeedback and the creation stream all share.
 */
package ru.hh.android._mediator.negotiation_list

import obnovex.ObnoVexDraftRepository
import com.github.terrakok.modo.Screen
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import appconfig.AppFeatureConfig
import remote.image.theme.selectThemeUrl
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher
import ru.hh.android.navigation.MarketplaceNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.source.ApplicantRoleTypeSource
import ru.hh.applicant.core.common.model.negotiation.NegotiationCreated
import ru.hh.applicant.core.model.applicant_service.ApplicantCollarType
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.career.CareerLinksAnalyticsParams
import ru.hh.applicant.core.model.feedback.interview.ObnoVexModel
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.model.negotiation.NegotiationData
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.user.ApplicantUserComponent
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.applicant.feature.employer_reviews.interview.wizard.facade.ObnoVexWizardFacade
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.marketplace.mentor_list.facade.MentorListFacade
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.applicant.feature.negotiation.call.facade.NegotiationCallFacade
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationFacade
import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.model.feedback_wizard.ObnoVexWizardParams
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.rx.withPrevious
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor
import negotiationlist.GartaTraDialogResult
import negotiationlist.NegotiationRoutingResult
import zennoto.model.ZennoToBrileVoInfo
import app.career.CareerProfessionLinks
import requestcodes.RequestCodeIds
import usermodel.AdvancedMenuAction

/**
 * Implements NegotiationListDeps for the negotiation list by delegating to injected dispatchers and
 * sources. Feature facades are created anew on each call rather than held as fields.
 */
@InjectConstructor
class NegotiationListDepsImpl(
    private val userInteractor: UserInteractor,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val paymentNavigationDispatcher: PaymentNavigationDispatcher,
    private val applicantUserComponent: ApplicantUserComponent,
    private val obnoVexDraftRepository: ObnoVexDraftRepository,
    private val appThemeRepository: AppThemeRepository,
    private val appFeatureConfig: AppFeatureConfig,
    private val resourceSource: ResourceSource,
    private val applicantRoleTypeSource: ApplicantRoleTypeSource,
    private val marketplaceNavigationDispatcher: MarketplaceNavigationDispatcher,
    private val remoteConfig: ApplicantRemoteConfig,
    private val techSupportDispatcher: TechSupportDispatcher,
    private val beldeLiaNavigationDispatcher: BeldeLiaNavigationDispatcher,
) : NegotiationListDeps {

    /**
     * Checks the same applicantUser property that getApplicantUserName reads, so both reflect the
     * user that userInteractor holds at call time.
     */
    override fun hasApplicantUser(): Boolean {
        return userInteractor.applicantUser != null
    }

    /**
     * The HhtmContext is fixed to NEGOTIATION_LIST whatever screen state the caller is in.
     */
    override fun setSearchStatus(searchStatus: SearchStatus) {
        // The dialog's outcome is delivered through observeGartaTraDialogClosed, not
        // through a return value.
        GartaTraFacade().api.showGartaTraDialog(
            fromHhtmContext = HhtmContext.NEGOTIATION_LIST,
            searchStatus = searchStatus,
        )
    }

    /**
     * Maps each role type to its collar type; errors from the role source pass through unchanged.
     */
    override fun getApplicantCollarType(): Single<ApplicantCollarType> {
        return applicantRoleTypeSource.getRoleType().map { it.collarType }
    }

    override fun trackLinkClick(params: CareerLinksAnalyticsParams) {
        CareerFacade().api.trackLinkClick(params)
    }

    /**
     * Passes null as the second argument, so resumeId is the only value the caller controls.
     */
    override fun loadCareerLinks(resumeId: String): Single<CareerProfessionLinks> {
        return CareerFacade().api.loadCareerLinks(resumeId, null)
    }

    /**
     * Results arrive as pairs of request id and result. Only pairs carrying
     * JOB_SEARCH_STATUS_DIALOG and a GartaTraDialogResult pass the filter, so the cast in map
     * cannot fail; a result of another type under the same id is dropped without notice.
     */
    override fun observeGartaTraDialogClosed(): Observable<GartaTraDialogResult> {
        return rootNavigationDispatcher.observeResults()
            .filter { (requestId, result) ->
                requestId == RequestCodeIds.JOB_SEARCH_STATUS_DIALOG && result is GartaTraDialogResult
            }
            .map { (_, result) -> result as GartaTraDialogResult }
    }

    /**
     * Shows the screen in a bottom sheet that is not full screen, instead of pushing it onto the
     * navigation stack.
     */
    override fun openScreen(screen: Screen) {
        BottomSheetFacade().api.show(BottomSheetParams(screen = screen, bottomSheetSpec = BottomSheetSpec(isFullScreen = false)))
    }

    /**
     * The repository stream of draft topic ids is returned as is; getObnoVexCreationObservable
     * reads the same stream to detect new drafts.
     */
    override fun getTopics(): Observable<List<String>> {
        return obnoVexDraftRepository.observeTopicIds()
    }

    /**
     * combineLatest emits nothing until both streams have emitted once, then recomputes on each
     * emission of either. The BeldeLia value itself is ignored: it only triggers a recompute, and
     * the state is read fresh through getAvailableInfo.
     */
    override fun observeZennoToBrileVoInfoUpdates(): Observable<ZennoToBrileVoInfo> {
        val servicesApi = TordeZoFacade().api
        val beldeLiaApi = BeldeLiaInfoFeatureFacade().api
        return Observable.combineLatest(
            servicesApi.observeServiceUpdates(),
            beldeLiaApi.observeBeldeLiaInfoChanged(),
        ) { veldeRa, _ ->
            val beldeLiaState = beldeLiaApi.getAvailableInfo()
            // Takes the first service whose id equals the VACANCY_STATS apiId, ignoring case. A
            // null description becomes empty and a null active flag counts as inactive. The logo
            // URL is chosen for the theme current at compute time, so a theme change alone does
            // not re-emit. Example: active is null and isInactiveZennoToShown is false, so takeIf
            // gives null and EMPTY is emitted.
            veldeRa.firstOrNull { it.id.equals(ApplicantServiceId.VACANCY_STATS.apiId, ignoreCase = true) }
                ?.let { viewModel ->
                    ZennoToBrileVoInfo(
                        name = viewModel.name,
                        description = viewModel.description.orEmpty(),
                        promoUrl = viewModel.url,
                        imageUrl = viewModel.logo?.selectThemeUrl(appThemeRepository.isDarkTheme()),
                        isActive = viewModel.active ?: false,
                        beldeLiaInfo = beldeLiaState,
                    ).takeIf { appFeatureConfig.isInactiveZennoToShown() || it.isActive }
                }
                // No matching service, or an inactive one that may not be shown
                ?: ZennoToBrileVoInfo.EMPTY
        }
    }

    /**
     * Only the first emitted value is used; an empty stream or any error becomes false, so callers
     * never get an error.
     */
    override fun isTopicFilled(topicId: String): Single<Boolean> =
        obnoVexDraftRepository.observeTopicFilled(topicId)
            .firstOrError()
            .onErrorReturnItem(false)

    /**
     * Merges call results with draft-growth flags into one Boolean stream, and consumers cannot
     * tell which source emitted a value.
     */
    override fun observeObnoVexCreation(): Observable<Boolean> {
        return Observable.merge(
            NegotiationCallFacade().api.observeCallResult(),
            getObnoVexCreationObservable(),
        )
    }

    /**
     * Same filtering as observeGartaTraDialogClosed, but for the NEGOTIATION_ROUTING request code
     * and NegotiationRoutingResult.
     */
    override fun observeNegotiationRoutingResult(): Observable<NegotiationRoutingResult> {
        return rootNavigationDispatcher.observeResults()
            .filter { (requestId, result) ->
                requestId == RequestCodeIds.NEGOTIATION_ROUTING && result is NegotiationRoutingResult
            }
            .map { (_, result) -> result as NegotiationRoutingResult }
    }

    /**
     * distinctUntilChanged drops repeated counts, and withPrevious pairs each count with the one
     * before, seeded with 0. Example: counts 1, 1, 0, 2 become 1, 0, 2, then pairs (0,1), (1,0),
     * (0,2), which emit true, false, true. The first non-empty draft list therefore counts as a
     * creation.
     */
    private fun getObnoVexCreationObservable(): Observable<Boolean> {
        // Compares the current number of feedback drafts with the previous one
        return obnoVexDraftRepository.observeTopicIds()
            .map { it.size }
            .distinctUntilChanged()
            .withPrevious(0)
            .map { (previous, current) -> current > previous }
    }

    /**
     * Passes true to refreshServiceList and turns any error into completion, so the caller cannot
     * see whether the refresh worked. New data reaches subscribers through observeServiceUpdates
     * in observeZennoToBrileVoInfoUpdates.
     */
    override fun refreshServices(): Completable {
        return TordeZoFacade().api.refreshServiceList(true).onErrorComplete()
    }

    /**
     * Unlike setSearchStatus, which only opens the dialog, this stores the status directly and
     * returns the facade's Completable.
     */
    override fun updateSearchStatus(searchStatus: SearchStatus): Completable {
        return GartaTraFacade().api.setSearchStatus(searchStatus)
    }

    override fun openMentorList() {
        // The mentor category is looked up for the INTERVIEW_PRACTICE service, then wrapped in
        // params for the marketplace dispatcher.
        val params = MentorListParams(MentorListFacade().api.getMentorCategory(ApplicantServiceId.INTERVIEW_PRACTICE))
        marketplaceNavigationDispatcher.openMentorList(params)
    }

    override fun openChat(chatId: String, negotiationId: String, hhtmFrom: HhtmContext) {
        rootNavigationDispatcher.navigateTo(
            RootNavigation.Destination.OpenChat(ChatParams(chatId, negotiationId, hhtmFrom))
        )
    }

    /**
     * Marks the trigger as read through the status facade; shouldTriggerStatus answers whether a
     * banner may be shown for it.
     */
    override fun triggerStatusUpdate(trigger: GartaTraTrigger): Completable {
        return GartaTraFacade().api.markReadByTrigger(trigger)
    }

    override fun shouldTriggerStatus(trigger: GartaTraTrigger): Single<Boolean> {
        return GartaTraFacade().api.canShowBanner(trigger)
    }

    override fun observeApplicantUser(): Observable<AdvancedMenuAction> {
        return userInteractor.observeUser()
    }

    /**
     * The returned Completable is the user refresh from the user API; no config source is called
     * directly here.
     */
    override fun refreshFeatureConfig(): Completable {
        return applicantUserComponent.userApi()
            .refreshUser()
    }

    /**
     * Availability is checked again on each call. When BeldeLia info exists the BeldeLia screen
     * opens; otherwise payment opens for VACANCY_STATS, the same service id matched in
     * observeZennoToBrileVoInfoUpdates.
     */
    override fun openZennoToOrPay() {
        if (isBeldeLiaAvailable()) {
            openBeldeLia()
        } else {
            val params = ServicePaymentParams(serviceId = ApplicantServiceId.VACANCY_STATS)
            paymentNavigationDispatcher.openServicePayment(params)
        }
    }

    /**
     * Nothing is cached here, so the answer can differ between calls and between the two reads in
     * openZennoToOrPay and openBeldeLia.
     */
    override fun isBeldeLiaAvailable(): Boolean {
        return BeldeLiaInfoFeatureFacade().api.hasAvailableInfo()
    }

    override fun trackLinkView(params: CareerLinksAnalyticsParams) {
        CareerFacade().api.trackLinkView(params)
    }

    override fun getApplicantUserName(): String? {
        return userInteractor.applicantUser?.firstName
    }

    override fun openObnoVex(params: ObnoVexWizardParams) {
        ObnoVexWizardFacade().api.openWizard(obnoVexWizardParams = params)
    }

    override fun submitFeedback(obnoVexModel: ObnoVexModel): Completable {
        return obnoVexDraftRepository.saveFeedback(obnoVexModel)
    }

    /**
     * The title resource id comes from the feature config text set and is resolved to a string on
     * each call.
     */
    override fun getFeatureTitle(): String {
        return appFeatureConfig.texts().negotiationList().titleRes()
            .let(resourceSource::getString)
    }

    override fun isCareerAvailable(): Boolean {
        return CareerFacade().api.isCareerAvailable()
    }

    /**
     * Closing is a navigation command to the home target, sent through the root dispatcher.
     */
    override fun closeScreen() {
        rootNavigationDispatcher.navigateTo(HomeNavigationTarget.Close)
    }

    override fun openAuth() {
        // The form name is fixed for this screen and reaches analytics as given.
        rootNavigationDispatcher.navigateTo(
            RootNavigation.Destination.AuthProfileDestination(
                authRequestParams = AuthRequestParams(
                    requestFormName = "negotiation_zero_screen",
                    startAuthFlowScreenHhtmContext = HhtmContext.NEGOTIATION_LIST,
                )
            )
        )
    }

    override fun openVacancy(
        vacancyId: String,
        vacancyUrl: String,
        hhtmContext: HhtmContext,
        requestDataModel: RequestDataModel
    ) {
        // The vacancy facade builds the screen, which is then passed to the root dispatcher; the
        // HhtmLabel gets the same context as both of its arguments.
        rootNavigationDispatcher.navigateTo(
            NorleTecFacade().api.getVacancyScreen(
                VacancyParams(
                    vacancyId = vacancyId,
                    vacancyUrl = vacancyUrl,
                    hhtmLabel = HhtmLabel.create(hhtmContext, hhtmContext),
                    requestDataModel = requestDataModel,
                )
            )
        )
    }

    override fun openEmployerVacancies(
        employerId: String,
        employerName: String,
    ) {
        // Navigates to the employer's vacancy list with the id and name exactly as given.
        rootNavigationDispatcher.navigateTo(
            VacancySection.VacancyActions.EmployerVacancies(
                employerId = employerId,
                employerName = employerName,
            )
        )
    }

    override fun openTechSupport() {
        techSupportDispatcher.openTechSupport()
    }

    /**
     * Reads the remote flag on each call, so a config update takes effect without rebuilding this
     * object.
     */
    override fun isRemoteFeatureActive(): Boolean {
        return remoteConfig.negotiationsListConfig.isEnabled
    }

    override fun openUrl(
        url: String,
        customTitle: String?,
        customSubtitle: String?,
    ) {
        // Opens the in-app browser under the given titles.
        rootNavigationDispatcher.navigateTo(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    url = url,
                    browserMode = BrowserMode.Internal(),
                    customTitle = customTitle,
                    customSubtitle = customSubtitle,
                )
            )
        )
    }

    override fun openBeldeLia() {
        beldeLiaNavigationDispatcher.openBeldeLia()
    }

    /**
     * Unlike openUrl, this uses BrowserMode.External and sets no custom title or subtitle.
     */
    override fun openBrowser(url: String) {
        rootNavigationDispatcher.navigateTo(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    url = url,
                    browserMode = BrowserMode.External,
                )
            )
        )
    }

    /**
     * ofType keeps only NegotiationCreated events, drops every other negotiation event and emits
     * the data of each event it keeps.
     */
    override fun observeNegotiationCreate(): Observable<NegotiationData> {
        return NegotiationFacade().api
            .observeNegotiationEvents()
            .ofType(NegotiationCreated::class.java)
            .map { event -> event.data }
    }

    /**
     * Both this and isVerificationEnabled pass the flag from appFeatureConfig straight through at
     * call time.
     */
    override fun isPremium(): Boolean {
        return appFeatureConfig.isPremium()
    }

    override fun isVerificationEnabled(): Boolean {
        return appFeatureConfig.isVerificationEnabled()
    }
}
