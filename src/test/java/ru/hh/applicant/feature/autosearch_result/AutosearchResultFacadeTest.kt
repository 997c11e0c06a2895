/*
 * Tests the API of AutosearchResultFacade against a local ApplicantServer: loading, counting and
 * creating autosearches, and the list fragment it creates. init sets the API host and installs an
 * app scope with a network builder and the autosearch list deps. tearDown resets Toothpick, clears
 * the host and closes the server. Users, sign-ins and data are set directly on the server store,
 * so the API calls run as that signed-in user.
 */
package ru.hh.applicant.feature.autosearch_result

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import ru.hh.android._mediator.autosearch_list.bindAutosearchListDeps
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultFacade
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class AutosearchResultFacadeTest {

    private val server = ApplicantServer().start()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope("AppScope").installModules(module {
            // Fixed client constants for the network builder.
            bind<NetworkApiBuilder>().toInstance(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
            bindAutosearchListDeps()
        })
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a saved search counts the vacancies published after it, and the list shows it`() {
        val api = AutosearchResultFacade().api
        // No user is signed in yet, so loading fails with an HttpException.
        api.loadAutosearchResult().test().assertError(HttpException::class.java)

        server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        server.store.signIn("anna", "secret")
        // Vacancies 1 and 2 have "developer" in the title and area 1, so the search finds 2;
        // vacancy 3 is in area 2, and only vacancy 2 is dated in the future, giving 1 new.
        server.store.addVacancy(ServerStore.Vacancy("1", "Android developer", "1", "Moscow", "e1", "Studio", "2020-01-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("2", "Kotlin developer", "1", "Moscow", "e2", "Bank", "2099-01-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("3", "Android lead", "2", "Minsk", "e3", "Shop", "2099-01-01T10:00:00+0300"))
        // Subscribed before the search is created, so the count emitted afterwards is caught.
        val counts = api.observeAutosearchCount().test()

        api.createAutosearch(SearchState(position = "developer", regionIds = listOf("1")), "Developers").blockingGet()

        val search = api.loadAutosearchResult().blockingGet().searches().single()
        // Name, position, total 2 and new 1 are compared as one list of strings.
        assertEquals(listOf("Developers", "developer", "2", "1"), listOf(search.info.name, search.state.position, "${search.info.itemCount}", "${search.info.itemNewCount}"))
        // Exactly one count value, the one new vacancy.
        counts.assertValue(1)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, api.createAutosearchListFragment()).commitNow()
        // Follows first children down from the content view and returns the first TextView, or
        // null while none is shown.
        val row = { activity.findViewById<android.view.ViewGroup>(android.R.id.content).let { content ->
            generateSequence(content.getChildAt(0)) { (it as? android.view.ViewGroup)?.getChildAt(0) }.filterIsInstance<TextView>().firstOrNull()
        } }
        val deadline = System.nanoTime() + 30_000_000_000
        // Polls for up to 30 seconds, advancing the main looper by 50 ms each round, until that
        // TextView has text.
        while (row()?.text.isNullOrEmpty() && System.nanoTime() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals("Developers — новых вакансий: 1", row()!!.text.toString())
    }

    @Test
    fun `after a log out the next user's autosearches are loaded from the server`() {
        val api = AutosearchResultFacade().api
        // Clears locally held autosearches, so the result has to come from the server.
        api.clearAutosearches()
        server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        server.store.signIn("anna", "secret")
        // This autosearch exists only on the server, for the signed-in user.
        server.store.addAutosearch("Drivers", "driver", "1")

        assertEquals("Drivers", api.loadAutosearchResult().blockingGet().searches().single().info.name)
    }
}
