/*
 * Tests the negotiations list feature inside a ServerAppScope that binds a reflective proxy for
 * the list's deps and the application context. The server holds a signed-in user, one vacancy and
 * one response. One test adds the facade's fragment to an activity and polls its Compose tree
 * until the loaded card shows. The other tests take the aggregator and converters straight from
 * the facade's scope, feed wishes to the aggregator, and read its state and the server store after
 * each.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ServerAppScope
import communication.CommunicationModule
import compose.composeNodes
import compose.text
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator.NegotiationsAggregator
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator.NegotiationsAggregator__Factory
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter.NegotiationsListUiBannersConverter
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter.NegotiationsListUiDataStateConverter
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationsListUiClickListeners
import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListFacade
import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import server.ServerStore
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The negotiations tab as the home opens it (the list facade's screen): its card skeletons while it loads, a
 * signed-in applicant's responses from the server, a tap on a vacancy opening it, and a declined response moving to the discarded ones.
 */
@RunWith(RobolectricTestRunner::class)
class NegotiationsListScreenTest {

    /**
     * Records each deps call the proxy does not answer, as the method name and its first argument,
     * so a tap can be checked by the call it made.
     */
    private val calls = mutableListOf<String>()
    /**
     * Answers every method of NegotiationListDeps: a user is always present, the observed streams
     * never emit, refreshServices completes at once, and any other call is recorded and returns
     * null.
     */
    private val deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NegotiationListDeps::class.java)) { _, method, args ->
        when (method.name) {
            "hasApplicantUser" -> true
            "observeApplicantUser", "observeZennoToBrileVoInfoUpdates", "observeObnoVexCreation" -> Observable.never<Any>()
            "refreshServices" -> Completable.complete()
            else -> calls.add("${method.name} ${args?.firstOrNull()}").let { null }
        }
    } as NegotiationListDeps
    /**
     * Built in a field initializer, so the scope and its server exist before init fills the store.
     */
    private val app = ServerAppScope(CommunicationModule(), module {
        bind<NegotiationListDeps>().toInstance(deps)
        bind<Context>().toInstance(RuntimeEnvironment.getApplication())
    })

    init {
        app.server.store.apply {
            addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
            signIn("me", "pw")
            addVacancy(ServerStore.Vacancy("v1", "Kotlin developer", "1", "Moscow", "e1", "Acme", "2026-12-01T10:00:00+0300"))
            addNegotiation(ServerStore.Negotiation(id = "n1", vacancyId = "v1", chatId = "c1", createdAt = "2026-12-02T10:00:00+0300"))
        }
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun `the tab shows the responses and a vacancy's name opens it`() {
        val fragment = NegotiationListFacade().api().negotiationListScreen().createFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Right after commitNow, and before the main looper is idled, the loading skeleton's tag
        // is expected in the tree.
        assertTrue(fragment.composeNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "negotiation_list_loading" })
        var texts = emptyList<String?>()
        // Runs up to 100 rounds, each idling the main looper by 100 ms and sleeping 10 ms, until
        // the vacancy name appears; the last texts read feed the failure message.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = fragment.composeNodes().map { it.text() }
            if ("Kotlin developer" in texts) break
            Thread.sleep(10)
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Откликайтесь чаще", "Kotlin developer", "Acme", "Moscow", "Отклик", "02.12.2026")))

        fragment.composeNodes().first { it.text() == "Kotlin developer" }
            .config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
        // The name's OnClick falls into the proxy's recording branch, so exactly one entry
        // carrying the vacancy id is expected.
        assertEquals(listOf("openVacancy v1"), calls)
        activity.pause().stop().destroy()
    }

    @Test
    fun `a confirmed decline moves the response to the discarded ones`() {
        // The cast below expects the aggregator's state to already hold a loaded page whose single
        // item is response n1.
        val aggregator = NegotiationListFacade().scope.getInstance(NegotiationsAggregator::class.java)
        val loaded = aggregator.state.negotiations as PaginationState.LoadableValue
        // AskDecline followed by Confirm(isDecline = true) declines the response. Afterwards the
        // server stores it in state discard, and no alert negotiation remains.
        aggregator.accept(NegotiationsAggregator.Wish.AskDecline(loaded.items.single()))
        aggregator.accept(NegotiationsAggregator.Wish.Confirm(isDecline = true))

        assertEquals("discard", app.server.store.negotiation("n1")?.state)
        assertEquals(null, aggregator.state.alertNegotiation)
        aggregator.accept(NegotiationsAggregator.Wish.SelectPage(NegotiationStatusPage.DISCARD))
        assertEquals(listOf("n1"), (aggregator.state.negotiations as PaginationState.LoadableValue).items.map { it.id })
    }

    @Test
    fun `the respond-more banner leads the list until it is closed, also for the next list`() {
        val scope = NegotiationListFacade().scope
        val converter = scope.getInstance(NegotiationsListUiBannersConverter::class.java)
        val aggregator = scope.getInstance(NegotiationsAggregator::class.java)
        val items = scope.getInstance(NegotiationsListUiDataStateConverter::class.java).mapNegotiations(aggregator.state)
        val listeners = NegotiationsListUiClickListeners({}, {}, {}, {}, {}, {}, {})
        // While the banner is open, the converter puts its item ahead of the card; after
        // CloseResponseMoreBanner only the card remains.
        assertEquals(listOf("response_more_banner", "negotiation_card_n1"), converter.convert(aggregator.state, items, listeners).map { it.key })

        aggregator.accept(NegotiationsAggregator.Wish.CloseResponseMoreBanner)
        assertEquals(listOf("negotiation_card_n1"), converter.convert(aggregator.state, items, listeners).map { it.key })
        // A new aggregator made by the factory from the same scope also starts with the banner
        // hidden, so closing it outlasts one aggregator instance.
        assertEquals(false, NegotiationsAggregator__Factory().createInstance(scope).state.responseMore.isBannerVisible)
    }
}
