/*
 * Exercises ProfileSettingsDepsImpl and the theme switcher it opens, and each test builds its own
 * collaborators. The logout test wires the deps to a fresh RootNavigationDispatcher through a
 * RootSmartRouter and records the navigation and result streams with Rx test observers. The
 * resume-access test runs in a ServerAppScope whose server holds a signed-in user with one resume;
 * it flips the flag by refreshing and then resetting the resume-access state. The theme test hosts
 * the Compose fragment in a Robolectric activity and clicks a node found by its test tag.
 */
package ru.hh.android._mediator.profile_settings

import android.app.UiModeManager
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import requestcodes.RequestCodeIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.apiconfig.ServerAppScope
import ru.hh.android.di.module.user.UserComponentDiDependencies
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume_access.facade.ResumeAccessFacade
import server.ServerStore
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.profile_settings.theme_switcher.facade.ThemeSwitcherApi
import ru.hh.applicant.feature.profile_settings.theme_switcher.presentation.ThemeSwitcherFragment

/**
 * The profile settings' mediator: signing out goes to the root, which logs the user out; the
 * theme switcher it opens sets the app's night mode.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsDepsTest {

    @Test
    fun `logout takes the user to the start screen and asks the root to sign out`() {
        val dispatcher = RootNavigationDispatcher()
        // The test observers subscribe before logout runs, so they catch what the call emits, and
        // values() lists the emissions in order.
        val events = dispatcher.observeNavigationEvents().test()
        val results = dispatcher.observeResults().test()

        ProfileSettingsDepsImpl(RootSmartRouter(dispatcher), dispatcher).logout()

        assertEquals(listOf(RootNavigationDispatcher.NAVIGATE to RootNavigation.Root), events.values())
        // Each list must hold exactly one pair, so any extra navigation or result fails the test.
        assertEquals(listOf(RequestCodeIds.LOGOUT to RootNavigation.Result.TriggerLogout(true)), results.values())
    }

    @Test
    fun `the settings offer resume access once the user's resumes load, until logout's cleanup resets it`() {
        val app = ServerAppScope(module { bind<ResumeListPaginationFeature>().singleton() })
        try {
            app.server.store.run { addUser(ServerStore.User("u1", "me", "pw")); signIn("me", "pw") }
            app.server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
            val dispatcher = RootNavigationDispatcher()
            val settings = ProfileSettingsDepsImpl(RootSmartRouter(dispatcher), dispatcher)
            // This is read before any refresh, and the flag is false even though the server
            // already holds a resume. So it follows the refreshed state, not the server directly.
            assertFalse(settings.isResumeAccessEnabled)

            // blockingAwait waits for the refresh to finish, so the next read sees its outcome.
            UserComponentDiDependencies.ResumeAccessDependencies().refreshResumeAccess().blockingAwait()
            assertTrue(settings.isResumeAccessEnabled)

            // As the root's logout cleans up (ApplicantRootViewModel.resetResumeAccessCompletable).
            ResumeAccessFacade().create().reset()
            assertFalse(settings.isResumeAccessEnabled)
        } finally {
            app.close()
        }
    }

    @Test
    fun `choosing the dark theme sets the app's night mode`() {
        val fragment = ThemeSwitcherApi().createThemeSwitcherScreen(initialScrollState = 0, isResumeAccessAvailable = true)
            .createFragment()
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = activityController.get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            // The ComposeView's first child is the composition's root. As RootForTest it exposes
            // the semantics tree, and forcing measure and layout makes the nodes exist before the
            // search.
            val owner = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
            owner.measureAndLayoutForTest()

            // The two !! make a missing tag, or a node with no click action, fail the test at
            // once.
            owner.semanticsOwner.unmergedRootSemanticsNode.find(ThemeSwitcherFragment.modeTag(UiModeManager.MODE_NIGHT_YES))!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()

            val uiModeManager = activity.getSystemService(UiModeManager::class.java)
            assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiModeManager).applicationNightMode)
        } finally {
            // Taking the activity through pause, stop and destroy, then idling the looper, lets
            // the fragment and its composition tear down inside the test.
            activityController.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Searches depth first: it returns this node if its TestTag matches, otherwise the first match
     * among the children in order, or null when nothing matches.
     */
    private fun SemanticsNode.find(tag: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.TestTag) == tag) this else children.firstNotNullOfOrNull { it.find(tag) }
}
