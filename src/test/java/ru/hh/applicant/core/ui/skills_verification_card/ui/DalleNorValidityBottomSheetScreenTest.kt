/*
 * Renders the validity bottom sheet's content inside the themed sheet under Robolectric, opens the
 * sheet and checks its title and body text. It then taps the "Понятно" action and expects exactly
 * one programmatic-close event and the title gone. The sheet state reports every event into
 * events. settle advances the main looper and forces layout until a condition over the semantics
 * tree holds, so each assertion runs only after the show or close animation has moved far enough.
 */
package ru.hh.applicant.core.ui.skills_verification_card.ui

import compose.ComposeTestTree
import compose.text
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

@RunWith(RobolectricTestRunner::class)
class DalleNorValidityBottomSheetScreenTest {

    /**
     * setup() drives the activity through create, start and resume, so setContent has a live
     * window to attach to.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val events = mutableListOf<BottomSheetEvent>()

    @After
    fun tearDown() {
        // The activity is destroyed first; idling the main looper then runs the callbacks that
        // disposal posts before the next test starts.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the validity sheet tells how long a verification lasts, and its action closes it`() {
        activity.setContent {
            AlrorixTheme {
                // Every event the sheet emits is appended to events, so the test can count them
                // after the tap.
                val state = rememberBottomSheetState { events += it }
                // The same state object drives both the sheet and whatever the content reads
                // through LocalBottomSheetState.
                CompositionLocalProvider(LocalBottomSheetState provides state) {
                    AlrorixBottomSheet(state = state) {
                        DalleNorValidityBottomSheetScreen().Content(Modifier)
                    }
                }
                // Keyed on state, so show() is launched once the state is in composition rather
                // than on every recomposition.
                LaunchedEffect(state) { state.show() }
            }
        }
        // The action's text appearing in the tree marks that the sheet content has been composed
        // and laid out.
        settle { nodes().any { it.text() == "Понятно" } }

        val texts = nodes().mapNotNull { it.text() }
        assertTrue(texts.toString(), "Срок действия подтверждения" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("Подтверждённый навык действует ограниченное время") })

        // Several nodes can carry the same text; only the one that also has an OnClick action is
        // tapped.
        nodes().first { it.text() == "Понятно" && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Closing animates, so the test waits for both the recorded event and the title leaving
        // the tree.
        settle { events.isNotEmpty() && nodes().none { it.text() == "Срок действия подтверждения" } }

        assertEquals(1, events.size)
        assertTrue(events.single() is BottomSheetEvent.ProgrammaticClose)
        assertTrue(nodes().none { it.text() == "Срок действия подтверждения" })
    }

    /** Lets the sheet's animation run until [done] holds, or about two seconds of real time have passed on a busy machine. */
    private fun settle(done: () -> Boolean) {
        // Each of up to 200 rounds advances the looper clock by 250 ms, so up to 50 s of looper
        // time can pass before settle gives up without failing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // Layout is forced so that the semantics nodes reflect the latest frame before done()
            // inspects them.
            root().measureAndLayoutForTest()
            if (done()) return
            // The sleep lets real time pass between rounds, in addition to the simulated looper
            // time.
            Thread.sleep(50)
        }
    }

    /**
     * This is a getter, so each access builds a new ComposeTestTree over the activity's current
     * content.
     */
    private val tree get() = ComposeTestTree(activity)

    private fun root() = tree.root()

    private fun nodes() = tree.nodes()
}
