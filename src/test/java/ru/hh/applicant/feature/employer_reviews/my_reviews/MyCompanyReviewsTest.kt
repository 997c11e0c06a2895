/*
 * Tests the screen listing the signed-in user's company reviews against a local ApplicantServer,
 * whose store holds users, a session and reviews. The constructor points the API host at the
 * server and installs the API modules into AppScope before any test method runs. show() builds a
 * screen's fragment in a fresh FragmentActivity, polls the main looper and flattens the Compose
 * semantics tree into a list of texts. The second test reads several screens in a row, so it
 * depends on what an earlier screen loaded still being shown by later ones until reset() is used.
 */
package ru.hh.applicant.feature.employer_reviews.my_reviews

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.framework.navigation.Screen
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class MyCompanyReviewsTest {

    private val server = ApplicantServer().start()

    /**
     * Every activity show() builds, so tearDown can destroy them all.
     */
    private val activities = mutableListOf<ActivityController<FragmentActivity>>()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
    }

    @After
    fun tearDown() {
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    private fun signIn() {
        // Two users, with only "user" (u1) signed in. Reviews added for u2 belong to someone else
        // and must not be listed.
        server.store.addUser(ServerStore.User(id = "u1", login = "user", password = "secret"))
        server.store.addUser(ServerStore.User(id = "u2", login = "other", password = "secret"))
        server.store.signIn("user", "secret")
    }

    @Test
    fun `the screen shows the reviews the user left, newest first`() {
        signIn()
        // r1 and r3 are u1's and r2 is u2's. The expected list drops Garage and puts r3, added
        // later, before r1.
        server.store.addReview(ServerStore.Review("u1", "r1", "Bakery", "Baker"))
        server.store.addReview(ServerStore.Review("u2", "r2", "Garage", "Mechanic"))
        server.store.addReview(ServerStore.Review("u1", "r3", "Library", "Librarian"))

        val texts = show(MyCompanyReviewsFacade().api.screen(), until = "Bakery")

        // The title text comes first, then r3's company and job, then r1's.
        assertEquals(listOf("Мои отзывы о компаниях", "Library", "Librarian", "Bakery", "Baker"), texts)
    }

    @Test
    fun `the reviews loaded are kept until reset, and a load that fails says so`() {
        // Nobody is signed in yet, so the load fails and the screen shows the failure text.
        show(MyCompanyReviewsFacade().api.screen(), until = "Не удалось загрузить отзывы")

        signIn()
        server.store.addReview(ServerStore.Review("u1", "r1", "Bakery", "Baker"))
        // After sign-in, a new screen lists the review, and the empty-list text is absent.
        assertTrue("Вы ещё не оставили отзывов о компаниях" !in show(MyCompanyReviewsFacade().api.screen(), until = "Bakery"))

        // r2 is added on the server after the first load. A new screen still shows only Bakery,
        // and only reset() brings Garage.
        server.store.addReview(ServerStore.Review("u1", "r2", "Garage", "Mechanic"))
        assertTrue("Garage" !in show(MyCompanyReviewsFacade().api.screen(), until = "Bakery"))
        assertTrue("Garage" in show(MyCompanyReviewsFacade().api.reset(), until = "Garage"))
    }

    /**
     * Opens [screen]'s fragment and gives the texts it shows once [until] is among them (or after
     * a few seconds).
     */
    private fun show(screen: Screen, until: String): List<String> {
        val fragment: Fragment = screen.createFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also(activities::add).get()
        // commitNow attaches the fragment at once, so requireView() works in the first polling
        // round.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var texts = emptyList<String>()
        // Up to 50 rounds. Once until appears, the remaining rounds do nothing. If until never
        // appears, the last texts are returned anyway, so the assertions show what was on screen.
        repeat(50) {
            if (until !in texts) {
                // Real time lets work off the main thread, such as the server's reply, arrive
                // before the looper is run.
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                // The fragment's root view must be a ComposeView, or the cast throws.
                texts = semantics(fragment.requireView() as ComposeView).texts()
            }
        }
        return texts
    }

    private fun semantics(view: ComposeView): SemanticsNode {
        // The ComposeView's first child is the Compose owner, cast to RootForTest.
        val owner = view.getChildAt(0) as RootForTest
        // Measures and lays out first, so the semantics tree matches the latest composition.
        owner.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each text on its own node instead of folding it into a parent.
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Depth-first: a node's own texts come before its children's, so the list follows the tree's
     * order.
     */
    private fun SemanticsNode.texts(): List<String> =
        (listOfNotNull(config.getOrNull(SemanticsProperties.Text)?.map { it.text }).flatten()) + children.flatMap { it.texts() }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
