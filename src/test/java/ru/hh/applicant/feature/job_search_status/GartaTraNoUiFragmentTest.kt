/*
 * Shows the GartaTra status dialog in a plain FragmentActivity, backed by a ServerAppScope. Its
 * module binds a RouterSource that records every screen or dialog opened and a UserSource with no
 * stored statuses. With statuses on the server, the dialog must open the chooser listing their
 * titles and stay added. With the server closed, it must open nothing and remove itself.
 */
package ru.hh.applicant.feature.job_search_status

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ServerAppScope
import commands.ChooseJobSearchStatusCommands
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outer.RouterSource
import outer.UserSource
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.core.user.domain.model.UserStatuses
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.GartaTraNoUiFragment
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class GartaTraNoUiFragmentTest {

    /**
     * Shared record of everything the router was asked to open, in call order.
     */
    private val opened = mutableListOf<Any>()
    private val router = object : RouterSource {
        override fun navigate(screen: Any) { opened += screen }
        override fun showDialog(dialog: Any) { opened += dialog }
        override fun open(screen: Any) { opened += screen }
        override fun navigateTo(screen: Any) { opened += screen }
        override fun onGartaTraChanged(gartaTra: GartaTra) = Unit
        override fun openScreen(screen: Any) { opened += screen }
        // exit removes the most recently recorded entry, like one step back.
        override fun exit() { opened -= opened.last() }
        override fun removeScreen(screen: Any) { opened -= screen }
    }
    private val user = object : UserSource {
        // No stored statuses are offered, and updates are dropped.
        override fun getUserStatuses(): UserStatuses? = null
        override fun updateUserStatuses(userStatuses: UserStatuses) = Unit
    }
    private val app = ServerAppScope(module {
        bind<RouterSource>().toInstance(router)
        bind<UserSource>().toInstance(user)
    })

    @After
    fun tearDown() {
        // The failure case has already stopped the server.
        runCatching { app.close() }
    }

    @Test
    fun `the status dialog opens the chooser with the statuses from the server`() {
        // Titles are added in this order and expected back in the same order.
        app.server.store.addJobSearchStatus("active_search", "Looking for a job")
        app.server.store.addJobSearchStatus("not_looking_for_job", "Not looking")

        val activity = showStatusDialog()

        val chooser = opened.filterIsInstance<ChooseJobSearchStatusCommands.OpenChooseScreen>().single()
        assertEquals(listOf("Looking for a job", "Not looking"), chooser.params.jobSearchStatuses.map { it.title })
        assertTrue(activity.supportFragmentManager.fragments.any { it is GartaTraNoUiFragment })
    }

    @Test
    fun `a failed status load at app start closes the dialog without opening the chooser`() {
        // The server is closed before the dialog is shown, so the status load must fail.
        app.server.close()

        val activity = showStatusDialog()

        assertTrue(opened.isEmpty())
        assertTrue(activity.supportFragmentManager.fragments.none { it is GartaTraNoUiFragment })
    }

    private fun showStatusDialog(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ChooseJobSearchStatusCommands.GartaTraScreen(GartaTraParams(true, HhtmContext.AUTHORIZATION))
            .createDialog().show(activity.supportFragmentManager, null)
        // Idles the main looper three times, so work posted during one pass also runs.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        return activity
    }
}
