/*
 * Each test runs a local ApplicantServer whose host is published through a system property. Before
 * the activity is built, the test binds the navigation dispatcher, the SyneVoNavigator and the
 * schedulers into the Toothpick "AppScope". Dialogs are driven through Robolectric: the test shows
 * the screen the dispatcher emitted last, then clicks list items by their visible text. A
 * TestObserver records every navigation event, and opened() keeps only OPEN_SCREEN events so the
 * wizard parameters can be compared. Teardown resets Toothpick, clears the property and closes the
 * server, so the next test starts from nothing.
 */
package ru.hh.applicant.resume.native_create

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.android.R
import ru.hh.android._mediator.resume.native_create.ResumeNativeCreateDepsImpl
import ru.hh.android._mediator.resume.open_create.ResumeOpenCreateDepsImpl
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher.Companion.OPEN_SCREEN
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.SchedulersProviderImpl
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import server.ApplicantServer
import server.ServerStore
import solrobex.ResumeNavigationScreen
import synevo.SyneVoNavigator
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The resume creation dialogs as the resume list opens them: the root's navigation gets the
 * creation screen, whose dialog opens the wizard, through the app's [SyneVoNavigator].
 */
@RunWith(RobolectricTestRunner::class)
class ResumeNativeCreateTest {

    /**
     * The server is started and its host stored as soon as the test object is created, before the
     * network builder, scope and activity below exist.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    private val dispatcher = RootNavigationDispatcher()
    /**
     * Subscribing before any navigation records every event in order. Each value is a pair: the
     * first part is a command and the second a screen.
     */
    private val events = dispatcher.observeNavigationEvents().test()
    /**
     * The bindings go into "AppScope" before the activity is built, and the activity is the host
     * for every dialog shown later.
     */
    private val activity = run {
        val resumes = ResumeListPaginationFeature(
            NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
        )
        Toothpick.openScope("AppScope").installModules(module {
            bind<RootNavigationDispatcher>().toInstance(dispatcher)
            // The navigator is given the same dispatcher, so its navigation shows up in events.
            // Its resume list feature talks to the test server's API.
            bind<SyneVoNavigator>().toInstance(ResumeNativeCreateDepsImpl(dispatcher, CurrencyRepositoryImpl(), resumes))
            bind<SchedulersProvider>().toInstance(SchedulersProviderImpl())
        })
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }
    /**
     * This origin is passed through unchanged into every expected ResumeProfileBuilderParams.
     */
    private val source = SyneVoOrigin.ResumeList

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the one resume's creation offers a new resume or its copy, and each opens the wizard`() {
        // Each choice is picked from a freshly shown dialog. That is why the single-resume
        // creation for id "7" is requested again before the second option.
        ResumeOpenCreateDepsImpl(dispatcher).openCreateSingleResume("7")
        pick(showNavigated(), activity.getString(R.string.resume_create_options_copy))
        ResumeOpenCreateDepsImpl(dispatcher).openCreateSingleResume("7")
        pick(showNavigated(), activity.getString(R.string.resume_create_options_new))

        // The copy choice gives Duplicate of "7" and the new-resume choice gives Create, in the
        // order they were picked, and nothing else is opened.
        assertEquals(
            listOf(ResumeProfileBuilderParams.Duplicate("7", source), ResumeProfileBuilderParams.Create(source)),
            opened(),
        )
    }

    @Test
    fun `a copy with several resumes lists the user's resumes from the server and copies the one picked`() {
        // A user must be signed in so the list request returns this user's resumes.
        server.store.run { addUser(ServerStore.User("u1", "me", "pw")); signIn("me", "pw") }
        server.store.addResume(ServerStore.Resume("r1", "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addResume(ServerStore.Resume("r2", "Cook", updatedAt = "2026-12-01T10:00:00+0300"))
        dispatcher.navigate(ResumeNavigationScreen.ResumeCreateScreen(source))
        pick(showNavigated(), activity.getString(R.string.resume_create_options_copy))

        val list = shownDialog()
        // The list fills asynchronously from the server, so the test polls until both resumes have
        // arrived.
        waitFor { list.listView.adapter.count == 2 }
        // The resumes are listed in the order they were added to the store.
        assertEquals(listOf("Driver", "Cook"), items(list))
        pick(list, "Cook")

        // Picking "Cook" duplicates its id "r2", not the name.
        assertEquals(listOf(ResumeProfileBuilderParams.Duplicate("r2", source)), opened())
    }

    @Test
    fun `the list tells when the resumes can't be loaded, and opens nothing`() {
        // Closing the server before navigating makes the request for the resume list fail.
        server.close()
        dispatcher.navigate(ResumeNavigationScreen.ResumeCreateScreen(source))
        pick(showNavigated(), activity.getString(R.string.resume_create_options_copy))

        val list = shownDialog()
        // The failure shows only as the dialog's title turning into the error string, so the test
        // waits for that title before checking that the list is empty and nothing was opened.
        waitFor { shadowOf(list).title?.toString() == activity.getString(R.string.resume_duplication_error) }
        assertEquals(emptyList<String>(), items(list))
        assertEquals(emptyList<Any>(), opened())
    }

    /** Shows the dialog of the last screen sent to the root, as the root Activity does. */
    private fun showNavigated(): AlertDialog {
        (events.values().last().second as NavigationScreen).createDialog()!!.show(activity.supportFragmentManager, null)
        // Idling runs the posted fragment transaction, so the dialog is attached before it is
        // looked up.
        idle()
        return shownDialog()
    }

    /**
     * The last fragment added is the newest dialog. The casts fail if it is not a DialogFragment
     * holding an AlertDialog.
     */
    private fun shownDialog(): AlertDialog =
        (activity.supportFragmentManager.fragments.last() as DialogFragment).dialog as AlertDialog

    /**
     * Items are read back through the adapter's toString, which is the text the tests match on.
     */
    private fun items(dialog: AlertDialog) = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }

    private fun pick(dialog: AlertDialog, item: String) {
        val position = items(dialog).indexOf(item)
        // The index in the adapter is passed as both the position and the id of the click.
        dialog.listView.performItemClick(null, position, position.toLong())
        idle()
    }

    /**
     * Events with other commands are dropped, and only the screens of OPEN_SCREEN events are
     * returned, in order.
     */
    private fun opened() = events.values().filter { it.first == OPEN_SCREEN }.map { it.second }

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 20 ms for up to 10 seconds, idling the main looper each time so results
        // posted to it are delivered. On timeout it returns quietly, and the assertion that
        // follows reports the failure.
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
