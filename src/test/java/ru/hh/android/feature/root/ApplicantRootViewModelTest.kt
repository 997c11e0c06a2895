/*
 * Robolectric tests that drive ApplicantRootViewModel on the scope from openRootAppScope and read
 * what it sends through RootNavigationDispatcher. Each check subscribes to the dispatcher's events
 * before the view model acts, then asserts on the recorded pairs of event code and payload.
 * Toothpick.reset must run between scopes, as tearDown and the first test do, so that every
 * openRootAppScope call installs its own fakes, including the isAuthorized answer.
 */
package ru.hh.android.feature.root

import android.content.Intent
import android.net.Uri
import database.AppDatabase
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import screens.RootScreens
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class ApplicantRootViewModelTest {

    @After
    fun tearDown() {
        // Closes every scope so the next test builds all its bindings afresh.
        Toothpick.reset()
    }

    @Test
    fun `a new unsigned user starts at the onboarding, a signed-in one or one with kept data at the home`() {
        assertEquals(RootScreens.OnboardingScreen, startScreen(isAuthorized = false))
        // Without this reset, openScope would hand back the scope just used, still holding its
        // isAuthorized = false binding.
        Toothpick.reset()
        assertEquals(RootScreens.DefaultScreen, startScreen(isAuthorized = true))
        Toothpick.reset()
        // A string saved under "kept" before init counts as kept data and sends an unsigned user
        // to DefaultScreen.
        assertEquals(RootScreens.DefaultScreen, startScreen(isAuthorized = false, keptData = true))
    }

    @Test
    fun `a link the app was started with reaches the home once it asks, later links at once`() {
        val scope = openRootAppScope(isAuthorized = true)
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()
        val viewModel = scope.getInstance(ApplicantRootViewModel::class.java)

        // The link given at start is held back: after init and attach, only the start screen has
        // been sent.
        viewModel.initWithIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/applicant/negotiations")))
        viewModel.attach()
        events.assertValues(RootNavigationDispatcher.OPEN_SCREEN to RootScreens.DefaultScreen)

        // Stands in for the home asking for pending links. Only now does the held negotiations
        // link become a NAVIGATE event, and the link from onNewIntent follows at once, in that
        // order.
        scope.getInstance(ApplicantDeepLinkResolver::class.java).processDeepLinks()
        viewModel.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/search/vacancy")))

        events.assertValues(
            RootNavigationDispatcher.OPEN_SCREEN to RootScreens.DefaultScreen,
            RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.NegotiationsTab,
            RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.SearchTab,
        )
    }

    private fun startScreen(isAuthorized: Boolean, keptData: Boolean = false): Any {
        val scope = openRootAppScope(isAuthorized)
        if (keptData) scope.getInstance(AppDatabase::class.java).saveString("kept", "search")
        val events: TestObserver<Pair<Int, Any>> = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        scope.getInstance(ApplicantRootViewModel::class.java).initWithIntent(Intent(Intent.ACTION_MAIN))

        // single fails the test unless exactly one OPEN_SCREEN event was sent; ACTION_MAIN carries
        // no link to add a NAVIGATE.
        return events.values().single { it.first == RootNavigationDispatcher.OPEN_SCREEN }.second
    }
}
