/*
 * Exercises SearchVacancyDepsImpl against a local ApplicantServer: saving, subscribing, reading
 * and updating a saved search, and paging employers found by name. The network builder and the
 * autosearch list deps are bound in Toothpick's AppScope first. Then the deps object is built
 * reflectively from its single constructor. All tests share the four vacancies added in init.
 */
package ru.hh.android._mediator.search

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android._mediator.autosearch_list.bindAutosearchListDeps
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultFacade
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The search host's saved searches and employers, against the server.
 */
@RunWith(RobolectricTestRunner::class)
class SearchVacancyDepsImplTest {

    private val server = ApplicantServer().start()
    private val deps: SearchVacancyDepsImpl

    init {
        // Points the network layer at this test's server before any builder is created.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope("AppScope").installModules(module {
            bind<NetworkApiBuilder>().toInstance(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
            bindAutosearchListDeps()
        })
        // These members use none of the host's collaborators: each is an empty stand-in (an interface's
        // fake, else an object no constructor ran for).
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // single() fails the run if the class gets a second public constructor.
        val constructor = SearchVacancyDepsImpl::class.java.constructors.single()
        deps = constructor.newInstance(
            *constructor.parameterTypes.map { if (it.isInterface) fake(it, emptyMap()) else unsafe.allocateInstance(it) }.toTypedArray(),
        ) as SearchVacancyDepsImpl
        // All four employer names contain "transport". e1 has two vacancies in region 1, e2 has
        // one, and e3 has one but only in region 2.
        server.store.addVacancy(ServerStore.Vacancy("1", "Bus driver", "1", "Moscow", "e1", "City transport", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("2", "Tram driver", "1", "Moscow", "e1", "City transport", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("3", "Cook", "1", "Moscow", "e2", "Transport cafe", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("4", "Clerk", "2", "Minsk", "e3", "Rail transport", "2026-12-01T10:00:00+0300"))
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a changed saved search replaces the old one on the server, keeping its name and its e-mails`() {
        // The saved-search calls below run as this signed-in user.
        server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        server.store.signIn("anna", "secret")
        val oldId = deps.saveAutoSearch(Search.withState(SearchState(position = "driver", regionIds = listOf("1"))), "Drivers").blockingGet()
        // Turns on the e-mail subscription, which the update has to carry over.
        deps.setAutoSearchSubscription(oldId, true).blockingAwait()
        val old = deps.getSearch(oldId).blockingGet()

        // The new state changes the position to cook. The old search supplies the name and the
        // subscription that are asserted below.
        val updated = deps.updateSearch(Search.withState(SearchState(position = "cook", regionIds = listOf("1"))), old).blockingGet()

        // Read back through the autosearch facade. single() also proves the old search was not
        // left beside the new one.
        val saved = AutosearchResultFacade().api().refreshAutosearchResult(false).blockingGet().searches().single()
        assertEquals(listOf(updated.info.id, "Drivers", "cook", "true"), listOf(saved.info.id, saved.info.name, saved.state.position, "${saved.info.isEmailSubscribe}"))
        // The old id no longer resolves, so the update created a new search under a new id.
        deps.getSearch(oldId).test().assertError(Throwable::class.java)
    }

    @Test
    fun `the employers found by name are those with the most open vacancies in the areas, as many as asked`() {
        // Region 1, a page of at most 2, and only employers that have open vacancies.
        val page = deps.loadVacancyPage("transport", listOf("1"), 2, onlyWithVacancies = true).blockingGet()

        // City transport comes first with two vacancies in region 1 and Transport cafe next with
        // one. Rail transport is left out because its vacancy is in region 2. found is 2 here.
        assertEquals(listOf("City transport", "Transport cafe"), page.objects.map { it.name() })
        assertEquals(2, page.found)
    }
}
