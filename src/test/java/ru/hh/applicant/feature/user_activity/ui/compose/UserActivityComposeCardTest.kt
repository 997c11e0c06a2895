/*
 * Renders UserActivityComposeCard alone inside AlrorixTheme in a Robolectric ComponentActivity and
 * checks it through its Compose semantics tree, without a Compose test rule. Each test calls show,
 * which sets the content, drains the main looper so composition runs, and flattens the unmerged
 * semantics tree into a list. The tests then look nodes up by text, by progress range info or by
 * click action. A tap is made by invoking the node's OnClick action directly, so the lambda passed
 * to show is the only thing that sees it.
 */
package ru.hh.applicant.feature.user_activity.ui.compose

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

@RunWith(RobolectricTestRunner::class)
class UserActivityComposeCardTest {

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    @Test
    fun `the card shows the activity in percent and on its bar, and is clicked through`() {
        // Counted by the onClick lambda handed to the card, so it shows how many times the card's
        // click action ran.
        var clicks = 0
        val nodes = show(activityValue = 40, showDescription = false) { clicks++ }

        assertNotNull(nodes.firstOrNull { it.text() == "40%" })
        assertNotNull(nodes.firstOrNull { it.text() == "Search activity" })
        // The bar is the one node carrying ProgressBarRangeInfo; first throws
        // NoSuchElementException if the card renders no progress semantics.
        val bar = nodes.first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        // An activity of 40 reads back as 0.4, so the card reports activity as a fraction of 100;
        // the 0.001 tolerance absorbs float rounding.
        assertEquals(0.4f, bar.config[SemanticsProperties.ProgressBarRangeInfo].current, 0.001f)
        // With showDescription false, no node's text may start with the description's opening
        // words.
        assertNull(nodes.firstOrNull { it.text()?.startsWith("The more active") == true })

        // Invokes the first clickable node's action; action!! fails the test if that action
        // carries no lambda.
        nodes.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    @Test
    fun `the description shows only when asked for, and the bar stays full past 100 percent`() {
        val nodes = show(activityValue = 130, showDescription = true) {}

        assertNotNull(nodes.firstOrNull { it.text()?.startsWith("The more active") == true })
        val bar = nodes.first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        // 130 would give 1.3 if passed straight through, but 1 is expected, so the value is capped
        // at a full bar.
        assertEquals(1f, bar.config[SemanticsProperties.ProgressBarRangeInfo].current, 0.001f)
    }

    @Test
    fun `a card with a shadow takes taps too`() {
        val nodes = show(activityValue = 40, showDescription = false, showShadow = true) {}

        val card = nodes.first { it.config.contains(SemanticsActions.OnClick) }
        // The shadowed card still exposes OnClick and carries no Disabled property, so it stays
        // tappable.
        assertFalse(card.config.contains(SemanticsProperties.Disabled))
    }

    private fun show(activityValue: Int, showDescription: Boolean, showShadow: Boolean = false, onClick: () -> Unit): List<SemanticsNode> {
        // setup drives the activity through create, start and resume before the content is set.
        val activity = controller.setup().get()
        activity.setContent {
            AlrorixTheme {
                UserActivityComposeCard(
                    activityValue = activityValue,
                    showDescription = showDescription,
                    showIcon = true,
                    showShadow = showShadow,
                    onClick = onClick,
                )
            }
        }
        // setContent schedules composition on the main looper, so it has to be drained before any
        // semantics can be read.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The content frame's first child is the ComposeView, and its first child is the Compose
        // root that implements RootForTest; the casts fail if this layout differs.
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        val all = mutableListOf<SemanticsNode>()
        // A depth-first pre-order walk, so the list follows layout order and firstOrNull finds the
        // outermost match first.
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each text on its own node instead of folding it into the
        // clickable card's node.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Joins a node's text parts with joinToString's default ", " separator and is null when the
     * node has no Text property.
     */
    private fun SemanticsNode.text(): String? =
        config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
}
