/*
 * Tests the any-job bottom sheet and its view model inside a child of the server app scope that
 * has ResumeBuilderView bound to a proxy. The proxy acts as the builder's host. It records each
 * saved resume and position pair, but only when the current saveResult completes. It also records
 * loaded resumes. open() adds five positions to the server and opens the "AnyJob" scope. The UI
 * test renders the sheet and clicks through it. viewModel() adds the screen's own child scope and
 * drives the view model directly to check the count limit, forbidden texts, the length limit and a
 * failed save.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job

import analytics.SentAnalytics
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import compose.ComposeTestTree
import compose.text
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreen
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import toothpick.Scope
import app.apiconfig.ServerAppScope
import io.reactivex.Completable
import java.lang.reflect.Proxy
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import position.ForbiddenPosition
import resume.builder.view.ResumeBuilderView
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.PositionInfo
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.domain.AnyJobScreenFeature
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenViewModel
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobScreenEvent
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectItem
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The any-job sheet and its view model in the scope its screen opens (the builder's view bound as
 * the builder's host would bind it), against the server's position suggestions.
 */
@RunWith(RobolectricTestRunner::class)
class AnyJobScreenTest {

    /**
     * The server app scope is made per test object and closed in tearDown.
     */
    private val app = ServerAppScope()

    @get:Rule
    val analytics = SentAnalytics()

    /**
     * Each entry holds the two arguments of saveResumePositions.
     */
    private val saved = mutableListOf<Pair<Any?, Any?>>()
    private val loaded = mutableListOf<Any?>()
    /**
     * The proxy wraps whatever completable is current when it is called. Swapping it to an error
     * makes the save fail, and doOnComplete then adds nothing to saved.
     */
    private var saveResult: Completable = Completable.complete()

    /** The builder's host: it keeps what the screen saves and the resume handed back. */
    private val builderView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResumeBuilderView::class.java)) { _, method, args ->
        when (method.name) {
            "saveResumePositions" -> saveResult.doOnComplete { saved += args[0] to args[1] }
            "onResumeLoaded" -> loaded.add(args[0]).let { Unit }
            else -> null
        }
    } as ResumeBuilderView

    /**
     * Only these texts count in the order check, so other texts in the sheet don't affect it.
     */
    private val shown = setOf("Any job", "Foot courier", "Bicycle courier", "Create resumes")
    private lateinit var params: AnyJobScreenParams
    private lateinit var scope: Scope

    private val resume = FullResumeInfo(Date(0), id = "r1", positionInfo = PositionInfo(title = "Courier"))

    @After
    fun tearDown() {
        app.close()
    }

    /** The positions on the server and the builder's scope that the sheet opens in. */
    private fun open(created: Int = 1, forbidden: List<String> = emptyList(), max: Int? = null) {
        // Each position's id is its index, and its role id is "r" plus that index. Foot courier is
        // index 1, so its role id is "r1".
        listOf("Courier", "Foot courier", "Bicycle courier", "Driver", "Taxi driver").forEachIndexed { i, name ->
            app.server.store.addPosition(ServerStore.Position("$i", name, listOf("r$i" to "Role $i")))
        }
        // created is the number of resumes already made, forbidden holds the texts that must not
        // be offered, and max is a length limit on the search text.
        params = AnyJobScreenParams(resume, created, forbidden, max, null)
        // The scope must be a child of APP_SCOPE so the sheet reaches the server's bindings, and
        // it must hold the proxy as the builder's view.
        scope = Toothpick.openScopes(ServerAppScope.APP_SCOPE, "AnyJob").installModules(module { bind<ResumeBuilderView>().toInstance(builderView) })
    }

    /** The view model in a scope made as the sheet makes its own. */
    private fun viewModel(created: Int, forbidden: List<String>, max: Int?): AnyJobScreenViewModel {
        open(created, forbidden, max)
        // The view model and feature are singletons in this child scope, so the scope's other
        // bindings share a single view model.
        return Toothpick.openScopes("AnyJob", "AnyJobScreen").installModules(module {
            bind<AnyJobScreenFeature>().singleton()
            bind<AnyJobScreenViewModel>().singleton()
            bind<AnyJobScreenParams>().toInstance(params)
        }).getInstance(AnyJobScreenViewModel::class.java)
    }

    /**
     * The cast assumes every item in the state is a data item. Any other item type would throw.
     */
    private fun AnyJobScreenViewModel.items() = currentUiState().items.map { it as SelectItem.Data }

    @Test
    fun `the sheet offers positions like the resume's, and going on makes a resume for each one picked`() {
        open()
        val screen = AnyJobScreen(params)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The sheet needs the theme, a bottom sheet state and the DI scope from composition
        // locals. LaunchedEffect shows the sheet once it is composed.
        controller.get().setContent {
            AlrorixTheme {
                val state = rememberBottomSheetState { }
                CompositionLocalProvider(LocalBottomSheetState provides state, LocalDiScope provides scope) {
                    AlrorixBottomSheet(state = state) { screen.Content(Modifier) }
                }
                LaunchedEffect(state) { state.show() }
            }
        }
        val tree = ComposeTestTree(controller.get())
        // Bicycle courier appearing shows that the server's suggestions have arrived.
        tree.settle { tree.nodes().any { it.text() == "Bicycle courier" } }
        assertEquals(listOf("Any job", "Foot courier", "Bicycle courier", "Create resumes"), tree.nodes().mapNotNull { it.text() }.filter { it in shown })

        tree.click("Foot courier")
        // The button only counts as ready once it carries no Disabled property, meaning a
        // selection has enabled it.
        tree.settle { tree.nodes().any { it.text() == "Create resumes" && it.config.getOrNull(SemanticsProperties.Disabled) == null } }
        tree.click("Create resumes")
        tree.settle { saved.isNotEmpty() }

        // The first "r1" is the resume's id. The role list ["r1"] is Foot courier's role from the
        // positions added in open().
        assertEquals(listOf("r1" to listOf(ForbiddenPosition("Foot courier", listOf("r1")))), saved)
        // The picked position's name is expected as the value of the multiselect analytics event.
        assertEquals(listOf("Foot courier"), analytics.sent.filter { it["event"] == "professional_role_multiselect" }.map { it["value"] })
        controller.destroy()
        // Idling after destroy runs work posted during teardown.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds the first clickable node whose subtree holds the text, then invokes its click action.
     * This throws if no such node exists.
     */
    private fun ComposeTestTree.click(text: String) = nodes().first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.withChildren().any { it.text() == text }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Returns the node and all its descendants in preorder.
     */
    private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }

    @Test
    fun `twenty resumes at most, a forbidden or too long text is not offered, and a failed save keeps the screen`() {
        val model = viewModel(created = 18, forbidden = listOf("loader"), max = 10)
        val events = mutableListOf<AnyJobScreenEvent>()
        // Subscribing before onAttach captures every event emitted later.
        model.singleEventsObservable.subscribe { events += it }
        model.onAttach()

        // With 18 resumes already created, these two picks reach the limit of 20.
        model.onSelectPosition("Foot courier", true)
        model.onSelectPosition("Bicycle courier", true)
        model.onSearchValueChange("driver")
        // At the limit, both driver results are offered but disabled.
        assertEquals(listOf(false, false), model.items().map { it.enabled })
        model.onSearchValueChange("")
        assertEquals(listOf(true, true), model.items().map { it.enabled })
        // Dropping one pick leaves 19, so new positions become selectable again.
        model.onSelectPosition("Bicycle courier", false)
        model.onSearchValueChange("driver")
        assertEquals(listOf(true, true), model.items().map { it.enabled })

        // "loader" is in the forbidden list, so nothing is offered.
        model.onSearchValueChange("loader")
        assertEquals(emptyList<String>(), model.items().map { it.id })
        // This text is longer than max = 10, so nothing is offered.
        model.onSearchValueChange("delivery manager")
        assertEquals(emptyList<String>(), model.items().map { it.id })

        model.onSearchValueChange("")
        saveResult = Completable.error(IllegalStateException("offline"))
        // The failing save leaves saved empty and emits one ErrorEvent carrying the error's
        // message. Saving stays enabled so the user can retry.
        model.cloneResumes()
        assertEquals(emptyList<Any>(), saved)
        assertEquals(listOf("offline"), events.map { (it as AnyJobScreenEvent.ErrorEvent).error.message })
        assert(model.currentUiState().isSaveEnabled)
    }
}
