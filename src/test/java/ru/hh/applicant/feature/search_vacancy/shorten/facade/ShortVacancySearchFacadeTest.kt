/*
 * Checks that the short vacancy search list, built through its facade, shows the vacancies its
 * dependencies return and that a delete event passes the chosen vacancy on to be hidden. setUp
 * opens the Toothpick app scope before any facade is created. It binds the test application
 * context, a trampoline schedulers provider and a reflective proxy in place of the list's
 * dependencies. The proxy answers each dependency method by name and records hidden ids in a list
 * the test asserts on. tearDown resets Toothpick so every test starts from a fresh scope.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.facade

import app.apiconfig.ServerAppScope
import android.content.Context
import cells.CellModel
import appmodules.CoreModule
import commonmodules.ResourcesModule
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.common.model.vacancy.ShortVacancyAction
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.outer.ShortVacancyUiEvent
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.rx.SchedulersProvider
import shortsearch.ShortVacancySearchDeps
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ShortVacancySearchFacadeTest {

    /**
     * Ids handed to hideVacancy by the proxy, in call order; after one delete of the first cell it
     * must be exactly ["v1"].
     */
    private val hidden = mutableListOf<String>()

    @Before
    fun setUp() {
        // Must run before ShortVacancySearchFacade() is created in the test, because the facade's
        // dependencies are resolved from this scope.
        Toothpick.openScope("AppScope").installModules(
            ResourcesModule(),
            CoreModule(),
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                // States are read straight after attach() with no waiting, so the test depends on
                // this provider having delivered them already.
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ShortVacancySearchDeps>().toInstance(deps())
            },
        )
    }

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun `the list shows the found vacancies, and deleting one hides that vacancy`() {
        val params = ShortVacancySearchParams(1, HhtmLabel(HhtmContext.MAIN), ShortVacancyAction.SUITABLE)
        val wrapper = ShortVacancySearchFacade().api().createVmWrapper<String, ShortVacancyUiEvent>({ it.toString() }, { it }, params)
        // Subscribing before attach() lets the TestObserver capture every state that attaching
        // produces, including the loaded list.
        val states = wrapper.observeUiState().test()
        wrapper.attach()

        // The latest state's cells may hold more than vacancy cells, so only the ones keyed by the
        // proxy's two ids are kept. Comparing them as a list also checks their order.
        val cells: List<CellModel> = states.values().last().data.first
        val vacancyCells = cells.filter { it.key in listOf("v1", "v2") }
        assertEquals(listOf("v1", "v2"), vacancyCells.map { it.key })

        // Deleting the "v1" cell must reach hideVacancy with the SmallVacancy whose id is "v1";
        // the proxy then appends that id to hidden.
        wrapper.onUiEvent(ShortVacancyUiEvent.DeleteItem(vacancyCells.first()))
        assertEquals(listOf("v1"), hidden)
    }

    /** The list as the app gives it: two vacancies; hiding is recorded; nothing else is asked here. */
    private fun deps(): ShortVacancySearchDeps =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShortVacancySearchDeps::class.java)) { _, method, args ->
            when (method.name) {
                "searchVacancies" -> Observable.just(
                    FoundVacancyListResult(vacancies = listOf("v1", "v2").map { SmallVacancy.EMPTY.copy(id = it, name = "Vacancy $it") }, total = 2)
                )
                "observeAuthState", "observeSearchFilters" -> Observable.just(false)
                "observeFavoriteEvents" -> Observable.never<Any>()
                "isAuthorized" -> false
                "hideVacancy" -> hidden.add((args[0] as SmallVacancy).id).let { Unit }
                "getTitleResId", "getEmptyTitleResId", "getResultsCountText" -> null
                "setFavorite", "restoreEmployer" -> Completable.complete()
                else -> throw AssertionError("${method.name} is not asked by the list here")
            }
        } as ShortVacancySearchDeps
}
