/*
 * Tests compose AlrorixBottomSheet in a ComponentActivity under AlrorixTheme and show it from a
 * LaunchedEffect. They then check the sheet state, the events it reports and its semantics nodes.
 * showSheet stores the composition's coroutine scope and the BottomSheetState in fields, so a test
 * can call hide from outside composition. Every BottomSheetEvent from the state's callback is
 * collected in `events`. settle advances the main looper so that showing and hiding animations
 * finish before any assertion.
 */
package ru.hh.shared.core.ui.alrorix

import compose.ComposeTestTree
import compose.text
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetValue
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

@RunWith(RobolectricTestRunner::class)
class AlrorixBottomSheetTest {

    private val events = mutableListOf<BottomSheetEvent>()
    /**
     * Assigned during composition inside showSheet, so reading it before showSheet has run throws.
     */
    private lateinit var sheetState: BottomSheetState
    private lateinit var scope: CoroutineScope
    /**
     * A var so that the height test can swap in a fresh activity for its second sheet.
     */
    private var activity = newActivity()

    private fun newActivity() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun showSheet(spec: BottomSheetSpec = BottomSheetSpec()) {
        activity.setContent {
            AlrorixTheme {
                // Bound to the composition, so a hide launched in it runs on the main looper that
                // settle advances.
                scope = rememberCoroutineScope()
                sheetState = rememberBottomSheetState(spec = spec) { events += it }
                AlrorixBottomSheet(state = sheetState) {
                    BasicText("Удалить резюме?")
                }
                // Keyed on the state, so show runs once for each state after the first
                // composition.
                LaunchedEffect(sheetState) { sheetState.show() }
            }
        }
        settle()
    }

    @Test
    fun `a shown sheet shows its content, and a tap outside closes it`() {
        showSheet()
        assertEquals(BottomSheetValue.Expanded, sheetState.currentValue)
        assertNotNull(nodes().firstOrNull { it.text() == "Удалить резюме?" })

        // The sheet content is plain text with no click action, so the first clickable node is
        // taken as the area outside the sheet.
        nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        // Only TappedOutside is reported, so showing the sheet adds no event of its own.
        assertEquals(listOf<BottomSheetEvent>(BottomSheetEvent.TappedOutside), events)
        assertNull(nodes().firstOrNull { it.text() == "Удалить резюме?" })
    }

    @Test
    fun `a sheet hidden by code reports that close alone, with its request code`() {
        showSheet()

        // The request code 7 passed to hide comes back inside ProgrammaticClose(7).
        scope.launch { sheetState.hide(dismissRequestCode = 7) }
        settle()

        assertEquals(listOf<BottomSheetEvent>(BottomSheetEvent.ProgrammaticClose(7)), events)
        assertEquals(BottomSheetValue.Hidden, sheetState.currentValue)
    }

    @Test
    fun `a full-height sheet stretches to the screen, a plain one wraps its content`() {
        // Measured on the first activity before any sheet is shown, then compared with the second
        // activity's sheet, which assumes both activities have the same screen size.
        val screenHeight = activity.findViewById<ViewGroup>(android.R.id.content).height

        showSheet()
        // A sheet that wraps one line of text must have a height that is positive and under half
        // the screen.
        assertTrue(sheetState.containerHeight in 1 until screenHeight / 2)

        // A fresh activity gives the full-height sheet its own composition and state.
        activity = newActivity()
        showSheet(BottomSheetSpec(fullHeight = true))
        assertEquals(screenHeight, sheetState.containerHeight)
    }

    private fun settle() {
        // Five steps of 500 ms give 2.5 s of main-looper time; each idleFor runs the tasks due
        // within its window, so delayed frames and animations complete.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    private fun nodes() = ComposeTestTree(activity).nodes()
}
