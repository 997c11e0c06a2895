/*
 * Gives the old resume list everything it needs from outside: user and auth data, feature data
 * streams, and navigation actions. Read methods either return values from the user and auth
 * interactors or map their Rx streams. Data streams are taken from feature APIs. Navigation
 * methods build a screen, a destination or a params object and pass it to the root dispatcher, a
 * dedicated dispatcher, or the home smart router. Some open methods only call a facade action and
 * pass no screen to any dispatcher. The Rx results that are returned do nothing until the caller
 * subscribes, so any scheduling or side effect happens at subscription.
 */
package ru.hh.android._mediator.resume.list

import synevo.SyneVoRequest
import resumelistold.ResumeListDepsOld
import opencreate.ResumeChangeData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import app.beldelia.model.BeldeLiaState
import app.resume.period.SearchParams
import resource.Resource
import cells.base.BaseCell
import dallenor.DalleNorParams
import appconfig.AppFeatureConfig
import requestcodes.RequestCodeIds
import resumelistres.ResumeListResIds
import solrobex.ResumeNavigationScreen
import usermapping.toApplicantUser
import ru.hh.android._mediator.artifacts.ArtifactResultPublisher
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation.Destination.AuthProfileDestination
import ru.hh.android.feature.root.RootNavigation.Destination.BrowserRoute
import ru.hh.android.feature.root.RootNavigation.Destination.ShowDialog
import ru.hh.android.home_section.common.vacancy.VacancySection.VacancyActions
import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.core.ui.common_dialogs.typical_dialog.TypicalDialog
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.elvivo.list.di.api.TordeZoApi
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.career.facade.CareerApi
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate.EvaluationListDelegateImpl
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.facade.EvaluationListFacade
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureApi
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.job_search_status.api.GartaTraApi
import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListFacade
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifFacade
import ru.hh.applicant.feature.profile.facade.ProfileApi
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardApi
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardFacade
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeBus
import ru.hh.applicant.feature.resume.open_create.facade.ResumeOpenCreateFacade
import ru.hh.applicant.feature.resume.profile_builder.model.CompleteResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.EditResumeProfileParams
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointFacade
import ru.hh.applicant.feature.skills_verification.facade.DalleNorApi
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.shared.core.analytics.api.model.WebViewHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import ru.hh.subroles_prediction.facade.SubrolesPredictionFacade
import toothpick.InjectConstructor

/**
 * Implements [ResumeListDepsOld] for the resume list. Feature facades are created anew on every call
 * rather than kept in fields. Only the dispatchers, interactors, store and config passed to the
 * constructor are held.
 */
@InjectConstructor
class ResumeListDepsOldImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val userInteractor: UserInteractor,
    private val authInteractor: ApplicantAuthInteractor,
    private val paymentNavigationDispatcher: PaymentNavigationDispatcher,
    private val applicantServiceLandingNavigationDispatcher: ApplicantServiceLandingNavigationDispatcher,
    private val schedulers: SchedulersProvider,
    private val evaluationListStore: EvaluationListStore,
    private val appFeatureConfig: AppFeatureConfig,
    private val artifactResultPublisher: ArtifactResultPublisher,
    private val beldeLiaNavigationDispatcher: BeldeLiaNavigationDispatcher
) : ResumeListDepsOld {
    /**
     * Each auth state becomes true only when it is AuthState.Authorized. Every other state emits
     * false.
     */
    override fun observeAuthState() = authInteractor.observeAuthState().map { it is AuthState.Authorized }

    override fun isAuthorized(): Boolean = authInteractor.isAuthorized()

    /**
     * Null when the current user does not map to an applicant user.
     */
    override fun getUserId() = userInteractor.getApplicantUser()?.id

    override fun getUserIdentifier() = userInteractor.getApplicantUser()?.cryptedId()

    /**
     * Statuses are fetched only when an applicant user exists. With none, this returns null and
     * getStatuses is never called.
     */
    override fun getUserStatuses() = userInteractor.getApplicantUser()?.let { userInteractor.getStatuses() }

    /**
     * The counter is negotiations plus invitations plus updated resumes, and the last term falls
     * back to 0 for a non-applicant user. Example: 2 negotiations, 1 invitation and 3 updated
     * resumes give 6. The same counts for a non-applicant user give 2 + 1 + 0 = 3.
     */
    override fun getApplicantCounter() = userInteractor.user.let { user ->
        val updatedCount = user.toApplicantUser()?.updatedResumesCount ?: 0
        user.negotiationsCount + user.invitationsCount + updatedCount
    }

    /**
     * The same sum as getApplicantCounter, recomputed for every user the stream emits. For the
     * same user both methods give the same number.
     */
    override fun observeApplicantCounter(): Observable<Int> = userInteractor.observeUser().map { user ->
        val updatedCount = user.toApplicantUser()?.updatedResumesCount ?: 0
        user.negotiationsCount + user.invitationsCount + updatedCount
    }

    /**
     * False when the user is not an applicant, when resumes is null, or when the list is empty.
     * The comparison with true turns a null chain into false.
     */
    override fun hasResumes(): Boolean = userInteractor.user.toApplicantUser()?.resumes?.isNotEmpty() == true

    /**
     * Uses the same mapping as observeAuthState, so for any auth state both streams emit the same
     * value.
     */
    override fun observeUserAuthState(): Observable<Boolean> =
        authInteractor.observeAuthState().map { it is AuthState.Authorized }

    /**
     * The pair is ordered last name first, then first name. A missing name or a non-applicant user
     * gives empty strings, so neither part is ever null.
     */
    override fun getUserFullNameObs(): Observable<Pair<String, String>> =
        userInteractor.observeUser().map {
            it.toApplicantUser()?.lastName.orEmpty() to it.toApplicantUser()?.firstName.orEmpty()
        }

    /**
     * The profile state comes wrapped in Resource, unlike observeProfile, which reads a different
     * method of the same API.
     */
    override fun observeApplicantProfile(): Observable<Resource<ApplicantProfile>> = (ProfileFacade().api() as ProfileApi).observeProfileState()

    /**
     * A synchronous, one-off load that returns a Resource directly. observeDalleNor returns a
     * stream for the same params instead.
     */
    override fun loadSkillsVerifications(
        params: DalleNorParams
    ): Resource<DalleNorData> {
        return (DalleNorFacade().api() as DalleNorApi).loadSkillsVerifications(params)
    }

    override fun observeDalleNor(params: DalleNorParams): Observable<Resource<DalleNorData>> {
        return (DalleNorFacade().api() as DalleNorApi).observeSkillsVerifications(params)
    }

    /**
     * forceRemoteLoading is passed through unchanged to the service list stream.
     */
    override fun observeTordeZo(forceRemoteLoading: Boolean): Observable<List<ApplicantServiceItem>> {
        return (TordeZoFacade().api() as TordeZoApi).observeServiceList(forceRemoteLoading)
    }

    override fun observeCareerInfo(
        hhtmContext: HhtmContext
    ): Observable<Optional<BaseCell>> {
        return (CareerFacade().api() as CareerApi).observeCareerInfo(
            hhtmContext = hhtmContext
        )
    }

    /**
     * A one-shot Single for one resume id, while observeCareerInfo keeps emitting and takes no
     * resume id.
     */
    override fun loadCareerInfo(resumeId: String, hhtmContext: HhtmContext): Single<Optional<BaseCell>> {
        return (CareerFacade().api() as CareerApi).loadCareerInfo(
            resumeId = resumeId,
            hhtmContext = hhtmContext,
        )
    }

    /**
     * Listens on the shared artifact stream and keeps only results sent for CHANGE_PHOTO, as their
     * pictures.
     */
    override fun observeChangePhoto(): Observable<PhotoInfo?> = artifactResultPublisher.asObservable()
        .filter { it.requestCode == RequestCodeIds.CHANGE_PHOTO }
        .map { it.photoInfo }

    /**
     * The lambda returns each result unchanged. The explicit type argument only sets the element
     * type of the stream to Pair<Int?, Any?>.
     */
    override fun observeNavigationResults(): Observable<Pair<Int?, Any?>> {
        return navigationDispatcher.observeResults().map<Pair<Int?, Any?>> { it }
    }

    /**
     * Exposes the profile update result stream, which is separate from the profile state stream in
     * observeApplicantProfile.
     */
    override fun observeProfile() = (ProfileFacade().api() as ProfileApi).observeProfileUpdateResult()

    /**
     * Returns only the last name, or an empty string when there is none or the user is not an
     * applicant.
     */
    override fun getUserName() =
        userInteractor.user.toApplicantUser()?.lastName.orEmpty()

    override fun observeMergeResumesAvailable() =
        (MergeResumesWizardFacade().api() as MergeResumesWizardApi).needMergeResumesObservable()

    /**
     * The wizard's next screen is requested with an empty list, and the resulting screen goes to
     * the root dispatcher.
     */
    override fun openMergeResumesWizard() {
        navigationDispatcher.navigate(
            (MergeResumesWizardFacade().api() as MergeResumesWizardApi).navigateNext(emptyList())
        )
    }

    /**
     * The order is built from the service id and order code, then opened through the root
     * dispatcher.
     */
    override fun openServiceOrder(serviceId: ApplicantServiceId, orderCode: String) {
        val params = ApplicantServiceOrderParams(serviceId, orderCode)
        navigationDispatcher.navigateTo(params)
    }

    /**
     * The landing is opened through the dedicated landing dispatcher rather than the root
     * dispatcher.
     */
    override fun openApplicantServiceLanding(serviceId: ApplicantServiceId) {
        val params = TordeZoLandingParams(serviceId)
        applicantServiceLandingNavigationDispatcher.openServiceLanding(params)
    }

    override fun openServicePayment(
        serviceId: ApplicantServiceId,
        preselectedResumeId: String?
    ) {
        // preselectedResumeId may be null and is passed on as is.
        val params = ServicePaymentParams(
            serviceId = serviceId,
            preselectedResumeId = preselectedResumeId
        )
        paymentNavigationDispatcher.openServicePayment(params)
    }

    override fun openHome() {
        // Uses the home smart router's backToHome rather than a root dispatcher destination.
        HomeFacade().api.getSmartRouter().backToHome()
    }

    override fun openAutoUpdateResume() {
        navigationDispatcher.navigateTo(ShowDialog(TypicalDialog.AutoUpdateResume()))
    }

    override fun openProfile() {
        navigationDispatcher.navigateTo(ProfileFacade().api().createScreen())
    }

    override fun openProfileDetails() {
        // Only calls refreshProfile. This method itself gives no screen to any dispatcher.
        ProfileFacade().api().refreshProfile()
    }

    override fun openResumeVisibility(params: ResumeVisibleParams) {
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeVisibilityScreen(params))
    }

    override fun openProfileSettings() {
        // Only calls resetProfileUpdate. This method itself passes no screen to any dispatcher.
        ProfileFacade().api().resetProfileUpdate()
    }

    override fun openDalleNorHint() {
        navigationDispatcher.navigateTo(
            DalleNorFacade().api().createValidityHintScreen()
        )
    }

    override fun openDalleNor() {
        // Only calls resetIfAllowed on the facade API. No screen is built here.
        DalleNorFacade().api().resetIfAllowed()
    }

    override fun openDalleNorMethodsList(params: DalleNorMethodsListParams) {
        // The facade builds the methods list screen, and the home smart router opens it instead of
        // the root dispatcher.
        val screen = DalleNorFacade().api().createMethodsListScreen(params)
        HomeFacade().api.getSmartRouter().navigateTo(screen)
    }

    /**
     * Nothing runs until the Completable is subscribed. When the Maybe completes empty, no screen
     * opens and the Completable just completes. observeOn comes before doOnSuccess so that
     * openScreen runs on the UI scheduler. ignoreElement then drops the screen, so callers see
     * only completion or error.
     */
    override fun openGartaTraBottomSheetIfNeed(
        trigger: GartaTraTrigger,
        fromHhtmContext: HhtmContext
    ): Completable = (GartaTraFacade().api() as GartaTraApi).provideNavScreenMaybe(
        trigger = trigger,
        fromHhtmContext = fromHhtmContext
    ).observeOn(schedulers.ui()).doOnSuccess(navigationDispatcher::openScreen).ignoreElement()

    override fun openResumeEditor(resumeId: String, isBlocked: Boolean) {
        val origin = SyneVoOrigin.ResumeList

        // When isBlocked is true, the editor gets EditResumeProfileParams; when false, it gets
        // CompleteResumeProfileParams. Both use the same screen type and the ResumeList origin.
        val screen =
            if (isBlocked) ResumeNavigationScreen.ResumeProfileEditScreen(EditResumeProfileParams(resumeId, origin))
            else ResumeNavigationScreen.ResumeProfileEditScreen(CompleteResumeProfileParams(resumeId, origin))

        navigationDispatcher.navigateTo(screen)
    }

    /**
     * With the one resume the user has the wizard completes it; otherwise it creates a new one.
     */
    override fun openSyneVo(request: SyneVoRequest) {
        // Example: resumeId "42" opens the edit screen completing resume 42 with request.origin. A
        // null resumeId opens the create screen with that same origin.
        val screen = request.resumeId
            ?.let { ResumeNavigationScreen.ResumeProfileEditScreen(CompleteResumeProfileParams(it, request.origin)) }
            ?: ResumeNavigationScreen.ResumeCreateScreen(request.origin)
        navigationDispatcher.navigateTo(screen)
    }

    override fun openResumeUrl(resumeUrl: String) {
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeProfileScreen(resumeUrl))
    }

    override fun openResumeScreen() {
        // Opens for a result keyed by RequestCodeIds.NEW_RESUME rather than passing a screen
        // object.
        navigationDispatcher.navigateForResult(RequestCodeIds.NEW_RESUME)
    }

    override fun openBeldeLiaInfo() {
        beldeLiaNavigationDispatcher.openBeldeLiaInfo()
    }

    override fun openWebView(
        requestCode: Int?,
        url: String,
        isExternalBrowser: Boolean,
        needAutoLogin: Boolean,
        customTitle: String?,
        customSubtitle: String?,
        hhtmContext: BaseHhtmContext?
    ) {
        // An external browser ignores needAutoLogin, which only reaches BrowserMode.Internal. A
        // null hhtmContext falls back to WebViewHhtmContext.
        navigationDispatcher.navigateTo(
            BrowserRoute(
                WebClientInitParams(
                    url = url,
                    browserMode = if (isExternalBrowser) BrowserMode.External else BrowserMode.Internal(needAutoLogin),
                    requestCode = requestCode,
                    customTitle = customTitle,
                    customSubtitle = customSubtitle,
                    hhtmContext = hhtmContext ?: WebViewHhtmContext
                )
            )
        )
    }

    override fun openResumeForResult(requestCode: Int, resumeId: String) {
        // The caller's requestCode is carried inside the viewed list screen together with the
        // resume id.
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeViewedListScreen(requestCode, resumeId))
    }

    override fun openResumeListAuth(openResumeBuilderAfterAuthIfNoResumes: Boolean) {
        // Request code, form name and start context are fixed for the resume list zero screen.
        // Only the flag for opening the resume builder after auth comes from the caller.
        navigationDispatcher.navigateTo(
            AuthProfileDestination(
                AuthRequestParams(
                    requestCode = ResumeListResIds.NO_AUTH_REQUEST_CODE,
                    requestFormName = "resume_list_zero_screen",
                    startAuthFlowScreenHhtmContext = HhtmContext.RESUME_LIST,
                    openResumeBuilderAfterAuthIfNoResumes = openResumeBuilderAfterAuthIfNoResumes
                )
            )
        )
    }

    override fun openNegotiationList() {
        // Switches to the negotiations tab first, then asks the negotiation list facade to show
        // its screen, in that order.
        navigationDispatcher.navigateTo(HomeNavigationTarget.NegotiationsTab)
        NegotiationListFacade().api().showScreen()
    }

    override fun openGartaTra() {
        // The dialog is always opened with RESUME_LIST as its source context.
        GartaTraFacade().api().showGartaTraDialog(
            fromHhtmContext = HhtmContext.RESUME_LIST
        )
    }

    override fun openVacancySearch(newSearch: Search, hhtmLabel: HhtmLabel) {
        // The new search and its label are wrapped together in SearchParams for a search results
        // action.
        navigationDispatcher.navigateTo(
            VacancyActions.SearchResultsAction(SearchParams(newSearch, hhtmLabel))
        )
    }

    override fun observeBeldeLiaInfo(): Observable<BeldeLiaState> {
        // A continuous stream of state, while getBeldeLiaInfo and hasBeldeLia read a single value
        // from a fresh facade on each call.
        return (BeldeLiaInfoFeatureFacade().api() as BeldeLiaInfoFeatureApi).observeBeldeLiaInfo()
    }

    override fun getBeldeLiaInfo(): BeldeLiaState.Available? {
        return BeldeLiaInfoFeatureFacade().api().getAvailableInfo()
    }

    override fun hasBeldeLia(): Boolean = BeldeLiaInfoFeatureFacade().api().hasAvailableInfo()

    override fun getHhtmLabel(): HhtmLabel = HhtmLabelConst.resumeListLabel()

    /**
     * The result is posted to the bus returned by resumeOpenCreateInteractor, whose results
     * observeResumeCreated reads.
     */
    override fun saveCreatedResume(data: ResumeChangeData) {
        resumeOpenCreateInteractor().postResult(data = data)
    }

    override fun observeResumeCreated(): Observable<Unit> {
        // Each posted result is mapped to Unit and its data is dropped, so subscribers learn only
        // that a result was posted.
        return resumeOpenCreateInteractor().observeResults().map {  }
    }

    override fun startPhoneVerification(params: PhoneVerifParams) {
        PhoneVerifFacade().api().openPhoneVerification(params)
    }

    override fun refreshEvaluationList() {
        // Refresh goes to the injected store directly, not through a facade.
        evaluationListStore.refresh()
    }

    override fun predictSubroles(resumeId: String): Completable {
        // ignoreElement discards the prediction result, so callers get only completion or error.
        return SubrolesPredictionFacade().api().predictSubroles(resumeId).ignoreElement()
    }

    override fun getGartaTraValue(statusId: String?): Int {
        // Returns the status color attribute for the given status id. A null id is passed on
        // unchanged.
        return GartaTraFacade().api().getStatusColorAttr(statusId)
    }

    override fun getGartaTraTitle(): String {
        // Returns the current status id as provided by the facade.
        return GartaTraFacade().api().getCurrentStatusId()
    }

    override fun getEvaluationListDelegate(): EvaluationListDelegateImpl {
        // The delegate is read from a facade created on this call.
        return EvaluationListFacade().api().delegate
    }

    override fun openResumeVideoEntrypoint(
        action: ResumeAction,
        resumeId: String,
        currentArtifactId: String,
        canRemovePhoto: Boolean
    ) {
        // currentArtifactId is the video artifact the resume shows now.
        ResumeVideoEntrypointFacade().api().openVideoEntrypoint(
            action = action,
            resumeId = resumeId,
            currentArtifactId = currentArtifactId,
            canRemovePhoto = canRemovePhoto,
        )
    }

    /**
     * Builds a new facade on each call. Both saveCreatedResume and observeResumeCreated reach
     * openCreateResumeBus only through this helper.
     */
    private fun resumeOpenCreateInteractor(): OpenCreateResumeBus = ResumeOpenCreateFacade().api().openCreateResumeBus

    /**
     * Each feature flag is read from the injected config on every call, with no caching here.
     */
    override fun isFeatureEnabled(): Boolean = appFeatureConfig.isFeatureEnabled()

    override fun isFeatureAvailable(): Boolean = appFeatureConfig.isFeatureAvailable()

    override fun isFeatureSupported(): Boolean = appFeatureConfig.isFeatureSupported()

    /**
     * Always returns null.
     */
    override fun getDefaultTitle(): String? = null
}
