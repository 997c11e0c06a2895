/*
 * Tests the user activity facade's outputs against the test server: the compose card, the list
 * cell and the event list screen, including their error texts. The init block fills the app scope
 * with Rx, constants, a user interactor, texts, the dependencies class and a result router.
 * Compose content is hosted in fresh FragmentActivity instances created by show, and node lays it
 * out and returns its semantics tree; texts, findAll and click walk that tree. awaitCell and await
 * poll until the expected text appears, and every activity created is finished in tearDown.
 */
package ru.hh.applicant.feature.user_activity.facade

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import cells.CellModel
import cells.base.BaseCell
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outer.ResultRouter
import ru.hh.android.R
import ru.hh.android._mediator.user_activity.UserActivityDepsImpl
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.user_activity.ui.UserActivityCell
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.RxModule
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.design_system.molecules.progress.StepProgressView
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import usermodel.AdvancedMenuAction
import user.status.UserRepository

@RunWith(RobolectricTestRunner::class)
class UserActivityFacadeTest {

    /**
     * The user is signed in when the server starts, so activity requests are answered for that
     * user.
     */
    private val server = ApplicantServer().start().apply {
        store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        store.signIn("me", "pw")
    }
    /**
     * Every activity built by show or by the list cell test is recorded here so tearDown can
     * finish it.
     */
    private val activities = mutableListOf<FragmentActivity>()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope("AppScope").installModules(
            RxModule(),
            module {
                bind<ApiConstants>().toInstance(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
                bind<UserInteractor>().toInstance(
                    UserInteractor(
                        fake<UserRepository>(
                            "observeUser" to Observable.never<AdvancedMenuAction>(),
                            "refreshUser" to Completable.complete(),
                        )
                    )
                )
                bind<ResourceSource>().toInstance(fake<ResourceSource>("getString" to "text"))
                // singleton() makes the scope hand out one instance, so the test at 644 observes
                // the same dependencies object that the facade uses.
                bind<UserActivityDependencies>().toClass<UserActivityDepsImpl>().singleton()
                bind<ResultRouter>().toInstance(fake<ResultRouter>())
            },
        )
    }

    @After
    fun tearDown() {
        activities.forEach { it.finish() }
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the main screen's card shows the applicant's activity from the server, and a tap loads it again`() {
        server.store.activityValue = 70
        val deps = Toothpick.openScope("AppScope").getInstance(UserActivityDependencies::class.java)
        // Subscribed before the tap, so the one refresh request it causes is recorded.
        val refreshes = deps.observeRefreshRequests().test()
        // replay(1) keeps the latest cell, so each blockingFirst in awaitCell gets it from the
        // replay instead of subscribing upstream again; autoConnect connects on the first
        // subscriber.
        val cells = UserActivityFacade().api.observeUserActivityComposeUiModel(HhtmContext.MAIN, false).replay(1).autoConnect()
        // This subscription connects the chain now and keeps it connected, so the load starts
        // before polling.
        cells.subscribe()

        // An activity value of 70 is expected to appear as the text "70%".
        val card = awaitCell(cells) { texts -> "70%" in texts }
        assertTrue("Search activity" in card.texts())
        server.store.activityValue = 75
        // The value is changed before the tap, so only a reload can show 75.
        card.click("user_activity__compose_cell")
        refreshes.assertValueCount(1)
        awaitCell(cells) { texts -> "75%" in texts }
        // Two activity requests: the first load and the one after the tap.
        assertEquals(2, server.store.requests.count { it == "GET /applicant/activity" })
    }

    @Test
    fun `the card shows an error when the activity can't be loaded`() {
        server.store.activityValue = 30
        // Closed before the facade is used, so the card's load fails.
        server.close()
        val cells = UserActivityFacade().api.observeUserActivityComposeUiModel(HhtmContext.MAIN, true).replay(1).autoConnect()
        cells.subscribe()

        // Polls until the error title appears, then expects the hint text in the same card.
        val card = awaitCell(cells) { texts -> "Не удалось загрузить активность" in texts }
        assertTrue("Проверьте соединение и попробуйте ещё раз" in card.texts())
    }

    @Test
    fun `the list cell shows the activity's percent and fills its bar as far`() {
        server.store.activityValue = 80
        val cells = UserActivityFacade().api.observeUserActivityCell(HhtmContext.MAIN, 8, 8, false)

        var cell: BaseCell? = null
        // Up to 100 rounds; once a UserActivityCell has arrived the body is skipped, so if it
        // arrives in round 3 the other 97 rounds do nothing.
        repeat(100) {
            if (cell !is UserActivityCell) {
                shadowOf(Looper.getMainLooper()).idle()
                cell = cells.blockingFirst().orNull()
                Thread.sleep(20)
            }
        }
        // A real activity supplies the LayoutInflater and a parent layout for the view holder.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { activities += it }
        val holder = cell!!.createViewHolder(LayoutInflater.from(activity), FrameLayout(activity))
        // An empty payload list asks for a full bind.
        cell!!.onBindViewHolder(holder, emptyList())

        assertEquals("80%", holder.itemView.findViewById<TextView>(R.id.user_activity_cell_value).text.toString())
        // A value of 80 must show as "80%" and set the bar's progress to 80.
        assertEquals(80, holder.itemView.findViewById<StepProgressView>(R.id.user_activity_cell_progress_bar).progress)
    }

    @Test
    fun `the event list shows the actions that raise the activity`() {
        // Each event is a name and the points it adds; the screen shows the name, then the points
        // as "+N%".
        server.store.activityEvents += "Обновить резюме" to 10
        server.store.activityEvents += "Откликнуться на вакансию" to 5
        val screen = UserActivityFacade().api.createEventListScreen()

        val root = show { screen.Content(Modifier) }
        val texts = await(root) { "Обновить резюме" in it }
        // drop(1) skips the first text on screen; the rest must list the events in the order they
        // were added.
        assertEquals(listOf("Обновить резюме", "+10%", "Откликнуться на вакансию", "+5%"), texts.drop(1))
        assertTrue("GET /applicant/activity/events" in server.store.requests)
    }

    @Test
    fun `the event list shows an error with a retry when the actions can't be loaded`() {
        server.close()
        val screen = UserActivityFacade().api.createEventListScreen()

        val root = show { screen.Content(Modifier) }
        // Polls until the error text appears, then expects the retry label.
        val texts = await(root) { "Не удалось загрузить действия" in it }
        assertTrue("Повторить" in texts)
    }

    /**
     * Up to 100 rounds of about 20 ms; a cell is rendered only when a new object arrives, checked
     * by identity, so the replayed cell is not rendered again each round. It returns the first
     * node whose texts pass, else the last one rendered, and fails if none ever arrived.
     */
    private fun awaitCell(cells: Observable<location.optional.Optional<CellModel>>, done: (List<String>) -> Boolean): SemanticsNode {
        var shown: CellModel? = null
        var node: SemanticsNode? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val cell = cells.blockingFirst().orNull()
            if (cell != null && cell !== shown) {
                shown = cell
                node = show { cell.Content(Modifier) }.node()
                if (done(node!!.texts())) return node!!
            }
            Thread.sleep(20)
        }
        return node ?: error("no cell")
    }

    /**
     * Rereads the same view up to 100 times, 20 ms apart; node drains the looper each time so
     * recompositions land, and the last texts are returned if the check never passes.
     */
    private fun await(view: ComposeView, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        repeat(100) {
            texts = view.node().texts()
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        return texts
    }

    /**
     * Each call builds a new activity and sets the view as its whole content, wrapped in
     * AlrorixTheme.
     */
    private fun show(content: @Composable () -> Unit): ComposeView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { activities += it }
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { AlrorixTheme { content() } }
        return view
    }

    /**
     * Drains the looper so composition runs, forces measure and layout, drains again for effects
     * posted by layout, then returns the unmerged root, so texts that merging would join stay in
     * separate nodes.
     */
    private fun ComposeView.node(): SemanticsNode {
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the first child is not the compose root.
        val owner = getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Finds the first node with the tag, then the first clickable node among it and its
     * descendants in pre-order; first() throws if there is none, and the looper is drained so the
     * click's effects run.
     */
    private fun SemanticsNode.click(tag: String) {
        findAll { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.first()
            .let { node -> listOf(node) + node.findAll { true } }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pre-order: a node is listed before its children, so results follow tree order.
     */
    private fun SemanticsNode.findAll(predicate: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOfNotNull(takeIf(predicate)) + children.flatMap { it.findAll(predicate) }

    /**
     * Each Text property holds a list of strings; they are flattened in tree order, which the
     * order assertions depend on.
     */
    private fun SemanticsNode.texts(): List<String> =
        findAll { it.config.getOrNull(SemanticsProperties.Text) != null }
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
}
