/*
 * Declares what the search results container's view can be told, and for each call how a Moxy view
 * state keeps it for views that attach later. The interface annotation makes keep-the-last the
 * default, so a method without its own annotation replays only its latest call. The methods from
 * showSnack on run once and are then dropped. SearchContainerCallbacksState implements the
 * interface by turning each call into a command.
 */
package callbacks

import app.search.container.SearchContainerMessage
import app.search.container.SearchContainerState
import app.search.container.VacancyResultContainerMenuSettings
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.shared.core.ui.design_system.molecules.bars.main_search_toolbar.MainSearchPositionTextColor

/**
 * The search results container as its presenters drive it, and as the screens it holds call back
 * into it (retry, autosearch).
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchContainerCallbacks : MvpView {

    fun applyMenuSettings(menuSettings: VacancyResultContainerMenuSettings)

    /**
     * Kept by the default strategy: a view attaching later gets only the latest state passed.
     */
    fun applyState(state: SearchContainerState)

    fun setBadgeCount(count: Int)

    fun setFavoriteState(show: Boolean)

    fun setFavoriteVisible(isVisible: Boolean)

    fun updateFavoriteButton(hasPartTimes: Boolean)

    fun updateProgress(state: SearchContainerMessage)

    fun setToolbarTitle(title: String, subtitle: String, titleColor: MainSearchPositionTextColor)

    fun showSearchModeButton(searchContextType: SearchContextType, title: String, iconRes: Int)

    fun setBottomSheetExpanded(isVisible: Boolean)

    /**
     * One-off: a message already shown is not shown again when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnack(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onAutosearchRequested()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRetry()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMapCoach(title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showActionSheet()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSearchNameEditor(search: Search)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideBottomSheet()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scheduleViewPosted()
}
