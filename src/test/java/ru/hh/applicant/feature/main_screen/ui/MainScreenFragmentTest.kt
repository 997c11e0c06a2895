/*
 * Tests the main screen fragment that MainScreenFacade builds, with its parts supplied by a
 * MainScreenDeps implementation that returns three PartWrapper objects: a search cell, empty
 * resume cards and a vacancy list. setUp installs Rx and device info modules, the app context,
 * platform services that report nothing available, and Deps into "AppScope". launchMainScreen adds
 * the fragment and polls its unmerged Compose semantics tree until the last vacancy text shows.
 * The tests check texts and test tags in that tree and the UI events the vacancy part records;
 * tearDown destroys the activity and resets Toothpick.
 */
package ru.hh.applicant.feature.main_screen.ui

import android.content.Context
import ru.hh.shared.core.vacancy.card.ui.components.swipe.VacancyItemSwipeActionType
import android.os.Looper
import java.time.Duration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import cells.CellModel
import device.info.di.DeviceInfoModule
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import location.optional.Optional
import location.optional.OptionalNone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resume.selection.MainScreenDeps
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.main_screen.api.MainScreenFacade
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenEvent
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenUiEvent
import ru.hh.shared.core.model.state.LoadingUiState
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.rx.RxModule
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import servicesdetector.PlatformServicesDetector
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import viewmodel.BaseViewModelWrapper

@RunWith(RobolectricTestRunner::class)
class MainScreenFragmentTest {

    /**
     * The search part holds one text cell with false as its second flag.
     */
    private val searchPart = PartWrapper(LoadingUiState<CellModel>(TextCell("search", "Профессия, должность или компания"), false))
    private val cardsPart = PartWrapper(LoadingUiState<List<CellModel>>(emptyList(), false))
    /**
     * The vacancy data is a pair: three cells (a title and two vacancies) and a Boolean that one
     * test flips to true; with false, delete shows on the two cells after the title.
     */
    private val vacanciesPart = PartWrapper(
        LoadingUiState(
            listOf<CellModel>(TextCell("title", "Вакансии для вас"), TextCell("v1", "Android developer"), TextCell("v2", "Kotlin developer")) to false,
            false,
        )
    )

    @Before
    fun setUp() {
        // One detector that reports false serves all three platform service arguments.
        val noServices = object : PlatformServicesDetector {
            override fun isAvailable() = false
        }
        Toothpick.openScope("AppScope").installModules(
            RxModule(),
            DeviceInfoModule(),
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<PlatformServices>().toInstance(PlatformServices(noServices, noServices, noServices))
                // Deps is an inner class, so the fragment gets this test instance's three parts.
                bind<MainScreenDeps>().toInstance(Deps())
            },
        )
    }

    /**
     * Built when the instance is created; launchMainScreen runs setup and tearDown destroys it.
     */
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun tearDown() {
        // Idling after destroy runs the work the teardown posted, before the scopes are reset.
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
    }

    @Test
    fun `the main list shows the search cell, then the vacancies of the vacancy part`() {
        val root = launchMainScreen()

        // !! fails the test if the list tag is not in the tree.
        val list = root.find { it.tag == "main_screen__items_list" }!!
        // The swipe's action labels lie under the vacancies they belong to.
        val texts = list.texts().filter { it != "Удалить" }
        // findAll visits a node before its children, so the texts come in tree order: the search
        // hint, then the vacancy cells.
        assertEquals(listOf("Профессия, должность или компания", "Вакансии для вас", "Android developer", "Kotlin developer"), texts)
        // The count matches the three cells of the vacancy part.
        assertEquals(3, root.findAll { it.tag == "main_screen__vacancies_list" }.size)
    }

    @Test
    fun `only vacancies after the first can be deleted, and the delete goes to the vacancy part`() {
        val root = launchMainScreen()

        // Delete actions are found by the test tag equal to the Delete swipe type's name.
        val deletes = root.findAll { it.tag == VacancyItemSwipeActionType.Delete.name }
        // Of the three vacancy cells, the title has no delete, so two remain.
        assertEquals(2, deletes.size)
        // The first delete belongs to v1; 50 ms of looper time lets the event reach the vacancy
        // part.
        deletes.first().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        // The part records exactly one DeleteItem, and it carries v1's key.
        val event = vacanciesPart.uiEvents.filterIsInstance<MainScreenUiEvent.DeleteItem>().single()
        assertEquals("v1", event.item.key)
    }

    @Test
    fun `while more vacancies can be loaded, the last cell cannot be deleted either`() {
        // Pushed before launch, so the BehaviorSubject gives this copy, flag true, to the fragment
        // when it subscribes.
        vacanciesPart.states.onNext(vacanciesPart.states.value!!.copy(data = vacanciesPart.states.value!!.data.first to true))
        val root = launchMainScreen()

        // With the flag true, the last cell loses its delete as well: 2 − 1 = 1 left, on v1.
        assertEquals(1, root.findAll { it.tag == VacancyItemSwipeActionType.Delete.name }.size)
    }

    /**
     * Up to 100 rounds of 50 ms looper time plus 20 ms real sleep; it returns as soon as "Kotlin
     * developer" shows, or else the last tree it read.
     */
    private fun launchMainScreen(): SemanticsNode {
        val activity = activityController.setup().get()
        val fragment = MainScreenFacade().api.getNavigation().createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var root: SemanticsNode? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The ComposeView's first child is the Compose owner; measuring and laying it out
            // brings the semantics tree up to date before it is read.
            val owner = (fragment.view as ComposeView).getChildAt(0) as RootForTest
            owner.measureAndLayoutForTest()
            // The unmerged tree keeps text nodes separate from the clickable nodes that would
            // otherwise merge them.
            root = owner.semanticsOwner.unmergedRootSemanticsNode
            if (root!!.find { it.texts().contains("Kotlin developer") } != null) return root!!
            Thread.sleep(20)
        }
        return root!!
    }

    private val SemanticsNode.tag: String? get() = config.getOrNull(SemanticsProperties.TestTag)

    /**
     * A pre-order walk: the node itself if it matches, then each child's matches in order.
     */
    private fun SemanticsNode.findAll(predicate: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOfNotNull(takeIf(predicate)) + children.flatMap { it.findAll(predicate) }

    private fun SemanticsNode.find(predicate: (SemanticsNode) -> Boolean): SemanticsNode? = findAll(predicate).firstOrNull()

    /**
     * A node's Text property is a list, so each node can add several strings.
     */
    private fun SemanticsNode.texts(): List<String> =
        findAll { it.config.getOrNull(SemanticsProperties.Text) != null }
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /**
     * A cell with a fixed 48 dp height that shows one text; its key is what DeleteItem reports.
     */
    private class TextCell(override val key: String, private val text: String) : CellModel {
        @Composable
        override fun Content(modifier: Modifier) {
            Box(modifier.height(48.dp)) { Text(text) }
        }
    }

    /** One part of the main screen as its feature would give it: a state, and the UI events it was sent. */
    private class PartWrapper<S : Any>(state: S) : BaseViewModelWrapper<MainScreenEvent, MainScreenUiEvent, S>() {
        /**
         * createDefault makes the subject replay the current state to each new subscriber, so a
         * value pushed before launch is what the fragment sees first.
         */
        val states: BehaviorSubject<S> = BehaviorSubject.createDefault(state)
        /**
         * Every UI event sent to this part is kept in arrival order for the tests to read.
         */
        val uiEvents = mutableListOf<MainScreenUiEvent>()

        override fun observeUiState(): Observable<S> = states

        override fun handleUiEvent(uiEvent: MainScreenUiEvent) {
            uiEvents.add(uiEvent)
        }
    }

    /**
     * Resumes and selection changes give OptionalNone, refreshing and loading are false, nothing
     * is selected, and refresh and bottom sheets do nothing.
     */
    private inner class Deps : MainScreenDeps {
        override fun observeSelectedResume() = searchPart
        override fun observeResumeList() = cardsPart
        override fun observePagedResumes() = vacanciesPart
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
