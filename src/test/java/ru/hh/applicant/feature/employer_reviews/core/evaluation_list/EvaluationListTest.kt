/*
 * Builds the evaluation list's dependencies by hand in the app Toothpick scope, with every
 * scheduler set to trampoline so Rx chains run synchronously on the test thread. setUp then loads
 * evaluations from a local server seeded with one signed-in user and two evaluations. Tests read
 * the facade's model through composeModel, call its listeners, and check the effects recorded in
 * RecordingActions and in drafts. One test renders the model's Content in a ComponentActivity and
 * walks its semantics tree. The host property is set before the scope is built, and
 * loadEvaluations runs last in setUp, once the store is seeded.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.github.terrakok.modo.Screen
import evaluation_list.EvaluationListActions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import location.optional.OptionalNone
import location.optional.OptionalSome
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
import repository.EmployerFeedbackDraftRepository
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.facade.EvaluationListFacade
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.did_not_work_here.DidNotWorkHereBottomSheetScreen
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model.EvaluationListUiComposeModel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The employer evaluation cards as the evaluation list's facade gives them: the signed-in
 * applicant's employers from the server, with their areas named, and a rating that starts a
 * review draft once the applicant may leave one.
 */
@RunWith(RobolectricTestRunner::class)
class EvaluationListTest {

    /**
     * Started when each test instance is built; its host is published only in setUp.
     */
    private val server = ApplicantServer().start()
    private val actions = RecordingActions()
    /**
     * One entry per saved draft: the employer id paired with the recommendation id.
     */
    private val drafts = mutableListOf<Pair<String, String?>>()

    @Before
    fun setUp() {
        // Set before anything in the scope can make a request to the server.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Trampoline runs each task at once on the calling thread, so blockingFirst and the
        // listener calls see their results without waiting.
        val trampoline = object : SchedulersProvider {
            override fun mainScheduler() = Schedulers.trampoline()
            override fun backgroundScheduler() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
            override fun ui() = Schedulers.trampoline()
            override fun mainThread() = Schedulers.trampoline()
        }
        Toothpick.openScope("AppScope").installModules(module {
            bind<NetworkApiBuilder>().toInstance(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
            bind<SchedulersProvider>().toInstance(trampoline)
            // Tells the store that evaluation is available.
            bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
                override fun isEvaluationAvailable() = true
            })
            // A singleton, so the store loaded at the end of setUp is the one every later lookup
            // in this scope returns.
            bind<EvaluationListStore>().singleton()
            bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
            bind<EvaluationListActions>().toInstance(actions)
            // The pair is recorded only when the returned Completable is subscribed; an
            // unsubscribed save leaves drafts unchanged.
            bind<EmployerFeedbackDraftRepository>().toInstance(object : EmployerFeedbackDraftRepository {
                override fun saveDraft(itemModel: EvaluationItemModel, recommendationToFriendsId: String?) =
                    Completable.fromAction { drafts += itemModel.employerId to recommendationToFriendsId }
            })
        })
        // Only area 1 exists; the second evaluation's area 404 has none, so its card shows the
        // position alone, as the first test checks.
        server.store.addArea(ServerStore.Area("1", "Moscow"))
        server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        // The evaluations belong to the signed-in user; after signOut in the last test the reload
        // finds none.
        server.store.signIn("anna", "secret")
        // e1 is mapped to an employer and e2 is not, so hiding mapped employers drops e1.
        server.store.addEvaluation(ServerStore.Evaluation("u1", "e1", "Bakery", position = "Baker", areaId = 1, isEmployerMapped = true))
        server.store.addEvaluation(ServerStore.Evaluation("u1", "e2", "Garage", position = "Mechanic", areaId = 404))
        // Loads once before each test; the last test reloads after signing out.
        Toothpick.openScope("AppScope").getInstance(EvaluationListStore::class.java).loadEvaluations()
    }

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    private fun composeModel(hideMapped: Boolean): EvaluationListUiComposeModel {
        // blockingFirst takes the first emission, which trampoline makes available immediately.
        val value = EvaluationListFacade().api.observeEvaluations(2, hideMapped).blockingFirst()
        // The cast throws when the facade emits OptionalNone, which is what it gives with no
        // cards.
        return (value as OptionalSome).value as EvaluationListUiComposeModel
    }

    @Test
    fun `the cards name each position with its area, matched employers can be hidden, hosts get one cell per employer`() {
        val cards = composeModel(hideMapped = false).models

        assertEquals(listOf("e1", "e2"), cards.map { it.employerId })
        // The position is joined with its area name by ", ", for example "Baker" and area 1 give
        // "Baker, Moscow"; the unknown area 404 leaves "Mechanic" alone.
        assertEquals(listOf("Baker, Moscow", "Mechanic"), cards.map { it.position })
        assertEquals(listOf(true, false), cards.map { it.isEmployerMapped })
        assertEquals(listOf("e2"), composeModel(hideMapped = true).models.map { it.employerId })
        // The cells are keyed by employer id, in the same order as the cards.
        val cells = EvaluationListFacade().api.delegate.observeEvaluationCells(2, shouldHideMappedEmployers = false).blockingFirst()
        assertEquals(listOf("e1", "e2"), cells.keys.toList())
    }

    @Test
    fun `a rating waits for the phone verification when needed, then starts the draft and opens the review`() {
        val model = composeModel(hideMapped = false)

        // isLoggedIn starts false; in that state the rating asks for phone verification and no
        // draft is saved yet.
        model.recommendationCardListener("e2", 1, "yes")
        assertEquals(1, actions.verificationRequests.size)
        assertEquals(emptyList<Pair<String, String?>>(), drafts)

        // Emitting true on the verification subject lets the wait finish: e2's draft with "yes" is
        // saved and its review opens with the employer's name.
        actions.verification.onNext(true)
        assertEquals(listOf("e2" to "yes"), drafts)
        assertEquals(listOf("e2" to "Garage"), actions.openedReviews)

        // With isLoggedIn true, rating e1 saves its draft at once, with no new verification
        // request.
        actions.isLoggedIn = true
        model.recommendationCardListener("e1", 0, "no")
        assertEquals(listOf("e2" to "yes", "e1" to "no"), drafts)
        // The did-not-work-here click on the first card, e1, opens exactly one sheet of that
        // screen type.
        model.onDidNotWorkHereClicked(model.models.first())
        assertTrue(actions.sheets.single() is DidNotWorkHereBottomSheetScreen)
    }

    @Test
    fun `a card shows the employer, the position in its area, the link for a matched employer, and its rate button rates`() {
        // Logged in, so the rate button saves directly without a verification step.
        actions.isLoggedIn = true
        val model = composeModel(hideMapped = false)
        val activity = controller.setup().get()
        activity.setContent { AlrorixTheme { model.Content(Modifier) } }
        // Runs the first composition before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = activity.semanticsNodes()
        // Joins each node's text list; nodes without text are skipped, and the unmerged tree gives
        // texts in tree order.
        val texts = nodes.mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
        assertEquals(listOf("Bakery", "Baker, Moscow", "Я здесь не работал", "Рекомендую", "Не рекомендую"), texts)
        // Picks the clickable node whose own text or a descendant's text is the label; clicking it
        // saves e1 with "yes".
        nodes.first { it.hasText("Рекомендую") && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("e1" to "yes"), drafts)
    }

    @Test
    fun `with no employers to rate the facade gives no card row`() {
        // After sign-out, reload fetches an empty list for the store.
        server.store.signOut()
        Toothpick.openScope("AppScope").getInstance(EvaluationListStore::class.java).reload()

        // With no evaluations the facade emits OptionalNone rather than a model with an empty
        // list.
        assertEquals(OptionalNone, EvaluationListFacade().api.observeEvaluations(2, false).blockingFirst())
    }

    /**
     * Matches on the node's own joined text, or else on any descendant's, so a clickable container
     * around a label also matches.
     */
    private fun SemanticsNode.hasText(text: String): Boolean =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } == text) ||
            children.any { it.hasText(text) }

    private fun ComponentActivity.semanticsNodes(): List<SemanticsNode> {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // setContent adds a ComposeView under the content view, and its first child is the compose
        // owner view that implements RootForTest.
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // Starts at the unmerged root, so every node is listed with parents before children.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Stands in for the app's actions: each call is only recorded.
     */
    private class RecordingActions : EvaluationListActions {
        override var isLoggedIn = false
        /**
         * A PublishSubject passes on only what is emitted after a subscription, so the rating must
         * have subscribed before the test calls onNext(true).
         */
        val verification: PublishSubject<Boolean> = PublishSubject.create()
        val verificationRequests = mutableListOf<String>()
        val openedReviews = mutableListOf<Pair<String, String>>()
        val sheets = mutableListOf<Screen>()

        override fun isPhoneVerificationCompleteObs(): Observable<Boolean> = verification

        /**
         * Records only the id and the name; position and area are ignored.
         */
        override fun openBelnoTia(employerId: String, employerName: String, position: String?, area: Region?) {
            openedReviews += employerId to employerName
        }

        override fun requestPhoneVerification(message: String) {
            verificationRequests += message
        }

        override fun openBottomSheet(screen: Screen) {
            sheets += screen
        }
    }
}
