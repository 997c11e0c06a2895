package ru.hh.applicant.feature.search_vacancy.full.presentation.container

import app.search.container.SearchContainerMessage
import callbacks.SearchContainerCallbacks
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import search.contracts.SearchRepository
import toothpick.InjectConstructor

/**
 * Saves the screen's search as an autosearch (the toolbar's favorite button, or a request from the
 * list): shows the progress while it saves, then the favorite as set and the sheet that tells of
 * it. A search already saved is not saved again.
 */
@InjectConstructor
class CreateAutoSearchPresenter(
    private val interactor: SearchVacancyContainerInteractor,
    private val repository: SearchRepository,
    private val resources: ResourceSource,
    private val schedulers: SchedulersProvider,
) : MvpPresenter<SearchContainerCallbacks>() {

    private var saving: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setFavoriteState(isSaved())
    }

    fun onFavoriteClick() = createAutosearch()

    fun createAutosearch() {
        if (isSaved() || saving?.isDisposed == false) return
        val search = interactor.currentSearchState().search
        viewState.updateProgress(SearchContainerMessage.TextMessage(resources.getString(R.string.autosearch_saving)))
        saving = repository.saveAutoSearch(search, search.state.position)
            .observeOn(schedulers.mainScheduler())
            .doFinally { viewState.updateProgress(SearchContainerMessage.NoMessage) }
            .subscribe(
                { id ->
                    interactor.updateSearch(
                        updateSearch = { it.copy(info = it.info.copy(id = id, name = it.state.position)) },
                        recreate = true,
                        reload = false,
                        payload = null,
                        sourceKey = null,
                        searchContext = interactor.currentSearchContext()
                    )
                    viewState.setFavoriteState(true)
                    viewState.showActionSheet()
                },
                { error -> viewState.showSnack(error.message.orEmpty()) }
            )
    }

    /** The favorite button is hidden: a save still running is dropped. */
    fun onFavoriteHidden() {
        saving?.dispose()
    }

    override fun onDestroy() {
        saving?.dispose()
        super.onDestroy()
    }

    private fun isSaved() = interactor.currentSearchState().search.info.id.isNotBlank()
}
