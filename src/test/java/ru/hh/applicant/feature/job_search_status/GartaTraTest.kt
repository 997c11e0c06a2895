/*
 * Runs the job search status feature under Robolectric against an ApplicantServer that each test
 * instance starts for itself, with the signed-in user and two statuses seeded in the store. The
 * init block fills the store and installs bindGartaTraDeps plus test bindings into "AppScope",
 * then opens the root app scope. Each test reaches the feature through GartaTraFacade().api, a
 * view model from a child scope of "AppScope", the root activity or the deep link resolver. It
 * then checks the user's status in the server store and the values sent by
 * RootNavigationDispatcher. tearDown turns every experiment off, resets Toothpick, clears the host
 * property and closes the server, so no test sees another's graph or server.
 */
package ru.hh.applicant.feature.job_search_status

import commands.ChooseJobSearchStatusCommands
import experiments.facade.ExperimentKeyProvider
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import io.reactivex.Completable
import android.os.Looper
import analytics.SentAnalytics
import androidx.compose.ui.semantics.SemanticsActions
import compose.composeNodes
import compose.text
import java.time.Duration
import org.junit.Rule
import org.robolectric.Robolectric
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.bindEmptySearchTab
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.ChooseGartaTraBottomSheetFragment
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.GartaTraNoUiFragment
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.android._mediator.job_search_status.bindGartaTraDeps
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.feature.root.fake
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.android.navigation.RootNavigationDispatcher
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.android.startup_dialogs.ApplicantStartupDialogsProvider
import ru.hh.android.startup_dialogs.VersionStatusSource
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.ChooseGartaTraParams
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.ChooseGartaTraViewModel
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.GartaTraActionId
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.GartaTraNoUiViewModel
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPluginParams
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import theme.ThemeAttrs
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import user.status.UserRepository

/**
 * The job search status as the app joins it (bindGartaTraDeps): the start asks a signed-in user
 * with no status for one, the chosen status reaches the server and the screens, and a question
 * marked read is not asked again.
 */
@RunWith(RobolectricTestRunner::class)
class GartaTraTest {

    /**
     * JUnit applies this rule around each test; the dialog test reads the events it recorded from
     * its sent list.
     */
    @get:Rule
    val sentAnalytics = SentAnalytics()

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server; its host
     * goes into the API host property, which tearDown clears.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    /**
     * Field initialisers run before this block, so the server is running and its host property is
     * set before any module is installed.
     */
    init {
        // The seeding order is the order the chooser assertions expect: this status first, then
        // the job offer one.
        server.store.addJobSearchStatus(SearchStatus.ACTIVE_SEARCH.id, "Активно ищу работу")
        server.store.addJobSearchStatus(SearchStatus.HAS_JOB_OFFER.id, "Есть оффер")
        // Signing in makes server.store.signedInUser() return this user, and that is where the
        // assertions read the saved status id.
        server.store.addUser(ServerStore.User(id = "7", login = "user", password = "secret"))
        server.store.signIn("user", "secret")
        // The interactor built by fake answers isAuthorized with true, which matches the signed-in
        // store and the isAuthorized = true passed to openRootAppScope below.
        val signedIn = fake<ApplicantAuthInteractor>("isAuthorized" to true)
        // installTestModules lets these bindings take the place of what bindGartaTraDeps or later
        // modules would otherwise bind for the same types.
        Toothpick.openScope("AppScope").installTestModules(module {
            bindGartaTraDeps()
            bind<AuthInteractor>().toInstance(signedIn)
            // Bound as a ready instance, so every network API the feature builds in this scope
            // uses these fixed constants.
            bind<NetworkApiBuilder>().toInstance(
                NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
            )
            bind<UserRepository>().toInstance(fake<UserRepository>())
        })
        // Opened after the modules are installed, so the root scope's objects are built from the
        // bindings above.
        openRootAppScope(isAuthorized = true)
    }

    @After
    fun tearDown() {
        // Experiments is installed globally, so the experiment the chooser test turns on would
        // otherwise stay on for later tests.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
        // Drops "AppScope" and the child scopes the tests open, so the next test builds its graph
        // again.
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    /**
     * A new provider per call: the first test asks twice, before and after the status is set, and
     * expects different answers.
     */
    private fun startDialogs() = ApplicantStartupDialogsProvider(
        VersionStatusSource(RuntimeEnvironment.getApplication(), fake<AppSettingsSource>(), fake<ResourceSource>())
    )

    @Test
    fun `the start asks for the status until one is chosen, and the chosen one reaches the server and the screens`() {
        // The last startup dialog is the status question; with no status saved yet it emits the
        // status screen opened from the app start.
        val startDialog = startDialogs().getDialogs(isDefaultStartScreen = true).last().blockingGet()
        assertTrue((startDialog as ChooseJobSearchStatusCommands.GartaTraScreen).params.fromStartApp)

        // Subscribing before the write is needed, because the result sent when the status is saved
        // would be lost to a later subscriber.
        val results = Toothpick.openScope("AppScope").getInstance(RootNavigationDispatcher::class.java).observeResults().test()
        // blockingAwait returns only after the save completes, so the server store can be read
        // right away.
        GartaTraFacade().api.setSearchStatus(SearchStatus.ACTIVE_SEARCH).blockingAwait()

        assertEquals(SearchStatus.ACTIVE_SEARCH.id, server.store.signedInUser()?.jobSearchStatusId)
        // The result is a pair whose second item is the status with the id saved and the title the
        // server holds for it.
        assertEquals(GartaTra(SearchStatus.ACTIVE_SEARCH.id, "Активно ищу работу"), results.values().single().second)
        // Once a status is saved, the same question completes with no value, so the start does not
        // ask again.
        startDialogs().getDialogs(isDefaultStartScreen = true).last().test().assertNoValues().assertComplete()
    }

    @Test
    fun `the status question loads the statuses from the server and opens the chooser with them, in the variant whose experiment is on`() {
        // Only the experiment with this exact key reports enabled, and refreshExperiments
        // completes at once, so the chooser should pick variant D.
        Experiments.install("", object : ExperimentsInteractor {
            override fun refreshExperiments(force: Boolean): Completable = Completable.complete()
            override fun isExperimentEnabled(experiment: ExperimentKeyProvider, withPostback: Boolean) = experiment.key == "an_alrorix_job_search_status_d"
            override fun clearCache() = Unit
        })
        // Subscribed before attach, so the chooser event sent once the statuses load is captured.
        val navigation = Toothpick.openScope("AppScope").getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()
        // A child scope of "AppScope" supplies the view model's params: not from the app start,
        // opened from the main context.
        val viewModel = Toothpick.openScopes("AppScope", "GartaTraNoUiTest")
            .installModules(module { bind<GartaTraParams>().toInstance(GartaTraParams(false, HhtmContext.MAIN)) })
            .getInstance(GartaTraNoUiViewModel::class.java)

        viewModel.attach()
        // Up to 50 rounds: while no event has arrived, wait 100 ms of real time for the request,
        // then run the main looper's queued tasks so results posted there are handled; that is
        // about 5 s at most.
        repeat(50) {
            if (navigation.valueCount() < 1) Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // single() fails if the view model navigated more than once; the second item of the pair
        // is the command.
        val chooser = navigation.values().single().second as ChooseJobSearchStatusCommands.OpenChooseScreen
        assertEquals(listOf("Активно ищу работу", "Есть оффер"), chooser.params.jobSearchStatuses.map { it.title })
        // Each chooser item's id wraps the full status with its server title, not just its id.
        assertEquals(GartaTraActionId(GartaTra(SearchStatus.ACTIVE_SEARCH.id, "Активно ищу работу")), chooser.params.jobSearchStatuses.first().id)
        assertEquals(AlrorixGartaTraExperimentVariant.D, chooser.params.experimentVariant)
    }

    @Test
    fun `a status chosen in the chooser is saved, reaches the server and the screens, and a job offer asks where it was found`() {
        val appScope = Toothpick.openScope("AppScope")
        val dispatcher = appScope.getInstance(RootNavigationDispatcher::class.java)
        val navigation = dispatcher.observeNavigationEvents().test()
        val results = dispatcher.observeResults().test()
        // The status list is empty and the variant is A; the chooser reopened at the end must
        // equal exactly these params.
        val params = ChooseGartaTraParams(
            emptyList(), AlrorixGartaTraExperimentVariant.A, screenShownPluginParams = ScreenShownPluginParams(HhtmContext.MAIN)
        )
        // The view model takes its params from this child scope, which has its own name so it does
        // not clash with other scopes.
        val viewModel = Toothpick.openScopes("AppScope", "ChooseGartaTraTest")
            .installModules(module { bind<ChooseGartaTraParams>().toInstance(params) })
            .getInstance(ChooseGartaTraViewModel::class.java)
        val offer = GartaTra(SearchStatus.HAS_JOB_OFFER.id, "Есть оффер")

        // The item's id wraps the job offer status, which is the choice that should also ask where
        // the offer was found.
        viewModel.onGartaTraSelected(ChooseItem(GartaTraActionId(offer), offer.name))
        // Waits up to about 5 s for two navigation events: the where-found route and the reopened
        // chooser.
        repeat(50) {
            if (navigation.valueCount() < 2) Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(SearchStatus.HAS_JOB_OFFER.id, server.store.signedInUser()?.jobSearchStatusId)
        assertEquals(offer, results.values().single().second)
        // Destructuring takes the first two events in the order sent; a third would not be
        // checked.
        val (whereFound, chooser) = navigation.values().map { it.second }
        // The where-found route carries the chosen status, HAS_JOB_OFFER.
        assertEquals(SearchStatus.HAS_JOB_OFFER, (whereFound as ChooseJobSearchStatusCommands.WhereJobFoundRoute).whereJobFoundParams.searchStatus)
        assertEquals(ChooseJobSearchStatusCommands.OpenChooseScreen(params), chooser)
    }

    @Test
    fun `a question marked read is not asked again on its trigger, and a status unknown to the server fails`() {
        val api = GartaTraFacade().api
        // Marks only the MAIN_SCREEN trigger as read, and waits for that to finish.
        api.markReadByTrigger(GartaTraTrigger.MAIN_SCREEN).blockingAwait()

        // Nothing is emitted for the trigger just marked read; completion itself is not checked.
        api.provideNavScreenMaybe(GartaTraTrigger.MAIN_SCREEN, ru.hh.applicant.core.model.hhtm.HhtmContext.MAIN).test().assertNoValues()
        // A different trigger is unaffected by the mark and still allows its banner.
        api.canShowBanner(GartaTraTrigger.HIDE_RESUME).test().assertValue(true)
        // OTHER was not seeded in the server store, and saving it is expected to end in an error
        // of any type.
        api.setSearchStatus(SearchStatus.OTHER).test().assertError(Throwable::class.java)
    }

    @Test
    fun `the status dialog opens the chooser over the root with the server's statuses, and the one picked reaches the server and closes it`() {
        // The search tab binding has to be in "AppScope" before the root activity is built.
        Toothpick.openScope("AppScope").installModules(module { bindEmptySearchTab() })
        // setup takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(ApplicantRootActivity::class.java).setup()
        val fragments = controller.get().supportFragmentManager
        // Each of five rounds sleeps 50 ms of real time for server replies, then moves the main
        // looper's clock 500 ms; that is 2.5 s of looper time in all.
        val settle = { repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) } }

        GartaTraFacade().api.showGartaTraDialog(false, HhtmContext.MAIN, null)
        settle()
        // single() requires exactly one chooser sheet; its Compose nodes hold the status rows.
        val nodes = fragments.fragments.filterIsInstance<ChooseGartaTraBottomSheetFragment>().single().composeNodes()
        // The rows show the server's titles in the order they were seeded.
        assertEquals(listOf("Активно ищу работу", "Есть оффер"), nodes.mapNotNull { it.text() })
        // The screen-less fragment that loaded the statuses is gone once the chooser is open.
        assertTrue(fragments.fragments.none { it is GartaTraNoUiFragment })
        // The chooser's screen_shown event names its own screen as the source and main as the
        // label it was opened from.
        assertTrue(sentAnalytics.sent.any { it["event"] == "screen_shown" && it["hhtmSource"] == "user_status_select" && it["hhtmFromLabel"] == "main" })
        // The text node may not be clickable itself, so this climbs its parents to the first one
        // with a click action; first throws if none has one.
        generateSequence(nodes.single { it.text() == "Активно ищу работу" }) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        assertEquals(SearchStatus.ACTIVE_SEARCH.id, server.store.signedInUser()?.jobSearchStatusId)
        // After the pick the chooser sheet is closed and no longer among the activity's fragments.
        assertTrue(fragments.fragments.none { it is ChooseGartaTraBottomSheetFragment })
        // Closes the root activity built for this test.
        closeRootActivity(controller)
    }

    @Test
    fun `the colour given for a status id is that status's colour`() {
        // NOT_LOOKING_FOR_JOB maps to the inactive status colour attribute.
        assertEquals(ThemeAttrs.inactiveStatusColor, GartaTraFacade().api.getStatusColorAttr(SearchStatus.NOT_LOOKING_FOR_JOB.id))
    }

    @Test
    fun `the status edit link opens the status dialog`() {
        val scope = Toothpick.openScope("AppScope")
        // processDeepLinks is called on the resolver before any link is handled.
        val resolver = scope.getInstance(ApplicantDeepLinkResolver::class.java).apply { processDeepLinks() }
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        // processDeepLink returns true for the status edit link, which means it handled the link.
        assertTrue(resolver.processDeepLink("https://jobsite.example/applicant/job_search_status/edit"))

        // The link sends exactly one event, a pair of the event kind and the screen.
        val (kind, screen) = events.values().single()
        assertEquals(RootNavigationDispatcher.OPEN_SCREEN, kind)
        // The screen opened by the link is marked as opened from the app start, like the startup
        // question.
        assertTrue((screen as ChooseJobSearchStatusCommands.GartaTraScreen).params.fromStartApp)
    }
}
