/*
 * Drives ChooseEmployerViewModel through a child scope of AppScope, one per search status. The
 * ApplicantServer holds a signed-in user with vacancies and negotiations, and SentAnalytics
 * records each analytics event as a map of fields. The init block signs in, fills AppScope with
 * GartaTra deps, an authorized AuthInteractor, a network builder, resources and app config that
 * names the app, then opens the root scope as authorized. Tests poll awaitState until loading
 * ends, feed selections or clicks, then check the state, the analytics and the Close event; one
 * test goes through the root activity and the where-found sheet instead.
 */
package ru.hh.applicant.feature.job_search_status

import analytics.SentAnalytics
import appconfig.AppFeatureConfig
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import commands.ChooseJobSearchStatusCommands
import compose.composeNodes
import compose.text
import java.time.Duration
import org.robolectric.Robolectric
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.bindEmptySearchTab
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.job_search_status.presentation.where_job_found.WhereJobFoundFragment
import ru.hh.applicant.feature.job_search_status.presentation.where_job_found.WhereJobFoundParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.android.R
import ru.hh.android._mediator.job_search_status.bindGartaTraDeps
import ru.hh.android.feature.root.fake
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.ChooseEmployerBottomSheetFragment
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.ChooseEmployerEvent
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.ChooseEmployerModule
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.ChooseEmployerParams
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.ChooseEmployerState
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.ChooseEmployerViewModel
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import user.status.UserRepository

/**
 * The sheet that asks which employer a job offer came from (ChooseEmployerModule), against the
 * server stand-in: it offers the employers the user responded to, and each answer closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseEmployerTest {

    /**
     * Collects the analytics sent during each test; assertions filter it by its fields.
     */
    @get:Rule
    val sentAnalytics = SentAnalytics()

    /**
     * Runs before the init block, so the host property is set before the network builder is bound.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    init {
        // The user starts signed in; the retry test signs out to make the load fail.
        server.store.addUser(ServerStore.User(id = "7", login = "user", password = "secret"))
        server.store.signIn("user", "secret")
        Toothpick.openScope("AppScope").installTestModules(module {
            bindGartaTraDeps()
            bind<AuthInteractor>().toInstance(fake<AuthInteractor>("isAuthorized" to true))
            bind<NetworkApiBuilder>().toInstance(
                NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
            )
            bind<UserRepository>().toInstance(fake<UserRepository>())
            bind<ResourceSource>().toClass<ResourceSourceImpl>()
            // Branding resolves the app name resource used in the empty state's text.
            val branding = fake<AppFeatureConfig.Branding>("appNameRes" to R.string.app_name)
            bind<AppFeatureConfig>().toInstance(fake<AppFeatureConfig>("appConfig" to fake<AppFeatureConfig.AppConfig>("branding" to branding)))
        })
        openRootAppScope(isAuthorized = true)
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    /**
     * Adds a vacancy with the given employer and a negotiation for it on resume r1, which makes
     * the employer one the user responded to.
     */
    private fun respond(vacancyId: String, employerId: String, employerName: String) {
        server.store.addVacancy(
            ServerStore.Vacancy(vacancyId, "Vacancy $vacancyId", "1", "Moscow", employerId, employerName, "2026-01-01T10:00:00+0300")
        )
        server.store.createNegotiation(vacancyId, "r1")
    }

    /**
     * The scope name includes the status, so each status gets its own scope; the module takes the
     * status and variant A.
     */
    private fun openSheet(status: SearchStatus): ChooseEmployerViewModel =
        Toothpick.openScopes("AppScope", "ChooseEmployerTest$status")
            .installModules(ChooseEmployerModule(ChooseEmployerParams(status, AlrorixGartaTraExperimentVariant.A)))
            .getInstance(ChooseEmployerViewModel::class.java)

    /**
     * Up to 50 rounds of 100 ms real sleep plus a main looper idle, until the state leaves
     * LoadingState. After about 5 s it returns whatever state is current.
     */
    private fun ChooseEmployerViewModel.awaitState(): ChooseEmployerState {
        repeat(50) {
            if (currentUiState !is ChooseEmployerState.LoadingState) return currentUiState
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return currentUiState
    }

    @Test
    fun `a pending offer lists the employers responded to, once each, and the picked ones are sent`() {
        respond("v1", "e1", "Acme")
        respond("v2", "e2", "Globex")
        // A second response to e1: the sheet must still list Acme once.
        respond("v3", "e1", "Acme")
        val viewModel = openSheet(SearchStatus.HAS_JOB_OFFER)
        val events = viewModel.singleEventsObservable.test()

        viewModel.attach()
        val state = viewModel.awaitState() as ChooseEmployerState.EmployersState
        assertEquals("От каких компаний у вас есть предложение?", state.title)
        // Acme carries v3, not v1, and comes before Globex.
        assertEquals(listOf("Acme" to "v3", "Globex" to "v2"), state.employers.map { it.employerCard.name to it.employerCard.vacancyId })
        assertTrue(state.isMultiChoice)

        // e2 is selected twice, yet the sent list below names it once.
        listOf("e1", "e2", "e2").forEach { id ->
            viewModel.onEmployerSelect(id)
            shadowOf(Looper.getMainLooper()).idle()
        }
        viewModel.sendSelectedEmployers()

        val label = "user_status_select_offer_company"
        val picked = sentAnalytics.sent.filter { it["event"] == label && it["employerId"] != null }
        assertEquals(listOf(listOf("e1", "v3", "r1", SearchStatus.HAS_JOB_OFFER.id)), picked.map { listOf(it["employerId"], it["vacancyId"], it["resumeId"], it["gartaTra"]) })
        assertEquals("e1,e2", sentAnalytics.sent.single { it["employerIdList"] != null }["employerIdList"])
        // Sending must end the sheet with exactly one Close event.
        assertTrue(events.values().single() is ChooseEmployerEvent.Close)
    }

    @Test
    fun `an accepted offer picks one employer at a time`() {
        respond("v1", "e1", "Acme")
        respond("v2", "e2", "Globex")
        val viewModel = openSheet(SearchStatus.ACCEPTED_JOB_OFFER)

        viewModel.attach()
        viewModel.awaitState()
        // Single-choice mode: the second click moves the selection from e1 to e2.
        listOf("e1", "e2").forEach { id ->
            viewModel.onEmployerClick(id)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val state = viewModel.currentUiState as ChooseEmployerState.EmployersState
        assertEquals("В какой компании вы приняли предложение?", state.title)
        assertEquals(listOf("e2"), state.employers.filter { it.selected }.map { it.employerCard.id })
    }

    @Test
    fun `with no responses the sheet offers the other answers, naming the app, and an answer closes it`() {
        // No responses are added, so the load must end in the empty state.
        val viewModel = openSheet(SearchStatus.HAS_JOB_OFFER)
        val events = viewModel.singleEventsObservable.test()

        viewModel.attach()
        val state = viewModel.awaitState() as ChooseEmployerState.EmptyState
        assertEquals("Не нашли откликов и приглашений в hh. Как вы связались с работодателем?", state.description)

        viewModel.onExternalContactClick()

        assertEquals(listOf("external_contact"), sentAnalytics.sent.filter { it["event"] == "user_status_select_offer_company_empty" }.map { it["type"] })
        assertTrue(events.values().single() is ChooseEmployerEvent.Close)
    }

    @Test
    fun `a job offer's where-found sheet opens over the root, and yes closes it and asks for the employer`() {
        // Adds a search tab binding to AppScope before the root activity is built.
        Toothpick.openScope("AppScope").installModules(module { bindEmptySearchTab() })
        val controller = Robolectric.buildActivity(ApplicantRootActivity::class.java).setup()
        val fragments = controller.get().supportFragmentManager
        val dispatcher = Toothpick.openScope("AppScope").getInstance(RootNavigationDispatcher::class.java)
        val navigation = dispatcher.observeNavigationEvents().test()
        // Each settle runs five idles of 500 ms, 2.5 s of looper time.
        val settle = { repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) } }

        // Sent through the dispatcher taken from AppScope, so the route reaches the root activity.
        dispatcher.navigate(
            ChooseJobSearchStatusCommands.WhereJobFoundRoute(WhereJobFoundParams(SearchStatus.HAS_JOB_OFFER, AlrorixGartaTraExperimentVariant.A))
        )
        settle()
        val nodes = fragments.fragments.filterIsInstance<WhereJobFoundFragment>().single().composeNodes()
        assertTrue("Вы получили предложение на hh?" in nodes.mapNotNull { it.text() })
        nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == "where_job_found__yes_button" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        assertEquals("true", sentAnalytics.sent.single { it["event"] == "user_status_select_where_found" }["offerFromHH"])
        // Yes must have dispatched exactly one ChooseEmployerRoute, with the same status.
        val chooser = navigation.values().map { it.second }.filterIsInstance<ChooseJobSearchStatusCommands.ChooseEmployerRoute>().single()
        assertEquals(SearchStatus.HAS_JOB_OFFER, chooser.params.searchStatus)
        assertTrue(fragments.fragments.none { it is WhereJobFoundFragment })
        // The employer sheet opens over the root; with no responses it offers the other answers.
        val sheet = fragments.fragments.filterIsInstance<ChooseEmployerBottomSheetFragment>().single()
        val options = sheet.composeNodes()
        assertTrue(options.any { it.config.getOrNull(SemanticsProperties.TestTag) == "choose_employer_external_contact_button" })
        options.single { it.config.getOrNull(SemanticsProperties.TestTag) == "choose_employer_other_button" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue(fragments.fragments.none { it is ChooseEmployerBottomSheetFragment })
        // The activity is destroyed here; tearDown only resets scopes and stops the server.
        controller.pause().stop().destroy()
    }

    @Test
    fun `a failed load shows the error, and a retry loads the employers`() {
        respond("v1", "e1", "Acme")
        // Signed out before the sheet opens, so the first load must end in ErrorState.
        server.store.signOut()
        val viewModel = openSheet(SearchStatus.HAS_JOB_OFFER)

        viewModel.attach()
        assertTrue(viewModel.awaitState() is ChooseEmployerState.ErrorState)

        // Signing back in before the refresh lets the retry list e1.
        server.store.signIn("user", "secret")
        viewModel.onRefreshClick()

        assertEquals(listOf("e1"), (viewModel.awaitState() as ChooseEmployerState.EmployersState).employers.map { it.employerCard.id })
    }
}
