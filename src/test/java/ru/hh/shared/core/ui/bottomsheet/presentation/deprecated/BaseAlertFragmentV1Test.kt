/*
 * Hosts a BaseAlertFragmentV1 subclass in a plain FragmentActivity. It checks that the alert's
 * content appears and that hiding the alert through AlertStateV1 calls onParentScopeReady exactly
 * once and removes the content. PaidAlertFragment names the scope "PaymentScope" and records every
 * scope passed to onParentScopeReady in closedScopes. It also supplies PaidContent, whose primary
 * button hides the alert. closedScopes lives in the companion, so tearDown clears it along with
 * Toothpick.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.deprecated

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import compose.text
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertV1
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.alert.AlertScreenContentV1
import ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.base.BaseAlertFragmentV1
import toothpick.Scope
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class BaseAlertFragmentV1Test {

    /**
     * Built when the test is constructed, but setup() runs only inside the test, after the scope
     * has been opened.
     */
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun tearDown() {
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        closedScopes.clear()
    }

    @Test
    fun `the alert's content shows, and hiding it tells the fragment once`() {
        // Opened before the fragment is added, since the fragment names "PaymentScope" as its DI
        // scope.
        Toothpick.openScope("PaymentScope")
        val activity = activityController.setup().get()
        val fragment = PaidAlertFragment()
        // commitNow attaches the fragment synchronously, so its view exists when settle and
        // nodes() run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        assertTrue("Paid" in fragment.nodes().mapNotNull { it.text() })
        // While the alert is shown, onParentScopeReady is expected not to have been called.
        assertEquals(0, closedScopes.size)

        fragment.nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.any { c -> c.text() == "OK" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        // One hide is expected to produce exactly one call.
        assertEquals(1, closedScopes.size)
        // requireView still succeeds here, so the fragment's view stays after hiding while the
        // alert's title leaves the tree.
        assertTrue(fragment.nodes().none { it.text() == "Paid" })
    }

    class PaidAlertFragment : BaseAlertFragmentV1() {
        override fun getDiScopeName(): String = "PaymentScope"

        override fun onParentScopeReady(parentScope: Scope) {
            closedScopes += parentScope
        }

        override fun createContent(parentScope: Scope): AlertScreenContentV1 = PaidContent()
    }

    @Parcelize
    class PaidContent : AlertScreenContentV1 {
        @Composable
        override fun Content(alertState: AlertStateV1) {
            // hide() is suspending and the click handler is not, so it is launched in a scope tied
            // to this composition.
            val scope = rememberCoroutineScope()
            AlertV1(
                spec = AlertSpec(
                    title = TextRes.NonCustomizableTextRes.SimpleTextRes("Paid"),
                    primaryButton = AlertSpec.AlertButtonSpec(ButtonSpec.State(label = TextRes.NonCustomizableTextRes.SimpleTextRes("OK"))),
                ),
                onPrimaryButtonClick = { scope.launch { alertState.hide() } },
                alertState = alertState,
            )
        }
    }

    private fun settle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    private fun BaseAlertFragmentV1.nodes(): List<SemanticsNode> {
        val owner = (requireView() as ComposeView).getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(owner.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    companion object {
        /**
         * PaidAlertFragment is a nested class and cannot reach the test instance, so it records
         * into this shared list.
         */
        val closedScopes = mutableListOf<Scope>()
    }
}
