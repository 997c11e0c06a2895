/*
 * Presents the actions on a saved search to the container view. On first attach it fills the menu
 * from the search's e-mail subscription flag, but only in autosearch mode, and then asks the view
 * to call back once laid out. The new-vacancy count is read at that later point. A rename goes to
 * the repository first, and only on success is the new name written into the interactor's search.
 * Errors show as a snack. Every request lives in one CompositeDisposable that is disposed on
 * destroy.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container

import app.search.container.VacancyResultContainerMenuSettings
import callbacks.SearchContainerCallbacks
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import search.contracts.SearchRepository
import toothpick.InjectConstructor

/**
 * The actions on a saved search (an autosearch) shown in the container: its menu, the count of
 * its new vacancies, and its renaming.
 */
@InjectConstructor
class AutosearchActionsPresenter(
    private val interactor: SearchVacancyContainerInteractor,
    private val repository: SearchRepository,
    private val schedulers: SchedulersProvider,
) : MvpPresenter<SearchContainerCallbacks>() {

    /**
     * Holds each rename request so that onDestroy can cancel it; anything added after disposal is
     * disposed at once.
     */
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val search = interactor.currentSearchState().search
        // Other modes get no menu settings at all. Subscribe and unsubscribe take opposite values,
        // so exactly one of them is offered: a subscribed search shows only unsubscribe.
        if (search.mode == SearchMode.AUTOSEARCH) {
            viewState.applyMenuSettings(
                VacancyResultContainerMenuSettings(
                    canEnableSubscription = !search.info.isEmailSubscribe,
                    canDisableSubscription = search.info.isEmailSubscribe,
                    canRenameSearch = true,
                    canDeleteSearch = true,
                )
            )
        }
        // Called in every mode, so the badge step follows even when no menu was applied.
        viewState.scheduleViewPosted()
    }

    /** The view is laid out: it shows how many new vacancies the saved search has. */
    fun onViewPosted() {
        viewState.setBadgeCount(interactor.currentSearchState().search.info.itemNewCount)
    }

    /** Renames the saved search on the server, then in the screen's search. */
    fun onSearchNameEdited(name: String) {
        val search = interactor.currentSearchState().search
        disposables.add(
            repository.renameAutoSearch(search.info.id, name)
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    {
                        // Runs on the main scheduler after the server accepted the name. It passes
                        // recreate true with reload false, so the renamed search is applied
                        // without asking for a reload.
                        interactor.updateSearch(
                            updateSearch = { it.copy(info = it.info.copy(name = name)) },
                            recreate = true,
                            reload = false,
                            payload = null,
                            sourceKey = null,
                            searchContext = interactor.currentSearchContext()
                        )
                    },
                    { error -> viewState.showSnack(error.message.orEmpty()) }
                )
        )
    }

    override fun onDestroy() {
        // Disposing first drops a rename still running, so its callbacks never reach a destroyed
        // view.
        disposables.dispose()
        super.onDestroy()
    }
}
