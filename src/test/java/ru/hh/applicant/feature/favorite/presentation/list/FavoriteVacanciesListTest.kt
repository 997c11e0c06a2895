/*
 * Runs the whole application from a MAIN intent against one ApplicantServer, which the class
 * starts in @BeforeClass. The test opens the favorites tab by clicking the Compose node tagged
 * home__tab_favorites, then follows the tab through three phases. As a guest, it reads the visible
 * TextViews for the sign-in prompt and checks that no favorites request went out. Signed in, it
 * reads the cards from the RecyclerView's DelegationAdapter. Finally, it clicks a card's favorite
 * button with the network shadowed as online. Every wait goes through waitFor, which polls a
 * lookup while advancing the main looper and sleeping real time.
 */
package ru.hh.applicant.feature.favorite.presentation.list

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import compose.nodes
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.android.new_di.DI
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.vacancy.card.ui.cells.CardCellBase
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The favorites tab as the app runs it: a guest is offered the sign-in; the signed-in applicant's favorite vacancies
 * come from the server, and a card's star takes one out of them on the server and off the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class FavoriteVacanciesListTest {

    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // The idle runs work posted during destruction before the scopes are reset.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        // The app installed its interactor over the scope just closed: later tests read every experiment as off.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
    }

    @Test
    fun `a guest is offered the sign-in, and signed in the tab lists the server's favorites, and a card's star takes one out`() {
        // Vacancies 1 and 3 are favorites and 2 is not, so two cards are expected once signed in.
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.addVacancy(ServerStore.Vacancy("1", "Bus driver", "1", "Moscow", "e1", "City transport", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("2", "Cook", "1", "Moscow", "e2", "Cafe", "2026-12-02T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("3", "Taxi driver", "1", "Moscow", "e3", "Taxi", "2026-12-03T10:00:00+0300"))
        server.store.favoriteVacancyIds.addAll(listOf("1", "3"))

        val list = openFavoritesTab()
        // The list check is for an element exactly equal to "Sign in", so the wait ends once a
        // TextView with just that text is visible.
        val texts = waitFor { list.view!!.texts().takeIf { "Sign in" in it } }
        assertTrue(texts.toString(), "Sign in to keep the vacancies you like" in texts)
        // A guest sends no favorites request. On failure, the message shows the requests that were
        // sent.
        assertFalse(server.store.requests.toString(), server.store.requests.any { it.startsWith("GET /vacancies/favorited") })

        // The user is loaded again once signed in, as the sign-in does.
        server.store.signIn("me", "pw")
        // blockingAwait, so the refreshed user is in place before polling starts.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        val names = waitFor { list.cards().map { it.vacancyName }.takeIf { it.size == 2 } }
        // Taxi driver (vacancy 3) comes before Bus driver (vacancy 1).
        assertEquals(listOf("Taxi driver", "Bus driver"), names)

        // The device is online, as the removal checks first.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network is given the internet capability.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        // Waits for both favorite buttons and clicks the first, which by the order above belongs
        // to vacancy 3.
        waitFor { list.view!!.composeNodes().filter { it.tag() == "vacancy_card__favorite_button" }.takeIf { it.size == 2 } }
            .first().config[SemanticsActions.OnClick].action!!.invoke()
        // Three effects are awaited in turn: the DELETE request for 3, the server's favorites down
        // to 1, and the list showing only Bus driver.
        waitFor { server.store.requests.takeIf { "DELETE /vacancies/favorited/3" in it } }
        waitFor { server.store.favoriteVacancyIds.toSet().takeIf { it == setOf("1") } }
        waitFor { list.cards().map { it.vacancyName }.takeIf { it == listOf("Bus driver") } }
    }

    private fun openFavoritesTab(): FavoriteVacanciesListFragment {
        // commit() writes synchronously, so the flag is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN)).also { controller = it }.setup().get()
        // Searches the whole decor view. firstOrNull gives null until the tab exists, so waitFor
        // keeps polling.
        waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == "home__tab_favorites" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Child fragments are searched too, and only a fragment that already has a view counts.
        return waitFor { activity.allFragments().filterIsInstance<FavoriteVacanciesListFragment>().firstOrNull { it.view != null } }
    }

    private fun Fragment.cards(): List<CardCellBase> {
        // The first RecyclerView in the tree must have a DelegationAdapter. Otherwise the result
        // is an empty list, and waitFor tries again.
        val adapter = view?.allViews()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.adapter as? DelegationAdapter<*> ?: return emptyList()
        // Cells that are not vacancy cards are dropped.
        return (0 until adapter.itemCount).map(adapter::getItemAt).filterIsInstance<CardCellBase>()
    }

    companion object {
        /**
         * Set in startServer before any instance is made, and shared by every test in the class.
         */
        private lateinit var server: ApplicantServer

        /** The app makes its user's API as it starts, before a test's own fields: the host is set first. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before closing, so later test classes do not get this server's host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }

    /**
     * Advances the main looper by 100 ms and runs the tasks due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T : Any> waitFor(found: () -> T?): T {
        // Up to 150 rounds, each with 30 ms of real sleep and 100 ms of looper time. One last try
        // follows the loop before the error.
        repeat(150) {
            found()?.let { return it }
            Thread.sleep(30)
            idle()
        }
        return found() ?: error("nothing came in time")
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Only ComposeViews that already have a child are read. Each is measured and laid out before
     * its nodes are taken.
     */
    private fun View.composeNodes(): List<SemanticsNode> = allViews().filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 }
        .flatMap { (it.getChildAt(0) as RootForTest).also(RootForTest::measureAndLayoutForTest).nodes() }

    /**
     * The texts of TextViews whose own visibility is VISIBLE, in tree order.
     */
    private fun View.texts(): List<String> = allViews().filter { it.visibility == View.VISIBLE }.filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Pre-order: the view itself, then each child's subtree in child order.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    private fun ApplicantRootActivity.allFragments(): List<Fragment> {
        // Recurses into each fragment's child fragments, listing a parent before its children.
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        return supportFragmentManager.fragments.flatMap { it.all() }
    }
}
