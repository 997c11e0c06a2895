/*
 * Covers the action cards view model built by ActionCardsFacade: the order and filtering of server
 * cards, a tap that opens a link and removes the card, refresh, an offline tap that reports an
 * error and can be retried, and a card the app builds itself that needs no pingback. openAppScope
 * must run before the facade's api is created. It binds the Context, schedulers, network builder,
 * a proxy ActionCardsDeps and a fake country repository into "AppScope". Each test subscribes to
 * events and UI state, calls onFirstAttach, and renders the latest cell list with show. The
 * SemanticsNode helpers then search the unmerged tree.
 */
package ru.hh.applicant.feature.action_cards

import app.apiconfig.ServerAppScope
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.applicant2.ActionCardsDeps
import cells.CellModel
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsUiEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ErrorEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ShowCardEvent
import ru.hh.android.feature.root.fake
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.state.LoadingUiState
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The cards list a host screen gets from the facade, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ActionCardsListTest {

    /**
     * Each test instance starts its own server.
     */
    private val server = ApplicantServer().start()
    /**
     * Holds every URL that the deps proxy's openLink receives.
     */
    private val openedLinks = mutableListOf<String>()
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)
    /**
     * The activity is created and resumed lazily, on the first show call.
     */
    private val activity by lazy { activityController.setup().get() }

    @After
    fun tearDown() {
        // The activity is paused, stopped and destroyed before the looper is idled, and only then
        // are scopes reset, the host property cleared and the server closed.
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the list shows the server's cards in the cards' order, and a tapped card opens its link and leaves the list`() {
        // The resume card is added after the advice card, yet it is listed first, and the unknown
        // card type is not shown.
        server.store.addActionCard(ServerStore.ActionCard("a1", "advice_article", "Articles and advice"))
        server.store.addActionCard(ServerStore.ActionCard("r1", "resume_creation", "Create a resume", url = "https://hh.ru/applicant/resumes/new"))
        server.store.addActionCard(ServerStore.ActionCard("x1", "no_such_card", "Unknown"))
        openAppScope()

        // Both mappers are identities, so events and UI events pass through unchanged.
        val cards = ActionCardsFacade().api().createVm<ActionCardsEvent, ActionCardsUiEvent>({ it }, { it })
        val events = mutableListOf<ActionCardsEvent>()
        // Subscriptions come before onFirstAttach, so the first load's states and events are
        // caught.
        cards.singleEventsObservable.subscribe { events.add(it) }
        val states = mutableListOf<LoadingUiState<List<CellModel>>>()
        cards.observeUiState().subscribe { states.add(it) }
        cards.onFirstAttach()

        // With the schedulers bound in openAppScope, the load has finished by the time
        // onFirstAttach returns.
        assertEquals(false, states.last().isLoading)
        var root = show(states.last().data)
        assertEquals(listOf("Create a resume", "Articles and advice"), root.titles())

        // The first clickable node in tree order belongs to the resume card, since it is listed
        // first.
        root.findAll { it.config.getOrNull(SemanticsActions.OnClick) != null }.first().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("https://hh.ru/applicant/resumes/new"), openedLinks)
        // The tap removed r1 on the server, while the unknown card x1 stays stored there.
        assertEquals(listOf("a1", "x1"), server.store.actionCards().map { it.id })
        root = show(states.last().data)
        assertEquals(listOf("Articles and advice"), root.titles())

        // The new card is added on the server and only shows after the Refresh event.
        server.store.addActionCard(ServerStore.ActionCard("p1", "side_job", "Part-time work"))
        cards.onUiEvent(ActionCardsUiEvent.Refresh)
        assertEquals(listOf("Part-time work", "Articles and advice"), show(states.last().data).titles())
        // Only p1 produced a ShowCardEvent in this run.
        assertEquals(listOf("p1"), events.filterIsInstance<ShowCardEvent>().map { it.cardId })
    }

    @Test
    fun `a tap while the server can't be reached keeps the card and reports the error, and the retry sends the pingback again`() {
        server.store.addActionCard(ServerStore.ActionCard("r1", "resume_creation", "Create a resume", url = "https://hh.ru/applicant/resumes/new"))
        openAppScope()
        val cards = ActionCardsFacade().api().createVm<ActionCardsEvent, ActionCardsUiEvent>({ it }, { it })
        val events = mutableListOf<ActionCardsEvent>()
        cards.singleEventsObservable.subscribe { events.add(it) }
        val states = mutableListOf<LoadingUiState<List<CellModel>>>()
        cards.observeUiState().subscribe { states.add(it) }
        cards.onFirstAttach()
        val root = show(states.last().data)
        // The server is closed after the list has loaded, so only the tap's request fails.
        server.close()

        root.findAll { it.config.getOrNull(SemanticsActions.OnClick) != null }.first().config[SemanticsActions.OnClick].action!!.invoke()

        // Exactly one ErrorEvent is expected, carrying the generic Russian error text.
        val error = events.filterIsInstance<ErrorEvent>().single()
        assertEquals("Что-то пошло не так. Попробуйте ещё раз", error.message)
        assertEquals(listOf("Create a resume"), show(states.last().data).titles())
        assertEquals(listOf<String>(), openedLinks)

        // The retry repeats the failing request, which yields a second ErrorEvent.
        error.refreshRequest()
        assertEquals(2, events.filterIsInstance<ErrorEvent>().size)
    }

    @Test
    fun `a card of the app's own opens its link without a pingback and stays in the list`() {
        // signedIn makes the proxy's hasResume return true; no server cards are added.
        openAppScope(signedIn = true)
        val cards = ActionCardsFacade().api().createVm<ActionCardsEvent, ActionCardsUiEvent>({ it }, { it })
        val states = mutableListOf<LoadingUiState<List<CellModel>>>()
        cards.observeUiState().subscribe { states.add(it) }
        cards.onFirstAttach()

        val root = show(states.last().data)
        // The title node is found by tag and text, and the tap goes to its nearest clickable
        // ancestor, since the title itself is not the clickable node.
        root.findAll { it.config.getOrNull(SemanticsProperties.TestTag) == "action_card__title_text" && it.text() == "Вакансии рядом с вами" }
            .single().parentClickable().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The link carries from=action_card and type=work_nearby.
        assertEquals(listOf("https://jobsite.example/nearby?from=action_card&type=work_nearby"), openedLinks)
        // The server logged no request containing "pingback".
        assertEquals(listOf<String>(), server.store.requests.filter { "pingback" in it })
        assertTrue("Вакансии рядом с вами" in show(states.last().data).titles())
    }

    private fun openAppScope(signedIn: Boolean = false) {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // The profile's own streams stay quiet: no update trigger comes from them; its loads fail, so the app
        // makes no card of its own.
        val deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActionCardsDeps::class.java)) { proxy, method, args ->
            when {
                // The URL is recorded and null returned, as openLink's result is not used here.
                method.name == "openLink" -> openedLinks.add(args[0] as String).let { null }
                method.name == "hasResume" -> signedIn
                // hashCode and equals are answered by identity, so the proxy can serve as a key in
                // maps or sets.
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> proxy === args[0]
                method.returnType == Observable::class.java -> Observable.never<Any>()
                method.returnType == Single::class.java -> Single.error<Any>(IllegalStateException("not loaded"))
                method.returnType == Maybe::class.java -> Maybe.empty<Any>()
                // A primitive boolean return must not be null, since unboxing null would throw, so
                // such methods answer false.
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as ActionCardsDeps
        // Toothpick.reset in tearDown drops this scope.
        Toothpick.openScope("AppScope").installModules(module {
            bind<Context>().toInstance(RuntimeEnvironment.getApplication())
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            bind<NetworkApiBuilder>().toInstance(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
            bind<ResourceSource>().toClass<ResourceSourceImpl>()
            bind<ActionCardsDeps>().toInstance(deps)
            bind<CountryCodeRepository>().toInstance(fake<CountryCodeRepository>())
        })
    }

    /**
     * Each call builds a new ComposeView holding all cells in one Row, sets it as the activity
     * content, idles the looper and lays it out.
     */
    private fun show(cells: List<CellModel>): SemanticsNode {
        val view = ComposeView(activity).apply {
            setContent { Row { cells.forEach { it.Content(Modifier) } } }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // The ComposeView's first child is the Compose owner that implements RootForTest.
        val owner = view.getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        // The unmerged tree keeps title text nodes separate from their clickable parents.
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Joins a node's text pieces with the default ", " separator, or returns null when the node
     * has no text.
     */
    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /**
     * Climbs the parents until it reaches a node with OnClick; parent!! throws if the root is
     * reached without one.
     */
    private fun SemanticsNode.parentClickable(): SemanticsNode =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent!!.parentClickable()

    /**
     * Flattens every tagged title's text pieces in tree order.
     */
    private fun SemanticsNode.titles(): List<String> =
        findAll { it.config.getOrNull(SemanticsProperties.TestTag) == "action_card__title_text" }
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /**
     * Pre-order search: a matching node comes before its matching descendants.
     */
    private fun SemanticsNode.findAll(predicate: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOfNotNull(takeIf(predicate)) + children.flatMap { it.findAll(predicate) }
}
