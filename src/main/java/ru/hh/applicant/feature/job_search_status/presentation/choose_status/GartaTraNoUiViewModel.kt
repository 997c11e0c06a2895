/*
 * Runs the job-search-status choice without any UI state of its own, talking to the host only
 * through events. On first attach it logs the open to analytics, starts forwarding publisher
 * events, then loads the dictionary of statuses off the main thread. It turns them into choice
 * items, preselects the user's saved status when the dictionary still has it, and opens the choose
 * screen through the router. Load failures end the flow with FinishEvent.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import androidx.annotation.StringRes
import io.reactivex.Observable
import resources.ErrorStrings
import app.analytics.UserStatusAnalytics
import gartatra.UserAvailableStatuses
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.feature.job_search_status.GartaTraParams
import ru.hh.applicant.feature.job_search_status.GartaTraStrings
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionId
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPluginParams
import toothpick.InjectConstructor
import outer.RouterSource
import outer.UserSource
import commands.ChooseJobSearchStatusCommands

@InjectConstructor
internal class GartaTraNoUiViewModel(
    private val params: GartaTraParams,
    private val gartaTraRepository: GartaTraRepository,
    private val userSource: UserSource,
    private val schedulersProvider: SchedulersProvider,
    private val routerSource: RouterSource,
    private val dictionariesInteractor: DictionaryInteractor,
    private val eventPublisher: GartaTraRxPublisher
) : UiStateViewModel<GartaTraEvent, Nothing>() {

    /**
     * The state type is Nothing, so there is never a current state and the state stream emits
     * nothing; everything goes out as events.
     */
    override val currentUiState: Nothing? = null
    override val uiStateObservable: Observable<out Nothing> = Observable.empty()

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Reads the saved statuses at attach time, before the dictionary load, so analytics sees
        // the state the user opened the screen with.
        UserStatusAnalytics.sendSelectOpen(params.fromHhtmContext, userSource.getUserStatuses())
        // The bridge is subscribed before loading starts, so it already exists when applyStatuses
        // publishes LoadingEvent.
        subscribeToEvents()
        disposeOnCleared(
            dictionariesInteractor.getJobSearchStatuses()
                .map { dictionaryStatuses ->
                    val savedUserStatuses = userSource.getUserStatuses()
                    // If the saved id is null or no longer in the dictionary, this is null and
                    // nothing is preselected; for example, saved id "a" against dictionary ids "b"
                    // and "c" gives null.
                    val savedUserStatus = savedUserStatuses?.gartaTra?.id?.let { savedUserStatusId ->
                        dictionaryStatuses.firstOrNull { dictionaryStatus -> dictionaryStatus.id == savedUserStatusId }
                    }
                    // Dictionary items give only an id and a name, so every status gets an empty
                    // description.
                    val allJobSearchStatuses = dictionaryStatuses.map { dictionaryItem ->
                        GartaTra(dictionaryItem.id, dictionaryItem.name, "")
                    }
                    val chooseItems = mapStatuses(UserAvailableStatuses(allJobSearchStatuses))
                    // The selection is rebuilt from the dictionary entry, so its name matches the
                    // one shown in the list.
                    val selectedStatus = savedUserStatus?.let { GartaTra(it.id, it.name, "") }
                    chooseItems to selectedStatus
                }
                .subscribeOn(schedulersProvider.backgroundScheduler())
                .observeOn(schedulersProvider.mainScheduler())
                .subscribe(
                    { (chooseItems, selectedStatus) -> applyStatuses(chooseItems, selectedStatus) },
                    ::handleAvailableStatusesError
                )
        )
    }

    /**
     * The order is: publish LoadingEvent, open the screen, then mark the status read. The
     * mark-read call is fire-and-forget: onErrorComplete swallows its errors and nothing observes
     * the result.
     */
    private fun applyStatuses(chooseItems: List<ChooseItem>, previouslySelectedStatus: GartaTra?) {
        eventPublisher.publish(GartaTraEvent.LoadingEvent())
        openChooseScreen(chooseItems, previouslySelectedStatus?.toActionId())
        disposeOnCleared(
            gartaTraRepository.markReadGartaTraByTrigger(GartaTraTrigger.MAIN_SCREEN)
                .onErrorComplete()
                .subscribeOn(schedulersProvider.backgroundScheduler())
                .subscribe()
        )
    }

    /**
     * Replays each event from the shared publisher through publishEvent on the main scheduler, for
     * as long as the ViewModel lives.
     */
    private fun subscribeToEvents() {
        disposeOnCleared(
            eventPublisher
                .asObservable()
                .subscribeOn(schedulersProvider.backgroundScheduler())
                .observeOn(schedulersProvider.mainScheduler())
                .subscribe { publishEvent(it) }
        )
    }

    /**
     * Combines the items, the current experiment variant, the preselected id and the screen-shown
     * analytics context into a single command.
     */
    private fun openChooseScreen(allStatuses: List<ChooseItem>, previouslySelectedId: ActionId?) {
        val experimentVariant = AlrorixGartaTraExperimentVariant.current()
        val screenShownPluginParams = ScreenShownPluginParams(params.fromHhtmContext)
        val chooseGartaTraParams = ChooseGartaTraParams(allStatuses, experimentVariant, previouslySelectedId, screenShownPluginParams)
        routerSource.open(ChooseJobSearchStatusCommands.OpenChooseScreen(chooseGartaTraParams))
    }

    /**
     * When started from app launch, only FinishEvent is sent and no error is shown. Otherwise
     * ShowErrorEvent comes first and FinishEvent second, in one publishEvent call.
     */
    private fun handleAvailableStatusesError(throwable: Throwable) {
        val event: Array<GartaTraEvent> = when {
            params.fromStartApp -> {
                arrayOf(GartaTraEvent.FinishEvent())
            }
            else -> {
                arrayOf(
                    GartaTraEvent.ShowErrorEvent(errorMessageResId = throwable.getErrorMessageRes()),
                    GartaTraEvent.FinishEvent()
                )
            }
        }
        publishEvent(*event)
    }

    /**
     * A missing connection maps to the no-internet message; every other throwable maps to the
     * common error.
     */
    @StringRes
    private fun Throwable.getErrorMessageRes() = when (this) {
        is NoInternetConnectionException -> ErrorStrings.noInternetError
        else -> GartaTraStrings.commonError
    }

    private fun GartaTra.toActionId(): ActionId = GartaTraActionId(this)

    /**
     * Keeps the dictionary order, and each item's id wraps its own status.
     */
    private fun List<GartaTra>.toChooseItems(): List<ChooseItem> = map { status -> ChooseItem(status.toActionId(), status.name, status.description) }

    private fun mapStatuses(statuses: UserAvailableStatuses) = statuses.jobSearchStatuses.toChooseItems()
}
