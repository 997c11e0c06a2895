/*
 * Robolectric tests for the home fragment built by HomeFacade, added under android.R.id.content of
 * a plain FragmentActivity. The AppScope holds Rx and device info modules, platform services that
 * report nothing available, fixed main-screen deps and the Deps below. Deps fills most tabs with
 * TextScreen fragments showing one word, and feeds navigation events from a shared
 * RootNavigationDispatcher and resume publications from a PublishSubject. It also counts deep link
 * openings and records dialogs. The tests read the Compose bottom bar through its semantics tree
 * to check labels and click tabs, then check which child fragment is unhidden.
 */
package ru.hh.applicant.feature.home.home

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cells.CellModel
import device.info.di.DeviceInfoModule
import homedeps.NavigationHomeDeps
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.time.Duration
import location.optional.Optional
import location.optional.OptionalNone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resume.selection.MainScreenDeps
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.BottomMenuItem
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.main_screen.api.MainScreenFacade
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenEvent
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenUiEvent
import ru.hh.shared.core.model.state.LoadingUiState
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.rx.RxModule
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.framework.navigation.Screen
import servicesdetector.PlatformServicesDetector
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import viewmodel.BaseViewModelWrapper

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Shared by Deps.navigationEvents and the tests, so navigate calls made here reach the home
     * fragment.
     */
    private val navigationDispatcher = RootNavigationDispatcher()
    private val deps = Deps()
    /**
     * Only built here; launchHome calls setup to move it through its lifecycle.
     */
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)

    @Before
    fun setUp() {
        // One detector that reports no service, reused for all three PlatformServices slots.
        val noServices = object : PlatformServicesDetector {
            override fun isAvailable() = false
        }
        Toothpick.openScope("AppScope").installModules(
            RxModule(),
            DeviceInfoModule(),
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<PlatformServices>().toInstance(PlatformServices(noServices, noServices, noServices))
                bind<MainScreenDeps>().toInstance(MainDeps())
                bind<NavigationHomeDeps>().toInstance(deps)
            },
        )
    }

    @After
    fun tearDown() {
        // The activity is destroyed and the looper idled before Toothpick.reset, so queued
        // lifecycle work runs while the scope still exists.
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
    }

    @Test
    fun `the home shows the five tabs, and the search tab shows the main screen list`() {
        val home = launchHome()

        // Labels come from every node with Text semantics in tree order, so this also fixes the
        // tab order.
        assertEquals(listOf("Поиск", "Избранное", "Отклики", "Чаты", "Профиль"), home.tabs().texts())
        val search = home.childFragmentManager.findFragmentByTag("home__tab_search")!!
        // The main screen renders asynchronously, so its list node is polled for rather than read
        // once.
        val mainScreen = awaitNode(search) { it.tag == "main_screen__items_list" }
        assertTrue(mainScreen != null)
        // Opening the home once must open the applicant deep links exactly once.
        assertEquals(1, deps.deepLinkOpenings)
    }

    @Test
    fun `a tab opens on its click and on a navigation event that names it, hiding the tab shown before`() {
        val home = launchHome()

        // Finds the favorites tab node in the bottom bar and invokes its click action directly.
        home.tabs().find { it.tag == "home__tab_favorites" }!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // shownTabs lists the tags of all unhidden children, so only the favorites tab may remain
        // visible.
        assertEquals(listOf("home__tab_favorites"), home.shownTabs())
        assertEquals("favorites", (home.shownFragment().view as TextView).text)

        // A ChatTab target sent through the dispatcher must switch tabs the same way a click does.
        navigationDispatcher.navigate(HomeNavigationTarget.ChatTab)
        idle()
        assertEquals(listOf("home__tab_chat"), home.shownTabs())
        assertEquals("chats", (home.shownFragment().view as TextView).text)
        // The earlier tab stays in the fragment manager but hidden.
        assertTrue(home.childFragmentManager.findFragmentByTag("home__tab_favorites")!!.isHidden)
    }

    @Test
    fun `a published resume gets its success dialog`() {
        launchHome()
        val event = ResumePublicationEvent.AfterSimpleEdit(FullResumeInfo(java.util.Date(0)))

        // A PublishSubject does not replay, so the event is sent only after launchHome has let the
        // fragment subscribe.
        deps.publications.onNext(event)
        idle()

        assertEquals(listOf(event), deps.dialogs)
    }

    /**
     * commitNow attaches the fragment synchronously; idling afterwards runs the work it posted.
     */
    private fun launchHome(): HomeFragment {
        val activity = activityController.setup().get()
        val fragment = HomeFacade().api.getNavigation().createFragment() as HomeFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /**
     * Advances the main looper clock by 50 ms, running every task due within that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Takes the fragment's root as a ViewGroup whose second child is the Compose bottom bar, and
     * forces measure and layout so the semantics tree is current before searching it for the tab
     * row's tag.
     */
    private fun HomeFragment.tabs(): SemanticsNode {
        val bottom = (requireView() as ViewGroup).getChildAt(1) as ComposeView
        val owner = bottom.getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        return owner.semanticsOwner.unmergedRootSemanticsNode.find { it.tag == "home__bottom_tabs" }!!
    }

    private fun HomeFragment.shownTabs(): List<String> =
        childFragmentManager.fragments.filter { !it.isHidden }.mapNotNull { it.tag }

    /**
     * single throws unless exactly one child is unhidden, so it also asserts that only one tab is
     * shown.
     */
    private fun HomeFragment.shownFragment(): Fragment = childFragmentManager.fragments.single { !it.isHidden }

    /**
     * Up to 100 rounds, each idling 50 ms of looper time and sleeping 20 ms of real time for work
     * on other threads. Returns null if the node never appears, after about 2 s of real sleep.
     */
    private fun awaitNode(fragment: Fragment, predicate: (SemanticsNode) -> Boolean): SemanticsNode? {
        repeat(100) {
            idle()
            val owner = (fragment.view as ComposeView).getChildAt(0) as RootForTest
            owner.measureAndLayoutForTest()
            owner.semanticsOwner.unmergedRootSemanticsNode.find(predicate)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Null when the node carries no test tag.
     */
    private val SemanticsNode.tag: String? get() = config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Pre-order depth-first: the node itself if it matches, then each child subtree in order.
     */
    private fun SemanticsNode.findAll(predicate: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOfNotNull(takeIf(predicate)) + children.flatMap { it.findAll(predicate) }

    private fun SemanticsNode.find(predicate: (SemanticsNode) -> Boolean): SemanticsNode? = findAll(predicate).firstOrNull()

    /**
     * One node may hold several text entries, so all are flattened in order.
     */
    private fun SemanticsNode.texts(): List<String> =
        findAll { it.config.getOrNull(SemanticsProperties.Text) != null }
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /**
     * The fragment manager recreates fragments through a public no-argument constructor, which is
     * why the text travels in arguments.
     */
    class TextFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = requireArguments().getString("text") }
    }

    private class TextScreen(private val text: String) : Screen {
        override fun createFragment(): Fragment = TextFragment().apply { arguments = Bundle().apply { putString("text", text) } }
    }

    /**
     * Declared inner so navigationEvents can read the enclosing test's dispatcher.
     */
    private inner class Deps : NavigationHomeDeps {
        val publications = PublishSubject.create<ResumePublicationEvent>()
        val dialogs = mutableListOf<ResumePublicationEvent>()
        var deepLinkOpenings = 0

        /**
         * Every BottomMenuItem value, in declaration order.
         */
        override val bottomMenuItems = BottomMenuItem.values().toList()
        override val currentIndex = 0
        override val searchScreen: Screen = TextScreen("search")
        override val chatListScreen: Screen = TextScreen("chats")
        override fun resumeListScreen(withPostback: Boolean): Screen = TextScreen("resumes")
        override val negotiationsScreen: Screen = TextScreen("negotiations")
        override val favoritesScreen: Screen = TextScreen("favorites")
        override val profileScreen: Screen = TextScreen("profile")
        override val navigationEvents: Observable<Pair<Int, Any>> = navigationDispatcher.observeNavigationEvents()
        /**
         * A getter, so each read asks MainScreenFacade for a new navigation screen.
         */
        override val mainScreen: Screen get() = MainScreenFacade().api.getNavigation()
        override val resumePublicationEvents: Observable<ResumePublicationEvent> = publications
        override fun showResumePublishSuccessDialog(event: ResumePublicationEvent) {
            dialogs.add(event)
        }
        override fun openApplicantDeepLinks() {
            deepLinkOpenings++
        }
        override fun openDeepLinkHelp() = Unit
        override fun openRootScreen() = Unit
    }

    /** The main screen's parts, each with one state. */
    private class Part<S : Any>(private val state: S) : BaseViewModelWrapper<MainScreenEvent, MainScreenUiEvent, S>() {
        /**
         * Emits its single state; UI events are dropped.
         */
        override fun observeUiState(): Observable<S> = Observable.just(state)
        override fun handleUiEvent(uiEvent: MainScreenUiEvent) = Unit
    }

    private class TextCell(override val key: String, private val text: String) : CellModel {
        @Composable
        override fun Content(modifier: Modifier) = Text(text, modifier)
    }

    private class MainDeps : MainScreenDeps {
        /**
         * Fixed states: one selected-resume cell, an empty resume list, and one page holding a
         * single vacancy cell.
         */
        override fun observeSelectedResume() = Part(LoadingUiState<CellModel>(TextCell("search", "Профессия"), false))
        override fun observeResumeList() = Part(LoadingUiState<List<CellModel>>(emptyList(), false))
        override fun observePagedResumes() = Part(LoadingUiState(listOf<CellModel>(TextCell("v1", "Android developer")) to false, false))
        /**
         * Always OptionalNone, as are the selection changes below.
         */
        override fun observeResumes(): Observable<Optional<CellModel>> = Observable.just(OptionalNone)
        override fun getSelectionChanges(): Observable<Optional<CellModel>> = Observable.just(OptionalNone)
        override fun observeRefreshing(): Observable<Boolean> = Observable.just(false)
        override fun observeLoading(): Observable<Boolean> = Observable.just(false)
        override fun getSelectedCount(): Int = 0
        override fun isSelectionEnabled(): Boolean = false
        override fun loadFullResumes(): Single<List<FullResumeInfo>> = Single.just(emptyList())
        override fun refresh() = Unit
        override fun showBottomSheet(screen: com.github.terrakok.modo.Screen, spec: BottomSheetSpec) = Unit
    }
}
