/*
 * Implements ResumeProfileDeps by passing each request from the resume profile feature either to a
 * constructor-injected service (user, auth, navigation dispatchers, feature config, share text) or
 * to a feature facade built on the spot inside the method. Read methods return the user's current
 * values directly or as Rx streams derived from UserInteractor emissions. Navigation methods build
 * a screen or route object and hand it to the root dispatcher, the home smart router or a
 * dedicated dispatcher. Most resume editors share one ResumeEditScreen and differ only in the
 * ResumeEditType passed in. The only state kept is the photo request code and a lazily computed
 * experiment flag, which handlePublicationEvent and openAutoUpdateResumeDialog both read.
 */
package ru.hh.android._mediator.resume

import applicantservicesnavigation.TordeZoScreens
import careersettings.ResumeBaseUiSettings
import app.postback.withPostbackFlag
import appconfig.AppFeatureConfig
import hhproinfo.BeldeLiaInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import loading.LoadingResult
import opencreate.OpenCreateResumeData
import optional.Optional
import profilestate.ProfileState
import requestcode.RequestCodeIds
import resumefile.buildResumeFileName
import resumelist.ResumeListExperimentA
import resumelist.ResumeListExperimentB
import resumelist.ResumeListExperimentC
import solrobex.ResumeNavigationScreen
import resumeprofile.ResumeProfileDeps
import ru.hh.android._mediator.artifacts.ArtifactResultPublisher
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.di.module.mediator.ShareTextSource
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.education.EducationItem
import ru.hh.applicant.core.model.resume.experience.ExperienceItem
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.creator.SearchCreator
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.core.ui.common_dialogs.typical_dialog.TypicalDialog
import ru.hh.applicant.core.user.domain.model.UserStatuses
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsFacade
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate.EvaluationListDelegateImpl
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.facade.EvaluationListFacade
import ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog.EvaluationListDialogFacade
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListFacade
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifFacade
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.applicant.feature.resume.core.logic.presentation.section.BaseSectionEditFragment
import ru.hh.applicant.feature.resume.core.profile.base_ui.EditPersonalInfoBottomSheetUiState
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.key_skills.facade.ResumeKeySkillsFacade
import ru.hh.applicant.feature.resume.open_create.facade.ResumeOpenCreateFacade
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.EvriVoSectionParams
import ru.hh.applicant.feature.resume.profile_builder.model.DuplicateResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeEditType
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeWithSections
import ru.hh.applicant.feature.resume.publish_success_dialog.ResumePublishSuccessDialogFacade
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointFacade
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.shared.core.analytics.api.model.WebViewHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.mapNotNull
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.navigation.NavScreen
import ru.hh.shared.feature.download_file.facade.DownloadFileFacade
import ru.hh.shared.feature.download_file.facade.DownloadFileParams
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import ru.hh.subroles_prediction.facade.SubrolesPredictionFacade
import salarycollect.isSalaryCollectBCDEEnabled
import dallenor.DalleNorParams
import toothpick.InjectConstructor
import usermapping.asApplicantUser
import usermodel.ApplicantUser
import app.resume.period.SearchParams

@InjectConstructor
class ResumeProfileDepsImpl(
    private val resultPublisher: ArtifactResultPublisher,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val paymentNavigationDispatcher: PaymentNavigationDispatcher,
    private val userInteractor: UserInteractor,
    private val schedulers: SchedulersProvider,
    private val evaluationListStore: EvaluationListStore,
    private val authInteractor: ApplicantAuthInteractor,
    private val resourceSource: ResourceSource,
    private val techSupportDispatcher: TechSupportDispatcher,
    private val applicantServiceLandingNavigationDispatcher: ApplicantServiceLandingNavigationDispatcher,
    private val appFeatureConfig: AppFeatureConfig,
    private val shareTextSource: ShareTextSource,
    private val beldeLiaNavigationDispatcher: BeldeLiaNavigationDispatcher,
) : ResumeProfileDeps {

    /**
     * Held once so observeChangePhoto compares every published result against the same
     * CHANGE_PHOTO code; results carrying any other request code never reach photo subscribers.
     */
    private val changePhotoRequestCode = RequestCodeIds.CHANGE_PHOTO

    override fun observeApplicantCounter(): Observable<Int> {
        // Recomputed on every user emission. Example: negotiations 3, messages 2 and applicant
        // resumeCounter 5 give 10; when asApplicantUser yields null, the same counters give 5.
        return userInteractor.observeUser().map { user ->
            // Applicant-only counter is added to the counters every user has
            val applicantCounter = user.asApplicantUser()?.resumeCounter ?: 0
            user.negotiationsCounter + user.messagesCounter + applicantCounter
        }
    }

    override fun observeCompletion(): Completable {
        // Returned unchanged, so completion and errors are exactly those of
        // UserInteractor.observeCompletion.
        return userInteractor.observeCompletion()
    }

    override fun observeUserNewResumeViewedCount(): Observable<Int> {
        // Uses a plain as? cast instead of asApplicantUser; any non-applicant user maps to 0, so
        // every user emission produces a value rather than being skipped.
        return userInteractor.observeUser().map { (it as? ApplicantUser)?.newResumeViewedCount ?: 0 }
    }

    override fun observeProfile(): Observable<ProfileState> {
        // The stream comes from a ProfileFacade created for this call; no subscription is made
        // here.
        return ProfileFacade().api.observeProfile()
    }

    override fun observeUserAuthState(): Observable<Boolean> {
        // Each emission is cast with as? Boolean, so a non-Boolean value turns into false instead
        // of failing the stream; true passes through as true.
        return authInteractor.observeAuthState().map { isAuth ->
            isAuth as? Boolean ?: false
        }
    }

    /**
     * Synchronous counterpart of observeDalleNor; the params are forwarded untouched and the
     * LoadingResult is returned as the facade builds it.
     */
    override fun loadSkillsVerifications(params: DalleNorParams): LoadingResult<DalleNorData> {
        return DalleNorFacade().api.loadSkillsVerifications(params)
    }

    override fun openResumeSettings() {
        // Builds the DalleNor validity hint screen and pushes it on the root dispatcher; no resume
        // data goes into the screen.
        val screen = DalleNorFacade().api.createValidityHintScreen()
        navigationDispatcher.navigateTo(screen)
    }

    override fun openDalleNor() {
        // Only calls resetIfAllowed on the DalleNor api; no screen is opened here.
        DalleNorFacade().api.resetIfAllowed()
    }

    override fun openDalleNorMethods(params: DalleNorMethodsListParams) {
        val screen = DalleNorFacade().api.createMethodsListScreen(params)
        // Navigates through the router exposed by HomeFacade, not navigationDispatcher;
        // addInCurrentTabCompletable uses the same router.
        HomeFacade().api.getSmartRouter().navigateTo(screen)
    }

    override fun openAboutEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // The ResumeEditType alone selects which section editor ResumeEditScreen shows, here
        // ADD_ADDITIONAL_LANGUAGE; changing the constant changes what this method opens.
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeEditScreen(resumeInfo, conditions, ResumeEditType.ADD_ADDITIONAL_LANGUAGE))
    }

    override fun openAboutMeEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeEditScreen(resumeInfo, conditions, ResumeEditType.EDIT_ABOUT_ME))
    }

    override fun openEducationInfoEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // The resume's current education level seeds the editor, and EDUCATION_REQUEST_CODE is
        // also used by openEducationEditor, so adding and editing education report under one code.
        navigationDispatcher.navigateTo(
            ResumeNavigationScreen.ResumeEditScreen(
                resumeInfo,
                conditions,
                ResumeEditType.ADD_EDUCATION_INFO(
                    resumeInfo.education.educationLevel,
                    EditPersonalInfoBottomSheetUiState.EDUCATION_REQUEST_CODE
                )
            )
        )
    }

    override fun openPrimaryLanguageEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions, isWizardScreen: Boolean) {
        // isWizardScreen travels unchanged inside EDIT_PRIMARY_LANGUAGE; the editor reads it from
        // there.
        navigationDispatcher.navigateTo(
            ResumeNavigationScreen.ResumeEditScreen(
                resumeInfo,
                conditions,
                ResumeEditType.EDIT_PRIMARY_LANGUAGE(isWizardScreen)
            )
        )
    }

    override fun openExperienceEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions, experience: ExperienceItem) {
        // The selected experience item is carried inside EDIT_EXPERIENCE so the editor opens on
        // that entry.
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeEditScreen(resumeInfo, conditions, ResumeEditType.EDIT_EXPERIENCE(experience)))
    }

    override fun openProfile() {
        // Only asks ProfileFacade to refresh the profile; no navigation takes place.
        ProfileFacade().api.refreshProfile()
    }

    override fun observeDalleNor(params: DalleNorParams): Observable<LoadingResult<DalleNorData>> {
        // Stream form of loadSkillsVerifications with the same params, returned without added
        // threading.
        return DalleNorFacade().api.observeDalleNor(params)
    }

    override fun getNewResumeCount(): Int? {
        // Null whenever getApplicantUser returns null; getUserCountValue returns this same field.
        return userInteractor.getApplicantUser()?.newResumeCount
    }

    override fun openHome() {
        // Shows the GartaTra dialog with RESUME_PROFILE as its hhtm context instead of navigating
        // anywhere.
        GartaTraFacade().api.showGartaTraDialog(hhtmContext = HhtmContext.RESUME_PROFILE)
    }

    /**
     * Only the Available variant can be returned, otherwise null; observeBeldeLiaInfo exposes the
     * full BeldeLiaInfo stream.
     */
    override fun getBeldeLiaInfo(): BeldeLiaInfo.Available? = BeldeLiaInfoFeatureFacade().api.getBeldeLiaInfo()

    override fun hasBeldeLia(): Boolean = BeldeLiaInfoFeatureFacade().api.hasBeldeLia()

    override fun openMainScreen() {
        // Only reloads the evaluation list store; no screen change.
        evaluationListStore.reload()
    }

    override fun openResumeCreation() {
        // The negotiations tab is selected first and the negotiation list is refreshed afterwards.
        navigationDispatcher.navigateTo(HomeNavigationTarget.NegotiationsTab)
        NegotiationListFacade().api.refreshList()
    }

    /**
     * Null when there is no applicant user.
     */
    override fun getUserStatuses(): UserStatuses? = userInteractor.getApplicantUser()?.statuses

    private fun openResumePublishSuccessScreen(event: ResumePublicationEvent) {
        // Shared fallback of handlePublicationEvent: the event is wrapped in
        // ResumePublishSuccessParams and opened as a full root destination.
        navigationDispatcher.navigateTo(RootNavigation.Destination.ResumePublishSuccessRoute(ResumePublishSuccessParams(event)))
    }

    override fun openPositionEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // Opens the editor with ADD_EXPERIENCE.
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeEditScreen(resumeInfo, conditions, ResumeEditType.ADD_EXPERIENCE))
    }

    override fun openPositionInfoEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // EDIT_POSITION_INFO is created with its default arguments.
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeEditScreen(resumeInfo, conditions, ResumeEditType.EDIT_POSITION_INFO()))
    }

    override fun openWorkSchedule(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // EDIT_SKILLS_LEVELS always gets the RESUME source and an empty list here, whatever the
        // resume contains.
        navigationDispatcher.navigateTo(
            ResumeNavigationScreen.ResumeEditScreen(
                resumeInfo,
                conditions,
                ResumeEditType.EDIT_SKILLS_LEVELS(
                    EvriVoSectionParams.Source.RESUME,
                    emptyList()
                )
            )
        )
    }

    override fun openSalaryEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // Opens the editor with EDIT_EMPTY_EXPERIENCE_COMMENT.
        navigationDispatcher.navigateTo(
            ResumeNavigationScreen.ResumeEditScreen(
                resumeInfo,
                conditions,
                ResumeEditType.EDIT_EMPTY_EXPERIENCE_COMMENT
            )
        )
    }

    override fun getEvaluationListDelegate(): EvaluationListDelegateImpl {
        // The delegate is read from a freshly created EvaluationListFacade on each call.
        return EvaluationListFacade().api.delegate
    }

    override fun getEmptyValue(): String? {
        // Always returns null.
        return null
    }

    /**
     * Paired with buildLink; both come from shareTextSource.
     */
    override fun getBaseUrl(): String = shareTextSource.getBaseUrl()

    override fun hasProfileVideos(): Boolean {
        // True only when the user is an applicant and profileVideos is non-null and non-empty; a
        // non-applicant user or a null list both yield false.
        return !userInteractor
            .getUser()
            .asApplicantUser()
            ?.profileVideos
            .isNullOrEmpty()
    }

    /**
     * mapNotNull drops emissions from non-applicant users or null video lists;
     * distinctUntilChanged compares id lists. Example: ids [a] then [a] emit once; [a] then [b]
     * emit true twice; [a] then [] emits true then false.
     */
    override fun observeUserProfileVideosChanged(): Observable<Boolean> = userInteractor
        .observeUser()
        .mapNotNull { user -> user.asApplicantUser()?.profileVideos?.map { it.id } }
        .distinctUntilChanged()
        .map { it.isNotEmpty() }

    override fun openLanguagesEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // Opens the editor with EDIT_EMPTY_WORK_EXPERIENCE.
        navigationDispatcher.navigateTo(
            ResumeNavigationScreen.ResumeEditScreen(
                resumeInfo,
                conditions,
                ResumeEditType.EDIT_EMPTY_WORK_EXPERIENCE
            )
        )
    }

    override fun getUserTitle(): String? {
        // Null when there is no applicant user.
        return userInteractor.getApplicantUser()?.title
    }

    override fun openServiceOrder(serviceId: ApplicantServiceId, orderCode: String) {
        // serviceId and orderCode are bundled unchanged into the order screen params.
        val params = ApplicantServiceOrderParams(serviceId, orderCode)
        navigationDispatcher.navigateTo(TordeZoScreens.OrderScreen(params))
    }

    override fun getUserCountValue(): Int? {
        // Reads the same newResumeCount as getNewResumeCount.
        return userInteractor.getApplicantUser()?.newResumeCount
    }

    override fun getGartaTraTitle(): String =
        GartaTraFacade().api.getStatusTitle()

    override fun getGartaTraIndex(statusId: String?): Int =
        GartaTraFacade().api.getStatusColorAttr(statusId)

    override fun openPhoneVerification(params: PhoneVerifParams) {
        // The PhoneVerif facade handles the navigation itself; navigationDispatcher is not
        // involved.
        PhoneVerifFacade().api.openPhoneVerification(params)
    }

    override fun predictSubroles(resumeId: String): Completable {
        // The facade's Completable is returned unchanged, with no scheduler applied here.
        return SubrolesPredictionFacade().api.predictSubroles(resumeId)
    }

    /**
     * These three flags are read from appFeatureConfig on every call, unlike the experiment flag,
     * which is cached.
     */
    override fun isFeatureAllowed(): Boolean = appFeatureConfig.isFeatureAllowed()

    override fun isFeatureEnabled(): Boolean = appFeatureConfig.isFeatureEnabled()

    override fun isFeatureVisible(): Boolean = appFeatureConfig.isFeatureVisible()

    override fun openGartaTraBottomSheetIfNeed(
        trigger: GartaTraTrigger,
        fromHhtmContext: HhtmContext
    ): Completable {
        // observeOn moves the success callback to the main scheduler before navigateTo runs. Only
        // an emitted screen triggers navigation, and ignoreElement drops that screen, so callers
        // see only completion or error.
        return GartaTraFacade()
            .api
            .bottomSheetScreenIfNeed(trigger, fromHhtmContext)
            .observeOn(schedulers.mainScheduler())
            .doOnSuccess { navigationDispatcher.navigateTo(it) }
            .ignoreElement()
    }

    override fun openProfileSettings() {
        // Opening profile settings is left entirely to ProfileFacade.
        ProfileFacade().api.openProfileSettings()
    }

    override fun goBack() {
        // Only opens tech support through techSupportDispatcher.
        techSupportDispatcher.openTechSupport()
    }

    override fun openCitizenshipEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // Opens the visibility screen rather than an edit screen; URL, id, hidden fields, blocked
        // and finished flags are copied from the resume, with a RESUME_PROFILE label.
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeVisibilityScreen(
            ResumeVisibleParams(
                publicResumeUrl = resumeInfo.alternateUrl,
                resumeId = resumeInfo.id,
                hiddenFields = resumeInfo.hiddenFields,
                resumeBlocked = resumeInfo.blocked,
                resumeFinished = resumeInfo.finished,
                hhtmLabel = HhtmLabel.create(HhtmContext.RESUME_PROFILE)
            )))
    }

    override fun createKeySkillsFragment(
        fromWizard: Boolean,
        syneVoSource: SyneVoOrigin?,
        moderationNotes: List<ModerationNote>?,
    ): BaseSectionEditFragment {
        // All three arguments are forwarded unchanged; moderationNotes and syneVoSource may be
        // null.
        return ResumeKeySkillsFacade().api.createKeySkillsFragment(fromWizard, syneVoSource, moderationNotes)
    }

    override fun openSkillsDeclaration(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // EDIT_KEY_SKILLS is built with search mode off, no skills source and
        // KEY_SKILLS_REQUEST_CODE, so the editor reports under that code.
        val screen = ResumeNavigationScreen.ResumeEditScreen(
            resumeInfo,
            conditions,
            ResumeEditType.EDIT_KEY_SKILLS(
                isSearchMode = false,
                skillsSource = null,
                fieldsRequest = EditPersonalInfoBottomSheetUiState.KEY_SKILLS_REQUEST_CODE,
            )
        )
        navigationDispatcher.navigateTo(screen)
    }

    override fun handlePublicationEvent(event: ResumePublicationEvent) {
        // Decision order: AfterSimpleEdit is checked first and never reaches the experiment
        // branch. Example: AfterSimpleEdit without BeldeLia opens the full success screen, even
        // when the experiment flag is on.
        if (event is ResumePublicationEvent.AfterSimpleEdit) {
            // hasBeldeLia is read at this moment through a new facade, not taken from cached
            // state.
            if (BeldeLiaInfoFeatureFacade().api.hasBeldeLia()) {
                // The parent DI scope is built from a new TordeZoDialogsFacade, the same feature
                // that creates the sheet content.
                BottomSheetFacade().api.show(
                    BottomSheetParams(
                        TordeZoDialogsFacade().api.createBeldeLiaBottomSheet(event.resume.id),
                        null,
                        false,
                        ParentDiScope.FromFeatureFacade(TordeZoDialogsFacade()),
                    )
                )
            } else {
                // AfterSimpleEdit without BeldeLia falls back to the full success screen.
                openResumePublishSuccessScreen(event)
            }
        } else if (isResumeListExperiment() || isSalaryCollectBCDEEnabled()) {
            // Any other event type lands here when either flag is on. The experiment flag is
            // passed again, so with the experiment off and salary collect on, the dialog receives
            // false.
            BottomSheetFacade().api.show(
                BottomSheetParams(
                    ResumePublishSuccessDialogFacade().api.createBottomSheet(
                        ResumePublishSuccessParams(event),
                        isResumeListExperiment(),
                    ),
                    null,
                    false,
                    ParentDiScope.FromFeatureFacade(ResumePublishSuccessDialogFacade()),
                )
            )
        } else {
            // Reached when neither flag is on.
            openResumePublishSuccessScreen(event)
        }
    }

    // Enabled when the user takes part in any of the resume list experiments
    private val resumeListExperiment: Lazy<Boolean> = lazy {
        // Kotlin's lazy runs this block once, on first access, and caches the result for the life
        // of this object. The || short-circuits, so later experiments are not checked once an
        // earlier flag returns true.
        withPostbackFlag(ResumeListExperimentA(), false) ||
            withPostbackFlag(ResumeListExperimentB(), false) ||
            withPostbackFlag(ResumeListExperimentC(), false)
    }

    /**
     * handlePublicationEvent and openAutoUpdateResumeDialog both read this cached value, so they
     * always agree.
     */
    private fun isResumeListExperiment(): Boolean = resumeListExperiment.value

    /**
     * fromCallable defers the navigation until subscription and runs it on the subscribing thread;
     * a thrown exception becomes the Completable's error.
     */
    private fun addInCurrentTabCompletable(navScreen: NavScreen): Completable =
        Completable
            .fromCallable {
                // The return value of navigateTo is discarded; completion only signals that the
                // call returned.
                HomeFacade().api.getSmartRouter().navigateTo(navScreen)
            }

    override fun openEvaluationListDialog(): Completable {
        // The screen is produced on the background scheduler. After observeOn(main),
        // flatMapCompletable subscribes addInCurrentTabCompletable on the main thread, so the
        // router call happens there.
        return EvaluationListDialogFacade()
            .api
            .evaluationListScreen(false)
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .flatMapCompletable { addInCurrentTabCompletable(it) }
    }

    /**
     * Fixed label, also attached to the search opened by openResumeById.
     */
    override fun getHhtmLabel(): HhtmLabel = HhtmLabelConst.resumeProfileLabel

    override fun openSpecializationEditor(
        resumeInfo: FullResumeInfo,
        conditions: ResumeConditions,
    ) {
        // Copied into a local so the null check below smart-casts it; when creds is null the
        // method returns without opening anything.
        val creds = resumeInfo.creds
        if (creds != null) {
            // Uses ResumeProfileEditScreen with ResumeWithSections instead of the ResumeEditScreen
            // that the other editors use.
            navigationDispatcher.navigateTo(
                ResumeNavigationScreen.ResumeProfileEditScreen(
                    ResumeWithSections(
                        resume = resumeInfo,
                        conditions = conditions,
                        sectionEditType = ResumeEditType.EDIT_RESUME_CREDS(creds)
                    )
                )
            )
        }
    }

    override fun openResumeById(resumeId: String) {
        // SearchCreator is looked up through DI.getAppScope() on each call instead of through the
        // constructor; the search state carries only the resume id, in SUITABLE mode.
        val search = DI.getAppScope().getInstance(SearchCreator::class.java).create(
            SearchState(resumeId = resumeId),
            SearchMode.SUITABLE,
            true
        )

        // The resulting search goes to the search results action together with the resume profile
        // label.
        navigationDispatcher.navigateTo(
            VacancySection.VacancyActions.SearchResultsAction(
                SearchParams(search, getHhtmLabel())
            )
        )
    }

    override fun getResumeCareerInfo(
        resumeId: String,
        hhtmContext: HhtmContext,
    ): Single<Optional<ResumeBaseUiSettings>> {
        // Forwarded unchanged; Optional carries the case where there are no settings.
        return CareerFacade().api.getResumeCareerInfo(resumeId, hhtmContext)
    }

    override fun observeCareerInfo(hhtmContext: HhtmContext): Observable<Optional<ResumeBaseUiSettings>> {
        // Stream counterpart of getResumeCareerInfo, without a resume id.
        return CareerFacade().api.observeCareerInfo(hhtmContext)
    }

    override fun openDataResult(data: OpenCreateResumeData) {
        // The navigator from ResumeOpenCreateFacade decides how the data is opened.
        ResumeOpenCreateFacade().api.getOpenCreateNavigator().open(data)
    }

    override fun openWebViewPage(
        requestCode: Int?,
        url: String,
        browserMode: BrowserMode,
        customTitle: String?,
        customSubtitle: String?,
        hhtmContext: BaseHhtmContext?,
    ) {
        // A null hhtmContext is replaced with WebViewHhtmContext; every other argument is copied
        // into WebClientInitParams as given.
        navigationDispatcher.navigateTo(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    url = url,
                    browserMode = browserMode,
                    requestCode = requestCode,
                    customTitle = customTitle,
                    customSubtitle = customSubtitle,
                    hhtmContext = hhtmContext ?: WebViewHhtmContext,
                )
            )
        )
    }

    override fun openAutoUpdateResumeDialog() {
        // The cached experiment flag selects the path: a TordeZo dialog through showDialog, or a
        // typical-dialog route through navigateTo.
        if (isResumeListExperiment()) {
            navigationDispatcher.showDialog(TordeZoDialogsFacade().api.autoUpdateResumeDialog())
        } else {
            navigationDispatcher.navigateTo(RootNavigation.Destination.TypicalDialogRoute(TypicalDialog.AutoUpdateResume()))
        }
    }

    override fun showAuditDialog(auditDialogData: ResumeAuditDialogData) {
        // The audit data is handed to TordeZoDialogsFacade, which builds the dialog shown here.
        navigationDispatcher.showDialog(
            TordeZoDialogsFacade().api.auditDialog(
                auditDialogData
            )
        )
    }

    override fun openEducationEditor(
        resumeInfo: FullResumeInfo,
        conditions: ResumeConditions,
        education: EducationItem
    ) {
        // Shares EDUCATION_REQUEST_CODE with openEducationInfoEditor; the selected item travels
        // inside EDIT_EDUCATION.
        navigationDispatcher.navigateTo(
            ResumeNavigationScreen.ResumeEditScreen(
                resumeInfo,
                conditions,
                ResumeEditType.EDIT_EDUCATION(
                    education,
                    EditPersonalInfoBottomSheetUiState.EDUCATION_REQUEST_CODE
                )
            )
        )
    }

    override fun openConditionsEditor(resume: FullResumeInfo, conditions: ResumeConditions) {
        // Opens the editor with EDIT_PERSONAL_INFO.
        navigationDispatcher.navigateTo(
            ResumeNavigationScreen.ResumeEditScreen(
                resume,
                conditions,
                ResumeEditType.EDIT_PERSONAL_INFO
            )
        )
    }

    override fun openCloneResume(cloneResumeId: String) {
        // Calls replaceScreen, unlike the navigateTo used elsewhere, and opens the profile editor
        // with duplicate params: the source id, Profile origin and the DUPLICATE_RESUME code.
        navigationDispatcher.replaceScreen(
            ResumeNavigationScreen.ResumeProfileEditScreen(
                DuplicateResumeProfileParams(
                    cloneResumeId,
                    SyneVoOrigin.Profile,
                    RequestCodeIds.DUPLICATE_RESUME
                )
            )
        )
    }

    override fun openHelp() {
        // Delegates entirely to beldeLiaNavigationDispatcher.openBeldeLia.
        beldeLiaNavigationDispatcher.openBeldeLia()
    }

    /**
     * The URL is passed to shareTextSource unchanged.
     */
    override fun buildLink(url: String): String = shareTextSource.buildLink(url)

    override fun observeBeldeLiaInfo(): Observable<BeldeLiaInfo> {
        // Full BeldeLiaInfo stream, whereas getBeldeLiaInfo returns only the Available variant or
        // null.
        return BeldeLiaInfoFeatureFacade().api.observeBeldeLiaInfo()
    }

    override fun observeActivityResults(): Observable<Pair<Int, Any?>> {
        // Each item pairs a request code with its payload, exactly as the root dispatcher emits
        // it.
        return navigationDispatcher.observeResults()
    }

    override fun observeChangePhoto(): Observable<PhotoInfo> =
        resultPublisher
            .asObservable()
            .filter { it.requestCode == changePhotoRequestCode }
            .map { it.photoInfo }

    override fun loadTordeZo(forceRemoteLoading: Boolean): Observable<List<ApplicantServiceItem>> =
        TordeZoFacade().api.observeServiceList(forceRemoteLoading)

    override fun openApplicantService(serviceId: ApplicantServiceId) {
        // The landing gets only the service id; no resume is preselected, unlike
        // openApplicantServiceWithResume.
        val params = TordeZoLandingParams(serviceId = serviceId)
        applicantServiceLandingNavigationDispatcher.openLanding(params)
    }

    override fun openApplicantServiceWithResume(serviceId: ApplicantServiceId, preselectedResumeId: String?) {
        // preselectedResumeId may be null and is passed unchanged to the payment params.
        val params = ServicePaymentParams(
            serviceId = serviceId,
            preselectedResumeId = preselectedResumeId,
        )
        paymentNavigationDispatcher.openPayment(params)
    }

    override fun openResumeForResult(requestCode: Int, resumeId: String) {
        // requestCode and resumeId go into the viewed-list screen unchanged.
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeViewedListScreen(requestCode, resumeId))
    }

    override fun openWorkFormatWizard(resumeInfo: FullResumeInfo, conditions: ResumeConditions, isWizardScreen: Boolean) {
        // isWizardScreen is carried inside EDIT_EDUCATION_LEVEL_WIZARD.
        navigationDispatcher.navigateTo(
            ResumeNavigationScreen.ResumeEditScreen(
                resumeInfo,
                conditions,
                ResumeEditType.EDIT_EDUCATION_LEVEL_WIZARD(isWizardScreen)
            )
        )
    }

    override fun showPublicationResult() {
        // Delegated to HomeFacade with no arguments.
        HomeFacade().api.showPublicationResult()
    }

    override fun openResumeVideoEntrypoint(
        action: ResumeAction,
        resumeId: String,
        currentArtifactId: String,
        canRemovePhoto: Boolean,
    ) {
        // All four arguments are forwarded unchanged, including canRemovePhoto.
        ResumeVideoEntrypointFacade().api.openVideoEntrypoint(action, resumeId, currentArtifactId, canRemovePhoto)
    }

    override fun openWorkFormatEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // Opens the editor with EDIT_ADDITIONAL_INFO.
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeEditScreen(resumeInfo, conditions, ResumeEditType.EDIT_ADDITIONAL_INFO))
    }

    override fun showPermissionDenied(deniedPermissionSnackText: String, resumeInfo: FullResumeInfo) {
        // Starts a download through DownloadFileFacade. The file name is built from the resume and
        // resourceSource, the PDF and RTF links come from the resume, and the snack text is
        // forwarded with them.
        DownloadFileFacade().api.download(
            DownloadFileParams(
                buildResumeFileName(resumeInfo, resourceSource),
                resumeInfo.download.pdf,
                resumeInfo.download.rtf,
                deniedPermissionSnackText
            )
        )
    }

    override fun openWebPage(
        url: String,
        requestCode: Int?,
    ) {
        // Always uses the internal browser with a toolbar, and sets no title, subtitle or hhtm
        // context, unlike openWebViewPage.
        navigationDispatcher.navigateTo(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    url = url,
                    browserMode = BrowserMode.Internal(showToolbar = true),
                    requestCode = requestCode,
                )
            )
        )
    }

    override fun closeScreen() {
        // Exits with the fixed CLOSE_RESUME_PROFILE code and no payload.
        navigationDispatcher.exitWithResult(RequestCodeIds.CLOSE_RESUME_PROFILE)
    }

    override fun returnResult(code: Int, result: Any?) {
        // Any code and payload, null included, are forwarded unchanged to the root dispatcher.
        navigationDispatcher.sendResult(code, result)
    }
}
