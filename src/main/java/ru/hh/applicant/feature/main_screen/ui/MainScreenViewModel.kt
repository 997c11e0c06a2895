/*
 * Builds the main screen's state by merging the loading states of three plugin view models with
 * six other streams from deps and prefs. featureStateObservable feeds those seven sources through
 * combineLatest into combineState, which derives the loaded flag and promo visibility and stops
 * the load-time metric. onFirstAttach starts that metric and schedules a delayed analytics trigger
 * for recently created resumes. onAttach schedules a UX feedback trigger and may open a bottom
 * sheet. UI events go to all three plugins, and scroll position is kept in plain fields for the
 * view to restore.
 */
package ru.hh.applicant.feature.main_screen.ui

import androidx.compose.runtime.Stable
import cells.CellModel
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.Pair
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.performance_metrics.ApplicantLoadTimeMetrics
import ru.hh.applicant.feature.main_screen.data.MainScreenPrefsStorage
import ru.hh.applicant.feature.main_screen.domain.MainScreenState
import ru.hh.applicant.feature.main_screen.ui.alert.AutoResponseResumeDeleteScreen
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenEvent
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenUiEvent
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenUiState
import ru.hh.shared.core.model.state.LoadingUiState
import location.optional.Optional
import resume.selection.MainScreenDeps
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.vm.vmPlugin
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import toothpick.InjectConstructor
import uxfeedback.AnalyticsContext
import uxfeedback.UxFeedbackEvent

@Stable
@InjectConstructor
internal class MainScreenViewModel(
    override val schedulers: SchedulersProvider,
    private val uiConverter: MainScreenUiConverter,
    private val deps: MainScreenDeps,
    private val prefs: MainScreenPrefsStorage
) : MviViewModel<MainScreenEvent, MainScreenUiState, MainScreenState, Nothing>() {

    /**
     * Scroll position and offset live only in this object, outside MainScreenState, so changing
     * them never emits a new UI state.
     */
    private var scrollPosition = 0
    private var scrollOffset = 0

    /**
     * The news stream is empty, so processNews is never invoked.
     */
    override val featureNewsObservable: Observable<Nothing> = Observable.empty()

    override val uiStateConverter: (MainScreenState) -> MainScreenUiState = uiConverter::convert

    /**
     * Events raised by this plugin are re-published through publishEvent, so all three plugins
     * share this view model's single event stream.
     */
    private val mainSearchVm by vmPlugin(
        viewModel = deps::observeSelectedResume,
        onEvent = { publishEvent(it) }
    )

    private val actionCardsVm by vmPlugin(
        viewModel = deps::observeResumeList,
        onEvent = { publishEvent(it) }
    )

    private val vacancyListVm by vmPlugin(
        viewModel = deps::observePagedResumes,
        onEvent = { publishEvent(it) }
    )

    /**
     * The lazy delegate builds the combine on first access, after the plugin delegates above
     * exist. combineLatest emits nothing until every one of the seven sources has emitted once.
     * The lambda passes values by position, so the fourth to seventh sources become the activity
     * cell, the auto-response cell, the promo-fit flag and the promo-clicked flag.
     */
    override val featureStateObservable: Observable<MainScreenState> by lazy {
        Observable.combineLatest(
            mainSearchVm.observeUiState(),
            actionCardsVm.observeUiState(),
            vacancyListVm.observeUiState(),
            deps.observeResumes(),
            deps.getSelectionChanges(),
            deps.observeRefreshing(),
            prefs.observeSetkaPromoClicked(),
        ) { mainSearchUiState, actionCardUiState, vacancyListUiState, activityCell, autoResponseCell, isFitForMvp, isSetkaClicked ->
            combineState(
                mainSearchUiState,
                actionCardUiState,
                vacancyListUiState,
                activityCell,
                autoResponseCell,
                isFitForMvp,
                isSetkaClicked,
            )
        }
    }

    private fun combineState(
        mainSearchUiState: LoadingUiState<CellModel>,
        actionCardUiState: LoadingUiState<List<CellModel>>,
        vacancyListUiState: LoadingUiState<Pair<List<CellModel>, Boolean>>,
        userActivityCell: Optional<CellModel>,
        autoResponseWidgetCell: Optional<CellModel>,
        isUserFitInSetkaPromo: Boolean,
        isSetkaPromoClicked: Boolean,
    ): MainScreenState {
        // Content counts as loaded only when none of the three plugins is loading. For example, a
        // loaded search with action cards still loading gives false.
        val isContentLoaded = !mainSearchUiState.isLoading && !actionCardUiState.isLoading && !vacancyListUiState.isLoading
        if (isContentLoaded) {
            // The stop call runs on every combined emission where everything is loaded, not just
            // the first one.
            ApplicantLoadTimeMetrics.mainScreenMetric().stop()
        }
        // The vacancy pair is split: first is the cell list, second is the vacancy-loading flag.
        // The promo shows only when the user fits and has not clicked it, so fit=true with
        // clicked=false shows it, and clicked=true hides it.
        return MainScreenState(
            mainSearchUiState = mainSearchUiState.data,
            actionCardUiState = actionCardUiState.data,
            vacancyListUiState = vacancyListUiState.data.first,
            isVacancyLoading = vacancyListUiState.data.second,
            userActivityCell = userActivityCell.orNull(),
            autoResponseWidgetCell = autoResponseWidgetCell.orNull(),
            isContentLoaded = isContentLoaded,
            isSetkaPromoVisible = isUserFitInSetkaPromo && !isSetkaPromoClicked,
        )
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // The metric starts here and is stopped in combineState once all three plugins have
        // finished loading.
        ApplicantLoadTimeMetrics.mainScreenMetric().start()
        tryStartCampaignResumeCreated()
    }

    override fun onAttach() {
        super.onAttach()
        tryShowUxFeedbackDialog()
        // This check runs on every attach, so the bottom sheet can open again each time the screen
        // is reattached while selection is enabled.
        if (deps.isSelectionEnabled()) {
            deps.showBottomSheet(
                AutoResponseResumeDeleteScreen(),
                BottomSheetSpec(isFullScreen = false)
            )
        }
    }

    override fun processNews(@Suppress("UNUSED_PARAMETER") news: Nothing) { }

    private fun tryShowUxFeedbackDialog() {
        // Skipped when the selected count is 0 or 1.
        if (deps.getSelectedCount() <= 1) return
        deps.observeLoading()
            .subscribeOn(schedulers.io())
            .flatMapSingle { wasStartupDialogShown ->
                val uiState = currentUiState
                // If the current UI state is already loaded, the decision is made at once.
                // Otherwise it waits for the first loaded feature state. If that stream fails or
                // ends first, firstOrError errors and the result becomes false. Example: loaded
                // with wasStartupDialogShown=false gives true, and the trigger fires after 500 ms.
                if (uiState?.isContentLoaded == true) {
                    Single.just(!wasStartupDialogShown)
                } else {
                    featureStateObservable
                        .subscribeOn(schedulers.io())
                        .filter { it.isContentLoaded }
                        .map { it.isContentLoaded && !wasStartupDialogShown }
                        .firstOrError()
                        .onErrorReturnItem(false)
                }
            }
            .delay(500L, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.mainThread())
            .subscribe { shouldShowDialog ->
                if (shouldShowDialog) {
                    AnalyticsContext.send(UxFeedbackEvent.Trigger("${HhtmContext.MAIN.hhLabel}_4"))
                }
            }
            .disposeOnCleared()
    }

    private fun tryStartCampaignResumeCreated() {
        if (deps.getSelectedCount() <= 1) return
        // Waits 500 ms, then takes the first loaded feature state and loads full resumes once. The
        // empty error handler discards any failure.
        Single.fromCallable { true }
            .delay(500L, TimeUnit.MILLISECONDS)
            .flatMapObservable {
                featureStateObservable
                    .filter { it.isContentLoaded }
                    .take(1)
                    .flatMapSingle { deps.loadFullResumes() }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({ handleLastResumeForTryStartCampaignResumeCreated(it) }, { })
            .disposeOnCleared()
    }

    private fun handleLastResumeForTryStartCampaignResumeCreated(fullResumeList: List<FullResumeInfo>) {
        if (fullResumeList.isEmpty()) return
        // Only the first resume's creation time is checked against now minus 2 days (172,800,000
        // ms). A resume created 1 day ago passes and fires the trigger; one created 3 days ago
        // does not.
        val resumeCreationDate = fullResumeList.first().createdDate.time
        val currentTimeFrom2daysAgo = Date().time - TimeUnit.DAYS.toMillis(2)
        if(resumeCreationDate > currentTimeFrom2daysAgo) AnalyticsContext.send(UxFeedbackEvent.Trigger("on_start_if_resume_created_4"))
    }

    fun setScrollState(position: Int, offset: Int) {
        this.scrollPosition = position
        this.scrollOffset = offset
    }

    /**
     * Returns the values saved by setScrollState as (position, offset), or (0, 0) if it was never
     * called.
     */
    fun getScrollState(): Pair<Int, Int> = Pair(scrollPosition, scrollOffset)

    /**
     * There is no routing by event type: every plugin receives every UI event.
     */
    fun dispatchUiEvent(uiEvent: MainScreenUiEvent) {
        mainSearchVm.onUiEvent(uiEvent)
        actionCardsVm.onUiEvent(uiEvent)
        vacancyListVm.onUiEvent(uiEvent)
    }

    /**
     * Asks the screen to scroll back to the top.
     */
    fun publishDefaultEvent() {
        publishEvent(MainScreenEvent.ScrollToTop)
    }
}
