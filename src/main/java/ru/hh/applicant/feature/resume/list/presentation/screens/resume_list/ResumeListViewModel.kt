/*
 * Connects an MVI resume list feature to a Compose screen. The feature's state is wrapped as an
 * observable and turned into UI state by uiConverter, and its news goes through processNews and
 * becomes one-off screen events through publish. The ResumeListActions callbacks check the current
 * UI state (Content, NeedAuth, NoResumes or other) to choose a route through the stack container
 * or the router sources, and they send analytics and LoadResumes wishes. onFirstAttach and
 * onAttach start the subscriptions, which end with the view model through disposeOnCleared or
 * viewModelScope. Many handlers read the resume list from resumeListFeature.state rather than from
 * the UI state, so the positions sent to analytics are indexes in the loaded Success list.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.resume_list

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import resumeservicesapi.TordeZoDeps
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import deps.ResumeListProfileDeps as ProfileDeps
import deps.ResumeListResumeDeps as ResumeDeps
import deps.ResumeListResumeRouterSource as ResumeRouterSource
import deps.ResumeListRouterSource as RouterSource
import deps.ResumeListUserDeps as UserDeps
import io.reactivex.Completable
import io.reactivex.Observable
import kotlin.reflect.KFunction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource
import resources.ErrorStrings
import resumeexperiment.NewResumeScreenExperiment
import app.postback.withPostbackFlag
import app.resume.list.ResumeListWithReloadingInfoState
import dravibex.ResumeListActions
import app.resumelist.state.ResumeListEffect as ResumeListEvent
import app.resumelist.state.ResumeListState as ResumeListUiState
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.performance_metrics.ApplicantLoadTimeMetrics
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.feature.resume.core.analytics.MergeResumesAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics
import ru.hh.applicant.feature.resume.core.analytics.AldaLixVerificationAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeStatisticsAnalytics
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeListButtonType
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiItem
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiItemType
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardModel as StatusCardUiModel
import ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogInteractor
import ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogPrefStorage
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.list.domain.ResumeListFeature
import ru.hh.applicant.feature.resume.list.exceptions.UnknownRightNavigationBarIconId
import ru.hh.applicant.feature.resume.list.presentation.TabReselectNotifier
import ru.hh.applicant.feature.resume.list.presentation.converter.ResumeListMainUiConverter
import ru.hh.applicant.feature.resume.list.presentation.model.ResumeListRightNavigationBarIconId
import ru.hh.applicant.feature.resume.list.presentation.screens.alerts.MergeResumesAlertScreen
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import ru.hh.shared.core.ui.framework.converters.SnackErrorMessageConverter
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import toothpick.InjectConstructor
import wizard.ResumeWizardParams

/**
 * Marked Stable for Compose, and built through its constructor. The four type arguments of the
 * base class are the event, UI state, feature state and news types.
 */
@InjectConstructor
@Stable
internal class ResumeListViewModel(
    override val schedulers: SchedulersProvider,
    private val uiConverter: ResumeListMainUiConverter,
    private val tabReselectNotifier: TabReselectNotifier,
    private val snackErrorMessageConverter: SnackErrorMessageConverter,
    private val resumeAuditDialogPrefStorage: ResumeAuditDialogPrefStorage,
    /* Navigation */
    private val navigation: StackNavContainer,
    private val resumeListFeature: ResumeListFeature,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val auditPrefStorage: ResumeAuditDialogPrefStorage,
    private val auditDialogInteractor: ResumeAuditDialogInteractor,
    private val routerSource: RouterSource,
    private val resumeRouterSource: ResumeRouterSource,
    private val profileDeps: ProfileDeps,
    private val resumeDeps: ResumeDeps,
    private val userDeps: UserDeps,
    private val tordeZoDeps: TordeZoDeps,
    private val analytics: ResumeListAnalytics,
    private val resumeVeldeRaAnalytics: ResumeVeldeRaAnalytics,
    private val statisticsAnalytics: ResumeStatisticsAnalytics,
    private val dalleNorAnalytics: AldaLixVerificationAnalytics,
    private val mergeResumesAnalytics: MergeResumesAnalytics,
    private val resumeClickHandler: ResumeClickHandler,
) : MviViewModel<ResumeListEvent, ResumeListUiState, ResumeListWithReloadingInfoState, ResumeListFeature.News>(),
    ResumeListActions {

    /**
     * The base class observes this wrapped feature state and maps each value through
     * uiStateConverter to produce currentUiState.
     */
    override val featureStateObservable: Observable<ResumeListWithReloadingInfoState> = resumeListFeature.wrap()
    override val featureNewsObservable: Observable<ResumeListFeature.News> = resumeListFeature.newsObservable()
    override val uiStateConverter: (ResumeListWithReloadingInfoState) -> ResumeListUiState = uiConverter::convert

    /**
     * Evaluated once on first use, so the experiment flag keeps that value for the whole life of
     * this view model.
     */
    private val isResumeExperiment by lazy { NewResumeScreenExperiment().withPostbackFlag() }

    private fun isMergeModeActive(): Boolean {
        // A null or non-Content UI state counts as not in merge mode, because the safe cast gives
        // null and null == true is false.
        return (currentUiState as? ResumeListUiState.Content)?.isMergeMode == true
    }

    private fun isResumeExperimentEnabled(): Boolean {
        return isResumeExperiment
    }

    private fun observeLowInterestResume() {
        // When the resume audit is turned off, no subscription is made at all.
        if (tordeZoDeps.isResumeAuditEnabled().not()) return

        // takeWhile reads the preference again on each page state and ends the stream once it
        // reports the dialog as shown. distinctUntilChanged then drops a page state equal to the
        // one before it.
        resumeListPaginationFeature.observeState()
            .takeWhile { auditPrefStorage.isAuditDialogShown().not() }
            .distinctUntilChanged()
            .flatMap { pageResult ->
                val data = (pageResult as? Resource.Success)?.value
                    ?.asSequence()
                    .orEmpty()
                    .filter { resumeItem ->
                        val services = resumeItem.tordeZo
                        // Only resumes whose audit service passes the interactor's check remain.
                        // When tordeZo is null, null is passed to the check.
                        auditDialogInteractor.shouldShowAuditDialog(services?.resumeAudit)
                    }
                    .mapNotNull { resume ->
                        auditDialogInteractor.createAuditDialogData(
                            resume.resume.id,
                            resume.statistics
                        )
                    }
                    .firstOrNull()

                // Only the first matching resume that yields dialog data is used. A page with no
                // match, or a page that is not Success, emits nothing, and the stream stays open
                // for later pages.
                if (data != null) {
                    Observable.just(data)
                } else {
                    Observable.empty<ResumeAuditDialogData>()
                }
            }
            .applySchedulers(schedulers)
            .subscribe { data ->
                resumeRouterSource.showAuditDialog(data)
                // Marks the dialog as shown right after asking the router to show it.
                resumeAuditDialogPrefStorage.setAuditDialogShown(true)
            }
            .disposeOnCleared()
    }

    /**
     * Turns LoadingStarted news into a start of the shared resume-list load-time trace, and
     * LoadingFinished news into a stop or a cancel. distinctUntilChanged in each stream skips a
     * news value equal to the previous one, so an equal start twice in a row does not restart the
     * trace.
     */
    private fun observeNewsForTraceLoadTimeMetrics() {
        // Start tracing when the resume list starts loading
        resumeListFeature.newsObservable()
            .filter { it is ResumeListFeature.News.LoadingStarted }
            .distinctUntilChanged()
            .subscribe {
                ApplicantLoadTimeMetrics.resumeList().start()
            }
            .disposeOnCleared()

        // Finish tracing with the loading result
        resumeListFeature.newsObservable()
            .filter { it is ResumeListFeature.News.LoadingFinished }
            .distinctUntilChanged()
            .subscribe { news ->
                val errorEntity = (news as? ResumeListFeature.News.LoadingFinished)?.error
                // A load that failed is not measured.
                if (errorEntity != null) {
                    ApplicantLoadTimeMetrics.resumeList().cancel()
                } else {
                    ApplicantLoadTimeMetrics.resumeList().stop()
                }
            }
            .disposeOnCleared()
    }

    private fun observeOpenCreateResumeError() {
        // Each failure reported by the resume deps stream is shown as an error snackbar built from
        // the throwable.
        resumeDeps.observeFailures()
            .subscribe { throwable -> showErrorSnack(throwable) }
            .disposeOnCleared()
    }

    /**
     * Collected in viewModelScope, so collection stops when the view model is cleared. Each
     * reselection of the tab publishes a ScrollToTop event.
     */
    private fun observeTabReselect(): Job = tabReselectNotifier.reselection
        .onEach {
            publish(ResumeListEvent.ScrollToTop())
        }
        .launchIn(viewModelScope)

    /**
     * Uses the feature's current state, converted, while the base class has no UI state yet, so
     * callers always get a value.
     */
    val currentUiStateOrDefault: ResumeListUiState
        get() = currentUiState ?: uiConverter.convert(resumeListFeature.state)

    private fun publishLoadingFinished() {
        publish(ResumeListEvent.ProgressDialog(false))
    }

    /**
     * Reloads with reset, reload indicator and scroll-to-top all false.
     */
    private fun reloadResumesAfterDelete() {
        reloadResumeList()
    }

    /**
     * A second resume id is passed only when exactly one id is given. For ["a"], secondResumeId is
     * "a"; for ["a", "b"] or an empty list it is null. onlySetTransitionKey is true only for the
     * empty list, which is what the NoResumes branch of onRefresh passes.
     */
    private fun openSyneVo(resumeIds: List<String> = emptyList()) {
        val resumeId = resumeIds.firstOrNull().takeIf { resumeIds.count() == 1 }
        val navigationRouterObject = ResumeWizardParams(
            origin = SyneVoOrigin.ResumeList,
            secondResumeId = resumeId,
            onlySetTransitionKey = resumeIds.isEmpty()
        )
        resumeRouterSource.openSyneVo(navigationRouterObject)
    }

    /**
     * Under the experiment, the resume screen is pushed onto this screen's own stack container.
     * Otherwise the router source opens the resume itself.
     */
    private fun openResume(resumeUrl: String) {
        if (isResumeExperimentEnabled()) {
            navigation.forward(resumeRouterSource.getResumeScreen(resumeUrl))
        } else {
            resumeRouterSource.openResume(resumeUrl)
        }
    }

    /**
     * Sends the DELETE_RESUME status trigger. onErrorComplete turns a failure of this trigger into
     * completion, so the reload that follows it in onDeleteResumeButtonClick still runs.
     */
    private fun confirmResumeDeletion(): Completable = routerSource
        .sendStatusTrigger(
            GartaTraTrigger.DELETE_RESUME,
            HhtmContext.DELETE_BLOCKED_RESUME_ALERT
        )
        .onErrorComplete()

    /**
     * Every flag defaults to false. A scroll strategy is passed only when scrollToTop is true,
     * otherwise null. For example, onDismiss sends LoadResumes(true, false, null).
     */
    private fun reloadResumeList(
        reset: Boolean = false,
        withReloadIndicator: Boolean = false,
        scrollToTop: Boolean = false
    ) {
        resumeListFeature.accept(
            ResumeListFeature.Wish.LoadResumes(
                reset,
                withReloadIndicator,
                if (scrollToTop) ResumeListFeature.Wish.LoadResumes.ScrollStrategy.ScrollToTop(true) else null
            )
        )
    }

    private fun showErrorSnackRes(@StringRes messageResId: Int) {
        publishSnackMessage(
            message = TextRes.fromRes(messageResId),
            addon = SnackbarIconAddon(
                AlrorixTheme.icons.errorIconRes,
                SnackbarIconAddonTint.Negative
            )
        )
    }

    /**
     * Uses the same negative error icon as showErrorSnackRes, but the text comes from converting
     * the throwable.
     */
    private fun showErrorSnack(error: Throwable) {
        publishSnackMessage(
            message = snackErrorMessageConverter.convert(error),
            addon = SnackbarIconAddon(
                AlrorixTheme.icons.errorIconRes,
                SnackbarIconAddonTint.Negative
            )
        )
    }

    private fun showGenericError() {
        showErrorSnackRes(ErrorStrings.serviceError)
    }

    private fun publishSnackMessage(message: TextRes, addon: SnackbarIconAddon) {
        publish(ResumeListEvent.ShowSnack(message, addon))
    }

    private fun startUxFeedbackCampaign() {
        // 109 is the key of the campaign subscription
        actions.dispose(109)
        // When the list is already loaded and no reload is running, feedback starts at once.
        // Otherwise it waits for the first LoadingFinished news without an error. If the news
        // stream ends first, firstOrError fails and onErrorComplete absorbs that failure.
        when {
            resumeListFeature.state.state is Resource.Success && resumeListFeature.state.isReloadingInProgress.not() -> {
                if (userDeps.isAuthorized()) {
                    analytics.startUxFeedback()
                }
            }

            else -> featureNewsObservable
                .filter { it is ResumeListFeature.News.LoadingFinished && it.error == null }
                .firstOrError()
                .flatMapCompletable {
                    Completable.fromAction {
                        // Authorization is checked when the load finishes, not when the waiter is
                        // set up.
                        if (userDeps.isAuthorized()) {
                            analytics.startUxFeedback()
                        }
                    }
                }
                .onErrorComplete()
                .subscribe()
                .disposeOnCleared(109)
        }
    }

    /**
     * Looks the id up in the loaded Success list. When the id is missing, showError decides
     * between a generic service-error snackbar and silence. The shown-callbacks pass false, so a
     * missing id is ignored quietly there.
     */
    private fun findResumeAndRun(
        resumeId: String,
        showError: Boolean = true,
        action: (ResumeListItem) -> Unit
    ) {
        val item = resumeItemsOrEmpty().firstOrNull { it.resume.id == resumeId }

        if (item != null) {
            action(item)
        } else if (showError) {
            showGenericError()
        }
    }

    /**
     * Empty while loading, on error, or when the Success value holds a null resume list.
     */
    private fun resumeItemsOrEmpty(): List<ResumeListItem> {
        return (resumeListFeature.state.state as? Resource.Success)
            ?.value
            ?.resumes.orEmpty()
    }

    /**
     * Only three news types act here, and all others are ignored. Loading news is still observed
     * by the trace and UX feedback subscriptions on their own streams.
     */
    override fun processNews(news: ResumeListFeature.News) {
        when (news) {
            is ResumeListFeature.News.MergeResumeBannerVisibility -> publish(ResumeListEvent.ShowMergeResumeBanner(news.isVisible))
            is ResumeListFeature.News.OpenResume -> openResume(news.resumeUrl)
            is ResumeListFeature.News.Error -> showErrorSnack(news.error)
            else -> Unit
        }
    }

    override fun onRetry() {
        // Retry reuses onRefresh in the states it handles, so it follows the same state-based
        // navigation. In any other state, such as the error state, the list is loaded again.
        when (currentUiState) {
            is ResumeListUiState.Content,
            is ResumeListUiState.NeedAuth,
            is ResumeListUiState.NoResumes -> onRefresh()

            else -> reloadResumeList()
        }
    }

    /**
     * The creation analytics event runs first, and its result is what this returns. In merge mode
     * the editor button goes back instead of opening a new resume editor. States other than
     * Content and NoResumes do nothing.
     */
    override fun onOpenResumeEditor() = analytics.sendResumeCreation()
        .also {
            when (val currentUiState = currentUiState) {
                is ResumeListUiState.Content -> when {
                    currentUiState.isMergeMode -> resumeRouterSource.goBack()

                    else -> resumeRouterSource.openResumeEditor(null)
                }

                is ResumeListUiState.NoResumes -> resumeRouterSource.openResumeEditor(null)

                else -> Unit
            }
        }

    /**
     * Sends the authorization event and opens the auth screen without the resume-builder flag that
     * onRefresh passes in the NeedAuth state.
     */
    override fun onOpenResumeSettings() = analytics
        .sendAuthorization()
        .also {
            routerSource.openAuthScreen()
        }

    /**
     * The position is the index in the loaded list, found by indexOf after the lookup, so with
     * equal items it is the first equal one.
     */
    override fun onResumeCardShown(resumeId: String) {
        findResumeAndRun(resumeId, false) { resume ->
            analytics.sendResumeView(
                resumeId,
                resumeItemsOrEmpty().indexOf(resume),
                resume.resume.status
            )
        }
    }

    /**
     * Hands the id to the click handler's onResumeClick together with the current merge mode. The
     * delete request itself is made in onDeleteResumeButtonClick.
     */
    override fun onResumeDelete(resumeId: String) {
        resumeClickHandler.onResumeClick(resumeId, isMergeModeActive())
    }

    /**
     * The steps run in order: the progress dialog shows on subscribe, the resume is deleted on the
     * io scheduler, the status trigger is sent, then the list reloads. A failed delete skips the
     * trigger and the reload and shows its error. doOnTerminate hides the progress dialog after
     * either success or error.
     */
    override fun onDeleteResumeButtonClick(resumeId: String) {
        resumeDeps.deleteResume(resumeId)
            .subscribeOn(schedulers.io())
            .doOnSubscribe { publish(ResumeListEvent.ProgressDialog(true)) }
            .andThen(confirmResumeDeletion())
            .andThen(Completable.fromAction { reloadResumesAfterDelete() })
            .doOnError { throwable -> showErrorSnack(throwable) }
            .doOnTerminate { publishLoadingFinished() }
            .subscribe()
            .disposeOnCleared()
    }

    override fun onGartaTraShown() {
        // A null status is sent to analytics as a null id.
        val status: GartaTra? = userDeps.getGartaTra()
        analytics.sendUserStatusSelect(status?.id)
    }

    override fun onOpenGartaTra() {
        analytics.trackGartaTraClick()
    }

    override fun onResumeArchive(resumeId: String) {
        resumeClickHandler.onResumeArchive(resumeId)
    }

    override fun onAutoRenewalShown(resumeId: String) {
        // The third argument is the negation of canPublishOrUpdate, so it is true when the resume
        // can't be published or updated now. A missing resume sends nothing.
        findResumeAndRun(resumeId, false) { resume ->
            resumeVeldeRaAnalytics.sendRenewalShown(
                resumeId,
                resumeItemsOrEmpty().indexOf(resume),
                !resume.resume.canPublishOrUpdate,
                tordeZoDeps.isAutoRenewalEnabled()
            )
        }
    }

    override fun onCloseBanner() {
        // Keeps the current list without reset and shows the reload indicator.
        reloadResumeList(reset = false, withReloadIndicator = true)
    }

    override fun onCreateResume() {
        resumeRouterSource.openResumeEditor(null)
    }

    override fun onResumeButtonShown(buttonType: ResumeListButtonType) {
        // The resume id comes from the button type. No analytics is sent when that resume is not
        // in the loaded list.
        findResumeAndRun(buttonType.resumeId, false) { resume ->
            statisticsAnalytics.trackRecommendationShown(
                resume.resume.id,
                resume.statistics.recommendation,
                resumeItemsOrEmpty().indexOf(resume),
                HhtmContext.RESUME_LIST
            )
        }
    }

    /**
     * The main action depends on state. In merge mode it opens the merge alert. If there is an
     * incomplete resume and at least one card, it opens the editor on the first card's id.
     * Otherwise it opens the SyneVo wizard with every card id, so a single card [a] becomes
     * secondResumeId a.
     */
    override fun onRefresh() {
        when (val currentUiState = currentUiState) {
            is ResumeListUiState.Content -> {
                val resumeIds = currentUiState.resumeListCards.map { it.resumeId }

                when {
                    currentUiState.isMergeMode -> navigation.forward(MergeResumesAlertScreen())

                    currentUiState.hasIncompleteResume && resumeIds.isNotEmpty() -> resumeRouterSource.openResumeEditor(
                        resumeIds.first()
                    )

                    else -> openSyneVo(resumeIds = resumeIds)
                }
            }

            is ResumeListUiState.NeedAuth -> analytics
                .sendAuthorization()
                .also { routerSource.openAuthScreen(openResumeBuilderAfterAuthIfNoResumes = true) }

            is ResumeListUiState.NoResumes -> openSyneVo()

            else -> Unit
        }
    }

    override fun onButtonClick(buttonType: ResumeListButtonType) {
        resumeClickHandler.onButtonClick(buttonType, isMergeModeActive())
    }

    /**
     * For both handled card types, the analytics position is the list index, or null when the id
     * is not in the loaded list (indexOfFirst gives -1).
     */
    override fun onStatusCardLinkClick(model: StatusCardUiModel) {
        when (model) {
            is StatusCardUiModel.ExpertRecommendationReady -> {
                val position = resumeItemsOrEmpty().indexOfFirst { it.resume.id == model.resumeId }
                analytics.sendResumeAudit(
                    model.resumeId,
                    position.takeUnless { it == -1 }
                )
                routerSource.openOrder(
                    ApplicantServiceId.RESUME_AUDIT,
                    model.orderCode
                )
            }

            is StatusCardUiModel.VerifyPhone -> {
                val position = resumeItemsOrEmpty().indexOfFirst { it.resume.id == model.resumeId }
                analytics.sendResumePhoneVerification(
                    model.resumeId,
                    position.takeUnless { it == -1 }
                )
                // Here the lookup shows a generic error when the resume is missing. A blank or
                // absent phone number opens nothing.
                findResumeAndRun(model.resumeId) { resume ->
                    val phone = resume.resume.phone?.fullNumber.orEmpty()
                    if (phone.isNotBlank()) {
                        resumeRouterSource.openPhoneConfirmation(phone, model.resumeId)
                    }
                }
            }

            else -> Unit
        }
    }

    override fun onDismiss() {
        // Reloads with reset true, without an indicator and without a scroll strategy.
        reloadResumeList(reset = true)
    }

    /**
     * position is null when the id is not in the loaded list, and both tracked types pass it as it
     * is.
     */
    override fun onItemClick(item: ResumeStatisticsCardUiItem) {
        val position = resumeItemsOrEmpty()
            .indexOfFirst { it.resume.id == item.resumeId }
            .takeIf { it != -1 }

        when (item.itemType) {
            ResumeStatisticsCardUiItemType.Invitation -> {
                statisticsAnalytics.trackInvitationsClick(item.resumeId, position)
                resumeRouterSource.openInvitations()
            }

            ResumeStatisticsCardUiItemType.View -> {
                statisticsAnalytics.trackViewHistoryClick(item.resumeId, position)
                resumeRouterSource.openResumeStats(item.resumeId)
            }

            // The Show item goes through onResumeDelete, which hands it to the click handler with
            // the current merge mode.
            ResumeStatisticsCardUiItemType.Show -> onResumeDelete(item.resumeId)

            else -> Unit
        }
    }

    fun onRightNavigationBarIconClick(buttonId: String) {
        // An id that maps to UNKNOWN throws UnknownRightNavigationBarIconId, so only ids for the
        // advanced menu or SETKA are handled without an exception.
        when (ResumeListRightNavigationBarIconId.fromId(buttonId)) {
            ResumeListRightNavigationBarIconId.ADVANCED_MENU -> routerSource.openAdvancedMenu()

            ResumeListRightNavigationBarIconId.SETKA -> {
                analytics.sendNavigationBarSetkaShown()
                routerSource.openSetka()
            }

            ResumeListRightNavigationBarIconId.UNKNOWN -> throw UnknownRightNavigationBarIconId()
        }
    }

    override fun onCloseClick() {
        resumeRouterSource.goBack()
    }

    fun onContentScrolled(canScrollContentBackward: Boolean) {
        // The banner is published only in the Content state and only when the content can scroll
        // backward. Nothing in this method ever publishes false.
        if (currentUiState is ResumeListUiState.Content) {
            if (canScrollContentBackward) {
                publish(ResumeListEvent.ShowMergeResumeBanner(true))
            }
        }
    }

    override fun onMergeResumesCloseClick() {
        mergeResumesAnalytics.trackMergeResumesCloseClick()
        resumeRouterSource.goBack()
    }

    /**
     * Runs on every attach, which is why startUxFeedbackCampaign first disposes its keyed
     * subscription.
     */
    override fun onAttach() {
        super.onAttach()
        startUxFeedbackCampaign()
    }

    /**
     * After the base cleanup, disposes the feature itself and resets the analytics session state,
     * the shown verification types and the click handler.
     */
    override fun onCleared() {
        super.onCleared()
        resumeListFeature.dispose()
        dalleNorAnalytics.resetShownTypes()
        analytics.resetSessionState()
        resumeClickHandler.clear()
    }

    /**
     * Sets up, only once, the subscriptions that end when the view model is cleared.
     * profileDeps.onRefresh is called only here, on first attach. Events from the click handler
     * are forwarded to the screen unchanged.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()

        observeTabReselect()
        observeOpenCreateResumeError()
        observeLowInterestResume()

        profileDeps.onRefresh()

        resumeClickHandler.observeEvents()
            .subscribe { event -> publish(event) }
            .disposeOnCleared()

        observeNewsForTraceLoadTimeMetrics()
    }

    private companion object
}
