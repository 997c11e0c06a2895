/*
 * Configures the old toolbar's menu for an autosearch. setupMenu rebuilds the items from the menu
 * settings, and setupToolbar routes clicks on them by id. Subscribe, unsubscribe and delete each
 * send one repository request through send. send observes the request on the main scheduler and
 * cancels it when the toolbar leaves its window. Rename only asks the fragment holding the toolbar
 * to open the name editor. That fragment is found from the toolbar, and it gets requests and error
 * snacks only when it implements SearchContainerCallbacks.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container.delegate

import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.search.container.VacancyResultContainerMenuSettings
import app.search.ext.withEmailSubscribe
import callbacks.SearchContainerCallbacks
import com.google.android.material.appbar.MaterialToolbar
import io.reactivex.Completable
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import search.contracts.SearchRepository
import toothpick.InjectConstructor
import ui.toolbar.ToolbarConfigurator

/**
 * The old toolbar's menu for a saved search (an autosearch): its e-mail subscription turned on or
 * off, its renaming and its deletion, each item shown when the menu settings allow it.
 */
@InjectConstructor
class AutoSearchVacancyContainerMenuDelegate(
    private val interactor: SearchVacancyContainerInteractor,
    private val repository: SearchRepository,
    private val schedulers: SchedulersProvider,
) : ToolbarConfigurator {

    override fun setupToolbar(toolbar: MaterialToolbar) {
        // One listener serves all items. Ids other than the four constants return false, so those
        // clicks are left for other handling.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                ITEM_SUBSCRIBE -> changeSubscription(toolbar, true)
                ITEM_UNSUBSCRIBE -> changeSubscription(toolbar, false)
                // No request is sent here. If the toolbar's fragment is not a
                // SearchContainerCallbacks, the click is still consumed and nothing opens.
                ITEM_RENAME -> callbacks(toolbar)?.openSearchNameEditor(interactor.currentSearchState().search)
                ITEM_DELETE -> deleteSearch(toolbar)
                else -> return@setOnMenuItemClickListener false
            }
            // Reached for the four known ids, so each counts as handled at once, before its
            // request finishes.
            true
        }
    }

    override fun setupMenu(toolbar: MaterialToolbar, menuSettings: VacancyResultContainerMenuSettings?) {
        // Clearing first makes each call replace the menu instead of adding duplicates; null
        // settings leave the menu empty.
        toolbar.menu.clear()
        val settings = menuSettings ?: return
        // Every item uses order NONE, so items keep the order they are added in: subscribe,
        // unsubscribe, rename, delete.
        if (settings.canEnableSubscription) toolbar.menu.add(Menu.NONE, ITEM_SUBSCRIBE, Menu.NONE, R.string.search_result_autosearch_subscribe)
        if (settings.canDisableSubscription) toolbar.menu.add(Menu.NONE, ITEM_UNSUBSCRIBE, Menu.NONE, R.string.search_autosearch_menu_unsubscribe)
        if (settings.canRenameSearch) toolbar.menu.add(Menu.NONE, ITEM_RENAME, Menu.NONE, R.string.search_autosearch_menu_rename)
        if (settings.canDeleteSearch) toolbar.menu.add(Menu.NONE, ITEM_DELETE, Menu.NONE, R.string.search_autosearch_menu_delete)
    }

    /** Changes the subscription on the server, then in the screen's search and in the menu. */
    private fun changeSubscription(toolbar: MaterialToolbar, subscribe: Boolean) {
        val search = interactor.currentSearchState().search
        send(toolbar, repository.setAutoSearchSubscription(search.info.id, subscribe)) {
            // Runs only after the server accepted the change. The search is updated with neither
            // recreate nor reload.
            interactor.updateSearch(
                updateSearch = { it.withEmailSubscribe(subscribe) },
                recreate = false,
                reload = false,
                payload = null,
                sourceKey = null,
                searchContext = interactor.currentSearchContext()
            )
            // The menu is redrawn here from subscribe itself: after subscribing only unsubscribe
            // is offered, and after unsubscribing only subscribe.
            setupMenu(
                toolbar,
                VacancyResultContainerMenuSettings(
                    canEnableSubscription = !subscribe,
                    canDisableSubscription = subscribe,
                    canRenameSearch = true,
                    canDeleteSearch = true,
                )
            )
        }
    }

    /** Deletes the saved search on the server, then leaves its results. */
    private fun deleteSearch(toolbar: MaterialToolbar) {
        val search = interactor.currentSearchState().search
        send(toolbar, repository.deleteAutoSearch(search.info.id)) {
            // Success leaves the screen through the activity's back dispatcher; with no fragment
            // or activity, nothing happens.
            fragment(toolbar)?.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun send(toolbar: MaterialToolbar, request: Completable, onDone: () -> Unit) {
        // Errors go to the fragment's snack; when no fragment implements the callbacks, the error
        // is dropped.
        val disposable = request
            .observeOn(schedulers.mainScheduler())
            .subscribe(onDone) { error -> callbacks(toolbar)?.showSnack(error.message.orEmpty()) }
        // The request is disposed when the toolbar leaves its window, so onDone never runs against
        // a detached view. The listener removes itself, so it acts once. A request that has
        // already ended is unaffected by the dispose.
        toolbar.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                disposable.dispose()
            }
        })
    }

    /**
     * FragmentManager.findFragment throws when the view belongs to no fragment; runCatching turns
     * that into null.
     */
    private fun fragment(toolbar: MaterialToolbar): Fragment? =
        runCatching { FragmentManager.findFragment<Fragment>(toolbar) }.getOrNull()

    private fun callbacks(toolbar: MaterialToolbar): SearchContainerCallbacks? = fragment(toolbar) as? SearchContainerCallbacks

    private companion object {
        /**
         * Item ids shared by setupMenu and the click listener; they only need to differ from one
         * another within this menu.
         */
        const val ITEM_SUBSCRIBE = 1
        const val ITEM_UNSUBSCRIBE = 2
        const val ITEM_RENAME = 3
        const val ITEM_DELETE = 4
    }
}
