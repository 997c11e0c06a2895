/*
 * Runs the resume list screen as a Moxy presenter. onFirstViewAttach subscribes to auth changes,
 * router results, photo picks, resume creation, country changes, profile updates and a combined
 * stream of user name, login state, resume list info and theme, and each result becomes a
 * ResumeListScreenState that setState stores and passes to the view. Clicks from list cells come
 * in through the lambdas in listenersModel and are sent on to router, analytics or interactor
 * calls. reload() refreshes data through the interactor and shows an error state itself if that
 * fails. Mutable flags hold intent across auth and navigation round trips and are reset once they
 * have been used.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.presenter

import resumelistres.ResumeListResIds
import resumelistres.ResumeListStrings

import resumeservicesapi.TordeZoDeps
import resumedeps.CompanyReviewsSource
import resumelist.ProfileDataFormatter
import resumelist.ProfilePublishProvider
import resumeservicesapi.SkillsVerificationsDeps

import resumelist.AuthSource
import resumelist.ResumeRouterSource
import resumelist.ResumeSource
import resumelist.UserNameSource

import resumelistmodel.ListAction
import resumelistmodel.ResumeListScreenInfo
import resumelistmodel.ResumeListScreenState

import requestcodes.RequestCodeIds

import app.result.UpdateResult

import resources.ErrorStrings
import country.CountryDataInteractor
import experiments.facade.isEnabled
import logging.Logger
import brilevo.model.BrileVoTypeInfoMapper
import resumeaudit.ResumeAuditRequest
import resumeexperiments.NewServicesFlowExperiment
import resumestatistics.ResumeClickData
import synevo.SyneVoRequest
import routing.RouterResult
import dallenor.DalleNorEvent

import androidx.annotation.StringRes

import io.reactivex.Completable
import io.reactivex.Observable

import moxy.InjectViewState

import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.core.performance_metrics.ApplicantLoadTimeMetrics
import ru.hh.applicant.core.ui.base.BasePresenter
import ru.hh.applicant.feature.resume.core.analytics.MergeResumesAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.core.analytics.AldaLixVerificationAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeStatisticsAnalytics
import ru.hh.applicant.feature.resume.core.logic.navigation.ResumeAuditNavigationResolver
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseUiSettings
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseUiStrings
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsClick
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit.ResumeAuditDialogAnalytics
import ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit.ResumeAuditDialogUiConverter
import ru.hh.applicant.feature.resume.list.old.custom_view.resume_header.ResumeHeaderAction
import ru.hh.applicant.feature.resume.list.old.domain.interactor.DeleteResumeState
import ru.hh.applicant.feature.resume.list.old.domain.interactor.ResumeListInteractor
import ru.hh.applicant.feature.resume.list.old.presentation.adapter.item.ResumeCell
import ru.hh.applicant.feature.resume.list.old.presentation.model.mapping.ResumeListListeners
import ru.hh.applicant.feature.resume.list.old.presentation.model.mapping.ResumeListUiConverter
import ru.hh.applicant.feature.resume.list.old.presentation.view.ResumeListView
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.network.network_source.exception.BadRequestException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException
import ru.hh.shared.core.network.network_source.exception.NotFoundPathResourceException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.converters.SnackErrorMessageConverter
import ru.hh.shared.core.ui.framework.navigation.CancelScreen

import toothpick.InjectConstructor

/**
 * Injected through the Toothpick constructor. Moxy keeps the instance across view re-creation, so
 * the fields below last longer than a single attached view.
 */
@InjectViewState
@InjectConstructor
internal class ResumeListPresenter(
    private val analytics: ResumeListAnalytics,
    private val statisticsAnalytics: ResumeStatisticsAnalytics,
    private val dalleNorAnalytics: AldaLixVerificationAnalytics,
    private val authSource: AuthSource,
    private val resourceSource: ResourceSource,
    private val resumeListInteractor: ResumeListInteractor,
    private val router: ResumeListRouter,
    private val routerSource: ResumeRouterSource,
    private val resumeSource: ResumeSource,
    private val schedulersProvider: SchedulersProvider,
    private val uiConverter: ResumeListUiConverter,
    private val countryDataInteractor: CountryDataInteractor,
    private val countryCodeSource: CountryCodeRepository,
    private val userNameSource: UserNameSource,
    private val evaluationListStore: EvaluationListStore,
    private val myCompanyReviewsSource: CompanyReviewsSource,
    private val appThemeRepository: AppThemeRepository,
    private val resumeAuditNavigationResolver: ResumeAuditNavigationResolver,
    private val skillsVerificationsDeps: SkillsVerificationsDeps,
    private val profileHeaderRouterSource: ResumeBaseUiSettings,
    private val resumeAuditDialogUiConverter: ResumeAuditDialogUiConverter,
    private val resumeAuditDialogAnalytics: ResumeAuditDialogAnalytics,
    private val mergeResumesAnalytics: MergeResumesAnalytics,
    private val snackErrorMessageConverter: SnackErrorMessageConverter,
    private val profileDeps: ProfileDataFormatter,
    private val tordeZoDeps: TordeZoDeps,
    private val subrolesRelationDeps: ProfilePublishProvider
) : BasePresenter<ResumeListView>() {

    // A pending request to scroll the list to the top. reload() ORs it in, and setState copies it
    // into the next LoadedState and then resets it. For example, reload(scrollToTop = true)
    // followed by a plain reload() keeps it true until a loaded state arrives.
    private var scrollToTopOnReload = false
    // The last state passed to the view. Click handlers read it to find resume cells, the merge
    // flag and resume ids. It is null until the first setState.
    private var screenState: ResumeListScreenState? = null
    // A paid-service action that was tapped while logged out. handleCategoryAction stores it, and
    // onUserLoggedChanged replays it after login and then clears it.
    private var pendingBrileVoAction: ListAction.BrileVoAction? = null
    // The resume chosen for a photo change. onChoosePhoto sets it, and observePhotoChange reads
    // and clears it when a photo result comes in.
    private var selectedPhotoResumeId: String? = null

    // Results with these request codes force a reload unless the screen was cancelled (see
    // isRouterResultHandled). It is lazy, so the ids are read on first use.
    private val forceReloadRequestCodes by lazy {
        listOfNotNull(
            resumeRequestCode(),
            profileRequestCode(),
            verifyRequestCode(),
            resumeBuilderRequestCode(),
            resumeBlockedRequestCode(),
            statisticsRequestCode()
        )
    }

    // These request codes reload the list on any non-cancel result, even when
    // isRouterResultHandled rejects them. Career consultation and resume-list web pages use them
    // as their request codes.
    private val veldeRaRequestCodes by lazy {
        listOf(
            auditRequestCode(),
            resumeListRequestCode(),
            careerRequestCode()
        )
    }

    // The arguments are positional, so their order has to match the parameter order of
    // ResumeListListeners. The paid-service click lambda wraps the item in
    // ListAction.BrileVoAction, so cell taps go through the same handleAction path as other list
    // actions.
    private val listenersModel = ResumeListListeners(
        analytics::sendBannerShown,
        routerSource::openMyResumes,
        { item ->
            handleAction(
                ListAction.BrileVoAction(item.brileVoType, item.actionUrl)
            )
        },
        { item -> analytics.sendBrileVoShown(item.brileVoType) },
        { routerSource.openBeldeLia() },
        analytics::sendProfileEntryPointView,
        ::onProfileClick,
        { handleDalleNor(it) },
        { event: DalleNorEvent -> sendSkillsEvent(event) },
        ::onMergeResumesBannerLinkClick,
        ::openSyneVo,
        ::openSettings,
        ::openPhoneVerification,
        ::handleResumeHeaderAction,
        ::handleStatisticsAction,
        ::onResumeShown,
        ::openResumeAudit
    )

    // All request codes that observeRouterResult lets through, whatever the payload: both lists
    // above, plus the skills and wizard codes. Other codes pass only when their payload is a
    // RouterResult.
    private val acceptableRequestCodes by lazy {
        listOfNotNull(
            *arrayListOf<Int>().apply {
                addAll(forceReloadRequestCodes)
                addAll(veldeRaRequestCodes)
                add(skillsRequestCode())
                add(wizardRequestCode())
            }.toTypedArray()
        )
    }

    // Set when the empty-state action sends the user to auth. After login, onUserLoggedChanged
    // then opens resume creation instead of replaying a pending paid action.
    private var openResumeBuilderAfterAuth = false

    // Shows the persistent progress message. clearMessage hides it by passing an empty string and
    // false.
    private fun showMessage(message: String) {
        viewState.setMessageVisible(message, true)
    }

    private fun resumeRequestCode(): Int = RequestCodeIds.request_code_resume

    private fun careerRequestCode(): Int = ResumeListResIds.request_code_career_consultation

    private fun profileRequestCode(): Int = RequestCodeIds.request_code_profile

    private fun verifyRequestCode(): Int = RequestCodeIds.request_code_verify

    private fun resumeListRequestCode(): Int = ResumeListResIds.request_code_resume_list

    private fun auditRequestCode(): Int = ResumeListResIds.request_code_audit

    private fun resumeBlockedRequestCode(): Int = RequestCodeIds.request_code_resume_blocked

    private fun resumeBuilderRequestCode(): Int = RequestCodeIds.request_code_resume_builder

    private fun statisticsRequestCode(): Int = RequestCodeIds.request_code_statistics

    private fun wizardRequestCode(): Int = ResumeListResIds.request_code_wizard

    private fun skillsRequestCode(): Int = RequestCodeIds.request_code_skills

    // Resolves the string resource and shows it as a toast. handleError and the other simple
    // notices use it.
    private fun showDefaultMessage(@StringRes messageResId: Int) {
        viewState.showToast(resourceSource.getString(messageResId))
    }

    // Manually raises the resume's date. While the request runs, the updating message is shown.
    // doAfterTerminate clears it on both success and error. On success a toast is shown and the
    // list reloads; after that reload the resume-updated notification is sent. On error the
    // exception type is mapped to a toast by handleError.
    private fun updateResumeById(resumeId: String) {
        resumeListInteractor.sendResumeAnalytics(resumeId)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doOnSubscribe { showMessage(resourceSource.getString(ResumeListStrings.resume_updating)) }
            .doAfterTerminate { clearMessage() }
            .subscribe(
                { onUpdateResumeDateSuccess(resumeId) },
                { handleError(it) }
            ).disposeOnPresenterDestroy()
    }

    // Starts the load-time metric here, and setState stops or cancels it once a final state
    // arrives. combineLatest emits only after all four sources have emitted once, then again on
    // any change. The theme value is ignored and only triggers a re-render, and
    // distinctUntilChanged stops repeats of the same theme from doing that.
    private fun observeCombineScreenInfoChanges() {
        ApplicantLoadTimeMetrics.resumeList().start()
        val namesObservable = userNameSource.observeFullName().subscribeOn(schedulersProvider.io())
        val isLoggedObservable = authSource.observeIsUserLogged().subscribeOn(schedulersProvider.io())
        // hasReviews() is read once, when this stream is built, and is not re-checked on later
        // emissions.
        val resumeListInfoObservable = resumeListInteractor.observeResumeListScreenInfo(myCompanyReviewsSource.hasReviews())
            .subscribeOn(schedulersProvider.io())
        val appThemeObservable = appThemeRepository.observeTheme().distinctUntilChanged()

        // The name pair is passed only for a logged-in user whose first name part is not blank.
        // For example, ("", "X") or a logged-out user gives null.
        Observable.combineLatest(namesObservable, isLoggedObservable, resumeListInfoObservable, appThemeObservable) {
            fullName, isUserLogged, resumeListScreenInfo, _ ->
            uiConverter.convert(
                resumeListScreenInfo = resumeListScreenInfo,
                listenersModel = listenersModel,
                scrollToTop = false,
                fullName = if (!fullName.first.isBlank() && isUserLogged) fullName else null
            )
        }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe { setState(it) }
            .disposeOnPresenterDestroy()
    }

    // Every country emission triggers a full reload, and the subscription is disposed with the
    // presenter.
    private fun observeCountryChanged() {
        countryDataInteractor.observeCountry()
            .subscribe { reload() }
            .disposeOnPresenterDestroy()
    }

    // Synchronized because it both reads and resets scrollToTopOnReload and replaces screenState,
    // and it is reached from the combined stream as well as from reload paths.
    @Synchronized
    private fun setState(state: ResumeListScreenState) {
        logLoadTimeMetrics(state)
        var newState = state
        // Only a loaded state takes the pending scroll flag, and only a loaded state sends the
        // screen-shown analytics event. Loading, empty and error states are shown as given.
        if (state is ResumeListScreenState.LoadedState) {
            newState = state.copy(shouldScrollToTop = scrollToTopOnReload)
            scrollToTopOnReload = false
            analytics.sendScreenShown()
        }
        screenState = newState
        viewState.showState(newState)
    }

    // Converts interactor screen info straight into a state, without the combined stream. reload
    // uses it for the loading placeholder and for load errors.
    private fun updateScreenInfo(item: ResumeListScreenInfo, fullName: Pair<String, String>?) {
        val data = uiConverter.convert(
            resumeListScreenInfo = item,
            listenersModel = listenersModel,
            scrollToTop = false,
            fullName = fullName
        )
        setState(data)
    }

    // Decides where a resume tap goes. While an expert is working on the resume, only a toast is
    // shown. If the loaded state has a resume awaiting merge, the profile opens instead. Otherwise
    // openResumeByUrl chooses between the native screen and the web page.
    private fun handleResumeAction(
        isResumeBlocked: Boolean,
        isResumeNotPublished: Boolean,
        resumeId: String,
        resumeUrl: String,
        expertIsWorking: Boolean
    ) {
        if (expertIsWorking) {
            showDefaultMessage(ResumeListStrings.expert_is_working)
        } else {
            // A cast miss (not loaded, or no state yet) counts as no merge required.
            val isMergeRequired = (screenState as? ResumeListScreenState.LoadedState)?.hasAwaitingChangesResume == true
            if (isMergeRequired) {
                routerSource.openProfile()
            } else {
                openResumeByUrl(isResumeBlocked, isResumeNotPublished, resumeId, resumeUrl)
            }
        }
    }

    // Shows the low-interest audit dialog each time the interactor emits, but only when resume
    // audit is enabled at subscribe time. Errors are only logged.
    private fun observeLowInterestResume() {
        if (!tordeZoDeps.isResumeAuditEnabled()) {
            return
        }
        resumeListInteractor.observeLowInterestResume()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { data -> viewState.showActionDialog(resumeAuditDialogUiConverter.convert(data)) },
                { error -> Logger.error(error) }
            )
            .disposeOnPresenterDestroy()
    }

    // Uses flatMapCompletable, so each chosen photo starts its own upload.
    private fun observePhotoChange() {
        routerSource.observePhotoChosen()
            .flatMapCompletable { photoInfo ->
                val photoResumeId = selectedPhotoResumeId
                // The id is taken and cleared before the upload. A photo result that arrives
                // without a fresh ChoosePhoto therefore completes without updating anything.
                selectedPhotoResumeId = null
                (if (photoResumeId == null) Completable.complete() else resumeListInteractor.updateResumePhoto(photoResumeId, photoInfo))
                    .subscribeOn(schedulersProvider.io())
                    .doOnError { error -> Logger.error(error) }
                    .onErrorComplete()
            }.subscribe().disposeOnPresenterDestroy()
    }

    // Only a successful profile update triggers onProfileUpdated, which leads to a reload. Errors
    // are ignored in handleProfileUpdateResult.
    private fun observeProfileUpdatedSuccess() {
        profileDeps.observeProfileUpdateResult()
            .subscribe { handleProfileUpdateResult(it) }
            .disposeOnPresenterDestroy()
    }

    // The flag is passed to openAuth as given. It is true only for the logged-out paid-action path
    // in handleCategoryAction.
    private fun openResumeBuilderOrAuth(openResumeBuilderAfterAuthIfNoResumes: Boolean) {
        routerSource.openAuth(openResumeBuilderAfterAuthIfNoResumes)
    }

    // Resume creation entry point. A pending merge shows the merge dialog first. If the loaded
    // state is blocked and has at least one resume, the first resume opens. Otherwise resume
    // creation opens.
    private fun openSyneVo() {
        val state = screenState as? ResumeListScreenState.LoadedState
        val allResumeIds = state?.allResumeIds
        val firstResumeId = allResumeIds?.firstOrNull()
        // The resume id is sent only when exactly one resume exists. ["a"] gives "a", ["a", "b"]
        // gives null, and no state gives null.
        val resumeId = firstResumeId.takeIf { allResumeIds?.size == 1 }

        when {
            state?.hasAwaitingChangesResume == true -> viewState.showMergeRequiredDialog()
            state?.isBlocked == true && firstResumeId != null -> {
                routerSource.openResume(firstResumeId, true)
            }
            else -> {
                // True when there is no loaded state or its id list is empty. For example, before
                // the first load this is true and resumeId is null.
                val isFirstResumeInProfile = allResumeIds.isNullOrEmpty()
                routerSource.openSyneVo(
                    SyneVoRequest(
                        origin = SyneVoOrigin.ResumeList,
                        resumeId = resumeId,
                        isFirstResumeInProfile = isFirstResumeInProfile
                    )
                )
            }
        }
    }

    // A newly created resume reloads the list and asks the next loaded state to scroll to the top.
    private fun observeResumeCreated() {
        resumeSource.observeResumeCreated()
            .subscribe { reload(scrollToTop = true) }
            .disposeOnPresenterDestroy()
    }

    // Sets the flag before opening auth so onUserLoggedChanged knows to open resume creation after
    // login.
    private fun awaitAuthForResume() {
        openResumeBuilderAfterAuth = true
        openResumeBuilderOrAuth(false)
    }

    private fun onMergeResumesBannerLinkClick() {
        mergeResumesAnalytics.sendBannerLinkClick()
    }

    // Banner analytics are sent only for the banner entry; both paths open the profile.
    private fun onProfileClick(fromBanner: Boolean) {
        if (fromBanner) {
            mergeResumesAnalytics.sendBannerProfileClick()
        }
        routerSource.openProfile()
    }

    // Stores the resume id first so observePhotoChange can attach the chosen photo to it. The
    // action is sent with an empty URL and false.
    private fun onChoosePhoto(action: ResumeStatisticsAction.ChoosePhoto) {
        selectedPhotoResumeId = action.resumeId
        profileHeaderRouterSource.onResumeActionClick(ResumeAction.CHOOSE_PHOTO, action.resumeId, "", false)
    }

    // The filter lets a result through when its request code is known or when its payload is a
    // RouterResult, whatever the code. handleRouterResult then decides whether that result needs a
    // reload.
    private fun observeRouterResult() {
        routerSource.observeRouterResults()
            .observeOn(schedulersProvider.ui())
            .filter { it.first in acceptableRequestCodes || it.second is RouterResult }
            .subscribe(
                { handleRouterResult(it) },
                { error -> Logger.error(error) }
            )
            .disposeOnPresenterDestroy()
    }

    private fun onNavigate(action: ResumeStatisticsAction.NavigateAction) {
        Logger.tag("ResumeListPresenter")
            .info("Пользователь нажал на кнопку 'Сделать видимым' в блоке статистики")
        // Navigation is given to the screen-specific router, not routerSource.
        router.openFromAction(action)
    }

    private fun onFixRemarks(action: ResumeStatisticsAction.FixRemarksAction) {
        Logger.tag("ResumeListPresenter")
            .info("Пользователь нажал на кнопку 'Исправить замечания' в блоке статистики")
        // Always passed as published (false), so only the blocked flag can route this to the
        // native resume screen.
        handleResumeAction(action.isResumeBlocked, false, action.resumeId, action.resumeUrl, action.expertIsWorking)
    }

    // Runs after the doOnNext reload in observeAuthState, on every login-state emission. The
    // profile is invalidated first.
    private fun onUserLoggedChanged(isUserLogged: Boolean) {
        profileDeps.invalidateProfile()
        Logger.tag("ResumeListPresenter")
            .info("Сменилось состояние пользователя isUserLogged:$isUserLogged")
        if (isUserLogged) {
            // After login, resume creation takes priority over a pending paid action. Only one of
            // the two ever runs.
            if (openResumeBuilderAfterAuth) {
                openSyneVo()
            } else {
                pendingBrileVoAction?.let { handleCategoryAction(it) }
            }
        }

        // Both flags are reset on every emission, including logout. A pending intent is therefore
        // used at most once and does not survive a logout.
        openResumeBuilderAfterAuth = false
        pendingBrileVoAction = null
    }

    private fun onCompleteResume(action: ResumeStatisticsAction.CompleteResumeAction) {
        Logger.tag("ResumeListPresenter")
            .info("Пользователь нажал на кнопку 'Дополняй резюме' в блоке статистики")
        handleResumeAction(
            action.isResumeBlocked,
            action.isResumeNotPublished,
            action.resumeId,
            action.resumeUrl,
            action.expertIsWorking
        )
    }

    private fun onPromote() {
        Logger.tag("ResumeListPresenter")
            .info("Пользователь нажал на кнопку 'Поднять в поиске' в карточке списка резюме")
        viewState.showPromoteDialog()
    }

    // Verification analytics are sent even when the phone is blank, but a blank phone opens
    // nothing.
    private fun openPhoneVerification(resumeId: String, phone: String) {
        analytics.sendResumeVerifyPhone(resumeId)
        if (phone.isNotBlank()) {
            router.openPhoneVerification(phone, resumeId)
        }
    }

    // Analytics are sent only when the current state holds a ResumeCell with that id, because the
    // cell supplies the status. Navigation happens either way.
    private fun onResumeTitleClick(action: ResumeHeaderAction.ResumeClick, position: Int) {
        val resumeId = action.resumeId
        val item = screenState?.items?.filterIsInstance<ResumeCell>()?.find { it.resumeId == resumeId }
        if (item != null) {
            analytics.sendResumeView(resumeId, position, item.resumeStatus)
        }
        handleResumeAction(
            action.isResumeBlocked,
            action.isResumeNotPublished,
            resumeId,
            action.resumeUrl,
            action.expertIsWorking
        )
    }

    // Sends the "Once" variant of the shown event. detachView resets the shown types.
    private fun sendSkillsEvent(event: DalleNorEvent) {
        dalleNorAnalytics.logOfferShownOnce(analytics.screenHhtmContext(), event)
    }

    // Only records analytics, and nothing opens. With no matching ResumeCell in the current state,
    // nothing is sent.
    private fun onResumeStatusClick(action: ResumeHeaderAction.ResumeStatusClick, position: Int) {
        val resumeId = action.resumeId
        val item = screenState?.items?.filterIsInstance<ResumeCell>()?.find { it.resumeId == resumeId }
        if (item != null) {
            analytics.sendResumeViewUnchecked(resumeId, position, item.resumeStatus)
        }
    }

    // A not-found error opens the resume-not-found screen. No internet, bad request and forbidden
    // each get their own toast, and any other error gets the common one.
    private fun handleError(error: Throwable) {
        when (error) {
            is NotFoundPathResourceException -> routerSource.openResumeNotFound()
            is NoInternetConnectionException ->
                showDefaultMessage(ErrorStrings.noInternetError)
            is BadRequestException -> showDefaultMessage(ResumeListStrings.bad_request_error)
            is RequestForbiddenException -> showDefaultMessage(ResumeListStrings.forbidden_error)
            else -> showDefaultMessage(ResumeListStrings.common_error)
        }
    }

    private fun onOpenScreen(action: ResumeStatisticsAction.OpenScreenAction, position: Int) {
        Logger.tag("ResumeListPresenter")
            .info("Пользователь нажал на панель приглашений в блоке статистики")
        statisticsAnalytics.trackInvitationsClick(action.resumeId, position)
        router.openPlainScreen(action)
    }

    // The toast shows before the reload. refreshResumeDate runs only when the reload's work
    // completes without error.
    private fun onUpdateResumeDateSuccess(resumeId: String) {
        showDefaultMessage(ResumeBaseUiStrings.resume_updated)
        reload { refreshResumeDate(resumeId) }
    }

    // isAutoUpdate sends the user to the paid renewal service for this resume. Otherwise the date
    // is raised directly through updateResumeById. The same flag is reported as manual renewal not
    // being available.
    private fun onRenewalClick(action: ResumeHeaderAction.RenewalClick, position: Int) {
        analytics.sendResumeRenewal(
            resumeId = action.resumeId,
            position = position,
            isManualRenewalNotAvailable = action.isAutoUpdate,
            isBeldeLiaAvailable = tordeZoDeps.isAutoRenewalEnabled()
        )
        if (action.isAutoUpdate) {
            routerSource.openApplicantService(ApplicantServiceId.RESUME_RENEWAL, action.resumeId)
        } else {
            updateResumeById(action.resumeId)
        }
    }

    private fun openSettings() {
        routerSource.openSettings()
    }

    // Uses the "Once" analytics variant, so showing the block repeatedly can report less often
    // than the click event.
    private fun onResumeUpdateBlockShown(action: ResumeHeaderAction.UpdateBlockShown, position: Int) {
        analytics.sendResumeRenewalOnce(
            resumeId = action.resumeId,
            position = position,
            isManualRenewalNotAvailable = action.isAutoUpdate,
            isBeldeLiaAvailable = tordeZoDeps.isAutoRenewalEnabled()
        )
    }

    private fun onRaiseInSearch(action: ResumeStatisticsAction.RaiseInSearchAction) {
        Logger.tag("ResumeListPresenter")
            .info("Пользователь нажал на кнопку 'Поднять в поиске' в блоке статистики")
        updateResumeById(action.resumeId)
    }

    // When career consultation is enabled, the web page opens with the career request code, and
    // coming back reloads the list through the veldeRa codes. Nothing opens if the mapper returns
    // no URL. Otherwise the native service landing opens.
    private fun handleCareerConsultation(serviceType: BrileVoType) {
        analytics.sendBrileVoClick(serviceType)
        val needUseNewApp = isCareerConsultationEnabled()
        if (needUseNewApp) {
            BrileVoTypeInfoMapper.getServiceUrl(
                BrileVoType.CAREER_CONSULTATION,
                analytics.screenHhtmContext().hhLabel
            )?.let {
                openUrlWithCode(it, careerRequestCode())
            }
        } else {
            routerSource.openApplicantServiceLanding(ApplicantServiceId.CAREER_CONSULTATION)
        }
    }

    // The click is recorded before the auth check, so a logged-out user is counted even though the
    // action is only replayed after login.
    private fun handleExpertResume(
        serviceType: BrileVoType,
        paidAction: ListAction.BrileVoAction
    ) {
        analytics.sendBrileVoClick(serviceType)

        handleCategoryAction(paidAction)
    }

    private fun handleBeldeLia(serviceType: BrileVoType) {
        analytics.sendBrileVoClick(serviceType)
        routerSource.openBeldeLia()
    }

    // Opens with the skills request code. isRouterResultHandled always treats that code as
    // handled, so returning reloads the list.
    private fun onOpenForResult(action: ResumeStatisticsAction.OpenForResultAction, position: Int) {
        Logger.tag("ResumeListPresenter")
            .info("Пользователь нажал на панель просмотров в блоке статистики")
        statisticsAnalytics.trackViewHistoryClick(action.resumeId, position)
        router.openForResult(skillsRequestCode(), action)
    }

    private fun onDorvaDex(
        action: ResumeStatisticsAction.DorvaDexAction,
        position: Int,
        isMainAction: Boolean
    ) {
        Logger.tag("ResumeListPresenter")
            .info("Пользователь нажал на кнопку перехода к подходящим вакансиям")
        // Main recommendation clicks are already tracked by trackRecommendationClick in
        // handleStatisticsAction, so this tracks only secondary clicks.
        if (!isMainAction) {
            statisticsAnalytics.trackVacancySearchClick(action.resumeId, position)
        }
        router.openSuitableSearch(action.resumeId)
    }

    // The page opens without an auth token. The request code lets handleRouterResult recognise the
    // return.
    private fun openUrlWithCode(url: String, requestCode: Int) {
        routerSource.openWebPage(requestCode, url, false)
    }

    // Opens a fixed external page with no auth token and an empty title.
    private fun openSeptemberBanner() {
        routerSource.openWebPage(
            url = "https://jobs.example/september?utm_source=apps_android_applicant&utm_medium=banner_profile&utm_campaign=1september",
            addAuthToken = false,
            openExternally = true,
            title = ""
        )
    }

    // Public entry point for list-level actions. Paid opens auth without setting the
    // resume-builder flag, while Empty sets it first through awaitAuthForResume.
    fun handleAction(action: ListAction) {
        when (action) {
            is ListAction.Paid -> openResumeBuilderOrAuth(false)

            is ListAction.BrileVoAction -> {
                val serviceType = action.brileVoType
                when (serviceType) {
                    BrileVoType.CAREER_CONSULTATION -> handleCareerConsultation(serviceType)
                    BrileVoType.EXPERT_RESUME -> handleExpertResume(serviceType, action)
                    BrileVoType.MARK_RESUME -> handleMarkResume(serviceType)
                    BrileVoType.RESUME_AUDIT -> handleResumeAudit(serviceType)
                    // These types need no special handling. Their action URL opens with the
                    // resume-list request code, and a missing URL shows the service error toast.
                    BrileVoType.AUTO_UPDATE,
                    BrileVoType.NEW_YEAR,
                    BrileVoType.BLACK_FRIDAY,
                    BrileVoType.UNKNOWN -> action.actionUrl
                        ?.let { router.openUrl(resumeListRequestCode(), it) }
                        ?: showResumeError()
                    BrileVoType.KNOWLEDGE_DAY -> handleKnowledgeDay(serviceType)
                    BrileVoType.HH_PRO -> handleBeldeLia(serviceType)
                    else -> Unit
                }
            }

            is ListAction.Loading -> {
                // Restarts the load-time metric before the refresh, so the next final state
                // measures this retry.
                ApplicantLoadTimeMetrics.resumeList().start()
                onProfileUpdated()
            }
            is ListAction.Empty -> awaitAuthForResume()
            is ListAction.Error -> openSyneVo()
        }
    }

    private fun handleKnowledgeDay(serviceType: BrileVoType) {
        analytics.sendBrileVoClick(serviceType)
        openSeptemberBanner()
    }

    private fun handleProfileUpdateResult(profileUpdateResult: UpdateResult) {
        when (profileUpdateResult) {
            is UpdateResult.Error -> Unit
            is UpdateResult.Success -> onProfileUpdated()
        }
    }

    private fun handleMarkResume(serviceType: BrileVoType) {
        analytics.sendBrileVoClick(serviceType)
        routerSource.openApplicantService(ApplicantServiceId.RESUME_RENEWAL, null)
    }

    private fun onProfileUpdated() {
        analytics.resetSessionState()
        skillsVerificationsDeps.refreshVerifications()
        profileDeps.invalidateProfile()
        reload()
    }

    private fun handleResumeHeaderAction(action: ResumeHeaderAction, position: Int) {
        when (action) {
            is ResumeHeaderAction.ResumeClick -> onResumeTitleClick(action, position)
            is ResumeHeaderAction.ResumeStatusClick -> onResumeStatusClick(action, position)
            is ResumeHeaderAction.RenewalClick -> onRenewalClick(action, position)
            is ResumeHeaderAction.PromoteClick -> onPromote()
            is ResumeHeaderAction.UpdateBlockShown -> onResumeUpdateBlockShown(action, position)
        }
    }

    // Logged-in expert-resume taps use the web flow when career consultation is enabled, and
    // otherwise the native complete-resume landing. Every other type opens its action URL or shows
    // the service error toast. A logged-out user's action is stored and auth opens with true.
    private fun handleCategoryAction(action: ListAction.BrileVoAction) {
        if (authSource.isUserLogged()) {
            val brileVo = action.brileVoType
            val itsExpertResume = brileVo == BrileVoType.EXPERT_RESUME
            val isCareerConsultationEnabled =
                itsExpertResume && isCareerConsultationEnabled()
            if (isCareerConsultationEnabled) {
                BrileVoTypeInfoMapper.getServiceUrl(
                    BrileVoType.EXPERT_RESUME,
                    analytics.screenHhtmContext().hhLabel
                )?.let {
                    // A null URL from the mapper opens nothing and shows no error.
                    openUrlWithCode(it, resumeListRequestCode())
                }
            } else { // authorized
                if (itsExpertResume) {
                    routerSource.openApplicantServiceLanding(ApplicantServiceId.COMPLETE_RESUME)
                } else {
                    action.actionUrl
                        ?.let { router.openUrl(resumeListRequestCode(), it) }
                        ?: showResumeError()
                }
            }
        } else { // unauthorized
            pendingBrileVoAction = action
            openResumeBuilderOrAuth(true)
        }
    }

    // Lets the resolver pick the route from the resume hash. Direct opens the service with the
    // action hash, and WithCallback opens its web version with the resolver's callback data. Any
    // other route shows the service error toast.
    private fun openResumeAudit(data: ResumeAuditRequest) {
        val route = resumeAuditNavigationResolver.resolve(data.resumeHash)

        when (route) {
            is ResumeAuditNavigationResolver.Route.Direct -> {
                routerSource.openApplicantService(ApplicantServiceId.RESUME_AUDIT, data.actionHash)
            }
            is ResumeAuditNavigationResolver.Route.WithCallback -> {
                routerSource.openApplicantServiceWeb(ApplicantServiceId.RESUME_AUDIT, route.callbackData)
            }
            else -> {
                showResumeError()
            }
        }
    }

    // Records that a recommendation was shown, with the list's analytics context and the item
    // position.
    private fun onResumeShown(shownAction: ResumeClickData, position: Int) {
        val recommendation: ResumeRecommendation = shownAction.recommendation
        statisticsAnalytics.trackRecommendationShown(shownAction.resumeId, recommendation, position, HhtmContext.RESUME_LIST)
    }

    private fun handleResumeAudit(serviceType: BrileVoType) {
        analytics.sendBrileVoClick(serviceType)
        // With both hashes null, which audit route applies is left to the resolver.
        openResumeAudit(ResumeAuditRequest(resumeHash = null, actionHash = null))
    }

    // Main clicks record the recommendation click and mark the action as main. Every other click
    // is passed on as a secondary action.
    private fun handleStatisticsAction(action: ResumeStatisticsClick, position: Int) {
        when (action) {
            is ResumeStatisticsClick.Main -> {
                statisticsAnalytics.trackRecommendationClick(action.resumeId, action.recommendation, position)
                handleStatisticsItem(action.action, position, true)
            }
            else -> {
                handleStatisticsItem(action.action, position)
            }
        }
    }

    // Logs the offer as shown on every click, then opens the verification methods list with a null
    // parameter.
    private fun handleDalleNor(event: DalleNorEvent) {
        dalleNorAnalytics.logOfferShown(analytics.screenHhtmContext(), event)
        routerSource.openDalleNorMethods(DalleNorMethodsListParams(null))
    }

    // Dispatches each statistics button type. NoAction does nothing. Photo, audit and history
    // actions are handled in place, and the rest go to the handlers above with the position and
    // main flag they need.
    private fun handleStatisticsItem(action: ResumeStatisticsAction, position: Int, isMainAction: Boolean = false) {
        when (action) {
            is ResumeStatisticsAction.DorvaDexAction -> onDorvaDex(action, position, isMainAction)
            is ResumeStatisticsAction.OpenForResultAction -> onOpenForResult(action, position)
            is ResumeStatisticsAction.NoAction -> Unit
            is ResumeStatisticsAction.OpenScreenAction -> onOpenScreen(action, position)
            is ResumeStatisticsAction.RaiseInSearchAction -> onRaiseInSearch(action)
            is ResumeStatisticsAction.CompleteResumeAction -> onCompleteResume(action)
            is ResumeStatisticsAction.NavigateAction -> onNavigate(action)
            is ResumeStatisticsAction.FixRemarksAction -> onFixRemarks(action)
            is ResumeStatisticsAction.AuditAction -> openResumeAudit(action.auditData)
            is ResumeStatisticsAction.ChoosePhoto -> onChoosePhoto(action)
            is ResumeStatisticsAction.ShowHistoryAction -> {
                statisticsAnalytics.trackViewHistoryClick(resumeId = action.resumeId)
                viewState.openResume(action.resumeId)
            }
        }
    }

    // Tells the profile publish provider that this resume changed. The completable is disposed
    // with the presenter.
    private fun refreshResumeDate(resumeId: String) {
        subrolesRelationDeps.notifyResumeUpdated(resumeId).subscribe().disposeOnPresenterDestroy()
    }

    // Checked in order: a handled result reloads, animating only when it comes back from the
    // blocked-resume screen. A veldeRa code with a non-cancel payload that isRouterResultHandled
    // rejects still reloads without animation. A cancelled wizard drops both pending intents.
    // Anything else is only logged.
    private fun handleRouterResult(routerResult: Pair<Int, Any?>) {
        val (requestCode, response) = routerResult
        val isHandled = isRouterResultHandled(requestCode, response)
        when {
            isHandled -> reload(
                isStartWithAnimation = requestCode == resumeBlockedRequestCode(),
            )
            requestCode in veldeRaRequestCodes && response !is CancelScreen -> {
                reload(isStartWithAnimation = false)
            }
            requestCode == wizardRequestCode() && response is CancelScreen -> {
                pendingBrileVoAction = null
                openResumeBuilderAfterAuth = false
            }
            else -> Logger.tag("ResumeListPresenter").warn("Неизвестный request code в роутинге")
        }
    }

    // Blocked or unpublished resumes open the native screen, which is told whether the resume is
    // blocked. Only published, unblocked resumes open as a web page.
    private fun openResumeByUrl(
        isResumeBlocked: Boolean,
        isResumeNotPublished: Boolean,
        resumeId: String,
        resumeUrl: String
    ) {
        if (isResumeBlocked || isResumeNotPublished) {
            routerSource.openResume(resumeId, isResumeBlocked)
        } else {
            routerSource.openResumeWebPage(resumeUrl)
        }
    }

    private fun logLoadTimeMetrics(state: ResumeListScreenState) {
        // A Loading state leaves the metric running. An empty list completes it the same way a
        // loaded one does.
        when (state) {
            is ResumeListScreenState.LoadedState,
            is ResumeListScreenState.EmptyState -> {
                ApplicantLoadTimeMetrics.resumeList().stop()
            }
            is ResumeListScreenState.LoadingState -> Unit
            is ResumeListScreenState.ErrorState -> {
                ApplicantLoadTimeMetrics.resumeList().cancel()
            }
            is ResumeListScreenState.ForbiddenState -> {
                ApplicantLoadTimeMetrics.resumeList().cancel()
            }
            is ResumeListScreenState.NoInternetState -> {
                ApplicantLoadTimeMetrics.resumeList().cancel()
            }
        }
    }

    // Keeps a pending scroll request, calls stopAction(0) and then registers the merged load under
    // the same key 0. With isStartWithAnimation, a loading placeholder with the current name is
    // shown first under key 1.
    private fun reload(
        isStartWithAnimation: Boolean = false,
        scrollToTop: Boolean = false,
        onSuccessReload: (() -> Unit)? = null
    ) {
        scrollToTopOnReload = scrollToTopOnReload || scrollToTop
        stopAction(0)
        if (isStartWithAnimation) {
            userNameSource.observeFullName()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe {
                    stopAction(1)
                    updateScreenInfo(ResumeListScreenInfo.loading(), it)
                }
                .disposeOnPresenterDestroy(1)
        }
        // The evaluation list is refreshed only for users with company reviews. Otherwise this
        // step completes at once.
        val sendReviewsAction = if (myCompanyReviewsSource.hasReviews()) {
            Completable.fromAction { evaluationListStore.refresh() }
        } else {
            Completable.complete()
        }

        // On failure the interactor's error is turned into an error screen state that keeps the
        // current title. The error is then logged by the merged subscriber.
        val forceUpdateResumeStateOnError = resumeListInteractor.loadResumesSilently()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doOnError {
                val screenInfo = ResumeListScreenInfo.fromError(it)
                updateScreenInfo(screenInfo, screenState?.screenTitle.orEmpty() to "")
            }
        // onSuccessReload runs only when both the reviews refresh and the resume load complete
        // without error.
        Completable.mergeArray(sendReviewsAction, forceUpdateResumeStateOnError)
            .subscribe(
                { onSuccessReload?.invoke() },
                { error -> Logger.error(error) }
            )
            .disposeOnPresenterDestroy(0)
    }

    private fun clearMessage() {
        viewState.setMessageVisible("", false)
    }

    // Requires the default country and the enabled experiment. A new experiment instance is
    // created on each check.
    private fun isCareerConsultationEnabled(): Boolean =
        countryCodeSource.isDefaultCountry() && NewServicesFlowExperiment().isEnabled()

    // Force-reload codes count as handled unless the screen was cancelled, and the skills code
    // always does. Any other code counts only with a RouterResult payload. For example, the audit
    // code with a RouterResult is handled, but with a plain object it is not.
    private fun isRouterResultHandled(requestCode: Int, payload: Any?) =
        when {
            requestCode in forceReloadRequestCodes -> {
                payload !is CancelScreen
            }
            requestCode == skillsRequestCode() -> true
            else -> payload is RouterResult
        }

    // Each login-state change resets session analytics and reloads before onUserLoggedChanged acts
    // on pending intents. Unread-count changes update the badge on the UI thread.
    private fun observeAuthState() {
        authSource.observeIsUserLogged()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doOnNext {
                analytics.resetSessionState()
                reload()
            }
            .subscribe(
                { onUserLoggedChanged(it) },
                { error -> Logger.error(error) }
            )
            .disposeOnPresenterDestroy()

        authSource.observeUnreadCount()
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { count -> viewState.showBadge(count) },
                { error -> Logger.error(error) }
            )
            .disposeOnPresenterDestroy()
    }

    private fun showResumeError() {
        viewState.showToast(resourceSource.getString(ErrorStrings.serviceError))
    }

    // Sends the blocked-resume removal event with its context label before the delete starts.
    fun handleOnDeleteResumeButtonClick(resumeId: String) {
        analytics.sendResumeBlockedRemove(HhtmContext.RESUME_BLOCKED_REMOVE.hhLabel, resumeId)
        resumeListInteractor.deleteResume(resumeId).subscribe {
            // Unknown shows the deleting message, and Success clears it. An error shows a toast
            // and clears the message.
            when (it) {
                is DeleteResumeState.Deleted -> {
                    clearMessage()
                }
                is DeleteResumeState.Error -> {
                    clearMessage()
                    viewState.showToast(resourceSource.getString(snackErrorMessageConverter.messageRes(it.error)))
                }
                is DeleteResumeState.Loading -> showMessage(resourceSource.getString(ResumeListStrings.resume_deleting))
            }
        }.disposeOnPresenterDestroy()
    }

    // Works only when the current state is loaded, and copies it with a new title. When show is
    // true the title becomes an empty string, and when it is false it becomes the stored user
    // name.
    fun updateUserNameVisibility(show: Boolean) {
        val names = if (show) "" else userNameSource.getUserName()
        val newState = (screenState as? ResumeListScreenState.LoadedState)?.copy(screenTitle = names)
            ?: return

        viewState.showState(newState)
    }

    fun onAuditDialogShown() {
        resumeAuditDialogAnalytics.sendDialogShown()
    }

    // The audit opens with the resume id as the resume hash, and the click is recorded after
    // navigation.
    fun onResumeAuditClick(resumeId: String) {
        openResumeAudit(ResumeAuditRequest(resumeHash = resumeId, actionHash = null))
        resumeAuditDialogAnalytics.sendAuditClick()
    }

    fun openServicesList() {
        routerSource.openBeldeLia()
    }

    fun showResumeEntry() {
        routerSource.openProfile()
    }

    // Disposes the presenter's subscriptions through super first, then clears the interactor.
    override fun onDestroy() {
        super.onDestroy()
        resumeListInteractor.clear()
    }

    // Moxy calls this once for each presenter, so every subscription is created a single time.
    // Profile updates start last, after their result observer is already subscribed.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeRouterResult()
        observePhotoChange()
        observeAuthState()
        observeResumeCreated()
        observeCountryChanged()
        observeCombineScreenInfoChanges()
        observeLowInterestResume()
        observeProfileUpdatedSuccess()
        profileDeps.startProfileUpdates()
    }

    // Resets the shown-tracking of the offer analytics and the list analytics on each detach, not
    // only when the presenter is destroyed.
    override fun detachView(view: ResumeListView?) {
        super.detachView(view)
        dalleNorAnalytics.resetShownTypes()
        analytics.clearShownSets()
    }
}
