/*
 * Drives ApplicantRootActivity under Robolectric with a root app scope opened in each test and a
 * HomeDeps whose tabs are plain TabFragments showing a text label. Each test builds the Activity,
 * idles the main looper, then reads the fragment manager, the intents the Activity started, or the
 * Compose semantics tree. The checks cover what the launcher opens for links, browser
 * destinations, the home's router, screens that are not full screen, the notification permission
 * and the root UI state. The vacancy test also starts a local ApplicantServer and fills it, so the
 * real vacancy screen loads its data over HTTP. controller keeps the built Activity so tearDown
 * can take it through its lifecycle before the scopes are reset.
 */
package ru.hh.android.feature.root

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import appconfig.AppFeatureConfig
import appmodules.CoreModule
import homedeps.NavigationHomeDeps
import io.reactivex.Observable
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.hh.android.R
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.feature.root.storage.RootUiStateStorage
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.HomeFragment
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.home.home.navigation.BottomMenuItem
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.NorleTecAlrorixFragment
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.VacancyHeaderDescriptionModel
import ru.hh.shared.feature.post_notification_permissions.facade.PostNotificationPermissionDeps
import ru.hh.shared.feature.post_notification_permissions.presentation.PostNotificationPermissionsNoUiFragment
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import server.ApplicantServer
import server.ServerStore
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import ru.hh.applicant.feature.vacancy_info.bindVacancyScreenSources
import ru.hh.applicant.feature.vacancy_info.SHARE_LINE
import database.DatabaseModule

@RunWith(RobolectricTestRunner::class)
class ApplicantRootActivityTest {

    /**
     * Null until a test builds the Activity; the safe calls in tearDown make tests without one
     * skip the lifecycle steps.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // The Activity is paused, stopped and destroyed first; the idle then runs what teardown
        // posted, and only then are all scopes reset.
        controller?.pause()?.stop()?.destroy()
        idle()
        Toothpick.reset()
    }

    @Test
    fun `the launcher opens the home, on the tab of the link it was started with`() {
        val scope = openRootAppScope(isAuthorized = true)
        // The home fragment takes its tabs and navigation events from this binding.
        scope.installModules(module { bind<NavigationHomeDeps>().toInstance(HomeDeps(scope)) })
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/applicant/negotiations"))

        // setup takes the Activity through create, start and resume with the link as its intent.
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, link).also { controller = it }.setup().get()
        // Lets the navigation posted while handling the link run before the fragments are read.
        idle()

        val home = activity.supportFragmentManager.findFragmentById(R.id.root_container) as HomeFragment
        // single requires exactly one visible tab; its TextView label shows which tab the link
        // chose.
        val shownTab = home.childFragmentManager.fragments.single { !it.isHidden }
        assertEquals("negotiations", (shownTab.view as TextView).text)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun `a vacancy's link opens the vacancy's screen over the home, showing the vacancy from the server with its salary, its responses and viewers, the driving licences it asks for and its body, and shares it`() {
        // This test's own server. The try/finally clears the host property and stops the server
        // even when an assertion fails.
        val server = ApplicantServer().start()
        try {
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
            // Vacancy "42", with salary 100000 to 150000, 22 responses, 3 viewers and licences B
            // and C, which the assertions below read back.
            server.store.addVacancy(
                ServerStore.Vacancy(
                    "42", "Bus driver", "1", "Moscow", "e7", "City transport", "2026-12-01T10:00:00+0300",
                    salaryFrom = 100000, salaryTo = 150000, responsesCount = 22, onlineUsersCount = 3,
                    driverLicenseTypes = listOf("B", "C"), keySkills = listOf("Route planning"), contactsName = "Anna",
                    showQuestionInput = true,
                ),
            )
            val scope = openRootAppScope(isAuthorized = true)
            // The real API modules and the core and database modules, so the real vacancy screen
            // can fetch and store data.
            scope.installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
            scope.installModules(CoreModule(), DatabaseModule(), module { bind<NavigationHomeDeps>().toInstance(HomeDeps(scope)) })
            // Test bindings for resources, app settings (served by ApplicantRemoteConfig) and the
            // vacancy screen's sources.
            scope.installTestModules(module {
                bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
                bind<AppSettingsSource>().toInstance(scope.getInstance(ApplicantRemoteConfig::class.java))
                bindVacancyScreenSources()
            })
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/vacancy/42"))

            val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, link).also { controller = it }.setup().get()
            idle()

            val vacancy = activity.supportFragmentManager.findFragmentById(R.id.root_container) as NorleTecAlrorixFragment
            // One back-stack entry: the vacancy sits over the home, not in its place.
            assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
            var texts = (vacancy.requireView() as ComposeView).texts()
            // Polls up to 500 times with a 20 ms sleep, about 10 seconds, until the title arrives;
            // each texts() call also idles the looper.
            for (attempt in 1..500) {
                if ("Bus driver" in texts) break
                Thread.sleep(20)
                texts = (vacancy.requireView() as ComposeView).texts()
            }
            // The first eight texts in tree order: the title, the salary range, the experience
            // line, the share action, the response and viewer counts, the company and the
            // licences.
            assertEquals(
                listOf(
                    "Bus driver", "100,000  –  150,000\u00A0₽ \nна руки", "Опыт работы: не указан", "Поделиться",
                    "22 отклика", "3 человека сейчас смотрят", "City transport", "Права категорий B, C",
                ),
                texts.take(8),
            )
            // The body starts after those eight texts; indexes 7 and 8 of the body are not
            // checked.
            val body = texts.subList(8, texts.size)
            assertEquals(listOf("Ключевые навыки", "Route planning"), body.take(2))
            assertTrue(body[2].startsWith("Published"))
            assertEquals(listOf("Anna", "Показать контакты", "Moscow", "Спросите работодателя"), body.subList(3, 7))
            assertEquals("Обычно отвечают: да, вакансия открыта", body[9])
            assertEquals("Откликнуться", texts.last())
            // The vacancy was fetched exactly once.
            assertEquals(listOf("GET /vacancies/42"), server.store.requests.filter { it.startsWith("GET /vacancies/") })

            (vacancy.requireView() as ComposeView).click(VacancyHeaderDescriptionModel.SHARE_TAG)
            // The share tag's click started a chooser intent.
            val share = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, share.action)
            val sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            // The shared text is the vacancy's link, a blank line, then SHARE_LINE.
            assertEquals("https://jobsite.example/vacancy/42\n\n$SHARE_LINE", sent.getStringExtra(Intent.EXTRA_TEXT))
        } finally {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }

    @Test
    fun `a browser destination opens its page in the browser app`() {
        val scope = openRootAppScope(isAuthorized = true)
        scope.installModules(module { bind<NavigationHomeDeps>().toInstance(HomeDeps(scope)) })
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { controller = it }.setup().get()
        idle()

        val page = "https://jobsite.example/article/help"
        // A BrowserRoute in External mode is dispatched straight to the dispatcher, with no link
        // involved.
        scope.getInstance(RootNavigationDispatcher::class.java)
            .navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(page, BrowserMode.External)))
        idle()

        // The Activity hands the page to another app as an ACTION_VIEW intent.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(page, opened.dataString)
    }

    @Test
    fun `the home's help opens the app's help page in the browser app`() {
        val scope = openRootAppScope(isAuthorized = true)
        val help = "https://jobsite.example/help"
        // A fake config that answers only helpUrl; installTestModules makes it take precedence
        // over the real config.
        scope.installTestModules(module { bind<AppFeatureConfig>().toInstance(fake<AppFeatureConfig>("helpUrl" to help)) })
        scope.installModules(module { bind<NavigationHomeDeps>().toInstance(HomeDeps(scope)) })
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { controller = it }.setup().get()
        idle()

        // HomeDeps routes this to the resolver's processHelpDeepLink, which opens helpUrl.
        scope.getInstance(NavigationHomeDeps::class.java).openDeepLinkHelp()
        idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(help, opened.dataString)
    }

    @Test
    fun `the home's router selects the tab it is asked for`() {
        val scope = openRootAppScope(isAuthorized = true)
        scope.installModules(module { bind<NavigationHomeDeps>().toInstance(HomeDeps(scope)) })
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { controller = it }.setup().get()
        idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.root_container) as HomeFragment
        // Reads the label of the single visible tab fragment.
        fun shownTab() = (home.childFragmentManager.fragments.single { !it.isHidden }.view as TextView).text
        // currentIndex 0 makes the first menu item, search, the starting tab.
        assertEquals("search", shownTab())

        // Goes through HomeFacade's router, not the root dispatcher.
        HomeFacade().api.getSmartRouter().selectTab(HomeNavigationTarget.NegotiationsTab)
        idle()
        assertEquals("negotiations", shownTab())
    }

    @Test
    fun `a screen that is not full screen opens over the current one, and back closes it`() {
        val scope = openRootAppScope(isAuthorized = true)
        scope.installModules(module { bind<NavigationHomeDeps>().toInstance(HomeDeps(scope)) })
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { controller = it }.setup().get()
        idle()
        val dispatcher = scope.getInstance(RootNavigationDispatcher::class.java)

        // isFullScreen false is what makes the dispatcher add this screen over the home instead of
        // replacing it.
        dispatcher.navigateTo(object : NavigationScreen {
            override fun createFragment(): Fragment = TabScreen("sheet").createFragment()
            override fun isFullScreen() = false
        })
        idle()
        // The launcher's no-UI fragments are filtered out, so only screens with a view remain.
        val shown = activity.supportFragmentManager.fragments.filterNot { it is PostNotificationPermissionsNoUiFragment || it.tag == OPEN_CREATE_TAG }
        assertEquals(listOf("HomeFragment", "TabFragment"), shown.map { it.javaClass.simpleName })
        assertEquals("sheet", (shown.last().view as TextView).text)

        // Back removes the screen on top, and the home is left alone.
        dispatcher.dispatch(RootNavigation.Destination.Back())
        idle()
        assertEquals(
            listOf("HomeFragment"),
            activity.supportFragmentManager.fragments.filterNot { it is PostNotificationPermissionsNoUiFragment || it.tag == OPEN_CREATE_TAG }.map { it.javaClass.simpleName },
        )
    }

    @Test
    fun `the launcher asks for the notification permission, and a grant reaches the app`() {
        val scope = openRootAppScope(isAuthorized = true)
        // Counts calls to onPermissionGranted.
        var granted = 0
        scope.installModules(module {
            bind<NavigationHomeDeps>().toInstance(HomeDeps(scope))
            bind<PostNotificationPermissionDeps>().toInstance(object : PostNotificationPermissionDeps {
                override fun openDebugPanel() = Unit
                override fun onPermissionGranted() { granted++ }
            })
        })
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { controller = it }.setup().get()
        idle()

        // Robolectric records the Activity's last permission request; the test replays a grant for
        // it by hand.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // One grant reaches the app exactly once.
        assertEquals(1, granted)
    }

    @Test
    fun `a build that asks for the notification permission on the home asks only once the home shows`() {
        val scope = openRootAppScope(isAuthorized = true)
        scope.installModules(module { bind<NavigationHomeDeps>().toInstance(HomeDeps(scope)) })
        // With onStartRequestEnabled false, the permission request is left to the home instead of
        // the launcher's start.
        scope.installTestModules(module { bind<BuildInfo>().toInstance(BuildInfo("release", onStartRequestEnabled = false)) })
        // Only create, so the Activity has not started or resumed yet.
        controller = Robolectric.buildActivity(ApplicantRootActivity::class.java).create()
        // Runs the committed fragment transactions so the check sees every fragment added during
        // create.
        val fragments = controller!!.get().supportFragmentManager.apply { executePendingTransactions() }
        // Right after create, no permission fragment is attached.
        assertEquals(null, fragments.findFragmentByTag("PostNotificationsPermissionNoUiFragment"))

        // After start, resume and an idle, the permission fragment joins the home.
        controller!!.start().resume()
        idle()
        assertEquals(
            listOf("HomeFragment", "PostNotificationPermissionsNoUiFragment"),
            fragments.fragments.filterNot { it.tag == OPEN_CREATE_TAG }.map { it.javaClass.simpleName },
        )
    }

    @Test
    fun `the root UI state tells a root page only while the home is on top of the Activity in the foreground`() {
        val scope = openRootAppScope(isAuthorized = true)
        scope.installModules(module {
            bind<NavigationHomeDeps>().toInstance(HomeDeps(scope))
            // A singleton, so the test observes the same storage that the Activity writes to.
            bind<RootUiStateStorage>().singleton()
        })
        // distinctUntilChanged collapses repeats, so only changes of isRootPage are recorded.
        val rootPages = scope.getInstance(RootUiStateStorage::class.java).observeState()
            .map { it.toRootUiState().isRootPage }.distinctUntilChanged().test()
        controller = Robolectric.buildActivity(ApplicantRootActivity::class.java).setup()
        idle()

        val dispatcher = scope.getInstance(RootNavigationDispatcher::class.java)
        dispatcher.navigateTo(TabScreen("vacancy"))
        idle()
        dispatcher.dispatch(RootNavigation.Destination.Back())
        idle()
        controller!!.pause()

        // The trace: false before the home shows, true with the home resumed on top, false under
        // the tab screen, true after Back, false after pause.
        rootPages.assertValues(false, true, false, true, false)
    }

    /**
     * Runs main-looper tasks that fall due within 50 ms, including short delayed ones, not only
     * the tasks already queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun ComposeView.click(tag: String) {
        // The ComposeView's first child is the Compose owner that exposes the semantics tree.
        val owner = getChildAt(0) as RootForTest
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Walks the whole unmerged tree; single fails unless exactly one node carries the tag, and
        // then that node's OnClick is invoked.
        owner.semanticsOwner.unmergedRootSemanticsNode.all()
            .single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun ComposeView.texts(): List<String> {
        // Idles, forces measure and layout, then idles again, so the semantics show the latest
        // composed state.
        idle()
        val owner = getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        idle()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Collects the Text values in depth-first pre-order; the index checks in the vacancy test
        // depend on that order.
        return owner.semanticsOwner.unmergedRootSemanticsNode.all()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /**
     * The home's side of the app as its mediator joins it: its tabs, the root's navigation events,
     * the links that wait for it.
     */
    private class HomeDeps(private val scope: Scope) : NavigationHomeDeps {
        /**
         * Three menu items; with currentIndex 0 the home starts on search.
         */
        override val bottomMenuItems = listOf(BottomMenuItem.SEARCH, BottomMenuItem.NEGOTIATIONS, BottomMenuItem.PROFILE)
        override val currentIndex = 0
        override val searchScreen = TabScreen("search")
        override val chatListScreen = TabScreen("chats")
        override fun resumeListScreen(withPostback: Boolean) = TabScreen("resumes")
        override val negotiationsScreen = TabScreen("negotiations")
        override val favoritesScreen = TabScreen("favorites")
        override val profileScreen = TabScreen("profile")
        /**
         * Looked up from the scope on each read, so the home gets the dispatcher the tests
         * navigate with.
         */
        override val navigationEvents: Observable<Pair<Int, Any>>
            get() = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents()
        override val mainScreen = TabScreen("search")
        /**
         * Never emits, so no publication dialog is ever shown.
         */
        override val resumePublicationEvents: Observable<ResumePublicationEvent> = Observable.never()
        override fun showResumePublishSuccessDialog(event: ResumePublicationEvent) = Unit
        /**
         * When the home asks for them, the resolver's waiting links are processed, as the
         * launcher-link test relies on.
         */
        override fun openApplicantDeepLinks() = scope.getInstance(ApplicantDeepLinkResolver::class.java).processDeepLinks()
        override fun openDeepLinkHelp() = scope.getInstance(ApplicantDeepLinkResolver::class.java).processHelpDeepLink()
        override fun openRootScreen() = Unit
    }

    private class TabScreen(private val label: String) : Screen {
        /**
         * The label travels in the arguments, so a recreated fragment shows it too.
         */
        override fun createFragment(): Fragment = TabFragment().apply { arguments = bundleOf(LABEL to label) }
    }

    /**
     * Public with the implicit no-argument constructor, so the FragmentManager can recreate it.
     */
    class TabFragment : Fragment() {
        /**
         * The view is just the label as a TextView, which is what the tests read back.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = requireArguments().getString(LABEL) }
    }

    private companion object {
        const val LABEL = "label"
        /** The resume creation's fragment without a view, which the launcher attaches. */
        const val OPEN_CREATE_TAG = "OpenCreateResumeNoUiFragment"
    }
}
