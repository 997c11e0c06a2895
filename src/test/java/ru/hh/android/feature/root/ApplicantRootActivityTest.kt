package ru.hh.android.feature.root

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import homedeps.NavigationHomeDeps
import io.reactivex.Observable
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.hh.android.R
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.feature.home.home.HomeFragment
import ru.hh.applicant.feature.home.home.navigation.BottomMenuItem
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ApplicantRootActivityTest {

    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        idle()
        Toothpick.reset()
    }

    @Test
    fun `the launcher opens the home, on the tab of the link it was started with`() {
        val scope = openRootAppScope(isAuthorized = true)
        scope.installModules(module { bind<NavigationHomeDeps>().toInstance(HomeDeps(scope)) })
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/applicant/negotiations"))

        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, link).also { controller = it }.setup().get()
        idle()

        val home = activity.supportFragmentManager.findFragmentById(R.id.root_container) as HomeFragment
        val shownTab = home.childFragmentManager.fragments.single { !it.isHidden }
        assertEquals("negotiations", (shownTab.view as TextView).text)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * The home's side of the app as its mediator joins it: its tabs, the root's navigation events,
     * the links that wait for it.
     */
    private class HomeDeps(private val scope: Scope) : NavigationHomeDeps {
        override val bottomMenuItems = listOf(BottomMenuItem.SEARCH, BottomMenuItem.NEGOTIATIONS)
        override val currentIndex = 0
        override val searchScreen = TabScreen("search")
        override val chatListScreen = TabScreen("chats")
        override fun resumeListScreen(withPostback: Boolean) = TabScreen("negotiations")
        override val favoritesScreen = TabScreen("favorites")
        override val profileScreen = TabScreen("profile")
        override val navigationEvents: Observable<Pair<Int, Any>>
            get() = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents()
        override val mainScreen = TabScreen("search")
        override val resumePublicationEvents: Observable<ResumePublicationEvent> = Observable.never()
        override fun showResumePublishSuccessDialog(event: ResumePublicationEvent) = Unit
        override fun openApplicantDeepLinks() = scope.getInstance(ApplicantDeepLinkResolver::class.java).processDeepLinks()
        override fun openDeepLinkHelp() = Unit
        override fun openRootScreen() = Unit
    }

    private class TabScreen(private val label: String) : Screen {
        override fun createFragment(): Fragment = TabFragment().apply { arguments = bundleOf(LABEL to label) }
    }

    class TabFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = requireArguments().getString(LABEL) }
    }

    private companion object {
        const val LABEL = "label"
    }
}
