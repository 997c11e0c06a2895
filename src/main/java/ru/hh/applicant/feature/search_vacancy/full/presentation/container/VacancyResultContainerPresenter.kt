package ru.hh.applicant.feature.search_vacancy.full.presentation.container

import app.search.container.ContentLoaded
import callbacks.SearchContainerCallbacks
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.di.ScopeKeyWithInit
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.SearchContainerResult
import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.activeResult
import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.currentContextType
import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.hasPartTimes
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.molecules.bars.main_search_toolbar.MainSearchPositionTextColor
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import search.contracts.SearchScreenContract
import toothpick.InjectConstructor

/**
 * Drives the search results container from the results of its search: the toolbar's position
 * text, the content, the button that switches between the list and the map, and the screens it
 * opens (the search editor, back).
 */
@InjectConstructor
class VacancyResultContainerPresenter(
    private val scopeKeyWithInit: ScopeKeyWithInit,
    private val interactor: SearchVacancyContainerInteractor,
    private val router: SearchScreenContract,
    private val resources: ResourceSource,
    private val schedulers: SchedulersProvider,
) : MvpPresenter<SearchContainerCallbacks>() {

    private val disposables = CompositeDisposable()

    private var bottomSheetState: Int? = null

    private var isListVisible = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        disposables.add(
            interactor.observeSearchContainerResult()
                .observeOn(schedulers.mainScheduler())
                .subscribe(::applyResult) { error -> viewState.showSnack(error.message.orEmpty()) }
        )
        // A search opened on its map shows the map's list in the sheet.
        onListVisibilityChanged(scopeKeyWithInit.initParams.openMap && scopeKeyWithInit.initParams.search.mode.isMapEnabled)
    }

    /** The view is laid out: its toolbar shows the search's position. */
    fun onViewReady() {
        val position = interactor.currentSearchState().search.state.position
        if (position.isBlank()) {
            viewState.setToolbarTitle(resources.getString(R.string.search_position_hint), "", MainSearchPositionTextColor.HINT)
        } else {
            viewState.setToolbarTitle(position, "", MainSearchPositionTextColor.PRIMARY)
        }
    }

    /** The stub's action loads the search again. */
    fun onStubActionClick() = reload()

    fun onRetryClick() = reload()

    /**
     * Leaves [current] (list or map) for the other one, whose search is then shown, with the map's
     * list in the sheet on the map; the button then offers [current].
     */
    fun onSearchContextTypeChange(current: SearchContextType) {
        val type = if (current == SearchContextType.MAP) SearchContextType.LIST else SearchContextType.MAP
        interactor.updateSearch(
            updateSearch = { it.copy(context = type) },
            recreate = false,
            reload = false,
            payload = null,
            sourceKey = null,
            searchContext = type
        )
        showModeButton(type)
        onListVisibilityChanged(type == SearchContextType.MAP)
    }

    fun onMapCoachShown() {
        disposables.add(interactor.observeVacancyListMapCoach().subscribe({}, {}))
    }

    fun onBottomSheetStateChanged(state: Int) {
        bottomSheetState = state
    }

    fun onListVisibilityChanged(isVisible: Boolean) {
        if (isListVisible != isVisible) {
            isListVisible = isVisible
            viewState.setBottomSheetExpanded(isVisible)
        }
    }

    fun onBackClick() = router.onBackPressed()

    fun onFiltersClick() = openEditor()

    fun onPositionClick() = openEditor()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun applyResult(result: SearchContainerResult) {
        viewState.applyState(ContentLoaded(result))
        viewState.updateFavoriteButton(result.activeResult.hasPartTimes)
        if (scopeKeyWithInit.initParams.search.mode.isMapEnabled) {
            showModeButton(result.currentContextType)
        }
    }

    /** The button shows the context [current] and offers the other one. */
    private fun showModeButton(current: SearchContextType) {
        if (current == SearchContextType.MAP) {
            viewState.showSearchModeButton(SearchContextType.MAP, resources.getString(R.string.search_mode_list), android.R.drawable.ic_menu_agenda)
        } else {
            viewState.showSearchModeButton(SearchContextType.LIST, resources.getString(R.string.search_mode_map), android.R.drawable.ic_dialog_map)
        }
    }

    private fun reload() {
        interactor.updateSearch(
            updateSearch = { it },
            recreate = true,
            reload = true,
            payload = null,
            sourceKey = null,
            searchContext = interactor.currentSearchContext()
        )
    }

    private fun openEditor() {
        router.openSearch(
            scopeKeyWithInit.scopeKey.key,
            interactor.currentSearchState().search,
            scopeKeyWithInit.initParams.hhtmLabel
        )
    }
}
