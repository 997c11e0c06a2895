/*
 * Drives the employer page. The aggregator's state is converted into the view state on each
 * emission, and the aggregator's news becomes one-shot effects for the screen. Three subscriptions
 * are set up at construction: one opens the actions sheet when the state carries actions, one logs
 * each newly chosen menu action, and one tracks badge-card taps. All three are disposed when the
 * view model is cleared. The click methods below either send wishes to the aggregator or read its
 * current state and hand the loaded employer to `deps`, doing nothing while no employer is loaded.
 */
package ru.hh.applicant.feature.employer_info.presentation.employer_info

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import deps.EmployerInfoDeps
import employer.info.ui.EmployerBrandingDescriptionListenerModel
import employer.info.ui.EmployerInfoEffect
import employer.info.ui.EmployerInfoViewState
import evaluation_list.EvaluationListActions
import evlenex.RaldaZoActions
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.hh.android.R
import ru.hh.applicant.core.feedback.employer.reviews.presentation.benefits.EmployerBenefitsScreen
import ru.hh.applicant.feature.employer_info.analytics.EmployerInfoActionMenuAnalytics
import ru.hh.applicant.feature.employer_info.analytics.EmployerInfoAnalytics
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.feature.employer_info.domain.aggregator.EmployerInfoAggregator
import ru.hh.applicant.feature.employer_info.domain.feature.EmployerInfoFeature
import ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.model.feedback.employer.EmployerBenefitModel
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

/**
 * The employer page: its state comes from [aggregator] through [converter]; the menu the page's feature shows opens as
 * the actions sheet over the page, and the action chosen there is reported; sharing, a saved autosearch, the employer
 * hidden or shown again and a failed action reach the screen as [effects]. The open vacancies, the site and the
 * wish to work for the employer go to the app through [deps]. While employer reviews are on ([raldaZoActions]), the
 * page lists them: a review, all of them and the benefits open through [raldaZoActions], the free widget offers to
 * rate the employer ([evaluationListActions]) and its offer of more reviews is answered in the reviews' feature.
 */
@InjectConstructor
internal class EmployerInfoViewModel(
    private val schedulersProvider: SchedulersProvider,
    private val params: EmployerInfoScopeParams,
    private val aggregator: EmployerInfoAggregator,
    private val converter: EmployerInfoUiConverter,
    private val deps: EmployerInfoDeps,
    private val analytics: EmployerInfoAnalytics,
    private val menuAnalytics: EmployerInfoActionMenuAnalytics,
    private val navigation: StackNavContainer,
    private val raldaZoActions: RaldaZoActions,
    private val evaluationListActions: EvaluationListActions,
) : MviViewModel<Unit, EmployerInfoViewState, EmployerInfoAggregator.State, EmployerInfoFeature.News>() {

    /**
     * One provider per view model, passed into every converted state, so each redraw fetches its
     * web view from the same provider.
     */
    private val webViewProvider = EmployerWebViewProvider()

    /**
     * A `PublishSubject` delivers only to current subscribers; anything emitted while the screen
     * is not subscribed is dropped.
     */
    private val effectSubject = PublishSubject.create<EmployerInfoEffect>()

    /** What the screen shows once: the employer to share, a message. */
    val effects: Observable<EmployerInfoEffect> = effectSubject.hide()

    /**
     * Only URL handling is wired: links in the description go to `deps.openDeepLinkOrWeb`. The
     * loading callbacks do nothing.
     */
    private val listenerModel = EmployerBrandingDescriptionListenerModel(
        onStartBrandingDescriptionLoading = {},
        onFullPageLoadFinishedListener = {},
        onLoadingErrorListener = {},
        onPageCommitVisible = {},
        handleOpenUrlListener = deps::openDeepLinkOrWeb,
    )

    /**
     * Each tap reads `aggregator.state` at the moment of the tap, not the state the list was drawn
     * from.
     */
    private val reviewsListener = object : EmployerReviewsListener {
        override fun onReviewClick(item: EmployerReviewItemModel, position: Int) =
            raldaZoActions.onReviewClicked(params.employerId, item, position)

        // Does nothing unless the reviews are loaded and their model has a URL.
        override fun onAllReviewsClick() {
            (aggregator.state.reviews as? RaldaZoFeature.RaldaZoState.Loaded)?.model?.url?.let(raldaZoActions::openUrl)
        }

        // Only the benefits' names are passed, together with the employer name from the params.
        override fun onBenefitsClick(benefits: List<EmployerBenefitModel>) =
            raldaZoActions.openBenefits(EmployerBenefitsScreen.Params(params.employerName, benefits.map { it.name }))

        override fun onFreeWidgetClick() {
            // Does nothing while no employer is loaded.
            aggregator.state.employerInfo.employer?.let { evaluationListActions.openBelnoTia(it.id, it.name) }
        }

        // The offer of more reviews is answered through the aggregator, not through the navigation
        // actions.
        override fun onMoreReviewsClick() = aggregator.answerMoreReviews()
    }

    override val schedulers: SchedulersProvider get() = schedulersProvider

    override val featureStateObservable: Observable<EmployerInfoAggregator.State> = aggregator.observeState()

    override val featureNewsObservable: Observable<EmployerInfoFeature.News> = aggregator.observeNews()

    /**
     * The listener is passed only while `raldaZoActions.isAvailable()` holds at conversion time.
     * With null, the converter turns loaded reviews into `Resource.Empty`, so no reviews are
     * drawn.
     */
    override val uiStateConverter: (EmployerInfoAggregator.State) -> EmployerInfoViewState =
        { converter.convert(it, webViewProvider, listenerModel, reviewsListener.takeIf { raldaZoActions.isAvailable() }) }

    /** What the screen draws before the first state reaches it. */
    val initialUiState: EmployerInfoViewState
        get() = currentUiState ?: uiStateConverter(aggregator.state)

    init {
        // Ties the aggregator's disposal to this view model's clearing.
        aggregator.disposeOnCleared()
        // A null action list counts as empty. `distinctUntilChanged` keeps an unchanged list from
        // opening the sheet again, and the filter keeps an empty list from navigating. For
        // example, [] then [SHARE, HIDE] opens the sheet once; the same list again opens nothing;
        // [] and then that list opens it again. Navigation runs on the main scheduler.
        aggregator.observeState()
            .map { it.employerInfo.actionDialog.orEmpty() }
            .distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe { actions -> navigation.forward(EmployerInfoActionsScreen(actions)) }
            .disposeOnCleared()
        // A null selection maps to an empty list, so nothing is logged. `distinctUntilChanged`
        // logs each selection once while it stays set; choosing the same action again after it was
        // cleared logs it again.
        aggregator.observeState()
            .map { listOfNotNull(it.employerInfo.selectedAction) }
            .distinctUntilChanged()
            .subscribe { chosen -> chosen.forEach { menuAnalytics.logMenuAction(params.employerId, it) } }
            .disposeOnCleared()
        // Every badge action the aggregator emits is tracked as an achievement-card click.
        aggregator.observeBadgeActions().subscribe(analytics::trackAchievementCardClick).disposeOnCleared()
    }

    /**
     * Share uses the share URL built from the employer's alternate URL, and falls back to the
     * employer's name when `deps` returns null. A hide or restore, a new autosearch and a failed
     * action each become a message. Complain produces nothing here.
     */
    override fun processNews(news: EmployerInfoFeature.News) {
        when (news) {
            is EmployerInfoFeature.News.Share ->
                effectSubject.onNext(EmployerInfoEffect.ShareEmployer(deps.buildShareUrl(news.employer.alternateUrl) ?: news.employer.name))
            is EmployerInfoFeature.News.HiddenChanged -> snackbar(
                if (news.isHidden) R.string.employer_info_hidden else R.string.employer_info_restored,
            )
            EmployerInfoFeature.News.AutoSearchCreated -> snackbar(R.string.employer_info_autosearch_created)
            is EmployerInfoFeature.News.Error -> snackbar(R.string.employer_info_action_failed)
            is EmployerInfoFeature.News.Complain -> Unit
        }
    }

    /**
     * Only asks the aggregator to open the menu; the sheet itself opens from the state
     * subscription above.
     */
    fun onMenuClick() = aggregator.accept(EmployerInfoFeature.Wish.OpenMenu)

    fun onMenuDismissed() = aggregator.accept(EmployerInfoFeature.Wish.DismissMenu)

    /**
     * Reloads the employer by the id from the params.
     */
    fun onRetryClick() = aggregator.accept(EmployerInfoFeature.Wish.Refresh(params.employerId))

    /**
     * Tracks the tap and opens the vacancies only when an employer is loaded, always reporting the
     * page as not branded.
     */
    fun onShowVacanciesClick() {
        aggregator.state.employerInfo.employer?.let { employer ->
            analytics.trackActiveVacanciesClick(isBranded = false)
            deps.openEmployerActiveVacancies(employer)
        }
    }

    fun onWantToWorkClick() {
        // Passes the loaded employer's id and name on, or does nothing while none is loaded.
        aggregator.state.employerInfo.employer?.let { deps.payForEmployer(it.id, it.name) }
    }

    /**
     * The click is tracked before the browser opens, so it is counted even if opening fails.
     */
    fun onWebsiteClick(site: String) {
        analytics.trackWebsiteClick(site)
        deps.openExternalBrowser(site)
    }

    /**
     * Wraps a string resource into a snackbar effect for the screen.
     */
    private fun snackbar(text: Int) = effectSubject.onNext(EmployerInfoEffect.ShowSnackbar(SnackbarSpec(TextRes.fromRes(text))))
}
