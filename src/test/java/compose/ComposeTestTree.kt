package compose

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Test helper: reads the Compose tree that an activity's setContent shows. */
class ComposeTestTree(private val activity: Activity) {

    /** Runs the main looper until [done] holds, or about five seconds of real time have passed (answers of the server stand-in come on other threads). */
    fun settle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            root().measureAndLayoutForTest()
            if (done()) return
            Thread.sleep(50)
        }
    }

    fun root(): RootForTest {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (content.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
    }

    fun nodes(): List<SemanticsNode> = root().nodes()
}

/** Every node of the tree, laid out first. */
fun RootForTest.nodes(): List<SemanticsNode> {
    measureAndLayoutForTest()
    val all = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        all += node
        node.children.forEach(::walk)
    }
    walk(semanticsOwner.unmergedRootSemanticsNode)
    return all
}

/** The nodes of a fragment whose view is a ComposeView. */
fun Fragment.composeNodes(): List<SemanticsNode> = ((requireView() as ComposeView).getChildAt(0) as RootForTest).nodes()

fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
