/*
 * Opens a "SearchResults" scope that holds ContainerModule for a given search plus test bindings,
 * and gets its ToolbarConfigurator. It applies that configurator to a MaterialToolbar, calling
 * setupToolbar first and then setupMenu with the menu settings. The assertions read the menu's
 * titles and the calls that a recording SearchRepository logs.
 */
package ru.hh.applicant.feature.search_vacancy.full.di.module.provider

import android.content.Context
import android.view.ContextThemeWrapper
import app.search.container.VacancyResultContainerMenuSettings
import com.google.android.material.appbar.MaterialToolbar
import containerdi.ContainerModule
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.di.ScopeKey
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchInfo
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.search_vacancy.full.di.ScopeKeyWithInit
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.rx.SchedulersProvider
import search.contracts.CurrentSearchStore
import search.contracts.SearchRepository
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import ui.toolbar.ToolbarConfigurator

/**
 * The results screen's old toolbar gets its menu from the screen's scope, as ContainerModule binds it.
 */
@RunWith(RobolectricTestRunner::class)
class MenuDelegateProviderTest {

    /**
     * Each test instance gets a new recorder, which openResultsScope binds into the scope.
     */
    private val repository = RecordingSearchRepository()

    @After
    fun tearDown() {
        // Drops the "SearchResults" scope so the next test opens it again with its own repository.
        Toothpick.reset()
    }

    @Test
    fun `deleting a saved search from its menu deletes it on the server`() {
        // An autosearch with an id counts as saved, and "42" is the id the delete call must carry.
        val scope = openResultsScope(Search(SearchState(position = "driver"), SearchMode.AUTOSEARCH, info = SearchInfo(id = "42", name = "Drivers")))
        val toolbar = toolbar()
        val configurator = scope.getInstance(ToolbarConfigurator::class.java)
        configurator.setupToolbar(toolbar)
        // Three menu actions are allowed; the subscription may only be disabled.
        configurator.setupMenu(toolbar, VacancyResultContainerMenuSettings(canDisableSubscription = true, canRenameSearch = true, canDeleteSearch = true))

        // One item per allowed action, in the order unsubscribe, rename, delete.
        assertEquals(listOf("Отписаться", "Переименовать", "Удалить"), titles(toolbar))

        // Index 2 is the third item, "Удалить". performIdentifierAction runs its handler as a tap
        // would.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(2).itemId, 0)

        // The record appears only if the Completable returned by deleteAutoSearch was subscribed.
        assertEquals(listOf("delete 42"), repository.calls)
    }

    @Test
    fun `a search that is not saved has no menu on its results`() {
        // Built from a state only, so the search has no id.
        val scope = openResultsScope(Search.withState(SearchState(position = "driver")))
        val toolbar = toolbar()
        // The leftover item shows that setupMenu also clears what the toolbar already held.
        toolbar.menu.add("left from before")
        val configurator = scope.getInstance(ToolbarConfigurator::class.java)
        configurator.setupToolbar(toolbar)
        // Even with subscribing and deleting allowed, the menu stays empty.
        configurator.setupMenu(toolbar, VacancyResultContainerMenuSettings(canEnableSubscription = true, canDeleteSearch = true))

        assertEquals(emptyList<String>(), titles(toolbar))
        assertEquals(emptyList<String>(), repository.calls)
    }

    private fun openResultsScope(search: Search): Scope =
        Toothpick.openScope("SearchResults").installModules(
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<SearchRepository>().toInstance(repository)
                bind<CurrentSearchStore>().toInstance(fake<CurrentSearchStore>())
                bind<SchedulersProvider>().toInstance(fake<SchedulersProvider>())
            },
            ContainerModule(ScopeKeyWithInit(ScopeKey("results"), SearchVacancyInitParams(search, HhtmLabel(HhtmContext.MAIN)))),
        )

    /**
     * Material components need a MaterialComponents theme, so the application context is wrapped
     * in one.
     */
    private fun toolbar() = MaterialToolbar(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    )

    private fun titles(toolbar: MaterialToolbar): List<String> =
        (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it).title.toString() }

    private class RecordingSearchRepository : SearchRepository {
        val calls = mutableListOf<String>()
        override fun saveAutoSearch(search: Search, autoSearchName: String): Single<String> = Single.just("")
        override fun getSearch(id: String): Single<Search> = Single.just(Search.withId(id))
        /**
         * Only delete and subscription record a call; the other methods answer at once.
         */
        override fun deleteAutoSearch(autoSearchId: String): Completable = Completable.fromAction { calls += "delete $autoSearchId" }
        override fun updateSearch(search: Search, oldSearch: Search): Single<Search> = Single.just(search)
        override fun clearSearches() = Unit
        override fun renameAutoSearch(autoSearchId: String, name: String): Completable = Completable.complete()
        override fun setAutoSearchSubscription(autoSearchId: String, subscription: Boolean): Completable =
            Completable.fromAction { calls += "subscription $autoSearchId $subscription" }
    }
}
