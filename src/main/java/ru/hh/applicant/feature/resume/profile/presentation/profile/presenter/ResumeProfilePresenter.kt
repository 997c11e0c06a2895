/*
 * Drives the resume profile screen: it turns the state of a resume profile aggregator into view
 * state and turns user events into aggregator Wishes, router navigation and analytics calls.
 * Aggregator state is combined with resume list change signals, converted by StateConverter with
 * the current scroll index and the listener bundle, and rendered on the main thread. Aggregator
 * effects go through processNews, which dispatches each effect type to loading toggles, messages,
 * errors or navigation. Many handlers read the current resume synchronously from
 * resumeInteractor's feature state. They act only when that state is LoadSuccess, and otherwise
 * fall back to an empty resume id. The state and effect subscriptions start in onFirstViewAttach,
 * and onDestroy clears the aggregator.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.presenter

import audit.ResumeAuditData
import common.R as CommonR
import experiments.resume.salary.MarketPlaceBannerB
import experiments.ResumeListExperiment
import featuretoggle.withPostbackFlagDefault
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import logging.Logger
import moxy.InjectViewState
import navigation.RequestCodes
import brilevo.model.BrileVoTypeInfoMapper
import resume.screen32.ResumeInteractorEffect
import resume.screen32.ResumeScreenState
import renewal.getRenewalStatus
import resumedeps.DownloadResumeDependency
import resume.screen2.ResumeEventSource
import resume.screen2.ResumeNavigator
import resumedeps.ResumeProfileDependency
import resume.screen2.ResumeRouter
import resume.screen3.ResumeProfileBoundState
import resume.screen3.ResumeScreenInfo
import resumestatistics.ResumeClickData
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.core.ui.base.BasePresenter
import ru.hh.applicant.feature.resume.core.analytics.ResumePhoneVerificationAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeProfileAnalytics
import ru.hh.applicant.feature.resume.core.analytics.AldaLixVerificationAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeStatisticsAnalytics
import ru.hh.applicant.feature.resume.core.logic.navigation.ResumeAuditNavigationResolver
import ru.hh.applicant.feature.resume.core.logic.presentation.ResumeUrlBuilder
import ru.hh.applicant.feature.resume.core.profile.base_ui.R as BaseUiR
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseUiSettings
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.StatisticsAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.StatisticsViewAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit.ResumeAuditDialogAnalytics
import ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit.ResumeAuditDialogUiConverter
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.profile.R
import ru.hh.applicant.feature.resume.profile.interactor.ResumeInteractor
import ru.hh.applicant.feature.resume.profile.interactor.aggregator.ResumeProfileAggregator
import ru.hh.applicant.feature.resume.profile.interactor.aggregator.ResumeProfileAggregator.Wish
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ErrorUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ResumeShareConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.StateConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.PositionTitleConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.view.ResumeProfileView
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.rx.SchedulersProvider
import gartanex.GartaNex as DelegateItem
import ru.hh.shared.core.ui.design_system.organisms.banner.delegate.BannerDelegateItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.formatNumber
import servicedeps.TordeZoDeps
import servicedeps.ProfileDependency
import dallenor.DalleNorEvent
import toothpick.InjectConstructor

/**
 * Moxy supplies viewState for this presenter, and Toothpick builds it from the constructor
 * parameters, so every collaborator arrives through the constructor.
 */
@InjectViewState
@InjectConstructor
internal class ResumeProfilePresenter(
    private val routerSource: ResumeRouter,
    private val resourceSource: ResourceSource,
    private val stateConverter: StateConverter,
    private val authSource: ResumeEventSource,
    private val errorConverter: ErrorUiConverter,
    private val resumeInteractor: ResumeInteractor,
    private val resumeUrlBuilder: ResumeUrlBuilder,
    private val countryCodeSource: CountryCodeRepository,
    private val editResumeDependency: ResumeNavigator,
    private val shareResumeConverter: ResumeShareConverter,
    private val positionTitleConverter: PositionTitleConverter,
    private val resumeProfileAnalytics: ResumeProfileAnalytics,
    private val resumeStatisticsAnalytics: ResumeStatisticsAnalytics,
    private val aldaLixVerificationAnalytics: AldaLixVerificationAnalytics,
    private val resumePhoneVerificationAnalytics: ResumePhoneVerificationAnalytics,
    private val profileParams: ResumeProfileParams,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val resumeProfileAggregator: ResumeProfileAggregator,
    private val resumeAuditNavigationResolver: ResumeAuditNavigationResolver,
    private val profileHeaderRouterSource: ResumeBaseUiSettings,
    private val schedulersProvider: SchedulersProvider,
    private val resumeAuditDialogUiConverter: ResumeAuditDialogUiConverter,
    private val resumeAuditDialogAnalytics: ResumeAuditDialogAnalytics,
    private val tordeZoDeps: TordeZoDeps,
    private val resumeProfileDeps: ResumeProfileDependency,
    private val profileDeps: ProfileDependency,
    private val downloadResumeDependency: DownloadResumeDependency,
) : BasePresenter<ResumeProfileView>() {

    // Starts at 0 and is overwritten by the list listener each time the view reports a new index.
    // The state combiner reads it on every emission, so a re-render caused by a list change uses
    // the latest reported index.
    private var visibleItemIndex: Int = 0

    // Lazy delegation evaluates the experiment flag on first read and keeps the result for the
    // lifetime of this presenter. A flag change after that first read has no effect here, unlike
    // isProfileFeatureEnabled, which re-reads its flag on each call.
    private val isResumeListExperiment: Boolean by lazy { ResumeListExperiment().withPostbackFlagDefault() }

    // The arguments are positional, so their order must match the DraviBexListenersModel
    // constructor. Swapping two lambdas of the same shape still compiles but binds each callback
    // to a different view event. Most of them funnel into itemActionClicked, which acts only while
    // the screen state is LoadSuccess.
    private val listenersModel = DraviBexListenersModel(
        { itemActionClicked(it) },
        { itemActionClicked(it) },
        { itemActionClicked(it) },
        { onTitleLoadableDetailShown(it) },
        { visibleItemIndex = it },
        { itemActionClicked(it) },
        { itemActionClicked(it) },
        { dataModel -> itemActionClicked(dataModel) },
        { action -> StatisticsAction.of(action)?.let(::handleStatisticsAction) },
        { onStatisticsRecommendationShown(it) },
        { action, _ -> itemActionClicked(action) },
        { itemActionClicked(ResumeAction.PAID_SERVICE_ACTION(it.actionUrl, it.brileVoType)) },
        { resumeProfileAnalytics.trackBrileVoOnce(it.brileVoType, findCurrentResumeId()) },
        { itemActionClicked(it) },
        { itemActionClicked(it) },
        skillsCardClickListener = ::onKeySkillsClicked,
        skillsCardShownListener = ::onKeySkillsShown,
        evriVoClickListener = ::onEvriVoClicked,
        onEditNativeLanguageClick = { itemActionClicked(ResumeAction.EDIT_PRIMARY_LANGUAGE(false)) },
        onEditAdditionalLanguagesClick = { itemActionClicked(ResumeAction.ADD_ADDITIONAL_LANGUAGE) },
        onVerificationMethodsSectionButtonClick = { handleDalleNorEvent(it) },
        onVerificationMethodsSectionShown = { onDalleNorShown(it) },
        onCredsClickListener = { creds ->
            resumeProfileAnalytics.sendEditCredsClick()
            itemActionClicked(ResumeAction.EDIT_RESUME_CREDS(creds))
        },
    )

    // Comes from the screen params and is consumed at most once. The first publication with a
    // non-null code returns a result under that code and sets this field to null, so later
    // publications go to the similar-vacancies message instead.
    private var publishSuccessRequestCode: Int? = profileParams.publishSuccessRequestCode

    // Moxy calls this once per presenter, on the first attach. The state and effect subscriptions
    // are set up before Wish.Edit is sent, so the presenter is already listening when the
    // aggregator reacts to that wish.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initResumeStateObserver()
        initNewsObserver()
        profileDeps.onProfileOpened()

        // Starts only when the TordeZo flag is on. It shows an audit dialog for each low-interest
        // resume the interactor emits.
        observeLowInterestResume()

        resumeProfileAggregator.accept(Wish.Edit)

        viewState.showProgress()

        // Forwards auth state changes to the view on the main thread for as long as the presenter
        // lives.
        authSource
            .observeAuthState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(viewState::onAuthChanged)
            .disposeOnPresenterDestroy()
        viewState.initView()
        // Photo results arriving through the router are handed to resumeInteractor on the main
        // thread.
        routerSource
            .observePhotos()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resumeInteractor::onPhotoResult)
            .disposeOnPresenterDestroy()
    }

    // super.attachView runs first, so on the first attach Moxy has already called
    // onFirstViewAttach and the state subscriptions exist. Every attach, re-attaches included,
    // starts a fresh one-shot analytics subscription and sends ViewAttached.
    override fun attachView(view: ResumeProfileView?) {
        super.attachView(view)
        collectDataForShownScreenAnalytics()
        resumeProfileAggregator.accept(Wish.ViewAttached)
    }

    // Resets per-visit analytics state: the phone verification screen is marked hidden, and
    // once-only trackers are cleared so their events can fire again after the next attach.
    override fun detachView(view: ResumeProfileView?) {
        super.detachView(view)
        resumePhoneVerificationAnalytics.onScreenHidden()
        resumeProfileAnalytics.resetVeldeRaState()
        aldaLixVerificationAnalytics.resetShownTypes()
    }

    // The aggregator is cleared before the base presenter runs its own teardown.
    override fun onDestroy() {
        resumeProfileAggregator.onCleared()
        super.onDestroy()
    }

    fun notifyProfileUpdated() {
        resumeProfileAggregator.accept(Wish.ProfileUpdated)
    }

    // Sends HideResume with the current id, which is empty outside LoadSuccess, while
    // openResumeById sends the same wish with the id the view passes, which may be null.
    fun openResumeSharing() {
        resumeProfileAggregator.accept(Wish.HideResume(findCurrentResumeId()))
    }

    fun openCreateResume() {
        routerSource.openResumeCreation()
    }

    fun openResumeList(resumeId: String?) {
        resumeProfileAggregator.accept(Wish.DeleteResume(resumeId))
    }

    fun openResumeById(resumeId: String?) {
        resumeProfileAggregator.accept(Wish.HideResume(resumeId))
    }

    fun openResumeSettings() {
        routerSource.openResumeSettings()
    }

    fun requestRecommendationsReload() {
        resumeProfileAggregator.accept(Wish.Preview())
    }

    fun requestSkillsReload() {
        resumeProfileAggregator.accept(Wish.Activate)
    }

    fun requestResumeReload() {
        resumeProfileAggregator.accept(Wish.Duplicate)
    }

    fun requestResumeRefresh() {
        resumeProfileAggregator.accept(Wish.Reload)
    }

    // A null count from the dependency counts as 0. Only a count equal to 20 shows the limit
    // error; for example, 19 or 0 sends Wish.Publish.
    fun onAddResumeClicked() {
        val resumeCount = resumeProfileDeps.resumesCount() ?: 0
        if (resumeCount == 20) {
            viewState.showError(resourceSource.getString(R.string.resume_limit_reached))
        } else {
            resumeProfileAggregator.accept(Wish.Publish)
        }
    }

    // Does nothing unless the current state is LoadSuccess. Only the four actions listed are handled
    // here; every other action falls through to Unit.
    fun itemActionClicked(action: ResumeAction) {
        // The lambda destructures ResumeScreenInfo by position, so fullResumeInfo is its first
        // component.
        withResumeScreenInfo { (fullResumeInfo) ->
            when (action) {
                is ResumeAction.PAID_SERVICE_ACTION -> dispatchBrileVo(action)
                is ResumeAction.RESUME_AUDIT_ACTION -> handleResumeAudit(action.resumeAuditData)
                ResumeAction.OPEN_RESUME_COMPLETION -> openCompletionUrl()
                ResumeAction.SHOW_VIEWS_INFO -> openResumeDetails(fullResumeInfo)
                else -> Unit
            }
        }
    }

    // Every recommendation except RESPOND is reported, a null recommendation included, because
    // null is not equal to RESPOND.
    fun onRecommendationClicked(resumeId: String, recommendation: ResumeRecommendation?) {
        if (recommendation != ResumeRecommendation.RESPOND) {
            resumeProfileAnalytics.sendRecommendationClick(resumeId, recommendation)
        }
    }

    fun onAuditDialogShown() {
        resumeAuditDialogAnalytics.sendDialogShown()
    }

    // Navigation for the audit is resolved first, and the click analytics event is sent
    // afterwards.
    fun onAuditDialogActionClicked(resumeId: String) {
        handleResumeAudit(ResumeAuditData(resumeId))
        resumeAuditDialogAnalytics.sendAuditClick()
    }

    // A visible first item clears the title. Otherwise the toolbar shows the converted position
    // title, and only while the state is LoadSuccess.
    fun onFirstItemVisibilityChange(show: Boolean) {
        withResumeScreenInfo { (fullResumeInfo) ->
            viewState.setToolbarTitle(if (show) null else positionTitleConverter.convert(fullResumeInfo.positionInfo))
        }
    }

    // Runs on every item update and always sends exactly one of the two events. A list with a
    // banner whose action is OPEN_PHONE_VERIFICATION reports shown, and a list without one, an
    // empty list included, reports not shown.
    fun onItemsUpdated(items: List<DelegateItem>) {
        val phoneVerificationBanner = items.firstOrNull {
            it is BannerDelegateItem<*> && it.action is ResumeAction.OPEN_PHONE_VERIFICATION
        }
        if (phoneVerificationBanner != null) {
            resumePhoneVerificationAnalytics.sendBannerShown()
        } else {
            resumePhoneVerificationAnalytics.sendBannerNotShown()
        }
    }

    fun onGartaTraClicked(statusId: String?) {
        resumeProfileAnalytics.sendGartaTraClick(statusId)
    }

    private fun initResumeStateObserver() {
        // 1 identifies the state subscription, so it is started only once
        if (isStarted(1)) {
            return
        }
        // combineLatest emits only after both sources have emitted at least once. After that it
        // re-emits whenever either one does. The Boolean from list changes is ignored and serves
        // only to re-render the latest state. Conversion runs on the emitting thread, and only
        // showState is moved to the main thread.
        Observable.combineLatest(
            resumeProfileAggregator.observeState(),
            resumeProfileDeps.observeListChanges(),
            BiFunction { state: ResumeProfileBoundState, _: Boolean ->
                stateConverter.toState(state, visibleItemIndex, listenersModel)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(viewState::showState)
            .disposeOnPresenterDestroy(1)
    }

    private fun initNewsObserver() {
        // 2 identifies the news subscription, so it is started only once
        if (isStarted(2)) {
            return
        }
        resumeProfileAggregator
            .observeEffects()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::processNews)
            .disposeOnPresenterDestroy(2)
    }

    // firstOrError takes only the first LoadSuccess state paired with the current resume list. The
    // screen-shown event is therefore sent once per attach, with the parameters set just before
    // the report.
    private fun collectDataForShownScreenAnalytics() {
        // The filter lets through only LoadSuccess, so the cast that follows cannot fail. Both
        // sources are subscribed on the io scheduler, and the report is delivered on the ui
        // scheduler.
        val stateObservable = resumeProfileAggregator.observeState()
            .map { it.resumeInteractorState }
            .filter { it is ResumeScreenState.LoadSuccess }
            .cast(ResumeScreenState.LoadSuccess::class.java)
            .subscribeOn(schedulersProvider.io())
        val resumesObservable = resumeListPaginationFeature.observeResumes().subscribeOn(schedulersProvider.io())
        Observable.combineLatest(
            stateObservable,
            resumesObservable,
            BiFunction { state: ResumeScreenState.LoadSuccess, resumes: List<ResumeListItem> -> state to resumes }
        )
            .firstOrError()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe { (state, resumes) ->
                resumeProfileAnalytics.sendPublicationStatistics(
                    state.resumeScreenInfo.fullResumeInfo,
                    state.resumeScreenInfo.resumeStatistics,
                    resumes
                )
            }
            .disposeOnPresenterDestroy()
    }

    // Null for every state other than LoadSuccess. withResumeScreenInfo relies on this to skip its
    // action.
    private fun resolveResumeInfo(): ResumeScreenInfo? {
        // Reads the interactor's feature state synchronously at call time. This is a different
        // source from the aggregator stream used for rendering.
        val state = resumeInteractor.resumeFeature().state
        return (state as? ResumeScreenState.LoadSuccess)?.resumeScreenInfo
    }

    // Returns an empty id whenever the state is not LoadSuccess. Callers pass it on to analytics,
    // routers and reloads unchanged.
    private fun findCurrentResumeId(): String {
        val state = resumeInteractor.resumeFeature().state
        return (state as? ResumeScreenState.LoadSuccess)?.resumeScreenInfo?.fullResumeInfo?.id.orEmpty()
    }

    // Callers destructure ResumeScreenInfo by position. Component one is fullResumeInfo and
    // component four is conditions, as used in onKeySkillsClicked and onEvriVoClicked.
    private fun withResumeScreenInfo(action: (ResumeScreenInfo) -> Unit) {
        val info = resolveResumeInfo()
        if (info != null) {
            action(info)
        }
    }

    // Logs every effect at debug level and then dispatches it by type. Most terminal effects clear
    // the loading indicator before showing a message, showing an error or navigating. ShowError is
    // only logged and never reaches the view.
    private fun processNews(news: ResumeInteractorEffect) {
        Logger.tag("ResumeProfilePresenter").debug("news = $news")
        when (news) {
            is ResumeInteractorEffect.ShowError -> Logger.tag("ResumeProfilePresenter").error(news.error, news.message)
            is ResumeInteractorEffect.Auth -> processAccountNews(news)
            is ResumeInteractorEffect.ResumeManipulation -> processResumeManipulationNews(news)
            is ResumeInteractorEffect.CompletionRequired -> openCompletionScreen()
            is ResumeInteractorEffect.LoadError -> handleError(news.error)
            is ResumeInteractorEffect.ActionError -> handleError(news.error)
            is ResumeInteractorEffect.ResumeCompletion -> requestResumeCompletion()
            is ResumeInteractorEffect.SimilarVacancies -> handleSimilarVacancies(news)
            is ResumeInteractorEffect.Hidden -> viewState.setLoading(false)
            is ResumeInteractorEffect.Refreshed -> handleRefreshed()
            is ResumeInteractorEffect.Deleting -> handleDeleting(news)
            is ResumeInteractorEffect.HideNews -> handleHideNews(news)
            is ResumeInteractorEffect.SkillsLoaded -> handleSkillsLoaded()
            is ResumeInteractorEffect.LoadFailed -> showResumeLoadError()
            is ResumeInteractorEffect.Updated -> publishResumeUpdate(news.info)
            is ResumeInteractorEffect.OpenResume -> routerSource.openResumeById(news.id)
            is ResumeInteractorEffect.NavigationCompleted -> subscribeToPaymentEvents()
        }
    }

    // AuthDone clears loading before opening the post-auth route, and AuthMessage only shows a
    // message.
    private fun processAccountNews(news: ResumeInteractorEffect.Auth) {
        when (news) {
            ResumeInteractorEffect.AuthMessage ->
                viewState.showMessage(resourceSource.getString(R.string.resume_sent_message))
            ResumeInteractorEffect.AuthDone -> {
                viewState.setLoading(false)
                routerSource.openAfterAuth()
            }
        }
    }

    // Share and Download act only in LoadSuccess, and otherwise the effect is dropped without a
    // message. Loading turns the indicator on, and Finished and Cloned turn it off. Cloned then
    // opens the cloned resume by the id the effect carries.
    private fun processResumeManipulationNews(news: ResumeInteractorEffect.ResumeManipulation) {
        when (news) {
            is ResumeInteractorEffect.Share ->
                withResumeScreenInfo { (fullResumeInfo) ->
                    viewState.updateResume(shareResumeConverter.convert(fullResumeInfo))
                }
            is ResumeInteractorEffect.Download ->
                withResumeScreenInfo { (fullResumeInfo) ->
                    downloadResumeDependency.downloadResume(
                        resourceSource.getString(R.string.download_resume_title),
                        fullResumeInfo
                    )
                }
            is ResumeInteractorEffect.Loading -> viewState.setLoading(true)
            is ResumeInteractorEffect.Finished -> hideProgress()
            is ResumeInteractorEffect.Message ->
                viewState.showMessage(resourceSource.getString(R.string.resume_manipulation_message))
            is ResumeInteractorEffect.Cloned -> showCloneResume(news.cloneResumeId)
        }
    }

    private fun openCompletionScreen() {
        viewState.setLoading(false)
        viewState.openCompletion()
    }

    // Shows the updated message first, then sends Wish.Refresh to the aggregator.
    private fun requestResumeCompletion() {
        viewState.showMessage(resourceSource.getString(R.string.resume_updated_message))
        resumeProfileAggregator.accept(Wish.Refresh)
    }

    // Starts a reload for the current id, which is empty outside LoadSuccess. Only the
    // subscription is kept, to be disposed with the presenter, and the outcome is not handled
    // here.
    private fun requestResumeDetailsById() {
        resumeProfileDeps.reloadResume(findCurrentResumeId()).subscribe().disposeOnPresenterDestroy()
    }

    private fun handleError(throwable: Throwable) {
        viewState.setLoading(false)
        viewState.showError(errorConverter.convert(throwable))
    }

    // The branches are checked in order. An enabled TordeZo with a user-selected country wins over
    // a pending request code. For example, with TordeZo off and code 5, returnResult(5, null) is
    // called once and the code is cleared.
    private fun handleSimilarVacancies(news: ResumeInteractorEffect.SimilarVacancies) {
        resumeProfileAnalytics.sendResumePublication(news.fullResumeInfo)
        viewState.setLoading(false)
        val publishCode = publishSuccessRequestCode
        when {
            isTordeZoEnabled() -> viewState.showPublicationResult()
            publishCode != null -> {
                publishSuccessRequestCode = null
                routerSource.returnResult(publishCode, null)
            }
            else ->
                resolveResumeInfo()?.let { (fullResumeInfo) ->
                    val isNoResume = fullResumeInfo.similarVacanciesCount <= 0
                    // A count of 0 or less picks the no-similar-vacancies string and passes true
                    // to the view. A count of 1234 picks the plural form for 1234 and passes it
                    // the number formatted by formatNumber.
                    val similarVacanciesMessage =
                        if (isNoResume) {
                            resourceSource.getString(R.string.resume_published_no_similar_vacancies)
                        } else {
                            resourceSource.getQuantityString(
                                R.plurals.resume_published_similar_vacancies,
                                fullResumeInfo.similarVacanciesCount,
                                formatNumber(fullResumeInfo.similarVacanciesCount)
                            )
                        }
                    viewState.showSimilarVacancies(similarVacanciesMessage, isNoResume)
                }
        }
    }

    private fun handleRefreshed() {
        viewState.setLoading(false)
        viewState.showRefreshed()
    }

    // HideNewsSuccess only shows a message and leaves the loading state as it is.
    // HideNewsRequested starts the editGartaTra stream for hiding and clears loading right away,
    // without waiting for that stream.
    private fun handleHideNews(news: ResumeInteractorEffect.HideNews) {
        when (news) {
            is ResumeInteractorEffect.HideNewsSuccess ->
                viewState.showMessage(resourceSource.getString(R.string.resume_hidden_message))
            is ResumeInteractorEffect.HideNewsError -> {
                viewState.setLoading(false)
                Logger.tag("ResumeProfilePresenter").error(news.error, "Ошибка при скрытии резюме")
                viewState.showError(errorConverter.convert(news.error))
            }
            is ResumeInteractorEffect.HideNewsRequested -> {
                routerSource
                    .editGartaTra(
                        GartaTraTrigger.HIDE_RESUME,
                        HhtmContext.RESUME_HIDE
                    )
                    .subscribe()
                    .disposeOnPresenterDestroy()
                viewState.setLoading(false)
            }
        }
    }

    // DeletingConfirm opens the dialog with the current id. DeletingDone clears loading and opens
    // completion when the last resume was deleted, and in both cases it then starts the
    // editGartaTra stream for deletion.
    private fun handleDeleting(news: ResumeInteractorEffect.Deleting) {
        when (news) {
            is ResumeInteractorEffect.DeletingConfirm -> {
                viewState.openDeleteDialog(findCurrentResumeId())
            }
            is ResumeInteractorEffect.DeletingStarted -> {
                viewState.showMessage(resourceSource.getString(R.string.resume_deleting_message))
            }
            is ResumeInteractorEffect.DeletingDone -> {
                viewState.setLoading(false)
                if (news.isLastResume) {
                    viewState.openCompletion()
                }
                routerSource
                    .editGartaTra(GartaTraTrigger.DELETE_RESUME, HhtmContext.RESUME_DELETE)
                    .subscribe()
                    .disposeOnPresenterDestroy()
            }
            is ResumeInteractorEffect.DeletingError -> {
                viewState.setLoading(false)
                Logger.tag("ResumeProfilePresenter").error(news.error, "Ошибка при удалении резюме")
                viewState.showError(errorConverter.convert(news.error))
            }
        }
    }

    private fun handleSkillsLoaded() {
        routerSource.openSkills()
    }

    // After the error is shown, a reload is requested for the current id, which is empty when the
    // state is not LoadSuccess.
    private fun showResumeLoadError() {
        viewState.showError(resourceSource.getString(BaseUiR.string.resume_load_error))
        requestResumeDetailsById()
    }

    // invalidateResume is called before the AfterSimpleEdit publication event is passed to the
    // router.
    private fun publishResumeUpdate(fullResumeInfo: FullResumeInfo) {
        resumeInteractor.invalidateResume()
        routerSource.handlePublicationEvent(ResumePublicationEvent.AfterSimpleEdit(fullResumeInfo))
    }

    private fun subscribeToPaymentEvents() {
        routerSource.completeNavigation()
            .subscribe()
            .disposeOnPresenterDestroy()
    }

    private fun openResumeDetails(resumeInfo: FullResumeInfo) {
        routerSource.openResumeForResult(RequestCodes.RESUME_VIEWS, resumeInfo.id)
    }

    // Each handled type first tracks the click with the current id, then routes. For EXPERT_RESUME
    // and CAREER_CONSULTATION with the profile feature enabled, a web page opens from the mapped
    // URL. Otherwise the matching applicant service opens. Types outside the listed ones are
    // neither tracked nor routed.
    private fun dispatchBrileVo(action: ResumeAction.PAID_SERVICE_ACTION) {
        when (action.type) {
            BrileVoType.EXPERT_RESUME -> {
                resumeProfileAnalytics.trackBrileVo(action.type, findCurrentResumeId())
                if (isProfileFeatureEnabled()) {
                    val url = BrileVoTypeInfoMapper.getServiceUrl(
                        BrileVoType.EXPERT_RESUME,
                        resumeProfileAnalytics.screenHhtmContext().hhLabel
                    )
                    // A null URL from the mapper leaves the click tracked but opens nothing.
                    if (url != null) {
                        routerSource.openWebPage(url, null)
                    }
                } else {
                    routerSource.openApplicantService(ApplicantServiceId.COMPLETE_RESUME)
                }
            }
            BrileVoType.MARK_RESUME -> {
                resumeProfileAnalytics.trackBrileVo(action.type, findCurrentResumeId())
                routerSource.openApplicantServiceWithResume(ApplicantServiceId.RESUME_RENEWAL, findCurrentResumeId())
            }
            BrileVoType.CAREER_CONSULTATION -> {
                resumeProfileAnalytics.trackBrileVo(action.type, findCurrentResumeId())
                if (isProfileFeatureEnabled()) {
                    val url = BrileVoTypeInfoMapper.getServiceUrl(
                        BrileVoType.CAREER_CONSULTATION,
                        resumeProfileAnalytics.screenHhtmContext().hhLabel
                    )
                    if (url != null) {
                        routerSource.openWebPage(url, null)
                    }
                } else {
                    routerSource.openApplicantService(ApplicantServiceId.CAREER_CONSULTATION)
                }
            }
            BrileVoType.RESUME_AUDIT -> {
                resumeProfileAnalytics.trackBrileVo(BrileVoType.RESUME_AUDIT, findCurrentResumeId())
                handleResumeAudit(ResumeAuditData(findCurrentResumeId()))
            }
            BrileVoType.KNOWLEDGE_DAY -> {
                resumeProfileAnalytics.trackBrileVo(BrileVoType.KNOWLEDGE_DAY, findCurrentResumeId())
                openSeptemberBanner()
            }
            BrileVoType.HH_PRO -> {
                resumeProfileAnalytics.trackBrileVo(BrileVoType.HH_PRO, findCurrentResumeId())
                routerSource.openHelp()
            }
            else -> Unit
        }
    }

    // Direct opens the audit service with the resume id, and WithCallback opens it with the
    // resolver's callback data. A null route shows the unavailable error.
    private fun handleResumeAudit(data: ResumeAuditData) {
        when (val destination = resumeAuditNavigationResolver.resolve(data.resumeId)) {
            is ResumeAuditNavigationResolver.Route.Direct ->
                routerSource.openApplicantServiceWithResume(ApplicantServiceId.RESUME_AUDIT, data.resumeId)
            is ResumeAuditNavigationResolver.Route.WithCallback ->
                routerSource.openApplicantServiceWithData(ApplicantServiceId.RESUME_AUDIT, destination.callbackData)
            null -> viewState.showError(resourceSource.getString(CommonR.string.audit_unavailable_error))
        }
    }

    private fun openSeptemberBanner() {
        routerSource.openWebViewPage(
            url = "https://jobsite.example/september?utm_source=apps_android_applicant&utm_medium=banner_profile&utm_campaign=1september",
            browserMode = BrowserMode.Internal(true),
            customTitle = "",
        )
    }

    private fun editResume(
        resumeInfo: FullResumeInfo,
        conditions: ResumeConditions
    ) {
        editResumeDependency.openAboutEditor(resumeInfo, conditions)
    }

    private fun showCloneResume(cloneResumeId: String) {
        hideProgress()
        routerSource.openCloneResume(cloneResumeId)
    }

    private fun hideProgress() {
        viewState.setLoading(false)
    }

    // The analytics event is sent in every state, with an empty id outside LoadSuccess. The editor
    // opens only when the state is LoadSuccess.
    private fun onKeySkillsClicked() {
        resumeProfileAnalytics.sendKeySkillEvent(findCurrentResumeId())
        withResumeScreenInfo { (fullResumeInfo, _, _, conditions) ->
            editResumeDependency.openKeySkills(fullResumeInfo, conditions)
        }
    }

    private fun onKeySkillsShown() {
        resumeProfileAnalytics.sendKeySkillEventDeferred(findCurrentResumeId())
    }

    // Follows the same split as onKeySkillsClicked: the click is tracked in any state, and the
    // editor opens only in LoadSuccess.
    private fun onEvriVoClicked() {
        resumeProfileAnalytics.sendEvriVoClick(findCurrentResumeId())
        withResumeScreenInfo { (fullResumeInfo, _, _, conditions) ->
            editResumeDependency.openEvriVo(fullResumeInfo, conditions)
        }
    }

    private fun openNegotiations() {
        routerSource.openNegotiations()
    }

    private fun openCompletionUrl() {
        withResumeScreenInfo { (fullResumeInfo) ->
            routerSource.openWebPage(
                resumeUrlBuilder.buildCompletionUrl(fullResumeInfo.id),
                RequestCodes.RESUME_COMPLETION
            )
        }
    }

    // Any action other than UPDATE_PUBLISH_DATE_RENEWAL sends the generic shown event and returns.
    // The renewal action sends a once-only event with the renewal status and the renewal flag, and
    // only in LoadSuccess.
    private fun onTitleLoadableDetailShown(action: ResumeAction) {
        if (action != ResumeAction.UPDATE_PUBLISH_DATE_RENEWAL) {
            resumeProfileAnalytics.sendLoadableDetailShown()
            return
        }
        withResumeScreenInfo { (fullResumeInfo) ->
            resumeProfileAnalytics.sendRenewalShownOnce(
                fullResumeInfo.id,
                getRenewalStatus(fullResumeInfo),
                tordeZoDeps.isRenewalEnabled()
            )
        }
    }

    // Uses the once-only logging variant, so repeated display of the section is logged once until
    // detachView resets the shown types.
    private fun onDalleNorShown(event: DalleNorEvent) {
        aldaLixVerificationAnalytics.logOfferShownOnce(resumeProfileAnalytics.screenHhtmContext(), event)
    }

    // A click logs through the non-once variant on every call, then opens the verification methods
    // list for the current id.
    private fun handleDalleNorEvent(event: DalleNorEvent) {
        aldaLixVerificationAnalytics.logOfferShown(resumeProfileAnalytics.screenHhtmContext(), event)
        routerSource.openDalleNorMethods(DalleNorMethodsListParams(findCurrentResumeId()))
    }

    // Main actions also send a main-click event with their item type and id, and pass true so the
    // view action handler does not track the similar-vacancies click a second time.
    private fun handleStatisticsAction(action: StatisticsAction) {
        if (action is StatisticsAction.Main) {
            resumeStatisticsAnalytics.sendMainActionClick(action.itemType, action.itemId)
            handleStatisticsViewAction(action.viewAction, true)
        } else {
            handleStatisticsViewAction(action.viewAction, false)
        }
    }

    // Maps each statistics view action to a ResumeAction, sending the matching analytics for some
    // of them. The result then goes through itemActionClicked, which acts only in LoadSuccess.
    private fun handleStatisticsViewAction(viewAction: StatisticsViewAction, isMainAction: Boolean) {
        val action: ResumeAction? = when (viewAction) {
            is StatisticsViewAction.SimilarVacancies -> {
                // A main click was already reported by handleStatisticsAction, so the
                // vacancy-search event is sent only for non-main clicks.
                if (!isMainAction) {
                    resumeStatisticsAnalytics.trackVacancySearchClick(findCurrentResumeId())
                }
                ResumeAction.SHOW_SIMILAR_VACANCIES
            }
            is StatisticsViewAction.Views -> {
                resumeStatisticsAnalytics.trackViewHistoryClick(findCurrentResumeId())
                ResumeAction.SHOW_VIEWS_INFO
            }
            is StatisticsViewAction.Negotiations -> {
                resumeStatisticsAnalytics.trackInvitationsClick(findCurrentResumeId())
                ResumeAction.OPEN_NEGOTIATIONS
            }
            is StatisticsViewAction.UpdatePublishDate -> ResumeAction.UPDATE_PUBLISH_DATE
            is StatisticsViewAction.VisibilityInfo -> ResumeAction.EDIT_VISIBILITY_INFO
            is StatisticsViewAction.ResumeAudit -> ResumeAction.RESUME_AUDIT_ACTION(viewAction.data)
            is StatisticsViewAction.Completion -> ResumeAction.OPEN_RESUME_COMPLETION
            is StatisticsViewAction.Info,
            is StatisticsViewAction.Progress,
            is StatisticsViewAction.Hint -> null
            is StatisticsViewAction.ChoosePhoto -> ResumeAction.CHOOSE_PHOTO
        }
        // Info, Progress and Hint map to null and trigger nothing further.
        if (action != null) {
            itemActionClicked(action)
        }
    }

    // Uses the resume id carried by the click data, not the id from the current state, and always
    // reports under the RESUME_PROFILE context.
    private fun onStatisticsRecommendationShown(shownAction: ResumeClickData) {
        val recommendation = shownAction.recommendation
        resumeStatisticsAnalytics.trackRecommendationShown(
            shownAction.resumeId,
            recommendation,
            hhtmContext = HhtmContext.RESUME_PROFILE
        )
    }

    // Checks only the TordeZo flag, without the user-selected country that isTordeZoEnabled also
    // requires.
    private fun observeLowInterestResume() {
        if (!tordeZoDeps.isTordeZoEnabled()) {
            return
        }
        // Each emitted item opens an audit dialog on the ui scheduler. An error is logged, and by
        // Rx rules it ends the stream, so no further dialogs come from it.
        resumeInteractor.observeLowInterestResume()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { data ->
                    showAuditDialog(data)
                },
                {
                    Logger.tag("ResumeProfilePresenter").error(it, "Error observe low interest resume")
                }
            )
            .disposeOnPresenterDestroy()
    }

    // The cached experiment flag decides the route. When it is on, the resume profile dependency
    // shows the audit. When it is off, the view shows a dialog built by the audit dialog
    // converter.
    private fun showAuditDialog(auditDialogData: ResumeAuditDialogData) {
        if (isResumeListExperimentEnabled()) {
            resumeProfileDeps.showResumeAudit(auditDialogData)
        } else {
            viewState.showAuditDialog(resumeAuditDialogUiConverter.convert(auditDialogData))
        }
    }

    // True only when both the TordeZo flag is on and the user chose the country.
    private fun isTordeZoEnabled() =
        tordeZoDeps.isTordeZoEnabled() && countryCodeSource.isCountrySelectedByUser()

    // Evaluated anew on each call. It needs a user-selected country and the marketplace banner
    // experiment flag, and the country is checked first.
    private fun isProfileFeatureEnabled(): Boolean {
        return countryCodeSource.isCountrySelectedByUser() && MarketPlaceBannerB().withPostbackFlagDefault()
    }

    private fun isResumeListExperimentEnabled(): Boolean = isResumeListExperiment

    private companion object
}
