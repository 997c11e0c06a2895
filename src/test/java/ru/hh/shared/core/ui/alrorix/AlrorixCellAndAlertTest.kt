/*
 * Robolectric tests cover AlrorixCell, the AlertV1 dialog and the Parcel form of SelectCellSpec.
 * show composes content into a new ComponentActivity and idles the main looper, and semanticsNodes
 * reads the current tree through ComposeTestTree. There are two ways to click. tap sends a real
 * touch down and up to the Compose host view at a node's centre, so a disabled cell's refusal is
 * exercised. clickParentOf calls the nearest OnClick semantics action directly, which skips touch
 * handling.
 */
package ru.hh.shared.core.ui.alrorix

import compose.ComposeTestTree
import compose.text
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertV1
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.radio.RadioSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import textres.TextResFactory

@RunWith(RobolectricTestRunner::class)
class AlrorixCellAndAlertTest {

    /**
     * The radio's checked flag follows isEnabled, so the enabled cell has a checked radio and the
     * disabled cell an unchecked one; the Selected values then tell the two cells apart.
     */
    private fun cell(isEnabled: Boolean) = CellSpec(
        content = CellSpec.Content.TitleSubtitle(
            title = CellSpec.Content.TextSpec(TextResFactory.fromString("Москва")),
            subtitle = CellSpec.Content.TextSpec(TextResFactory.fromString("Россия")),
        ),
        right = CellSpec.Right.RadioButton(RadioSpec(checked = isEnabled)),
        isEnabled = isEnabled,
    )

    @Test
    fun `a cell shows its texts and radio and hands its spec to the click, a disabled one takes no click`() {
        val clicked = mutableListOf<CellSpec>()
        val enabled = cell(isEnabled = true)
        val activity = show {
            AlrorixTheme {
                androidx.compose.foundation.layout.Column {
                    // onClick receives the cell's own spec, so `clicked` records which spec was
                    // tapped.
                    AlrorixCell(spec = enabled, onClick = { clicked += it })
                    AlrorixCell(spec = cell(isEnabled = false), onClick = { clicked += it })
                }
            }
        }

        val nodes = activity.semanticsNodes()
        // Both cells render their title and subtitle whether or not they are enabled.
        assertEquals(2, nodes.count { it.text() == "Москва" })
        assertEquals(2, nodes.count { it.text() == "Россия" })
        // mapNotNull keeps only nodes that carry Selected, one per radio, in tree order: [true,
        // false] means the enabled cell comes first.
        assertEquals(listOf(true, false), nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Selected) })
        // Cells are found by their "alrorix_cell" test tag, and both are tapped through real touch
        // events.
        val cells = nodes.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "alrorix_cell" }
        cells.forEach { node -> activity.tap(node) }

        // Only the enabled spec is recorded, so the tap on the disabled cell delivered nothing.
        assertEquals(listOf(enabled), clicked)
    }

    @Test
    fun `the alert shows while its state is visible and its buttons report their clicks`() {
        // A new AlertStateV1 starts hidden, which the title check below relies on.
        val state = AlertStateV1()
        var primaryClicks = 0
        var tertiaryClicks = 0
        lateinit var scope: CoroutineScope
        val activity = show {
            // Captured at the root of the composition, outside AlrorixTheme, so show can be
            // launched after composition.
            scope = rememberCoroutineScope()
            AlrorixTheme {
                AlertV1(
                    spec = AlertSpec(
                        title = TextResFactory.fromString("Удалить резюме?"),
                        primaryButton = AlertSpec.AlertButtonSpec(
                            ButtonSpec.State(label = TextResFactory.fromString("Удалить")),
                            ButtonSpec.Style.Negative,
                        ),
                        tertiaryButton = AlertSpec.AlertButtonSpec(
                            ButtonSpec.State(label = TextResFactory.fromString("Позже")),
                            ButtonSpec.Style.Neutral,
                        ),
                    ),
                    onPrimaryButtonClick = { primaryClicks++ },
                    onTertiaryButtonClick = { tertiaryClicks++ },
                    alertState = state,
                )
            }
        }
        // Before show the title is absent from the tree, so a hidden alert composes nothing
        // visible.
        assertNull(activity.semanticsNodes().firstOrNull { it.text() == "Удалить резюме?" })

        // show is a suspending call, launched in the composition scope; the idle call after it
        // runs the call and the recomposition.
        scope.launch { state.show() }
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = activity.semanticsNodes()
        assertNotNull(nodes.firstOrNull { it.text() == "Удалить резюме?" })
        // Walks up from the label's text node to the first ancestor with an OnClick, which is the
        // button.
        nodes.clickParentOf("Позже")
        nodes.clickParentOf("Удалить")
        // Compared as a pair: one click each on the primary and tertiary buttons.
        assertEquals(1 to 1, primaryClicks to tertiaryClicks)

        // The back press goes through the activity's dispatcher; the assertions need the shown
        // alert to handle it by hiding itself and clearing visible.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(state.visible)
        assertNull(activity.semanticsNodes().firstOrNull { it.text() == "Удалить резюме?" })
    }

    @Test
    fun `a select cell spec with an icon written inline reads back whole`() {
        val spec = SelectCellSpec(
            content = CellSpec.Content.TitleSubtitle(CellSpec.Content.TextSpec(TextResFactory.fromString("Java"), maxLines = 1)),
            leftIcon = IconSpec(IconRes(R.drawable.alrorix_icon_wait), ComponentIconStyle.Accent),
            align = CellSpec.Align.Top,
            paddings = CellSpec.Paddings.Horizontal,
            hasBorderRadius = true,
        )
        // The int 42 written after the spec is a marker. The assertion on readInt after
        // createFromParcel returns 42 only if the reader consumed exactly the bytes the writer
        // produced.
        val parcel = Parcel.obtain()
        spec.writeToParcel(parcel, 0)
        parcel.writeInt(42)
        // Rewinds to the start, because writing leaves the position at the end of the data.
        parcel.setDataPosition(0)

        assertEquals(spec, SelectCellSpec.CREATOR.createFromParcel(parcel))
        assertEquals(42, parcel.readInt())
        parcel.recycle()
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun ComponentActivity.tap(node: SemanticsNode) {
        val view = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // boundsInRoot is in root pixel coordinates, which are also the host view's event
        // coordinates, since the view is the content root's only child.
        val center = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        // Same point, 50 ms after the down event, so the gesture registers as a tap rather than a
        // move or a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun List<SemanticsNode>.clickParentOf(text: String) {
        var node: SemanticsNode? = first { it.text() == text }
        // Stops at the first node that has an OnClick; if no ancestor has one, node becomes null
        // and the !! below throws, which fails the test.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a new tree on each call, so the nodes reflect the latest recomposition.
     */
    private fun ComponentActivity.semanticsNodes() = ComposeTestTree(this).nodes()
}
